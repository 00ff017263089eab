package kotlin.collections;

/**
 * Declares no members; it only links SetsKt to SetsKt__SetsKt in the inheritance chain.
 */
class SetsKt___SetsKt extends SetsKt__SetsKt {
}
