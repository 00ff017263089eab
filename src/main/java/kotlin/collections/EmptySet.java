package kotlin.collections;

import java.util.Collections;
import java.util.Set;

final class EmptySet {
	// The one shared, immutable empty set that SetsKt__SetsKt.emptySet returns.
	static final Set INSTANCE = Collections.EMPTY_SET;

	private EmptySet() {
	}
}
