package kotlin.collections;

import java.util.Collections;
import java.util.Map;

class MapsKt__MapsKt extends MapsKt__MapsJVMKt {
	public static <K, V> Map<K, V> emptyMap() {
		// The one shared, immutable empty map.
		return Collections.emptyMap();
	}
}
