package e.d.a;

/**
 * Marker type of the synthetic constructor e.a_2.a_3(b_2); it declares no members.
 */
public final class b_2 {
}
