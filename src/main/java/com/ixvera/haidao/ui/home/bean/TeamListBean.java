/*
 * Serializable record of one open team listed under a goods. It holds the team id, an end time, a
 * nickname, a head picture and an int count, each with plain accessors.
 */
package com.ixvera.haidao.ui.home.bean;

import java.io.Serializable;

/**
 * An open team of a goods; id becomes the teamFoundId.
 */
public class TeamListBean implements Serializable {
    private String id;
    /**
     * An end time kept as raw text; nothing here parses it or compares it with the clock.
     */
    private String foundEndTime;
    private String nickName;
    private String headPic;
    /**
     * Primitive int, so it reads 0 when the data omits it.
     */
    private int followCnt;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFoundEndTime() {
        return foundEndTime;
    }

    public void setFoundEndTime(String foundEndTime) {
        this.foundEndTime = foundEndTime;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public int getFollowCnt() {
        return followCnt;
    }

    public void setFollowCnt(int followCnt) {
        this.followCnt = followCnt;
    }
}
