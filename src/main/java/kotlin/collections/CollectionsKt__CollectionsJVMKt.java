/*
 * Empty base class at the top of the CollectionsKt inheritance chain.
 */
package kotlin.collections;

class CollectionsKt__CollectionsJVMKt {
}
