/*
 * The logged-in user's profile as plain String fields with getters and setters and no logic. Every
 * field, the flags included, is text, so each check is a string comparison; for example,
 * "0".equals(getUserType()) tests for the basic user and stays false rather than throwing when the
 * type is null. Being Serializable, the profile can be passed or written out as one object.
 */
package com.ixvera.haidao.ui.mine.bean;

import java.io.Serializable;

/**
 * Profile of the logged-in user; userType "0" is the basic user.
 */
public class PersonDataBean implements Serializable {
    private String id;
    private String nickname;
    private String mobile;
    private String avatar;
    /**
     * hxId and hxPassword are stored and returned exactly as set, like every other field; the bean
     * neither checks nor transforms them.
     */
    private String hxId;
    private String hxPassword;
    private String shopId;
    /**
     * isSetPayPassword and isBindThirdAccount are text flags, not booleans: their getters return
     * the string as set, or null when unset, so compare them with a literal on the left to stay
     * null-safe.
     */
    private String isSetPayPassword;
    private String qrCode;
    private String isBindThirdAccount;
    private String userType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getHxId() {
        return hxId;
    }

    public void setHxId(String hxId) {
        this.hxId = hxId;
    }

    public String getHxPassword() {
        return hxPassword;
    }

    public void setHxPassword(String hxPassword) {
        this.hxPassword = hxPassword;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getIsSetPayPassword() {
        return isSetPayPassword;
    }

    public void setIsSetPayPassword(String isSetPayPassword) {
        this.isSetPayPassword = isSetPayPassword;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public String getIsBindThirdAccount() {
        return isBindThirdAccount;
    }

    public void setIsBindThirdAccount(String isBindThirdAccount) {
        this.isBindThirdAccount = isBindThirdAccount;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
