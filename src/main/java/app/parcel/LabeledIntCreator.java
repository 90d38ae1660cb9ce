/*
 * Builds a LabeledInt from a parcel by letting ParcelWriter.readObject walk the fields and keeping
 * the values of ids 1 and 2.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import internal.ParcelWriter;

// Reads a LabeledInt in ParcelWriter's layout: field 1 the label, field 2 the count.
public final class LabeledIntCreator implements Parcelable.Creator<LabeledInt> {
    @Override
    public LabeledInt createFromParcel(Parcel parcel) {
        // One-element arrays let the lambda set them; a field that never appears leaves null or 0,
        // and other ids are ignored.
        String[] label = {null};
        int[] count = {0};
        ParcelWriter.readObject(parcel, (in, id) -> {
            if (id == 1) {
                label[0] = in.readString();
            } else if (id == 2) {
                count[0] = in.readInt();
            }
        });
        return new LabeledInt(label[0], count[0]);
    }

    @Override
    public LabeledInt[] newArray(int size) {
        return new LabeledInt[size];
    }
}
