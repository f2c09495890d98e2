// Replaces AMapLocation of the AMap location SDK (com.amap.api.location), served only with native libraries.
package com.amap.api.location;

/**
 * Unlike the SDK's AMapLocation, which extends android.location.Location and has setters, this is
 * a read-only holder made by error() and at().
 */
public class AMapLocation {
    private int errorCode;
    private String errorInfo = "success";
    private double latitude;
    private double longitude;
    private String province = "";
    private String city = "";
    private String district = "";

    AMapLocation() {
    }

    static AMapLocation error(int code, String info) {
        AMapLocation location = new AMapLocation();
        location.errorCode = code;
        location.errorInfo = info;
        return location;
    }

    static AMapLocation at(double latitude, double longitude, String province, String city, String district) {
        AMapLocation location = new AMapLocation();
        location.latitude = latitude;
        location.longitude = longitude;
        location.province = province == null ? "" : province;
        location.city = city == null ? "" : city;
        location.district = district == null ? "" : district;
        return location;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }
}
