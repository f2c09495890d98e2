/*
 * A category entry of id, name and picture, all text, with getters and setters only;
 * ShopClassifyActivity takes a second-level category's id as text in its "id" extra, which matches
 * the String type of id here.
 */
package com.ixvera.haidao.ui.shop.bean;

import java.io.Serializable;

/**
 * Second-level category.
 */
public class SecondClassifyBean implements Serializable {
    private String id;
    private String categoryName;
    private String categoryPic;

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

    public String getCategoryPic() {
        return categoryPic;
    }

    public void setCategoryPic(String categoryPic) {
        this.categoryPic = categoryPic;
    }
}
