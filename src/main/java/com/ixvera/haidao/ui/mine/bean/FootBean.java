/*
 * Holds one goods entry plus the time it was recorded, as a mutable Serializable bean with a plain
 * getter and setter per field. It has the same fields as PurchaseRecordBean. Nothing is checked or
 * converted, so each getter returns what its setter stored, or null or 0 if the field was never
 * set.
 */
package com.ixvera.haidao.ui.mine.bean;

import java.io.Serializable;

public class FootBean implements Serializable {
    /**
     * The time is kept as text exactly as given. No format is parsed or enforced, and it stays
     * null until set.
     */
    private String createTime;
    /**
     * Int counts default to 0 when absent, so a missing count and a true zero look the same to
     * callers.
     */
    private int evaluateCnt;
    private String goodsId;
    private String goodsName;
    private String highPraiseRate;
    /**
     * Prices and the rate are strings. Callers must parse them before doing arithmetic, and an
     * unset one returns null rather than an empty string.
     */
    private String linePrice;
    private int needer;
    private String picture;
    private String price;
    /**
     * Any int is stored unchanged, and no values of this code are defined in this class.
     */
    private int promotionType;
    private int sales;
    private String teamId;
    private String videoShopping;


    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getEvaluateCnt() {
        return evaluateCnt;
    }

    public void setEvaluateCnt(int evaluateCnt) {
        this.evaluateCnt = evaluateCnt;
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

    public int getNeeder() {
        return needer;
    }

    public void setNeeder(int needer) {
        this.needer = needer;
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

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public String getVideoShopping() {
        return videoShopping;
    }

    public void setVideoShopping(String videoShopping) {
        this.videoShopping = videoShopping;
    }

}
