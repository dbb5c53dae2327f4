// Stand-in for Play services' map stamp style, which is not on this build's class path; it carries what its constructor is given.
package com.google.android.gms.maps.model;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public class StampStyle implements Parcelable {
    public final IBinder stamp;

    public StampStyle(IBinder stamp) {
        this.stamp = stamp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
