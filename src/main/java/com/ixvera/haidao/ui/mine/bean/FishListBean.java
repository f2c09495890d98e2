/*
 * Holds one notice's title and creation time, both kept as text without any parsing.
 */
package com.ixvera.haidao.ui.mine.bean;

import java.io.Serializable;

/**
 * A fish-release notice.
 */
public class FishListBean implements Serializable {
    private String title;
    private String createTime;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
