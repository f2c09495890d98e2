/*
 * Describes a coupon: its ids and names, the use-type label, the face value and minimum spend as
 * text, the end time, the claim status and a selection flag kept on the client. Comparing money
 * with atLeast needs both strings parsed first.
 */
package com.ixvera.haidao.ui.home.bean;

import java.io.Serializable;

/**
 * Coupon. money and atLeast are numeric text; receivedStatus "1" means claimed;
 * select is a client flag.
 */
public class DiscountBean implements Serializable {
    private String couponId;
    private String couponName;
    /**
     * couponName and name are separate fields, and this class does not relate one to the other.
     */
    private String name;
    private String useTypeName;
    private String money;
    private String atLeast;
    private String endTime;
    /**
     * A string, so claim checks compare text; it is null when never set.
     */
    private String receivedStatus;
    /**
     * Tied to no other field: it defaults to false and changes only through setSelect.
     */
    private boolean isSelect;

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUseTypeName() {
        return useTypeName;
    }

    public void setUseTypeName(String useTypeName) {
        this.useTypeName = useTypeName;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getAtLeast() {
        return atLeast;
    }

    public void setAtLeast(String atLeast) {
        this.atLeast = atLeast;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getReceivedStatus() {
        return receivedStatus;
    }

    public void setReceivedStatus(String receivedStatus) {
        this.receivedStatus = receivedStatus;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
