package e;

final class b_2 {
	static {
		new b_2();
	}

	private b_2() {
	}

	public static final a_2 a() {
		// This supplies a_2.f; each component must stay within 0..255 or construction throws.
		return new a_2(1, 5, 31);
	}
}
