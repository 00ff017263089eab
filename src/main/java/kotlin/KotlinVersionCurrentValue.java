package kotlin;

final class KotlinVersionCurrentValue {
	static {
		new KotlinVersionCurrentValue();
	}

	private KotlinVersionCurrentValue() {
	}

	public static final KotlinVersion get() {
		// This supplies KotlinVersion.CURRENT; each component must stay within 0..255 or construction throws.
		return new KotlinVersion(1, 5, 31);
	}
}
