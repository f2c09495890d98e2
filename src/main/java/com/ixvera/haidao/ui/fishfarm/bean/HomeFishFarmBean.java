/*
 * Holds the summary figures shown for a shop's home view: its image, name and mobile, monthly and
 * weekly pit seat counts, monthly sales and a sales day value, each with a plain getter and
 * setter.
 */
package com.ixvera.haidao.ui.fishfarm.bean;

public class HomeFishFarmBean {

    private String shopImg;
    private String mobile;
    /**
     * The two seat counts are ints that default to 0, while monthlySales and salesDay are Strings
     * passed through as given.
     */
    private int monthlyPitSeat;
    private int weekPitSeat;
    private String shopName;
    private String monthlySales;
    private String salesDay;

    public String getShopImg() {
        return shopImg;
    }

    public void setShopImg(String shopImg) {
        this.shopImg = shopImg;
    }

    public String getMobile() {
        // Unlike FishFarmInformationBean, this getter returns null as it is when no mobile was
        // set.
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getMonthlyPitSeat() {
        return monthlyPitSeat;
    }

    public void setMonthlyPitSeat(int monthlyPitSeat) {
        this.monthlyPitSeat = monthlyPitSeat;
    }

    public int getWeekPitSeat() {
        return weekPitSeat;
    }

    public void setWeekPitSeat(int weekPitSeat) {
        this.weekPitSeat = weekPitSeat;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getMonthlySales() {
        return monthlySales;
    }

    public void setMonthlySales(String monthlySales) {
        this.monthlySales = monthlySales;
    }

    public String getSalesDay() {
        return salesDay;
    }

    public void setSalesDay(String salesDay) {
        this.salesDay = salesDay;
    }
}
