/*
 * Holds one selectable spec value: its id and display name plus three UI flags. All three flags
 * start false on a new instance.
 */
package com.ixvera.haidao.pop.bean;

import java.io.Serializable;

/**
 * Second-level spec value; stock, select and change are client flags.
 */
public class SubClassSpecBean implements Serializable {
    private String spec_value_id;
    private String spec_value_name;
    /**
     * Because each boolean field is named isX, its setter drops the prefix (setStock, setSelect,
     * setChange) while its getter is isStock, isSelect, isChange.
     */
    private boolean isStock;
    /**
     * Marks the value as currently picked; nothing here makes sibling values unpicked.
     */
    private boolean isSelect;
    private boolean isChange;

    public String getSpec_value_id() {
        return spec_value_id;
    }

    public void setSpec_value_id(String spec_value_id) {
        this.spec_value_id = spec_value_id;
    }

    public String getSpec_value_name() {
        return spec_value_name;
    }

    public void setSpec_value_name(String spec_value_name) {
        this.spec_value_name = spec_value_name;
    }

    public boolean isStock() {
        return isStock;
    }

    public void setStock(boolean stock) {
        isStock = stock;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public boolean isChange() {
        return isChange;
    }

    public void setChange(boolean change) {
        isChange = change;
    }
}
