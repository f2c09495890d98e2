/*
 * Holds one points change: a title, a sign string, the amount as text and a creation time.
 */
package com.ixvera.haidao.ui.mine.bean;

import java.io.Serializable;

/**
 * A points record; sign is "+" or "-".
 */
public class IntegralListBean implements Serializable {
    private String title;
    private String sign;
    /**
     * The amount is kept apart from sign, so a combined value such as "+10" exists only where a
     * caller joins the two strings.
     */
    private String changeMoney;
    private String createTime;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getChangeMoney() {
        return changeMoney;
    }

    public void setChangeMoney(String changeMoney) {
        this.changeMoney = changeMoney;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
