package kotlin.jvm.internal;

/**
 * Marker type of the synthetic constructor kotlin.KotlinVersion.Companion(DefaultConstructorMarker); it declares no members.
 */
public final class DefaultConstructorMarker {
}
