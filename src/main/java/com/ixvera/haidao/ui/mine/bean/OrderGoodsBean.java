/*
 * One goods line of an order as plain fields with getters and setters and no logic. OrderListBean
 * and RefundListBean each hold a list of this same type, so one line class serves both the order
 * list and the refund list. Being Serializable, a line can be passed between screens as one
 * object.
 */
package com.ixvera.haidao.ui.mine.bean;

import java.io.Serializable;

/**
 * A goods line of an order; orderStatus "2"/"3"/"4" allow a refund.
 */
public class OrderGoodsBean implements Serializable {
    private String id;
    private String orderId;
    private String goodsId;
    private String goodsPicture;
    private String goodsName;
    private String price;
    private String skuName;
    /**
     * num is an int count and reads 0 when never set.
     */
    private int num;
    /**
     * orderStatus is text here, so the refund check against "2", "3" or "4" is a string comparison
     * such as "2".equals(orderStatus); the value is null when unset.
     */
    private String orderStatus;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }
}
