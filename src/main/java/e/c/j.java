package e.c;

/**
 * Declares no members; it only links k to c_2 in the inheritance chain.
 */
class j extends c_2 {
}
