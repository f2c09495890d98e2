// Replaces AMapLocationClient of the AMap location SDK (com.amap.api.location), served only with native libraries.
// startLocation() delivers one result on the main looper, built from Android's own LocationManager: the
// newest last known position of any enabled provider, named through the Geocoder when it is present;
// without permission or position it delivers an error result, as the SDK does.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import java.util.List;
import java.util.Locale;

public class AMapLocationClient {
    private static final int NO_PERMISSION = 12;
    private static final int NO_POSITION = 13;
    private static boolean sPrivacyShow;
    private static boolean sPrivacyAgree;

    private final Context mContext;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private AMapLocationListener mListener;
    private AMapLocationClientOption mOption = new AMapLocationClientOption();

    public AMapLocationClient(Context context) throws Exception {
        if (!sPrivacyShow || !sPrivacyAgree) {
            throw new Exception("请先调用 updatePrivacyShow 和 updatePrivacyAgree 同意隐私政策");
        }
        mContext = context.getApplicationContext();
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        sPrivacyShow = isContains && isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        sPrivacyAgree = isAgree;
    }

    public void setLocationListener(AMapLocationListener listener) {
        mListener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        mOption = option;
    }

    /**
     * Each call delivers one result from a new thread, while the AMap client keeps delivering at
     * the option's interval until stopLocation() unless it is set to locate once.
     */
    public void startLocation() {
        final boolean needAddress = mOption.needAddress;
        new Thread(() -> {
            final AMapLocation result = locate(needAddress);
            mMainHandler.post(() -> {
                if (mListener != null) {
                    mListener.onLocationChanged(result);
                }
            });
        }).start();
    }

    private AMapLocation locate(boolean needAddress) {
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return AMapLocation.error(NO_PERMISSION, "缺少定位权限");
        }
        LocationManager manager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        if (manager != null) {
            try {
                // Only last known fixes are read and no new fix is requested, whereas the AMap SDK
                // actively locates by network and GPS.
                for (String provider : manager.getProviders(true)) {
                    Location location = manager.getLastKnownLocation(provider);
                    if (location != null && (best == null || location.getTime() > best.getTime())) {
                        best = location;
                    }
                }
            } catch (SecurityException e) {
                return AMapLocation.error(NO_PERMISSION, "缺少定位权限");
            }
        }
        if (best == null) {
            return AMapLocation.error(NO_POSITION, "定位失败");
        }
        String province = null;
        String city = null;
        String district = null;
        if (needAddress && Geocoder.isPresent()) {
            try {
                List<Address> addresses = new Geocoder(mContext, Locale.CHINA)
                        .getFromLocation(best.getLatitude(), best.getLongitude(), 1);
                if (addresses != null && !addresses.isEmpty()) {
                    Address address = addresses.get(0);
                    province = address.getAdminArea();
                    city = address.getLocality() != null ? address.getLocality() : address.getSubAdminArea();
                    district = address.getSubLocality();
                }
            } catch (Exception e) {
                // No address: the position is still delivered.
            }
        }
        // Coordinates leave as the platform gives them, in WGS-84, without the shift to GCJ-02
        // that the AMap SDK applies inside mainland China.
        return AMapLocation.at(best.getLatitude(), best.getLongitude(), province, city, district);
    }
}
