/*
 * A refund order in the refund list: id, number, type and status as ints, its goods lines as
 * OrderGoodsBean and the paid amount as text. It mirrors OrderListBean without the coupon and
 * total amounts, and holds no logic.
 */
package com.ixvera.haidao.ui.mine.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Refund order with its goods; orderStatus 7 processing, 8 done.
 */
public class RefundListBean implements Serializable {
    private String id;
    private String orderNo;
    private int orderType;
    /**
     * orderStatus is an int here while RefundListBean2 keeps the same codes as text; compare it
     * with 7 or 8 directly, and note that an unset value reads as 0, which matches neither.
     */
    private int orderStatus;
    private List<OrderGoodsBean> list;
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

    public String getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }
}
