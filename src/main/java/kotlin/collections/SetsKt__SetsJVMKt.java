/*
 * Empty base class at the top of the SetsKt inheritance chain.
 */
package kotlin.collections;

class SetsKt__SetsJVMKt {
}
