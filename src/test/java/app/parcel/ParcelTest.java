/*
 * Round-trips LabeledInt and StringPair through an Android Parcel under Robolectric. Several
 * objects are written back to back and read in the same order with each class's CREATOR. A second
 * test checks that a reader passes over a field number it does not know.
 */
package app.parcel;

import static org.junit.Assert.*;

import android.os.Parcel;
import internal.ParcelWriter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelTest {
    @Test
    public void objectsComeBackFieldByField() {
        Parcel parcel = Parcel.obtain();
        new LabeledInt("apples", 42).writeToParcel(parcel, 0);
        new StringPair("left", "right").writeToParcel(parcel, 0);
        // A null and an empty string must stay distinct after the round trip.
        new StringPair(null, "").writeToParcel(parcel, 0);
        // The trailing int lets the test check that reading stopped exactly at the end of the last
        // object.
        parcel.writeInt(99);
        // Rewind to the start before reading, since reads must follow the write order.
        parcel.setDataPosition(0);
        LabeledInt labeled = LabeledInt.CREATOR.createFromParcel(parcel);
        assertEquals("apples", labeled.label);
        assertEquals(42, labeled.count);
        StringPair pair = StringPair.CREATOR.createFromParcel(parcel);
        assertEquals("left", pair.first);
        assertEquals("right", pair.second);
        StringPair partial = StringPair.CREATOR.createFromParcel(parcel);
        assertNull(partial.first);
        assertEquals("", partial.second);
        // Each creator stops at its object's end.
        assertEquals(99, parcel.readInt());
        parcel.recycle();
    }

    @Test
    public void creatorSkipsUnknownFields() {
        Parcel parcel = Parcel.obtain();
        // Field 7 is one StringPair does not read and must skip, and field 2 fills second. The
        // first field is never written, so it stays null.
        int start = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeString(parcel, 7, "unknown", false);
        ParcelWriter.writeString(parcel, 2, "second", false);
        ParcelWriter.finishObject(parcel, start);
        parcel.setDataPosition(0);
        StringPair pair = StringPair.CREATOR.createFromParcel(parcel);
        assertNull(pair.first);
        assertEquals("second", pair.second);
        parcel.recycle();
    }
}
