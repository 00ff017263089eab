package e.c;

/**
 * Declares no members; it only links p to s in the inheritance chain.
 */
class t extends s {
}
