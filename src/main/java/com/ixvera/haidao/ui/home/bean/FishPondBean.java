/*
 * Carries the data of one entry with seat, price and image fields, plus a selection flag, as a
 * mutable holder. Its setters store values unchecked and its getters return them unchanged. Apart
 * from the flag, every field is read and written only through its own accessor pair, and no method
 * derives one field from another. It implements Serializable, so instances can be serialized whole
 * as long as the object put into the Object-typed field is serializable too.
 */
package com.ixvera.haidao.ui.home.bean;

import java.io.Serializable;

public class FishPondBean implements Serializable {
    private int fishAmount;
    private String fishImg;
    private String fishPrice;
    private String fishRule;
    /**
     * Typed as Object, so any value can be stored here. Readers must check its runtime type before
     * casting, and a non-serializable value here would make serialization of the bean fail.
     */
    private Object fishTime;
    private String fishType;
    private int giveWater;
    private String id;
    private String pitName;
    private String pitSeatId;
    private String price;
    private int seatCnt;
    private int seatNo;
    private String shopId;
    /**
     * Set independently of seatCnt, and nothing here keeps it at or below that count.
     */
    private int surplusSeatCnt;

    /**
     * Separate from the data fields and false until setSelect is called. Under JavaBeans naming,
     * the isSelect/setSelect pair exposes it as a property named select.
     */
    private boolean isSelect;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public int getFishAmount() {
        return fishAmount;
    }

    public void setFishAmount(int fishAmount) {
        this.fishAmount = fishAmount;
    }

    public String getFishImg() {
        return fishImg;
    }

    public void setFishImg(String fishImg) {
        this.fishImg = fishImg;
    }

    public String getFishPrice() {
        return fishPrice;
    }

    public void setFishPrice(String fishPrice) {
        this.fishPrice = fishPrice;
    }

    public String getFishRule() {
        return fishRule;
    }

    public void setFishRule(String fishRule) {
        this.fishRule = fishRule;
    }

    public Object getFishTime() {
        return fishTime;
    }

    public void setFishTime(Object fishTime) {
        this.fishTime = fishTime;
    }

    public String getFishType() {
        return fishType;
    }

    public void setFishType(String fishType) {
        this.fishType = fishType;
    }

    public int getGiveWater() {
        return giveWater;
    }

    public void setGiveWater(int giveWater) {
        this.giveWater = giveWater;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPitName() {
        return pitName;
    }

    public void setPitName(String pitName) {
        this.pitName = pitName;
    }

    public String getPitSeatId() {
        return pitSeatId;
    }

    public void setPitSeatId(String pitSeatId) {
        this.pitSeatId = pitSeatId;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getSeatCnt() {
        return seatCnt;
    }

    public void setSeatCnt(int seatCnt) {
        this.seatCnt = seatCnt;
    }

    public int getSeatNo() {
        return seatNo;
    }

    public void setSeatNo(int seatNo) {
        this.seatNo = seatNo;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public int getSurplusSeatCnt() {
        return surplusSeatCnt;
    }

    public void setSurplusSeatCnt(int surplusSeatCnt) {
        this.surplusSeatCnt = surplusSeatCnt;
    }
}
