/*
 * Holds one selectable option with text fields and a flag, as a Serializable mutable bean.
 */
package com.ixvera.haidao.ui.home.bean;

import java.io.Serializable;

public class ScreenBean implements Serializable {

    private String queryCondition;
    private String orderCategory;
    private boolean isSelect;
    private String text;
    private String title;
    private String value;


    /**
     * Returns an empty string rather than null, so callers can concatenate or compare it without a
     * null check, though the field itself still keeps null.
     */
    public String getQueryCondition() {
        return null == queryCondition ? "" : queryCondition;
    }

    public void setQueryCondition(String queryCondition) {
        this.queryCondition = queryCondition;
    }

    public String getOrderCategory() {
        return null == orderCategory ? "" : orderCategory;
    }

    public void setOrderCategory(String orderCategory) {
        this.orderCategory = orderCategory;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * Unlike the query, order and value getters, text and title are returned as stored and may be
     * null.
     */
    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getValue() {
        return null == value ? "" : value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
