package com.welsalio.hotfix.tinker.sample.android.util;

import android.app.Application;
import android.content.Context;

/**
 * Static holder for the application instance and its context.
 */
public class AppContextHolder {
    /**
     * Mutable static fields. Both are null until something assigns them, and nothing here sets
     * them.
     */
    public static Context context;
    public static Application application;
}
