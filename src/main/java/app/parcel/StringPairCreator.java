/*
 * Rebuilds a StringPair from a parcel, with ParcelWriter.readObject walking the fields and ids 1
 * and 2 supplying the two strings.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import internal.ParcelWriter;

// Reads a StringPair in ParcelWriter's layout: fields 1 and 2 are the two strings.
public final class StringPairCreator implements Parcelable.Creator<StringPair> {
    @Override
    public StringPair createFromParcel(Parcel parcel) {
        // One-element arrays let the lambda assign them; a missing field stays null and any other
        // id is ignored.
        String[] first = {null};
        String[] second = {null};
        ParcelWriter.readObject(parcel, (in, id) -> {
            if (id == 1) {
                first[0] = in.readString();
            } else if (id == 2) {
                second[0] = in.readString();
            }
        });
        return new StringPair(first[0], second[0]);
    }

    @Override
    public StringPair[] newArray(int size) {
        return new StringPair[size];
    }
}
