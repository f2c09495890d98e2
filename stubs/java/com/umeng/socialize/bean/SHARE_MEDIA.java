// Replaces SHARE_MEDIA of the Umeng social SDK (com.umeng.socialize), a sign-in service Maven does not serve.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN("com.tencent.mm"),
    QQ("com.tencent.mobileqq"),
    SINA("com.sina.weibo");

    private final String mClientPackage;

    SHARE_MEDIA(String clientPackage) {
        mClientPackage = clientPackage;
    }

    /** Package name of the platform's own app, which signs the user in. */
    public String getClientPackage() {
        return mClientPackage;
    }
}
