/*
 * Serializable wrapper around a single suggested search keyword, read and written through one
 * getter and setter pair.
 */
package com.ixvera.haidao.ui.home.bean;

import java.io.Serializable;

/**
 * A suggested search keyword.
 */
public class SearchFindBean implements Serializable {
    private String keyword;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
