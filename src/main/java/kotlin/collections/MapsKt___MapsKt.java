package kotlin.collections;

/**
 * Declares no members; it only links MapsKt to MapsKt__MapsKt in the inheritance chain.
 */
class MapsKt___MapsKt extends MapsKt__MapsKt {
}
