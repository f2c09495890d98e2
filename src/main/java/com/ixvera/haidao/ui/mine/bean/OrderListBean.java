/*
 * An order in the order list, with its number, its type and status as ints, its goods lines and
 * three money amounts kept as text. It has only getters and setters; getList returns the very list
 * that was set, so changes made through it show in the bean.
 */
package com.ixvera.haidao.ui.mine.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Order of the order list. orderType 0 normal, 1 seckill, 2 points, 3 team;
 * orderStatus 0 cancelled .. 5 done.
 */
public class OrderListBean implements Serializable {
    private String id;
    private String orderNo;
    /**
     * orderType and orderStatus are ints that default to 0, so an order whose source omits them
     * reads as type normal and status cancelled under the class comment's codes.
     */
    private int orderType;
    private int orderStatus;
    /**
     * list is null until set; check it before iterating or taking its size.
     */
    private List<OrderGoodsBean> list;
    /**
     * The three money amounts are text and must be parsed before any arithmetic.
     */
    private String couponMoney;
    private String totalMoney;
    private String payMoney;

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

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public List<OrderGoodsBean> getList() {
        return list;
    }

    public void setList(List<OrderGoodsBean> list) {
        this.list = list;
    }

    public String getCouponMoney() {
        return couponMoney;
    }

    public void setCouponMoney(String couponMoney) {
        this.couponMoney = couponMoney;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }
}
