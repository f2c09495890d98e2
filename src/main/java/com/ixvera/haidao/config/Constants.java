package com.ixvera.haidao.config;

/**
 * 常量
 */
public class Constants {
    /**
     * 分页每页条数
     */
    public static final int page_size = 10;
    /**
     * 扫码结果，发送 "code_success" 前写入
     */
    public static String code_result = "";
    /**
     * 大图浏览：初始下标 (int)
     */
    public static final String EXTRA_ENLARGE_INDEX = "enlarge_index";
    /**
     * 大图浏览：图片地址 (ArrayList<String>)
     */
    public static final String EXTRA_ENLARGE_PHOTO = "enlarge_photo";
}
