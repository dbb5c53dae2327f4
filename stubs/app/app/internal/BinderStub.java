// Stand-in for Play services' binder base class of callback stubs, which is not on this build's class path.
package app.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public class BinderStub extends Binder implements IInterface {
    public final int kind;

    public BinderStub(int kind) {
        this.kind = kind;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
