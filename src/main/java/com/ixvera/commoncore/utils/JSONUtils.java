/*
 * Thin wrappers over fastjson that turn a JSON string into a bean, a list of beans, or the value
 * under one top-level key, and turn an object back into JSON text. Each parse method catches every
 * exception and returns null (or "" for getNoteJson), so callers must check the result rather than
 * catch.
 */
package com.ixvera.commoncore.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

/**
 * JSON 解析工具类 (fastjson)
 */
public class JSONUtils {

    /**
     * 解析成对象，解析失败返回 null
     */
    public static <T> T jsonString2Bean(String json, Class<T> clazz) {
        try {
            return JSON.parseObject(json, clazz);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 解析成列表，解析失败返回 null
     */
    public static <T> List<T> jsonString2Beans(String json, Class<T> clazz) {
        try {
            return JSON.parseArray(json, clazz);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 取出 key 对应的数组并解析成列表，失败返回 null
     */
    public static <T> List<T> parserArray(String json, String key, Class<T> clazz) {
        try {
            JSONObject object = JSON.parseObject(json);
            if (object == null) {
                return null;
            }
            // getString turns the nested value back into JSON text, which is then parsed a second
            // time into the target type.
            return JSON.parseArray(object.getString(key), clazz);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 取出 key 对应的对象并解析，失败返回 null
     */
    public static <T> T parserObject(String json, String key, Class<T> clazz) {
        try {
            JSONObject object = JSON.parseObject(json);
            if (object == null) {
                return null;
            }
            // Same two-step read as parserArray, but the nested text becomes a single object.
            return JSON.parseObject(object.getString(key), clazz);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 取出 key 对应的值的文本；对象和数组返回 JSON 文本，没有该字段或解析失败返回 ""
     */
    public static String getNoteJson(String json, String key) {
        try {
            JSONObject object = JSON.parseObject(json);
            if (object == null) {
                return "";
            }
            String value = object.getString(key);
            return value == null ? "" : value;
        } catch (Exception e) {
            // Unlike the other methods, this swallows the exception without printing a stack
            // trace.
            return "";
        }
    }

    public static String toJsonString(Object object) {
        // This method has no catch, so a serialization error reaches the caller.
        return JSON.toJSONString(object);
    }
}
