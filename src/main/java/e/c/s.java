package e.c;

import java.util.Collections;
import java.util.Map;

class s extends r {
	public static <K, V> Map<K, V> a() {
		// The one shared, immutable empty map.
		return Collections.emptyMap();
	}
}
