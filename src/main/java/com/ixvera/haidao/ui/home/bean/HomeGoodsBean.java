/*
 * Holds one goods entry as a mutable bean, whose fields are read and overwritten only through
 * their own getters and setters, with no validation, null handling or derived values. Its field
 * names and types match NewGoodsBean one for one, yet the two are separate classes, so moving data
 * between them means copying field by field. Serializable applies to the whole object, and all its
 * fields are int or String.
 */
package com.ixvera.haidao.ui.home.bean;

import java.io.Serializable;

public class HomeGoodsBean implements Serializable {
    private int evaluateCnt;
    private String goodsId;
    private String goodsName;
    /**
     * Kept as a String, unlike the int rate in ExchangeGoodsBean, and no parsing or range check
     * happens on set.
     */
    private String highPraiseRate;
    private String linePrice;
    private int needer;
    private String picture;
    /**
     * Stored as text like linePrice, so numeric use needs parsing, and a null stays null through
     * the getter.
     */
    private String price;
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
