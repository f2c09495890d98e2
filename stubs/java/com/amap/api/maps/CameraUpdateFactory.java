// Replaces CameraUpdateFactory of the AMap 3D map SDK (com.amap.api.maps), served only with native map renderer libraries.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public final class CameraUpdateFactory {

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate(latLng, zoom);
    }
}
