/*
 * Parcels are read in order, so the flag and then the object must be read at the same point where
 * they were written.
 */
package app.signin.callback;

import android.os.Parcel;
import android.os.Parcelable;

/** Reads the optional parcelables of the sign-in callbacks. */
public final class ParcelReader {
    /** An int flag comes first: 0 means absent (null), anything else means the object follows. */
    public static <T extends Parcelable> T readOptional(Parcel parcel, Parcelable.Creator<T> creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }
}
