/*
 * A refund order flattened to a single goods line: the order's id, number, type and status sit
 * beside the goods fields and the return shipment's code, company, address and mobile, so one
 * refund row needs no nested list. Compared with RefundListBean it trades the goods list for these
 * flat fields; compared with OrderDetailBean2 it lacks the receiver, the refund reason and the
 * money breakdown. Getters and setters only.
 */
package com.ixvera.haidao.ui.mine.bean;

import java.io.Serializable;

/**
 * Refund order of one goods; orderStatus "7" processing, "8" done.
 */
public class RefundListBean2 implements Serializable {
    private String id;
    private String orderNo;
    private int orderType;
    /**
     * orderStatus is text, so "7".equals(getOrderStatus()) tests for processing; == would compare
     * references, and an unset value is null.
     */
    private String orderStatus;
    /**
     * refundApply and refundGoodsType are stored as given; the bean does not check their values.
     */
    private String refundApply;
    private String refundGoodsType;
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
     * payMoney is text and must be parsed before any arithmetic.
     */
    private String payMoney;
    /**
     * code, company, address and mobile have the same names and types as the four shipment fields
     * of OrderDetailBean2.
     */
    private String code;
    private String company;
    private String address;
    private String mobile;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getRefundApply() {
        return refundApply;
    }

    public void setRefundApply(String refundApply) {
        this.refundApply = refundApply;
    }

    public String getRefundGoodsType() {
        return refundGoodsType;
    }

    public void setRefundGoodsType(String refundGoodsType) {
        this.refundGoodsType = refundGoodsType;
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

    public String getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
