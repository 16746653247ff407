// Stand-in for Play services' sign-in result parcelable (sign-in service that can't be had here); it carries
// nothing of its own.
package r4;

import android.os.Parcel;
import android.os.Parcelable;

public class k_2 implements Parcelable {
    public static final Creator<k_2> CREATOR = new Creator<k_2>() {
        @Override
        public k_2 createFromParcel(Parcel in) {
            return new k_2();
        }

        @Override
        public k_2[] newArray(int size) {
            return new k_2[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
