package kotlin.collections;

/**
 * Declares no members; MapsKt__MapsJVMKt extends it, also without adding any.
 */
class MapsKt__MapWithDefaultKt {
}
