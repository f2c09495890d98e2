/*
 * Holds the avatar path or URL of one team member.
 */
package com.ixvera.haidao.pop.bean;

import java.io.Serializable;

/**
 * Avatar of a team member.
 */
public class TeamHeaderBean implements Serializable {
    private String headPic;

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }
}
