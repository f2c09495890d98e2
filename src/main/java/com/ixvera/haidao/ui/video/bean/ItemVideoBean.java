/*
 * Serializable data holder for one video entry, built by JSONUtils from each element of a
 * response's "records" array and read by the video list and pager screens. It has no logic beyond
 * paired getters and setters, so every field holds whatever the response supplied.
 */
package com.ixvera.haidao.ui.video.bean;

import java.io.Serializable;

public class ItemVideoBean implements Serializable {

    /**
     * Counts and type codes are ints and stay 0 when never set, while every String field stays
     * null until set.
     */
    private int evaluateCnt;
    private int giveTicket;
    private String goodsId;
    private String goodsName;
    /**
     * The praise rate and both prices are kept as text, so any formatting or arithmetic is left to
     * the code that displays or uses them.
     */
    private String highPraiseRate;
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
