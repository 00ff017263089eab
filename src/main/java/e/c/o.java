package e.c;

import java.util.Collections;
import java.util.Set;

final class o {
	// The one shared, immutable empty set that w.a returns.
	static final Set a = Collections.EMPTY_SET;

	private o() {
	}
}
