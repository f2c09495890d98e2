/*
 * Holds one part offered with a goods: ids, names, picture and price kept as text, plus stock and
 * the count the user has picked. The fields are plain properties with no checks between them.
 */
package com.ixvera.haidao.pop.bean;

import java.io.Serializable;

/**
 * A part sold with a goods (GOODS_PARTS); number is the client-side count.
 */
public class GoodsPartsBean implements Serializable {
    private String goodsId;
    private String skuId;
    private String goodsName;
    private String skuName;
    private String picture;
    /**
     * Price is kept as text, so any arithmetic needs the caller to parse it first.
     */
    private String price;
    /**
     * Stock as received; nothing in this class stops number from going above it.
     */
    private int stock;
    /**
     * Starts at 0 on a new instance, so a part counts as not chosen until a caller raises it.
     */
    private int number;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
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

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
