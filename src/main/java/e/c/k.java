package e.c;

import java.util.Collection;
import java.util.List;

class k extends j {

	public static <T> boolean a(Iterable<? extends T> $receiver, T element) {
		e.d.a.c_2.b($receiver, "$this$contains");
		// Collections use their own contains; other iterables fall back to a linear scan.
		return $receiver instanceof Collection ? ((Collection) $receiver).contains(element) : b($receiver, element) >= 0;
	}

	public static final <T> int b(Iterable<? extends T> $receiver, T element) {
		e.d.a.c_2.b($receiver, "$this$indexOf");
		if ($receiver instanceof List) {
			return ((List) $receiver).indexOf(element);
		}
		int index = 0;
		for (Object obj : $receiver) {
			// index goes negative only after int overflow, so c_2.a throws instead of returning a
			// wrong index.
			if (index < 0) {
				c_2.a();
				throw null;
			} else if (e.d.a.c_2.a(element, obj)) {
				return index;
			} else {
				index++;
			}
		}
		return -1;
	}
}
