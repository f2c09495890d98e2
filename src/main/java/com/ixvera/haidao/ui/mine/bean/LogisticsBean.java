/*
 * Holds an order's logistics trace as a list of steps in data, each with a time and a description
 * text.
 */
package com.ixvera.haidao.ui.mine.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Logistics trace of an order.
 */
public class LogisticsBean implements Serializable {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * A trace step; ftime is "yyyy-MM-dd HH:mm:ss".
     */
    public static class DataBean implements Serializable {
        /**
         * Because the pattern has fixed width and zero padding, comparing two values as strings
         * gives the same order as comparing them as times; "2024-05-09 08:00:00" sorts before
         * "2024-05-10 07:00:00".
         */
        private String ftime;
        private String context;

        public String getFtime() {
            return ftime;
        }

        public void setFtime(String ftime) {
            this.ftime = ftime;
        }

        public String getContext() {
            return context;
        }

        public void setContext(String context) {
            this.context = context;
        }
    }
}
