package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import internal.ParcelWriter;
import parcelable.BaseParcelable;

public final class LabeledInt extends BaseParcelable {

    public static final Parcelable.Creator<LabeledInt> CREATOR = new LabeledIntCreator();

    public final String label;

    public final int count;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, this.label, false);
        // The int field is written by hand: 262146 is 0x00040002, with size 4 in the high half and
        // id 2 in the low half.
        // field header: id 2, size 4 bytes
        parcel.writeInt(262146);
        parcel.writeInt(this.count);
        ParcelWriter.finishObject(parcel, start);
    }

    public LabeledInt(String label, int count) {
        this.label = label;
        this.count = count;
    }
}
