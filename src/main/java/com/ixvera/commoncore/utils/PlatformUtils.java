/*
 * Distinct int codes 1, 2 and 3, one for each platform type.
 */
package com.ixvera.commoncore.utils;

/**
 * 第三方登录平台类型
 */
public class PlatformUtils {
    public static final int TYPE_WEI_XIN = 1;
    public static final int TYPE_QQ = 2;
    public static final int TYPE_WEIBO = 3;
}
