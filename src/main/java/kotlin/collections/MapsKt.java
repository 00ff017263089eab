package kotlin.collections;

import java.util.Map;

public final class MapsKt extends MapsKt___MapsKt {
	public static <K, V> Map<K, V> emptyMap() {
		// Delegates to MapsKt__MapsKt.emptyMap without adding any behaviour of its own.
		return MapsKt__MapsKt.emptyMap();
	}
}
