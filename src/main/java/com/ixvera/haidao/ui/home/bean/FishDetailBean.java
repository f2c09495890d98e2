/*
 * Carries a fishing hall's details: picture path, name, view count, address, distance, favourite
 * flag, coordinates, contact number, the dates on offer and its ponds. HomeFishAdapter reads the
 * picture, name, address and distance from it for each list row.
 */
package com.ixvera.haidao.ui.home.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Fishing hall detail. isCollection "1" means favourited; distance is numeric text.
 */
public class FishDetailBean implements Serializable {
    private String img;
    private String shopName;
    private int viewsCnt;
    private String detailsAddress;
    /**
     * Kept as text; HomeFishAdapter passes it to ArithUtils.saveSecond before showing it in
     * kilometres.
     */
    private String distance;
    /**
     * This flag is text here, whereas GoodsDetailBean keeps its isCollection as an int.
     */
    private String isCollection;
    /**
     * Latitude and longitude are doubles that default to 0.0 when never set.
     */
    private double lat;
    private double lng;
    /**
     * The dates are plain strings, kept exactly as given.
     */
    private List<String> dateList;
    /**
     * Pond entries use FishPondBean; the list stays null until set.
     */
    private List<FishPondBean> list;
    private String mobile;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public int getViewsCnt() {
        return viewsCnt;
    }

    public void setViewsCnt(int viewsCnt) {
        this.viewsCnt = viewsCnt;
    }

    public String getDetailsAddress() {
        return detailsAddress;
    }

    public void setDetailsAddress(String detailsAddress) {
        this.detailsAddress = detailsAddress;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getIsCollection() {
        return isCollection;
    }

    public void setIsCollection(String isCollection) {
        this.isCollection = isCollection;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public List<String> getDateList() {
        return dateList;
    }

    public void setDateList(List<String> dateList) {
        this.dateList = dateList;
    }

    public List<FishPondBean> getList() {
        return list;
    }

    public void setList(List<FishPondBean> list) {
        this.list = list;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
