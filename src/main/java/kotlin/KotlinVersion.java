/*
 * Represents a major.minor.patch version whose parts, each 0..255, are packed into one int that
 * alone drives comparison, equality and hashing. CURRENT is set once, when the class loads, from
 * KotlinVersionCurrentValue.get().
 */
package kotlin;

import kotlin.jvm.internal.Intrinsics;

public final class KotlinVersion implements Comparable<KotlinVersion> {

	public static final KotlinVersion CURRENT;
	private final int major;
	private final int minor;
	private final int patch;
	private final int version;

	static {
		new Companion(null);
		CURRENT = KotlinVersionCurrentValue.get();
	}

	public static final class Companion {
		private Companion() {
		}

		public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
			this();
		}
	}

	public KotlinVersion(int major, int minor, int patch) {
		this.major = major;
		this.minor = minor;
		this.patch = patch;
		this.version = versionOf(major, minor, patch);
	}

	// Packs the three components (each 0..255) into a single int
	private final int versionOf(int major, int minor, int patch) {
		if (major < 0 || 255 < major || minor < 0 || 255 < minor || patch < 0 || 255 < patch) {
			throw new IllegalArgumentException(("Version components are out of range: " + major + "." + minor + "." + patch).toString());
		}
		// Example: 1.5.31 packs to (1 << 16) + (5 << 8) + 31 = 65536 + 1280 + 31 = 66847.
		return (major << 16) + (minor << 8) + patch;
	}

	public int compareTo(KotlinVersion other) {
		Intrinsics.checkNotNullParameter(other, "other");
		// Subtraction cannot overflow, since packed values stay within 0..16777215, so the sign
		// alone gives the order.
		return this.version - other.version;
	}

	@Override // java.lang.Object
	public boolean equals(Object obj) {
		KotlinVersion version = obj instanceof KotlinVersion ? (KotlinVersion) obj : null;
		return version != null && this.version == version.version;
	}

	@Override // java.lang.Object
	public int hashCode() {
		return this.version;
	}

	@Override // java.lang.Object
	public String toString() {
		return this.major + "." + this.minor + "." + this.patch;
	}
}
