package e.c;

import java.util.Set;

class w extends v {
	public static <T> Set<T> a() {
		// Returns the static field o.a rather than creating a set per call.
		return o.a;
	}
}
