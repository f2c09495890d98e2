package com.ixvera.haidao.ui.home.bean;

import java.io.Serializable;

/**
 * Hot or history city label. History names are stored as "name,code".
 */
public class CityBean implements Serializable {
    private int id;
    /**
     * A history entry carries its code after a comma, as in "name,code", so the name is not plain
     * display text.
     */
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
