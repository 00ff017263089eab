package e;

import e.d.a.c_2;

public final class a_2 implements Comparable<a_2> {

	public static final a_2 f;
	private final int b;
	private final int d;
	private final int e_4;
	private final int a;

	static {
		new a_3(null);
		f = b_2.a();
	}

	public static final class a_3 {
		private a_3() {
		}

		public a_3(e.d.a.b_2 marker) {
			this();
		}
	}

	public a_2(int major, int minor, int patch) {
		this.b = major;
		this.d = minor;
		this.e_4 = patch;
		this.a = a(major, minor, patch);
	}

	// Packs the three components (each 0..255) into a single int
	private final int a(int major, int minor, int patch) {
		if (major < 0 || 255 < major || minor < 0 || 255 < minor || patch < 0 || 255 < patch) {
			throw new IllegalArgumentException(("Version components are out of range: " + major + "." + minor + "." + patch).toString());
		}
		// Example: 1.5.31 packs to (1<<16)+(5<<8)+31 = 65536+1280+31 = 66847.
		return (major << 16) + (minor << 8) + patch;
	}

	public int compareTo(a_2 other) {
		c_2.b(other, "other");
		// Packed values stay within 0..0xFFFFFF, so this subtraction cannot overflow.
		return this.a - other.a;
	}

	@Override // java.lang.Object
	public boolean equals(Object obj) {
		a_2 version = obj instanceof a_2 ? (a_2) obj : null;
		// Components are range-checked, so equal packed values mean equal components, consistent
		// with compareTo.
		return version != null && this.a == version.a;
	}

	@Override // java.lang.Object
	public int hashCode() {
		return this.a;
	}

	@Override // java.lang.Object
	public String toString() {
		return this.b + "." + this.d + "." + this.e_4;
	}
}
