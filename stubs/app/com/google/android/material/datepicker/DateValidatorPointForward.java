// Stand-in for Material's forward date validator, which is not on this build's class path; it carries what its constructor is given.
package com.google.android.material.datepicker;

import android.os.Parcel;
import android.os.Parcelable;

public class DateValidatorPointForward implements Parcelable {
    public final long point;

    public DateValidatorPointForward(long point) {
        this.point = point;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
