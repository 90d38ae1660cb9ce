/*
 * Robolectric tests for the static and instance helpers of b_2. They cover bundle comparison,
 * copying a collection into arrays, two number conversions, a shared loader thread, and a few
 * instance calls. Several tests touch static state (p, q, r and ja.q.value), which the loader and
 * instance tests reset before or after use.
 */
package p3;

import static org.junit.Assert.*;

import android.os.Bundle;
import java.util.*;
import java.util.concurrent.ConcurrentSkipListMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import t2.o_2;
import v3.ja;

@RunWith(RobolectricTestRunner.class)
public class B2Test {
    // A collection whose size() disagrees with what its iterator yields.
    private static Collection<Object> lying(int size, Object... items) {
        // The fixed size() lets the array tests show that the copy follows what the iterator
        // yields, not the reported size.
        return new AbstractCollection<Object>() {
            public Iterator<Object> iterator() { return Arrays.asList(items).iterator(); }
            public int size() { return size; }
        };
    }

    private static Bundle bundle(String key, Object value, String key2, Object value2) {
        Bundle b = new Bundle();
        // Two passes store both pairs. A null value is stored as a null string, so the key exists
        // and maps to null. Any value not matched by an earlier branch must be an Integer.
        for (int n = 0; n < 2; n++) {
            String k = n == 0 ? key : key2;
            Object v = n == 0 ? value : value2;
            if (v == null) b.putString(k, null);
            else if (v instanceof Bundle) b.putBundle(k, (Bundle) v);
            else if (v instanceof int[]) b.putIntArray(k, (int[]) v);
            else if (v instanceof String[]) b.putStringArray(k, (String[]) v);
            else b.putInt(k, (Integer) v);
        }
        return b;
    }

    @Test
    public void mComparesBundlesByContent() {
        // Two null bundles count as equal, but null against an empty bundle does not.
        assertTrue(b_2.m(null, null));
        assertFalse(b_2.m(null, new Bundle()));
        // Nested bundles recurse; a bundle never equals a non-bundle.
        Bundle inner = bundle("x", 1, "y", 2);
        assertTrue(b_2.m(bundle("a", inner, "b", 1), bundle("a", bundle("x", 1, "y", 2), "b", 1)));
        assertFalse(b_2.m(bundle("a", inner, "b", 1), bundle("a", bundle("x", 1, "y", 3), "b", 1)));
        assertFalse(b_2.m(bundle("a", inner, "b", 1), bundle("a", 5, "b", 1)));
        // Arrays compare element by element, nulls included.
        assertTrue(b_2.m(bundle("a", new int[] {1, 2}, "b", new String[] {null, "s"}),
                bundle("a", new int[] {1, 2}, "b", new String[] {null, "s"})));
        assertFalse(b_2.m(bundle("a", new int[] {1, 2}, "b", 1), bundle("a", new int[] {1, 3}, "b", 1)));
        assertFalse(b_2.m(bundle("a", new int[] {1, 2}, "b", 1), bundle("a", new int[] {1}, "b", 1)));
        // A key missing on one side, and a null on one side only.
        assertFalse(b_2.m(bundle("a", 1, "b", 1), bundle("a", 1, "c", 1)));
        assertFalse(b_2.m(bundle("a", null, "b", 1), bundle("a", 1, "b", 1)));
        // Two nulls under one key do not end the comparison.
        assertFalse(b_2.m(bundle("a", null, "b", 1), bundle("a", null, "b", 2)));
        assertTrue(b_2.m(bundle("a", null, "b", 1), bundle("a", null, "b", 1)));
    }

    @Test
    public void iCopiesWhatTheIteratorYields() {
        // Reported size 2 with 4 or 5 items must still give every item, and size 3 with one item
        // must give a one-element array.
        assertArrayEquals(new Object[] {"a", "b", "c", "d"}, b_2.i(lying(2, "a", "b", "c", "d")));
        assertArrayEquals(new Object[] {"a", "b", "c", "d", "e"}, b_2.i(lying(2, "a", "b", "c", "d", "e")));
        assertArrayEquals(new Object[] {"a"}, b_2.i(lying(3, "a")));
        // With nothing to iterate, the shared r array is returned whatever size() reports.
        assertSame(b_2.r, b_2.i(lying(0)));
        assertSame(b_2.r, b_2.i(lying(2)));
    }

    @Test
    public void jFillsOrReplacesTheCallersArray() {
        String[] big = {"x", "y", "z"};
        // A large enough caller array is reused. The slot after the last copied element becomes
        // null, and later slots such as "z" stay untouched: {"x","y","z"} with one item "a"
        // becomes {"a", null, "z"}.
        assertSame(big, b_2.j(lying(1, "a"), big));
        assertArrayEquals(new String[] {"a", null, "z"}, big);
        // A too-small array is replaced by a new one of the same component type, String[] here.
        Object[] grown = b_2.j(lying(1, "a", "b", "c"), new String[0]);
        assertArrayEquals(new String[] {"a", "b", "c"}, grown);
        assertTrue(grown instanceof String[]);
        assertArrayEquals(new String[] {"a"}, b_2.j(lying(3, "a"), new String[1]));
        String[] empty = {"x", "y"};
        assertSame(empty, b_2.j(lying(0), empty));
        // An empty collection still writes null into slot 0 of the given array.
        assertArrayEquals(new String[] {null, "y"}, empty);
    }

    @Test
    public void gAndL() {
        // The expected pairs are -1 to -1, 0 to 1, 2 to 3, and 12 to 17. Inputs past half of
        // Integer.MAX_VALUE stop at Integer.MAX_VALUE instead of overflowing.
        assertEquals(-1, b_2.g(-1));
        assertEquals(1, b_2.g(0));
        assertEquals(3, b_2.g(2));
        assertEquals(17, b_2.g(12));
        assertEquals(Integer.MAX_VALUE, b_2.g(Integer.MAX_VALUE / 2 + 1));
        assertEquals(new Date(1000), b_2.l(2082844801L));
    }

    @Test
    public void oStartsOneLoaderThreadAndKHandsOutItsLoader() {
        // Clearing p and q makes o start a new thread rather than return one left by an earlier
        // test.
        b_2.p = null;
        b_2.q = null;
        Thread loader = b_2.o();
        assertTrue(loader.isAlive() && loader.isDaemon());
        assertEquals("GmsDynamite", loader.getName());
        assertEquals("dynamiteLoader", loader.getThreadGroup().getName());
        // A second call returns the same live daemon thread.
        assertSame(loader, b_2.o());
        // k gives null until the thread's context class loader is set. After that it keeps the
        // first loader seen, even when the thread's loader is later cleared.
        assertNull(b_2.k());
        ClassLoader set = new ClassLoader() {};
        loader.setContextClassLoader(set);
        assertSame(set, b_2.k());
        loader.setContextClassLoader(null);
        assertSame(set, b_2.k());
    }

    @Test
    public void instanceMethods() {
        b_2 b = new b_2();
        ja.q.value = 7L;
        assertEquals(7, b.zza_4());
        // ja.q.value is static, so it is put back to 0 for later tests.
        ja.q.value = 0L;
        Object map = b.e();
        assertTrue(map instanceof ConcurrentSkipListMap && ((Map<?, ?>) map).isEmpty());
        // Each call to e must return a new empty ConcurrentSkipListMap.
        assertNotSame(map, b.e());
        int[] calls = {0};
        // h must run an o_2 exactly once, and must throw ClassCastException for any other
        // argument.
        b.h((o_2) () -> calls[0]++);
        assertEquals(1, calls[0]);
        assertThrows(ClassCastException.class, () -> b.h("not a result"));
    }
}
