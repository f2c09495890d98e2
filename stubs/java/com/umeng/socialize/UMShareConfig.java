// Replaces UMShareConfig of the Umeng social SDK (com.umeng.socialize), a sign-in service Maven does not serve.
package com.umeng.socialize;

public class UMShareConfig {
    /** Whether getPlatformInfo authorizes first. */
    public boolean isNeedAuthOnGetUserInfo = false;
}
