/*
 * Holds the display fields of one order detail as plain strings: three area names, the demand
 * text, images, amount, location, name, scope and refresh-frequency data. Every getter returns the
 * stored value unchanged, or null when the field was never set, so callers must handle null
 * themselves.
 */
package com.ixvera.haidao.ui.mine.bean;

import java.io.Serializable;

public class OrderDetailShowBean implements Serializable {
    /**
     * The three area-name fields are independent strings with no shared checks, and any of them
     * may be null.
     */
    private String areacName;
    private String areapName;
    private String areaxName;
    private String demand;
    private String id;
    /**
     * The images are held as one String, and this class neither splits nor validates it.
     */
    private String imageUrls;
    /**
     * The amount is stored as text. Parse it before any arithmetic and expect null when it is
     * absent.
     */
    private String money;
    private String orderLocationDetail;
    private String orderName;
    private String publishScope;
    /**
     * The refresh-frequency name, count and price are all strings. Even the count and the price
     * must be parsed before they can be used as numbers.
     */
    private String refreshFrequencyName;
    private String refreshFrequencyNum;
    private String refreshFrequencyPrice;

    public String getAreacName() {
        return areacName;
    }

    public void setAreacName(String areacName) {
        this.areacName = areacName;
    }

    public String getAreapName() {
        return areapName;
    }

    public void setAreapName(String areapName) {
        this.areapName = areapName;
    }

    public String getAreaxName() {
        return areaxName;
    }

    public void setAreaxName(String areaxName) {
        this.areaxName = areaxName;
    }

    public String getDemand() {
        return demand;
    }

    public void setDemand(String demand) {
        this.demand = demand;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImageUrls() {
        return imageUrls;
    }

    public void setImageUrls(String imageUrls) {
        this.imageUrls = imageUrls;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getOrderLocationDetail() {
        return orderLocationDetail;
    }

    public void setOrderLocationDetail(String orderLocationDetail) {
        this.orderLocationDetail = orderLocationDetail;
    }

    public String getOrderName() {
        return orderName;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    public String getPublishScope() {
        return publishScope;
    }

    public void setPublishScope(String publishScope) {
        this.publishScope = publishScope;
    }

    public String getRefreshFrequencyName() {
        return refreshFrequencyName;
    }

    public void setRefreshFrequencyName(String refreshFrequencyName) {
        this.refreshFrequencyName = refreshFrequencyName;
    }

    public String getRefreshFrequencyNum() {
        return refreshFrequencyNum;
    }

    public void setRefreshFrequencyNum(String refreshFrequencyNum) {
        this.refreshFrequencyNum = refreshFrequencyNum;
    }

    public String getRefreshFrequencyPrice() {
        return refreshFrequencyPrice;
    }

    public void setRefreshFrequencyPrice(String refreshFrequencyPrice) {
        this.refreshFrequencyPrice = refreshFrequencyPrice;
    }
}
