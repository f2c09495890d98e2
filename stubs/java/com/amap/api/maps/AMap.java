// Replaces AMap of the AMap 3D map SDK (com.amap.api.maps), served only with native map renderer libraries.
// Keeps the camera position; the MapView stand-in shows it as text.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public class AMap {
    private final MapView mMapView;
    private LatLng mTarget;
    private float mZoom;

    AMap(MapView mapView) {
        mMapView = mapView;
    }

    public void moveCamera(CameraUpdate update) {
        mTarget = update.target;
        mZoom = update.zoom;
        mMapView.showCamera(mTarget, mZoom);
    }
}
