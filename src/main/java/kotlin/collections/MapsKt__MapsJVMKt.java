/*
 * Empty link between MapsKt__MapWithDefaultKt and MapsKt__MapsKt in the inheritance chain.
 */
package kotlin.collections;

class MapsKt__MapsJVMKt extends MapsKt__MapWithDefaultKt {
}
