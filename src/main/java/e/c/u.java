package e.c;

import java.util.Set;

public final class u extends x {
	/**
	 * Delegates to w.a, which returns the static field o.a.
	 */
	public static <T> Set<T> a() {
		return w.a();
	}
}
