package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

// Reads a StringPair in ParcelWriter's layout: fields 1 and 2 are the two strings.
public final class StringPairCreator implements Parcelable.Creator<StringPair> {
    @Override
    public StringPair createFromParcel(Parcel parcel) {
        String first = null;
        String second = null;
        parcel.readInt();
        int size = parcel.readInt();
        int end = parcel.dataPosition() + size;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            int fieldEnd = parcel.dataPosition() + (header >>> 16);
            int id = header & 0xFFFF;
            if (id == 1) {
                first = parcel.readString();
            } else if (id == 2) {
                second = parcel.readString();
            }
            parcel.setDataPosition(fieldEnd);
        }
        parcel.setDataPosition(end);
        return new StringPair(first, second);
    }

    @Override
    public StringPair[] newArray(int size) {
        return new StringPair[size];
    }
}
