/*
 * Holds three summary values (today's sum, total people and a percentage), all as strings and all
 * returned unchanged.
 */
package com.ixvera.haidao.ui.mine.bean;

import java.io.Serializable;

public class ShareTopBean implements Serializable {
    /**
     * Numbers are kept as text, so totals need parsing first. A percentage string may or may not
     * include a sign, and nothing here normalizes it.
     */
    private String todaySumMoney;
    private String totalPeople;
    private String percentage;

    public String getTodaySumMoney() {
        return todaySumMoney;
    }

    public void setTodaySumMoney(String todaySumMoney) {
        this.todaySumMoney = todaySumMoney;
    }

    public String getTotalPeople() {
        return totalPeople;
    }

    public void setTotalPeople(String totalPeople) {
        this.totalPeople = totalPeople;
    }

    public String getPercentage() {
        return percentage;
    }

    public void setPercentage(String percentage) {
        this.percentage = percentage;
    }
}
