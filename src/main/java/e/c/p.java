package e.c;

import java.util.Map;

public final class p extends t {
	public static <K, V> Map<K, V> a() {
		// Delegates to s.a without adding any behaviour of its own.
		return s.a();
	}
}
