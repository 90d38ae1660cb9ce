/*
 * Checks that calling h on an IndexedConsumer hands the wrapped item's a value, and the index 3 it
 * was built with, to the given callback.
 */
package app.ui;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import q3.eb2;
import q3.ux;

public class IndexedConsumerTest {
    @Test
    public void hPassesStoredValueAndIndex() {
        eb2 item = new eb2();
        item.a = "value";
        Object[] got = new Object[2];
        new IndexedConsumer(item, 3).h((ux) (value, index) -> {
            got[0] = value;
            got[1] = index;
        });
        assertEquals("value", got[0]);
        assertEquals(3, got[1]);
    }
}
