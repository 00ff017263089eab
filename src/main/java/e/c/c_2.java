package e.c;

class c_2 extends b_2 {
	/**
	 * Always throws; callers follow it with throw null to end the branch.
	 */
	public static final void a() {
		throw new ArithmeticException("Index overflow has happened.");
	}
}
