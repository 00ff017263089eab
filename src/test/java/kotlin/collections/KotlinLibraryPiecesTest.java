/*
 * Exercises the packed KotlinVersion ordering and equality, the list and plain-iterable paths of
 * contains and indexOf, the shared empty collections, and the Intrinsics null checks, whose
 * messages name the caller and whose traces drop Intrinsics frames.
 */
package kotlin.collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import kotlin.KotlinVersion;
import kotlin.jvm.internal.Intrinsics;

import org.junit.Test;

public class KotlinLibraryPiecesTest {

    @Test
    public void versionPacksComparesAndPrints() {
        // 1.4.255 packs to 65536 + 1024 + 255 = 66815, below CURRENT's 66847, so a full patch byte
        // still ranks below a higher minor.
        KotlinVersion older = new KotlinVersion(1, 4, 255);
        assertEquals("1.5.31", KotlinVersion.CURRENT.toString());
        assertTrue(older.compareTo(KotlinVersion.CURRENT) < 0);
        // 2.0.0 packs to 131072, which is above CURRENT.
        assertTrue(new KotlinVersion(2, 0, 0).compareTo(KotlinVersion.CURRENT) > 0);
        assertEquals(new KotlinVersion(1, 5, 31), KotlinVersion.CURRENT);
        assertEquals(new KotlinVersion(1, 5, 31).hashCode(), KotlinVersion.CURRENT.hashCode());
        assertNotEquals(older, KotlinVersion.CURRENT);
        // A String is not a KotlinVersion, so equals returns false even when the text matches.
        assertFalse(KotlinVersion.CURRENT.equals("1.5.31"));
        assertThrows(IllegalArgumentException.class, () -> new KotlinVersion(1, 256, 0));
    }

    @Test
    public void containsAndIndexOfOnListsAndPlainIterables() {
        List<String> list = Arrays.asList("a", null, "b");
        // A method reference to iterator gives an Iterable that is not a Collection, which forces
        // the linear scan in indexOf.
        Iterable<String> iterable = list::iterator;

        assertTrue(CollectionsKt.contains(list, "b"));
        // The scan compares with Intrinsics.areEqual, so the null at index 1 is found.
        assertTrue(CollectionsKt.contains(iterable, null));
        assertFalse(CollectionsKt.contains(iterable, "z"));
        assertEquals(2, CollectionsKt___CollectionsKt.indexOf(list, "b"));
        assertEquals(1, CollectionsKt___CollectionsKt.indexOf(iterable, null));
        assertEquals(2, CollectionsKt___CollectionsKt.indexOf(iterable, "b"));
        assertEquals(-1, CollectionsKt___CollectionsKt.indexOf(iterable, "z"));
        assertTrue(MapsKt.emptyMap().isEmpty());
        assertTrue(SetsKt.emptySet().isEmpty());
        // Both calls return the static EmptySet.INSTANCE, so they are the same object.
        assertSame(SetsKt.emptySet(), SetsKt.emptySet());
    }

    @Test
    public void nullChecksThrowTheirMessagesWithoutTheirOwnFrames() {
        NullPointerException thrown = assertThrows(NullPointerException.class, () -> CollectionsKt___CollectionsKt.indexOf(null, "a"));
        // The method name in the message comes from stack frame 4, which is indexOf.
        assertEquals("Parameter specified as non-null is null: method kotlin.collections.CollectionsKt___CollectionsKt.indexOf, parameter $this$indexOf", thrown.getMessage());
        for (StackTraceElement frame : thrown.getStackTrace()) {
            assertNotEquals(Intrinsics.class.getName(), frame.getClassName());
        }
        // With the Intrinsics frames dropped, the first frame is the method that made the check.
        assertEquals("kotlin.collections.CollectionsKt___CollectionsKt", thrown.getStackTrace()[0].getClassName());

        thrown = assertThrows(NullPointerException.class, () -> Intrinsics.checkNotNull(null, "receiver"));
        assertEquals("receiver must not be null", thrown.getMessage());
        assertThrows(NullPointerException.class, () -> Intrinsics.checkNotNull(null));
        assertTrue(Intrinsics.areEqual(null, null));
        assertFalse(Intrinsics.areEqual(null, "a"));
        assertTrue(Intrinsics.areEqual("a", "a"));
        assertEquals("level7", Intrinsics.stringPlus("level", 7));
    }
}
