/*
 * Holds withdrawal settings: a fixed amount, the rule text and a service-charge ratio, all as
 * strings passed through unchanged.
 */
package com.ixvera.haidao.ui.mine.bean;

import java.io.Serializable;

public class WithdrawRuleBean implements Serializable {
    /**
     * The fixed amount is text with no parsing or default, and it stays null until set.
     */
    private String fixed_withdraw;
    //提现规则
    private String withdrawalRules;
    //提现手续费比例
    private String userServiceChargeRatio;

    public String getFixed_withdraw() {
        return fixed_withdraw;
    }

    public void setFixed_withdraw(String fixed_withdraw) {
        this.fixed_withdraw = fixed_withdraw;
    }

    public String getWithdrawalRules() {
        return withdrawalRules;
    }

    public void setWithdrawalRules(String withdrawalRules) {
        this.withdrawalRules = withdrawalRules;
    }

    public String getUserServiceChargeRatio() {
        return userServiceChargeRatio;
    }

    public void setUserServiceChargeRatio(String userServiceChargeRatio) {
        this.userServiceChargeRatio = userServiceChargeRatio;
    }
}
