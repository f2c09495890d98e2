/*
 * Pairs a time string with an id and a selection flag, each stored and returned unchanged by its
 * accessors, and the whole object is Serializable.
 */
package com.ixvera.haidao.ui.home.bean;

import java.io.Serializable;

public class LimitClassifyBean implements Serializable {
    private String time;
    private String seckillTimeId;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getSeckillTimeId() {
        return seckillTimeId;
    }

    public void setSeckillTimeId(String seckillTimeId) {
        this.seckillTimeId = seckillTimeId;
    }

    /**
     * Defaults to false until setSelect is called.
     */
    private boolean isSelect;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
