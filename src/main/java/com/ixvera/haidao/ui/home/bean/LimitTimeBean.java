/*
 * Serializable record of one seckill goods entry as the home page lists it. It holds ids for the
 * seckill and for the goods, display fields, stock counters, the price, timing strings and a
 * reminder state. Every value is a plain field with a getter and setter and no checks. A string
 * the data lacks stays null and an int stays 0.
 */
package com.ixvera.haidao.ui.home.bean;

import java.io.Serializable;

/**
 * Seckill goods. id is the seckill id; start is "yyyy-MM-ddHH:mm:ss";
 * isRemind "1" can be cancelled, "2" already reminded.
 */
public class LimitTimeBean implements Serializable {
    /**
     * Distinct from goodsId: this identifies the seckill itself, not the goods it sells.
     */
    private String id;
    private String goodsId;
    private String goodsPicture;
    private String goodsName;
    /**
     * stock, originalStock and seckillNum are three separate primitive counters, so each reads 0
     * when unset and none is derived from the others here.
     */
    private int stock;
    /**
     * Kept as text, so it is shown as received and is not rounded or formatted here.
     */
    private String price;
    /**
     * startTime and start are two independent strings. start uses the compact layout from the
     * class comment, with no separator between the date and the hour.
     */
    private String startTime;
    private String start;
    private String endTime;
    private int originalStock;
    private int seckillNum;
    /**
     * A string code, not a boolean. Left unset it stays null, which matches neither of the codes
     * named above.
     */
    private String isRemind;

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

    public String getGoodsPicture() {
        return goodsPicture;
    }

    public void setGoodsPicture(String goodsPicture) {
        this.goodsPicture = goodsPicture;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getOriginalStock() {
        return originalStock;
    }

    public void setOriginalStock(int originalStock) {
        this.originalStock = originalStock;
    }

    public int getSeckillNum() {
        return seckillNum;
    }

    public void setSeckillNum(int seckillNum) {
        this.seckillNum = seckillNum;
    }

    public String getIsRemind() {
        return isRemind;
    }

    public void setIsRemind(String isRemind) {
        this.isRemind = isRemind;
    }
}
