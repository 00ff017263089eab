package kotlin.collections;

import java.util.Set;

class SetsKt__SetsKt extends SetsKt__SetsJVMKt {
	public static <T> Set<T> emptySet() {
		// Returns the static field EmptySet.INSTANCE rather than creating a set per call.
		return EmptySet.INSTANCE;
	}
}
