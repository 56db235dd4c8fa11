/*
 * Keeps one static reference to an activity; it holds whatever setCurrentActivity last stored, and
 * nothing here clears it.
 */
package com.welsalio.global.manager;

import android.app.Activity;

public class ActivityHolder {

    private static Activity currentActivity;

    // 获取当前Activity的方法
    public static Activity getCurrentActivity() {
        return currentActivity;
    }

    // 设置当前Activity的方法
    public static void setCurrentActivity(Activity activity) {
        ActivityHolder.currentActivity = activity;
    }
}
