// Stand-in for Play services' account response parcelable (sign-in service that can't be had here); it carries
// nothing of its own.
package a4;

import android.os.Parcel;
import android.os.Parcelable;

public class b_2 implements Parcelable {
    public static final Creator<b_2> CREATOR = new Creator<b_2>() {
        @Override
        public b_2 createFromParcel(Parcel in) {
            return new b_2();
        }

        @Override
        public b_2[] newArray(int size) {
            return new b_2[size];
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
