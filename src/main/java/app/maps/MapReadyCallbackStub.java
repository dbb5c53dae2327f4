/*
 * Holds a MapReadyCallback in a binder stub and attaches itself as the local implementation of the
 * map-ready callback interface descriptor.
 */
package app.maps;

import app.internal.BinderStub;

public final class MapReadyCallbackStub extends BinderStub {
    public final MapReadyCallback callback;

    public MapReadyCallbackStub(MapReadyCallback mapReadyCallback) {
        super(3);
        this.callback = mapReadyCallback;
        attachInterface(this, "com.google.android.gms.maps.internal.IOnMapReadyCallback");
    }
}
