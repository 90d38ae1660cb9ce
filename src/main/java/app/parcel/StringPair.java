/*
 * Immutable pair of strings that writes itself to a Parcel as one object frame holding first under
 * field id 1 and second under field id 2; CREATOR supplies the matching reader.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import internal.ParcelWriter;
import parcelable.BaseParcelable;

public final class StringPair extends BaseParcelable {

    public static final Parcelable.Creator<StringPair> CREATOR = new StringPairCreator();

    public final String first;

    public final String second;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // finishObject needs the position returned here, so both string writes must sit between
        // these two calls.
        int start = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, this.first, false);
        ParcelWriter.writeString(parcel, 2, this.second, false);
        ParcelWriter.finishObject(parcel, start);
    }

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
