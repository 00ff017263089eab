package e.c;

/**
 * Declares no members; r extends it, also without adding any.
 */
class q {
}
