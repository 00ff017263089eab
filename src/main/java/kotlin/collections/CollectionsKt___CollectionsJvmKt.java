package kotlin.collections;

/**
 * Declares no members; it only links CollectionsKt___CollectionsKt to CollectionsKt__CollectionsKt in the inheritance chain.
 */
class CollectionsKt___CollectionsJvmKt extends CollectionsKt__CollectionsKt {
}
