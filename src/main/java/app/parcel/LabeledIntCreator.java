package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

// Reads a LabeledInt in ParcelWriter's layout: field 1 the label, field 2 the count.
public final class LabeledIntCreator implements Parcelable.Creator<LabeledInt> {
    @Override
    public LabeledInt createFromParcel(Parcel parcel) {
        String label = null;
        int count = 0;
        parcel.readInt();
        int size = parcel.readInt();
        int end = parcel.dataPosition() + size;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            int fieldEnd = parcel.dataPosition() + (header >>> 16);
            int id = header & 0xFFFF;
            if (id == 1) {
                label = parcel.readString();
            } else if (id == 2) {
                count = parcel.readInt();
            }
            parcel.setDataPosition(fieldEnd);
        }
        parcel.setDataPosition(end);
        return new LabeledInt(label, count);
    }

    @Override
    public LabeledInt[] newArray(int size) {
        return new LabeledInt[size];
    }
}
