package e.c;

public final class a_2 extends k {
	/**
	 * Delegates to k.a, which null-checks the receiver and then searches it.
	 */
	public static <T> boolean a(Iterable<? extends T> $receiver, T element) {
		return k.a($receiver, element);
	}
}
