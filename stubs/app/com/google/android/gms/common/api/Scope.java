// Stand-in for Play services' OAuth scope, which is not on this build's class path; it carries what its constructor is given.
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

public class Scope implements Parcelable {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<Scope> CREATOR = new ParcelCreator(13);

    public final int versionCode;
    public final String scopeUri;

    public Scope(int versionCode, String scopeUri) {
        this.versionCode = versionCode;
        this.scopeUri = scopeUri;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
