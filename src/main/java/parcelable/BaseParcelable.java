package parcelable;

import android.os.Parcelable;

// Base of the app's Parcelables, none of which carries file descriptors.
public abstract class BaseParcelable implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
