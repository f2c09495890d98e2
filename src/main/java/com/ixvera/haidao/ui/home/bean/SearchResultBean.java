/*
 * Carries one goods entry as a Serializable mutable bean, with each field returned as stored by
 * its getter and overwritten unchecked by its setter. Its fields match ExchangeGoodsBean, except
 * that the rate is a String here rather than an int. The two classes are unrelated types, so data
 * moves between them only by copying each field.
 */
package com.ixvera.haidao.ui.home.bean;

import java.io.Serializable;

public class SearchResultBean implements Serializable {
    private int evaluateCnt;
    /**
     * Ints like this one default to 0 when the setter is never called, so an unset value cannot be
     * told apart from an explicit zero.
     */
    private int giveTicket;
    private String goodsId;
    private String goodsName;
    private String highPraiseRate;
    private String linePrice;
    private String picture;
    /**
     * Prices are held as text, so sorting or summing them needs parsing, and null passes through
     * unchanged.
     */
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

    public String getHighPraiseRate() {
        return highPraiseRate;
    }

    public void setHighPraiseRate(String highPraiseRate) {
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
