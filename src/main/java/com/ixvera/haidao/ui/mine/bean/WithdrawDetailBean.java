/*
 * A withdrawal record of amount, creation time and status, all text, with getters and setters
 * only. The status is compared as a string against "0", "1" or "2"; an unset status is null and
 * matches none of them.
 */
package com.ixvera.haidao.ui.mine.bean;

import java.io.Serializable;

/**
 * A withdrawal record; status "0", "1" or "2".
 */
public class WithdrawDetailBean implements Serializable {
    private String money;
    private String createTime;
    private String status;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
