/*
 * Holds one invited user's avatar, nickname, mobile number and creation time, all as strings with
 * no parsing or checks.
 */
package com.ixvera.haidao.ui.mine.bean;

import java.io.Serializable;

/**
 * An invited user.
 */
public class InvitationBean implements Serializable {
    private String avatar;
    private String nickName;
    private String mobile;
    private String createTime;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
