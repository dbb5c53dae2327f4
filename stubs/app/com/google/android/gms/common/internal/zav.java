// Stand-in for Play services' sign-in response's account value, which is not on this build's class path; it keeps only its SafeParcel field 1.
package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

public class zav implements Parcelable {
    public static final Parcelable.Creator<zav> CREATOR = new Parcelable.Creator<zav>() {
        @Override
        public zav createFromParcel(Parcel parcel) {
            return new zav(zat.readVersionCode(parcel));
        }

        @Override
        public zav[] newArray(int size) {
            return new zav[size];
        }
    };

    public final int versionCode;

    public zav(int versionCode) {
        this.versionCode = versionCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
