// Stand-in for AndroidX's activity result, which is not in this build's AndroidX version; it carries the result code and intent read from its parcel.
package androidx.activity.result;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public class ActivityResult implements Parcelable {
    public final int resultCode;
    public final Intent data;

    public ActivityResult(Parcel parcel) {
        this.resultCode = parcel.readInt();
        this.data = parcel.readInt() == 0 ? null : Intent.CREATOR.createFromParcel(parcel);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
