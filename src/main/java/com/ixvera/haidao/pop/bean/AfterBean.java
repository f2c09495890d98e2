package com.ixvera.haidao.pop.bean;

import java.io.Serializable;

/**
 * One choice of a bottom list: title is shown, value is handed back with it.
 */
public class AfterBean implements Serializable {
    /**
     * Both fields are plain text. value is handed back as given and is never parsed here.
     */
    private String title;
    private String value;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
