/*
 * A ticket row as eight String fields with getters and setters: the ids of the ticket and its pit,
 * the shop, price, user and pit names, a time and the canCancel flag. There is no logic; every
 * value reads back as it was set.
 */
package com.ixvera.haidao.ui.mine.bean;

import java.io.Serializable;

/**
 * A fish ticket; canCancel "0" shows the cancel button.
 */
public class TicketListBean implements Serializable {
    private String id;
    private String pitId;
    /**
     * canCancel is text, so the check is "0".equals(canCancel); null, the value when unset, does
     * not match "0".
     */
    private String canCancel;
    private String shopName;
    private String price;
    private String userName;
    private String pitName;
    /**
     * time is kept as text, so any sorting or reformatting must parse it first.
     */
    private String time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPitId() {
        return pitId;
    }

    public void setPitId(String pitId) {
        this.pitId = pitId;
    }

    public String getCanCancel() {
        return canCancel;
    }

    public void setCanCancel(String canCancel) {
        this.canCancel = canCancel;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPitName() {
        return pitName;
    }

    public void setPitName(String pitName) {
        this.pitName = pitName;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
