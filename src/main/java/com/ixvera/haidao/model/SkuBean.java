/*
 * Holds one SKU of a goods as plain fields with getters and setters, and is Serializable so it can
 * be put into an Intent or a Bundle. Prices stay as the server's strings, while stock, sales and
 * the chosen quantity are ints.
 */
package com.ixvera.haidao.model;

import java.io.Serializable;

/**
 * SKU row of a goods (GOODS_PARTS list and GoodsDetailBean.skuList); id is sent as skuId.
 * num is set on the client (reset to 0 when the popup opens).
 */
public class SkuBean implements Serializable {
    private String id;
    private String goodsId;
    private String skuName;
    /**
     * price and teamCurrentPrice are text, so they must be parsed before any comparison or
     * arithmetic.
     */
    private String price;
    private String teamCurrentPrice;
    /**
     * stock and realSales are ints and default to 0 when a value is absent.
     */
    private int stock;
    private int realSales;
    /**
     * The quantity the user picks, not a server value; Java starts it at 0.
     */
    private int num;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTeamCurrentPrice() {
        return teamCurrentPrice;
    }

    public void setTeamCurrentPrice(String teamCurrentPrice) {
        this.teamCurrentPrice = teamCurrentPrice;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public int getRealSales() {
        return realSales;
    }

    public void setRealSales(int realSales) {
        this.realSales = realSales;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
