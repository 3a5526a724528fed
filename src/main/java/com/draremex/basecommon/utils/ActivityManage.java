package com.draremex.basecommon.utils;

import android.app.Activity;

import java.util.Iterator;
import java.util.Stack;

/**
 * Activity 栈管理
 */
public class ActivityManage {

    private static final ActivityManage instance = new ActivityManage();

    private final Stack<Activity> activityStack = new Stack<>();

    private ActivityManage() {
    }

    public static ActivityManage getAppManager() {
        return instance;
    }

    /** 入栈 */
    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /** 结束并移除指定类的所有 Activity */
    public void finishActivity(Class<?> cls) {
        Iterator<Activity> iterator = activityStack.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            if (activity.getClass().equals(cls)) {
                iterator.remove();
                if (!activity.isFinishing()) {
                    activity.finish();
                }
            }
        }
    }
}
