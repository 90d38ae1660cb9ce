/*
 * Checks that MapsKt.putPairsInto writes a list of pairs into an existing map and returns that
 * same map.
 */
package app.collections;

import static org.junit.Assert.*;

import app.tuples.Pair;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;

public class MapsKtTest {
    @Test
    public void putPairsIntoKeepsTheLaterOfEqualKeys() {
        Map<Object, Object> map = new HashMap<>(Map.of("old", 0));
        // The key "k" appears twice, so the map must end with 3, the later value, while the
        // earlier "old" entry survives.
        Map result = MapsKt.putPairsInto(List.of(new Pair("k", 1), new Pair("j", 2), new Pair("k", 3)), map);
        assertSame(map, result);
        assertEquals(Map.of("old", 0, "k", 3, "j", 2), map);
    }
}
