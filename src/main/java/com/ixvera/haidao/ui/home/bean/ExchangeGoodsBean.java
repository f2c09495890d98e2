/*
 * Holds one goods entry as plain mutable data, with a getter that returns each field as stored and
 * a setter that overwrites it. There is no validation, no default and no link between fields.
 * Implementing Serializable lets whole instances go through Java object serialization, which needs
 * every field type to be serializable, and here all of them are int or String.
 */
package com.ixvera.haidao.ui.home.bean;

import java.io.Serializable;

public class ExchangeGoodsBean implements Serializable {
    private int evaluateCnt;
    private int giveTicket;
    private String goodsId;
    private String goodsName;
    /**
     * Stored as an int here, while the other goods holders in this package keep the same-named
     * rate as a String, so values cannot be copied across without conversion.
     */
    private int highPraiseRate;
    /**
     * This and price are kept as Strings exactly as set, so any comparison or arithmetic needs
     * parsing by the caller.
     */
    private String linePrice;
    private String picture;
    private String price;
    private int promotionType;
    private int sales;
    private String videoShopping;


    public int getEvaluateCnt() {
        return evaluateCnt;
    }

    public void setEvaluateCnt(int evaluateCnt) {
        this.evaluateCnt = evaluateCnt;
    }

    public int getGiveTicket() {
        return giveTicket;
    }

    public void setGiveTicket(int giveTicket) {
        this.giveTicket = giveTicket;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public int getHighPraiseRate() {
        return highPraiseRate;
    }

    public void setHighPraiseRate(int highPraiseRate) {
        this.highPraiseRate = highPraiseRate;
    }

    public String getLinePrice() {
        return linePrice;
    }

    public void setLinePrice(String linePrice) {
        this.linePrice = linePrice;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getPromotionType() {
        return promotionType;
    }

    public void setPromotionType(int promotionType) {
        this.promotionType = promotionType;
    }

    public int getSales() {
        return sales;
    }

    public void setSales(int sales) {
        this.sales = sales;
    }

    public String getVideoShopping() {
        return videoShopping;
    }

    public void setVideoShopping(String videoShopping) {
        this.videoShopping = videoShopping;
    }
}
