/*
 * Holds the outcome of an opening request: whether it opened, a failure reason, a success reason,
 * a seat number and a shop name. Only one getter guards against null.
 */
package com.ixvera.haidao.ui.mine.bean;

import java.io.Serializable;

public class OpenTicketBean implements Serializable {

    private String fail;//失败原因
    private String giverWaterSuccess;//成功原因
    /**
     * Kept as an int, and 0 by default. The values that mean "opened" are not defined here.
     */
    private int isOpen;//是否开通
    private int seatNo;//开通座位号;
    private String shopName;

    //开通失败原因
    public String getFail() {
        return fail;
    }

    public void setFail(String fail) {
        this.fail = fail;
    }

    //赠送原因
    public String getGiverWaterSuccess() {
        // Only this reason is null-safe and returns "" when unset. getFail and getShopName can
        // still return null.
        return giverWaterSuccess == null ? "" : giverWaterSuccess;
    }

    public void setGiverWaterSuccess(String giverWaterSuccess) {
        this.giverWaterSuccess = giverWaterSuccess;
    }

    //是否开通
    public int getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }

    //门店
    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    //座位号
    public int getSeatNo() {
        return seatNo;
    }

    public void setSeatNo(int seatNo) {
        this.seatNo = seatNo;
    }
}
