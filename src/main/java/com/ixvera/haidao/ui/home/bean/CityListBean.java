/*
 * Holds one province read from the city data together with its list of cities. Both classes are
 * serializable, so they can be written out or passed as a whole.
 */
package com.ixvera.haidao.ui.home.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Province entry of assets/city.json with its cities.
 */
public class CityListBean implements Serializable {
    /**
     * Stays null until set, because no default empty list is created.
     */
    private List<ChildrenBean> children;

    public List<ChildrenBean> getChildren() {
        return children;
    }

    public void setChildren(List<ChildrenBean> children) {
        this.children = children;
    }

    /**
     * A city; pinyin is filled in on the client for sorting.
     */
    public static class ChildrenBean implements Serializable {
        /**
         * Id, name and pinyin are all plain text, with no parsing or checks.
         */
        private String id;
        private String name;
        /**
         * No code in this class fills this field; it stays null until a caller sets it.
         */
        private String pinyin;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPinyin() {
            return pinyin;
        }

        public void setPinyin(String pinyin) {
            this.pinyin = pinyin;
        }
    }
}
