package kotlin.collections;

public final class CollectionsKt extends CollectionsKt___CollectionsKt {
	/**
	 * Delegates to CollectionsKt___CollectionsKt.contains, which null-checks the receiver and then searches it.
	 */
	public static <T> boolean contains(Iterable<? extends T> $receiver, T element) {
		return CollectionsKt___CollectionsKt.contains($receiver, element);
	}
}
