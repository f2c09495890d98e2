/*
 * Holds one goods record (id, name, prices, picture, rating and several counts) as a mutable
 * Serializable bean with one plain getter and setter per field and no logic between them. Nothing
 * here checks or converts a value, so each getter returns exactly what its setter last stored, or
 * the Java default when the field was never set.
 */
package com.ixvera.haidao.ui.mine.bean;

import java.io.Serializable;

public class AreaHotBean implements Serializable {
    /**
     * Counts are kept as int, so an unset count reads back as 0 and cannot be told apart from a
     * real zero.
     */
    private int evaluateCnt;
    private String goodsId;
    private String goodsName;
    /**
     * The rate and both prices are stored as text. Any arithmetic or comparison needs the caller
     * to parse them first, and an unset one comes back as null.
     */
    private String highPraiseRate;
    private String linePrice;
    private int needer;
    private String picture;
    private String price;
    /**
     * No meaning is attached to particular values of this code here, and any int is accepted.
     */
    private int promotionType;
    private int sales;
    private String teamId;
    private String videoShopping;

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
