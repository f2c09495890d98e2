// Replaces AMapLocationListener of the AMap location SDK (com.amap.api.location), served only with native libraries.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
