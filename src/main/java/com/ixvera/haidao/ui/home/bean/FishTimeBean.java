/*
 * Pairs one date string with a selection flag that defaults to false.
 */
package com.ixvera.haidao.ui.home.bean;

import java.io.Serializable;

/**
 * A selectable date of a fishing hall.
 */
public class FishTimeBean implements Serializable {
    private String time;
    /**
     * Changes only through setSelect; nothing here clears the other dates when one date is
     * selected.
     */
    private boolean isSelect;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
