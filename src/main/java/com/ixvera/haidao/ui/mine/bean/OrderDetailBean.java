/*
 * Holds one order's full detail as received: type, status and payment kind as numeric text, the
 * receiver and address, order number and time, money amounts and shipping data, the goods lines
 * and a list of TeamHeaderBean items. Every scalar field is a String, so code values are matched
 * with string equality, as in "2".equals(getOrderType()). There is no logic here; the setters and
 * getters store and return each field as given.
 */
package com.ixvera.haidao.ui.mine.bean;

import com.ixvera.haidao.pop.bean.TeamHeaderBean;

import java.io.Serializable;
import java.util.List;

/**
 * Order detail. orderType "0" normal, "2" points; orderStatus is numeric text 0..5;
 * paymentType "1".."4"; createTime is the pay deadline.
 */
public class OrderDetailBean implements Serializable {
    /**
     * Comparing with the literal first, as in "0".equals(orderType), keeps a null value from
     * throwing.
     */
    private String orderType;
    /**
     * Integer.parseInt throws on null or empty text, so check the value before turning it into a
     * number.
     */
    private String orderStatus;
    private String paymentType;
    /**
     * This is the payment deadline; the time the order was placed is kept separately in orderTime.
     */
    private String createTime;
    private String addressDetail;
    private String receiverName;
    private String receiverMobile;
    private String orderNo;
    private String orderTime;
    /**
     * All money fields are text. Adding them as doubles can round, since 0.1 + 0.2 gives
     * 0.30000000000000004, so exact cent sums need BigDecimal.
     */
    private String couponMoney;
    private String goodsMoney;
    private String payMoney;
    private String sellerMemo;
    private String shippingMoney;
    private String shippingNumber;
    /**
     * One OrderGoodsBean per goods line of the order.
     */
    private List<OrderGoodsBean> orderGoodsDetailsVOList;
    private List<TeamHeaderBean> list;

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getReceiverMobile() {
        return receiverMobile;
    }

    public void setReceiverMobile(String receiverMobile) {
        this.receiverMobile = receiverMobile;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getCouponMoney() {
        return couponMoney;
    }

    public void setCouponMoney(String couponMoney) {
        this.couponMoney = couponMoney;
    }

    public String getGoodsMoney() {
        return goodsMoney;
    }

    public void setGoodsMoney(String goodsMoney) {
        this.goodsMoney = goodsMoney;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    public String getSellerMemo() {
        return sellerMemo;
    }

    public void setSellerMemo(String sellerMemo) {
        this.sellerMemo = sellerMemo;
    }

    public String getShippingMoney() {
        return shippingMoney;
    }

    public void setShippingMoney(String shippingMoney) {
        this.shippingMoney = shippingMoney;
    }

    public String getShippingNumber() {
        return shippingNumber;
    }

    public void setShippingNumber(String shippingNumber) {
        this.shippingNumber = shippingNumber;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this bean.
     */
    public List<OrderGoodsBean> getOrderGoodsDetailsVOList() {
        return orderGoodsDetailsVOList;
    }

    public void setOrderGoodsDetailsVOList(List<OrderGoodsBean> orderGoodsDetailsVOList) {
        this.orderGoodsDetailsVOList = orderGoodsDetailsVOList;
    }

    public List<TeamHeaderBean> getList() {
        return list;
    }

    public void setList(List<TeamHeaderBean> list) {
        this.list = list;
    }
}
