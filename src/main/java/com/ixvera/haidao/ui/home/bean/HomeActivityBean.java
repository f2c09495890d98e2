/*
 * Holds one home-page activity entry as a serializable pair of a display name and an image
 * reference, with plain accessors and no checks.
 */
package com.ixvera.haidao.ui.home.bean;

import java.io.Serializable;

/**
 * Activity entry of the home page.
 */
public class HomeActivityBean implements Serializable {
    private String name;
    private String image;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
