/*
 * Serializable data holder for one page of account flow: a list of records and an int total. It
 * has getters and setters only.
 */
package com.ixvera.haidao.ui.fishfarm.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the shop account flow (SHOPACCOUNT_FLOW_RECORD).
 */
public class FishFarmFlowRecordBean implements Serializable {
    private List<RecordsBean> records;
    /**
     * The total is a separate field from the records list and is not computed from it here.
     */
    private int total;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * One flow record.
     */
    public static class RecordsBean implements Serializable {
        private String title;
        /**
         * Money and time are strings, so each is kept in whatever form the server sends.
         */
        private String money;
        private String createTime;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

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
    }
}
