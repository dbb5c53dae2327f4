// Stand-in for Play services' map-ready callback interface held by MapReadyCallbackStub, which is not on this build's class path.
package app.maps;

public interface MapReadyCallback {
}
