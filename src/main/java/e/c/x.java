package e.c;

/**
 * Declares no members; it only links u to w in the inheritance chain.
 */
class x extends w {
}
