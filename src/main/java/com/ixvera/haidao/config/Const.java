package com.ixvera.haidao.config;

/**
 * 客服电话和 EventBus 事件类型 (MessageEvent.REFRESHVIDEO 为 10)
 */
public class Const {
    /**
     * 客服电话
     */
    public static final String Telephone = "400-000-0000";

    /**
     * 支付成功
     */
    public static final int isPayOrder = 1;
    /**
     * 提交退款
     */
    public static final int isRefundSubmit = 2;
    /**
     * 评价订单
     */
    public static final int isOrderEvaluate = 3;
    /**
     * 撤销退款
     */
    public static final int isRepealOrder = 4;
    /**
     * 扫码结果
     */
    public static final int isScanResult = 5;
    /**
     * 填写退货物流
     */
    public static final int isInputCompany = 6;
}
