/*
 * Models a first-level category: its id, display name, second-level children and the client-side
 * selection flag. ExchangeClassifyAdapter reads that flag and its setSelectItem writes it.
 */
package com.ixvera.haidao.ui.home.bean;

import com.ixvera.haidao.ui.shop.bean.SecondClassifyBean;

import java.io.Serializable;
import java.util.List;

/**
 * First-level category with its second-level ones; select is a client flag.
 */
public class ExchangeClassifyBean implements Serializable {
    private String id;
    private String categoryName;
    /**
     * Defaults to false for each new bean, so nothing shows as selected until setSelect is called.
     */
    private boolean isSelect;
    /**
     * The children use SecondClassifyBean from the shop package and stay null until set.
     */
    private List<SecondClassifyBean> children;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public List<SecondClassifyBean> getChildren() {
        return children;
    }

    public void setChildren(List<SecondClassifyBean> children) {
        this.children = children;
    }
}
