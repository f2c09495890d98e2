package com.ixvera.haidao.ui.mine.bean;

import java.io.Serializable;

/**
 * Tile of the mine page; icon is a drawable id.
 */
public class MineActivityBean implements Serializable {
    /**
     * Resource ids can change between builds, so a serialized instance should not outlive the
     * installed app.
     */
    private int icon;
    private String name;

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
