package com.ixvera.haidao.http;

import java.io.IOException;

import okhttp3.Call;

/**
 * 请求回调，都在主线程执行
 */
public abstract class BaseCallBack<T> {

    /**
     * code 为 1：data 是返回的 data 字段 (对象和数组为 JSON 文本，字符串不带引号，数字为文本，没有时为 "")
     */
    public abstract void onSuccess(T data, String msg);

    /**
     * code 不为 1 (401 未登录，-2 需要绑定手机号)
     */
    public abstract void onError(int code, String msg);

    /**
     * 网络错误或 HTTP 错误
     */
    public abstract void onFailure(Call call, IOException e);
}
