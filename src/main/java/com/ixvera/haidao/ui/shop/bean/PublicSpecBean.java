/*
 * Serializable holder for three strings that are set and read through plain accessors; two of the
 * getters turn null into an empty string.
 */
package com.ixvera.haidao.ui.shop.bean;

import java.io.Serializable;

/**
 * 商品规格
 */

public class PublicSpecBean implements Serializable {
    private String specTitle;
    private String content;
    private String title;

    /**
     * Unlike the other two getters, this one returns null when the value is unset.
     */
    public String getSpecTitle() {
        return specTitle;
    }

    public void setSpecTitle(String specTitle) {
        this.specTitle = specTitle;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
