/*
 * Holds one string value behind a getter and setter, and unlike the other beans in this package it
 * is not Serializable.
 */
package com.ixvera.haidao.ui.home.bean;

public class SearchLabelBean {
    private String search_name;

    public String getSearch_name() {
        return search_name;
    }

    public void setSearch_name(String search_name) {
        this.search_name = search_name;
    }
}
