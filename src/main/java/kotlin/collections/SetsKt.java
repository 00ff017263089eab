package kotlin.collections;

import java.util.Set;

public final class SetsKt extends SetsKt___SetsKt {
	/**
	 * Delegates to SetsKt__SetsKt.emptySet, which returns the static field EmptySet.INSTANCE.
	 */
	public static <T> Set<T> emptySet() {
		return SetsKt__SetsKt.emptySet();
	}
}
