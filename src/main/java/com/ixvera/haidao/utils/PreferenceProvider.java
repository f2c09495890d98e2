/*
 * Keeps the user's session, profile and location fields in one private SharedPreferences file.
 * Every string field goes through the same getString and putString pair: null is written as "" and
 * missing keys read back as "", so callers test for "" and never for null. userType is the one
 * exception, stored as an int. Writes use apply, so they return before the data reaches disk.
 */
package com.ixvera.haidao.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地保存的用户和定位信息 (SharedPreferences)。取值从不返回 null，没有保存过时返回 ""。
 */
public class PreferenceProvider {
    /**
     * Name of the preferences file; changing it starts from an empty store, and values saved under
     * the old name are no longer read.
     */
    private static final String PREFS_NAME = "haidao_preference";

    /**
     * These key strings are the names stored on disk; renaming one makes the values already saved
     * under it unreachable.
     */
    private static final String KEY_TOKEN = "token";
    private static final String KEY_UID = "uid";
    private static final String KEY_USER_NAME = "userName";
    private static final String KEY_MOBILE = "mobile";
    private static final String KEY_PHOTO = "photo";
    private static final String KEY_HX_NAME = "hxName";
    private static final String KEY_HX_PWD = "hxPwd";
    private static final String KEY_SHOP_ID = "shopId";
    private static final String KEY_USER_LEVEL = "userLevel";
    private static final String KEY_USER_TYPE = "userType";
    private static final String KEY_IS_PAY_PWD = "isPayPwd";
    private static final String KEY_IS_BIND_THIRD_ACCOUNT = "isBindThirdAccount";
    private static final String KEY_QR_CODE = "qrCode";
    private static final String KEY_ID_NUMBER = "idNumber";
    private static final String KEY_REAL_NAME = "realName";
    private static final String KEY_IM_USER_NAME = "imUserName";
    private static final String KEY_CITY = "city";
    private static final String KEY_CITY_CODE = "cityCode";
    private static final String KEY_PROVINCE = "province";
    private static final String KEY_DISTRICT = "district";
    private static final String KEY_LATITUDE = "latitude";
    private static final String KEY_LONGITUDE = "longitude";

    private final SharedPreferences mPreferences;

    public PreferenceProvider(Context context) {
        // MODE_PRIVATE limits the file to this app; each instance opens the same named file, so
        // separate instances see the same values.
        mPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private String getString(String key) {
        String value = mPreferences.getString(key, "");
        // Fallback for a stored null; a missing key already returns the "" default.
        return value == null ? "" : value;
    }

    private void putString(String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read right after a set already sees the new value.
        mPreferences.edit().putString(key, value == null ? "" : value).apply();
    }

    public String getToken() {
        return getString(KEY_TOKEN);
    }

    public void setToken(String token) {
        putString(KEY_TOKEN, token);
    }

    public String getUId() {
        return getString(KEY_UID);
    }

    public void setUId(String uid) {
        putString(KEY_UID, uid);
    }

    public void setUserName(String userName) {
        putString(KEY_USER_NAME, userName);
    }

    public String getMobile() {
        return getString(KEY_MOBILE);
    }

    public void setMobile(String mobile) {
        putString(KEY_MOBILE, mobile);
    }

    public void setPhoto(String photo) {
        putString(KEY_PHOTO, photo);
    }

    public void setHxName(String hxName) {
        putString(KEY_HX_NAME, hxName);
    }

    public void setHxPwd(String hxPwd) {
        putString(KEY_HX_PWD, hxPwd);
    }

    public String getShopId() {
        return getString(KEY_SHOP_ID);
    }

    public void setShopId(String shopId) {
        putString(KEY_SHOP_ID, shopId);
    }

    public void setUserLevel(String userLevel) {
        putString(KEY_USER_LEVEL, userLevel);
    }

    /**
     * Stored with putInt, so it has to be read with getInt; reading this key as a string would
     * throw ClassCastException.
     */
    public void setUserType(int userType) {
        mPreferences.edit().putInt(KEY_USER_TYPE, userType).apply();
    }

    public void setIsPayPwd(String isPayPwd) {
        putString(KEY_IS_PAY_PWD, isPayPwd);
    }

    public void setIsBindThirdAccount(String isBindThirdAccount) {
        putString(KEY_IS_BIND_THIRD_ACCOUNT, isBindThirdAccount);
    }

    public String getQrCode() {
        return getString(KEY_QR_CODE);
    }

    public void setQrCode(String qrCode) {
        putString(KEY_QR_CODE, qrCode);
    }

    public void setIdNumber(String idNumber) {
        putString(KEY_ID_NUMBER, idNumber);
    }

    public void setRealName(String realName) {
        putString(KEY_REAL_NAME, realName);
    }

    public void setIMUserName(String imUserName) {
        putString(KEY_IM_USER_NAME, imUserName);
    }

    public String getCity() {
        return getString(KEY_CITY);
    }

    public void setCity(String city) {
        putString(KEY_CITY, city);
    }

    public void setCityCode(String cityCode) {
        putString(KEY_CITY_CODE, cityCode);
    }

    public void setProvince(String province) {
        putString(KEY_PROVINCE, province);
    }

    public void setDistrict(String district) {
        putString(KEY_DISTRICT, district);
    }

    /**
     * Latitude and longitude are kept as text, so callers parse them and must handle "" when no
     * location was ever saved.
     */
    public String getLatitude() {
        return getString(KEY_LATITUDE);
    }

    public void setLatitude(String latitude) {
        putString(KEY_LATITUDE, latitude);
    }

    public String getLongitude() {
        return getString(KEY_LONGITUDE);
    }

    public void setLongitude(String longitude) {
        putString(KEY_LONGITUDE, longitude);
    }
}
