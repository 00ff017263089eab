/*
 * Searches an Iterable. contains uses Collection.contains where it can and indexOf otherwise.
 * indexOf uses List.indexOf where it can; otherwise it walks the elements and compares them with
 * Intrinsics.areEqual, so a null element matches a null entry.
 */
package kotlin.collections;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

class CollectionsKt___CollectionsKt extends CollectionsKt___CollectionsJvmKt {

	public static <T> boolean contains(Iterable<? extends T> $receiver, T element) {
		Intrinsics.checkNotNullParameter($receiver, "$this$contains");
		return $receiver instanceof Collection ? ((Collection) $receiver).contains(element) : indexOf($receiver, element) >= 0;
	}

	public static final <T> int indexOf(Iterable<? extends T> $receiver, T element) {
		Intrinsics.checkNotNullParameter($receiver, "$this$indexOf");
		if ($receiver instanceof List) {
			return ((List) $receiver).indexOf(element);
		}
		int index = 0;
		for (Object obj : $receiver) {
			// index goes negative only after int overflow, so throwIndexOverflow throws instead of returning a
			// wrong index.
			if (index < 0) {
				CollectionsKt__CollectionsKt.throwIndexOverflow();
				throw null;
			} else if (Intrinsics.areEqual(element, obj)) {
				return index;
			} else {
				index++;
			}
		}
		// Not found gives -1, which is also the result for an empty iterable; contains reads it as
		// absent through >= 0.
		return -1;
	}
}
