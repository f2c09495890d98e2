/*
 * Carries one refund order's full detail as private fields, each with a plain getter and setter
 * that store and return the value unchanged; nothing is checked, converted or derived. The fields
 * combine the goods line, the money amounts, the refund application, the return shipment and a
 * receiver block, so one object can hold everything a detail screen shows. Implementing
 * Serializable lets a filled instance be put into an Intent or Bundle as a single object.
 */
package com.ixvera.haidao.ui.mine.bean;

import java.io.Serializable;

/**
 * Refund order detail. orderStatus is numeric text (7 processing, 8 done);
 * refundVoucher is a comma-separated image list; code/company/address/mobile describe the return shipment.
 */
public class OrderDetailBean2 implements Serializable {
    /**
     * No constructor is declared, so Java's default one builds an instance whose String fields are
     * null and whose int fields are 0 until the setters run.
     */
    private String id;
    private String orderNo;
    private String orderTime;
    /**
     * orderType is an int while orderStatus below is text, so the two are compared differently:
     * orderType with ==, orderStatus with "7".equals(orderStatus), which stays false instead of
     * throwing when the status is null.
     */
    private int orderType;
    private String orderStatus;
    private String goodsId;
    private String goodsPicture;
    private String goodsName;
    /**
     * price and every money field are text; any total or comparison must parse them first, and a
     * null or non-numeric value makes that parse fail.
     */
    private String price;
    private String skuName;
    /**
     * num is the goods count; it reads 0 when never set, which cannot be told apart from a real
     * zero.
     */
    private int num;
    private String shippingNumber;
    private String paymentType;
    private String couponMoney;
    private String goodsMoney;
    private String payMoney;
    private String sellerMemo;
    private String shippingMoney;
    private String refundReason;
    private String refundApplyTime;
    /**
     * Check refundVoucher for null before splitting it on ",", since calling split on a null
     * reference throws NullPointerException.
     */
    private String refundVoucher;
    private String refundApply;
    private String refundGoodsType;
    /**
     * These four shipment fields match the same four in RefundListBean2 by name and type, and they
     * are kept apart from addressDetail, receiverName and receiverMobile at the end of the list.
     */
    private String code;
    private String company;
    private String address;
    private String mobile;
    private String addressDetail;
    private String receiverName;
    private String receiverMobile;

    /**
     * Each getter returns the stored value or reference directly, and each setter accepts any
     * value, null included, without touching other fields.
     */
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

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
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

    public String getShippingNumber() {
        return shippingNumber;
    }

    public void setShippingNumber(String shippingNumber) {
        this.shippingNumber = shippingNumber;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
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

    public String getRefundReason() {
        return refundReason;
    }

    public void setRefundReason(String refundReason) {
        this.refundReason = refundReason;
    }

    public String getRefundApplyTime() {
        return refundApplyTime;
    }

    public void setRefundApplyTime(String refundApplyTime) {
        this.refundApplyTime = refundApplyTime;
    }

    public String getRefundVoucher() {
        return refundVoucher;
    }

    public void setRefundVoucher(String refundVoucher) {
        this.refundVoucher = refundVoucher;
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
}
