/*
 * Tracks open activities in one shared stack so code anywhere can finish every page of a given
 * class. getInstance creates the single instance lazily under the class lock. Adding pushes the
 * page and removing deletes it by reference.
 */
package com.ixvera.commoncore.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * 页面栈管理；BaseActivity 在 onCreate 加入、onDestroy 移除
 */
public class AppManager {
    private static AppManager sInstance;
    private final Stack<Activity> mActivityStack = new Stack<>();

    public static synchronized AppManager getInstance() {
        if (sInstance == null) {
            sInstance = new AppManager();
        }
        return sInstance;
    }

    public void addActivity(Activity activity) {
        mActivityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        mActivityStack.remove(activity);
    }

    /**
     * 结束该类的所有页面
     */
    public void finishActivity(Class<?> cls) {
        // Matches are collected first and removed afterwards, because removing from the stack
        // inside the for-each loop would throw ConcurrentModificationException. Matching uses
        // exact class equality, so subclasses of cls stay open.
        List<Activity> finish = new ArrayList<>();
        for (Activity activity : mActivityStack) {
            if (activity.getClass().equals(cls)) {
                finish.add(activity);
            }
        }
        for (Activity activity : finish) {
            mActivityStack.remove(activity);
            activity.finish();
        }
    }
}
