package app.ui;

import q3.eb2;
import q3.ux;
import q3.z71;

/**
 * Pairs a stored item with an index and passes both to whatever object it is handed.
 */
public class IndexedConsumer implements z71 {

    public Object target;

    public int index;

    public IndexedConsumer(Object target, int index) {
        this.target = target;
        this.index = index;
    }

    // Hands the stored item's value and the index to the received object
    @Override
    public void h(Object object) {
        // Throws ClassCastException if target is not an eb2 or the argument is not a ux.
        eb2 target = (eb2) this.target;
        ux setter = (ux) object;
        setter.x0(target.a, index);
    }
}
