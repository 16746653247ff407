// Stand-in for Play services' call status parcelable (sign-in service that can't be had here); it carries
// nothing of its own.
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

public class Status implements Parcelable {
    public static final Creator<Status> CREATOR = new Creator<Status>() {
        @Override
        public Status createFromParcel(Parcel in) {
            return new Status();
        }

        @Override
        public Status[] newArray(int size) {
            return new Status[size];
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
