/*
 * Holds one shared member's commission, consumption count and amount, header URL and nickname. It
 * has the same fields as ProfitListBean, with plain pass-through getters and setters.
 */
package com.ixvera.haidao.ui.mine.bean;

import java.io.Serializable;

public class ShareMemberBean implements Serializable {
    /**
     * The amounts and the count are text. They must be parsed before use as numbers and may be
     * null.
     */
    private String commissionMoney;
    private String consumptionCnt;
    private String consumptionMoney;
    /**
     * The URL and the nickname are stored as given, with no validation.
     */
    private String headerUrl;
    private String nickName;

    public String getCommissionMoney() {
        return commissionMoney;
    }

    public void setCommissionMoney(String commissionMoney) {
        this.commissionMoney = commissionMoney;
    }

    public String getConsumptionCnt() {
        return consumptionCnt;
    }

    public void setConsumptionCnt(String consumptionCnt) {
        this.consumptionCnt = consumptionCnt;
    }

    public String getConsumptionMoney() {
        return consumptionMoney;
    }

    public void setConsumptionMoney(String consumptionMoney) {
        this.consumptionMoney = consumptionMoney;
    }

    public String getHeaderUrl() {
        return headerUrl;
    }

    public void setHeaderUrl(String headerUrl) {
        this.headerUrl = headerUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
