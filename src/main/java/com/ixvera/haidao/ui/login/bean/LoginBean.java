/*
 * Models the login reply as plain get/set pairs with no checks, so the token, the user and every
 * user field stay null until set. Both the outer class and the nested User implement Serializable,
 * so one instance can be put into an Intent extra or a Bundle as a whole.
 */
package com.ixvera.haidao.ui.login.bean;

import java.io.Serializable;

/**
 * Login reply: token plus the user.
 */
public class LoginBean implements Serializable {
    /**
     * Returned as-is by getToken; nothing in this class validates or trims it.
     */
    private String token;
    /**
     * Null until setUser runs, so callers must check it before reading any user field.
     */
    private User user;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    /**
     * Every field, including userType and isBindThirdAccount, is held as a String, so callers
     * compare text rather than numbers or booleans; nothing here converts or defaults them.
     */
    public static class User implements Serializable {
        private String id;
        private String nickname;
        private String mobile;
        private String avatar;
        private String hxId;
        private String hxPassword;
        private String userType;
        private String isBindThirdAccount;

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

        public String getUserType() {
            return userType;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }

        public String getIsBindThirdAccount() {
            return isBindThirdAccount;
        }

        public void setIsBindThirdAccount(String isBindThirdAccount) {
            this.isBindThirdAccount = isBindThirdAccount;
        }
    }
}
