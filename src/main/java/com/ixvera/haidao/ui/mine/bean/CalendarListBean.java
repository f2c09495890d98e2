/*
 * Wraps a month's day cells in data. SignInActivity does not use this wrapper; it parses the cells
 * straight into DataBean from the response's "list" array.
 */
package com.ixvera.haidao.ui.mine.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Sign-in calendar of a month.
 */
public class CalendarListBean implements Serializable {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * A day cell: status -2 is a blank cell, 1 signed.
     */
    public static class DataBean implements Serializable {
        private int day;
        /**
         * An int, so it is compared numerically; the code here gives meaning only to the values -2
         * and 1.
         */
        private int status;

        public int getDay() {
            return day;
        }

        public void setDay(int day) {
            this.day = day;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
