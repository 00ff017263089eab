/*
 * Throws the ArithmeticException that indexOf raises when its counter overflows.
 */
package kotlin.collections;

class CollectionsKt__CollectionsKt extends CollectionsKt__CollectionsJVMKt {
	public static final void throwIndexOverflow() {
		throw new ArithmeticException("Index overflow has happened.");
	}
}
