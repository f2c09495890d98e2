package com.ixvera.haidao.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * JSON 缓存List集合
 */
public class SpSaveListUtils {
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;

    public SpSaveListUtils(Context mContext, String name) {
        // One SharedPreferences file per name. Every clear below wipes the whole file, not only
        // one key.
        sp = mContext.getSharedPreferences(name, Context.MODE_PRIVATE);
        editor = sp.edit();
    }

    /**
     * 保存列表，保存前会清空该文件中已有的全部数据；空列表不保存
     *
     * @param key  键
     * @param list 要保存的列表
     * @param <T>  元素类型
     */
    public <T> void setDataList(String key, List<T> list) {
        // A null or empty list is ignored, so any list already saved stays in place.
        if (null == list || list.size() <= 0) {
            return;
        }
        Gson gson = new Gson();
        String strJson = gson.toJson(list);
        // Clearing first leaves only this key in the file and removes every other key.
        editor.clear();
        editor.putString(key, strJson);
        editor.commit();
    }

    public <T> List<T> getDataList(String key, Class<T> clazz) {
        List<T> datalist = new ArrayList<>();
        String strJson = sp.getString(key, null);
        if (TextUtils.isEmpty(strJson)) {
            return datalist;
        }
        // The element class is passed in because T is erased at runtime; without it elements would
        // come back as Gson's default types (such as LinkedTreeMap), not T.
        Type type = TypeToken.getParameterized(List.class, clazz).getType();
        datalist = new Gson().fromJson(strJson, type);
        return datalist;
    }

    public void clearList(String key) {
        // This wipes every key in the file, then stores "" for this key, which getDataList reads
        // as an empty list.
        editor.clear();
        editor.putString(key, "");
        editor.commit();
    }
}
