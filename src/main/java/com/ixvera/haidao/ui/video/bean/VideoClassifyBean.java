/*
 * A serializable video category that holds its id and name as strings, so it can be put into a
 * Bundle or an Intent.
 */
package com.ixvera.haidao.ui.video.bean;

import java.io.Serializable;

/**
 * Video category.
 */
public class VideoClassifyBean implements Serializable {
    private String id;
    private String categoryName;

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
}
