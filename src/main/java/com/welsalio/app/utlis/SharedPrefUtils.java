/*
 * Reads and writes single typed values in one private settings file. Every call reaches the file
 * through the given Context, and each put is its own edit, so several puts are not applied
 * together.
 */
package com.welsalio.app.utlis;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Typed access to the app's settings file "ll_user_setting", which the screens also open
 * directly. Arguments are (key, value or default, context).
 */
public final class SharedPrefUtils {

    private static final String FILE_NAME = "ll_user_setting";

    private SharedPrefUtils() {
    }

    /**
     * Every method opens the same name and mode, so all of them share one file.
     */
    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean def, Context context) {
        return getPreferences(context).getBoolean(key, def);
    }

    public static int getInt(String key, int def, Context context) {
        return getPreferences(context).getInt(key, def);
    }

    public static long getLong(String key, long def, Context context) {
        return getPreferences(context).getLong(key, def);
    }

    /**
     * Returns def when the key is absent; a key stored under another type makes the platform throw
     * ClassCastException.
     */
    public static String getString(String key, String def, Context context) {
        return getPreferences(context).getString(key, def);
    }

    /**
     * apply() makes the value visible to readers at once and writes the file in the background,
     * reporting no failure.
     */
    public static void putBoolean(String key, boolean value, Context context) {
        getPreferences(context).edit().putBoolean(key, value).apply();
    }

    public static void putInt(String key, int value, Context context) {
        getPreferences(context).edit().putInt(key, value).apply();
    }

    public static void putLong(String key, long value, Context context) {
        getPreferences(context).edit().putLong(key, value).apply();
    }

    public static void putString(String key, String value, Context context) {
        getPreferences(context).edit().putString(key, value).apply();
    }
}
