/*
 * Holds the display data for one favourited goods item: id, picture, name, sales count, price and
 * positive-review rate.
 */
package com.ixvera.haidao.ui.mine.bean;

import java.io.Serializable;

/**
 * A favourited goods.
 */
public class CollectionGoodsBean implements Serializable {
    private String goodsId;
    private String picture;
    private String goodsName;
    /**
     * The only numeric field; price and highPraiseRate are strings, so any arithmetic or
     * comparison on them needs parsing first.
     */
    private int realSales;
    private String price;
    private String highPraiseRate;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public int getRealSales() {
        return realSales;
    }

    public void setRealSales(int realSales) {
        this.realSales = realSales;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getHighPraiseRate() {
        return highPraiseRate;
    }

    public void setHighPraiseRate(String highPraiseRate) {
        this.highPraiseRate = highPraiseRate;
    }
}
