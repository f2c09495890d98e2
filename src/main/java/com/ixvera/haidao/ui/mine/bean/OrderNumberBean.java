/*
 * Holds four order counts as ints for display. Each one defaults to 0 until set.
 */
package com.ixvera.haidao.ui.mine.bean;

import java.io.Serializable;

public class OrderNumberBean implements Serializable {

    /**
     * The counts are plain ints with no bounds check, so a negative value that is set is also
     * returned as is.
     */
    private int unDeliver;
    private int unEvaluation;//待评价
    private int unPayCnt;//待付款
    private int unReceiver;//待收货

    public int getUnDeliver() {
        return unDeliver;
    }

    public void setUnDeliver(int unDeliver) {
        this.unDeliver = unDeliver;
    }

    /**
     * The getters add no default or rounding. An absent count reads back as 0, the same as a real
     * zero.
     */
    public int getUnEvaluation() {
        return unEvaluation;
    }

    public void setUnEvaluation(int unEvaluation) {
        this.unEvaluation = unEvaluation;
    }

    public int getUnPayCnt() {
        return unPayCnt;
    }

    public void setUnPayCnt(int unPayCnt) {
        this.unPayCnt = unPayCnt;
    }

    public int getUnReceiver() {
        return unReceiver;
    }

    public void setUnReceiver(int unReceiver) {
        this.unReceiver = unReceiver;
    }



}
