package e.c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class KotlinLibraryPiecesTest {

    @Test
    public void versionPacksComparesAndPrints() {
        e.a_2 older = new e.a_2(1, 4, 255);
        assertEquals("1.5.31", e.a_2.f.toString());
        assertTrue(older.compareTo(e.a_2.f) < 0);
        assertTrue(new e.a_2(2, 0, 0).compareTo(e.a_2.f) > 0);
        assertEquals(new e.a_2(1, 5, 31), e.a_2.f);
        assertEquals(new e.a_2(1, 5, 31).hashCode(), e.a_2.f.hashCode());
        assertNotEquals(older, e.a_2.f);
        assertFalse(e.a_2.f.equals("1.5.31"));
        assertThrows(IllegalArgumentException.class, () -> new e.a_2(1, 256, 0));
    }

    @Test
    public void containsAndIndexOfOnListsAndPlainIterables() {
        List<String> list = Arrays.asList("a", null, "b");
        Iterable<String> iterable = list::iterator;

        assertTrue(a_2.a(list, "b"));
        assertTrue(a_2.a(iterable, null));
        assertFalse(a_2.a(iterable, "z"));
        assertEquals(2, k.b(list, "b"));
        assertEquals(1, k.b(iterable, null));
        assertEquals(2, k.b(iterable, "b"));
        assertEquals(-1, k.b(iterable, "z"));
        assertTrue(p.a().isEmpty());
        assertTrue(u.a().isEmpty());
        assertSame(u.a(), u.a());
    }

    @Test
    public void nullChecksThrowTheirMessagesWithoutTheirOwnFrames() {
        NullPointerException thrown = assertThrows(NullPointerException.class, () -> k.b(null, "a"));
        assertEquals("Parameter specified as non-null is null: method e.c.k.b, parameter $this$indexOf", thrown.getMessage());
        for (StackTraceElement frame : thrown.getStackTrace()) {
            assertNotEquals(e.d.a.c_2.class.getName(), frame.getClassName());
        }
        assertEquals("e.c.k", thrown.getStackTrace()[0].getClassName());

        thrown = assertThrows(NullPointerException.class, () -> e.d.a.c_2.a((Object) null, "receiver"));
        assertEquals("receiver must not be null", thrown.getMessage());
        assertThrows(NullPointerException.class, () -> e.d.a.c_2.a((Object) null));
        assertTrue(e.d.a.c_2.a((Object) null, (Object) null));
        assertFalse(e.d.a.c_2.a((Object) null, (Object) "a"));
        assertTrue(e.d.a.c_2.a((Object) "a", (Object) "a"));
        assertEquals("level7", e.d.a.c_2.a("level", (Object) 7));
    }
}
