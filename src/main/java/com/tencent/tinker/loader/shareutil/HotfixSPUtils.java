package com.tencent.tinker.loader.shareutil;

import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.tinker.loader.LocalPatchManager;

/**
 * The hotfix SDK's key-value store: the shared preferences file named by LocalPatchManager.HOTXIF_INFO, opened for
 * several processes since the patch process writes it too. Writes are committed at once.
 */
public final class HotfixSPUtils {

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(LocalPatchManager.HOTXIF_INFO, Context.MODE_MULTI_PROCESS);
    }

    public static void putString(String key, String value, Context context) {
        getPreferences(context).edit().putString(key, value).commit();
    }

    public static void putInt(String key, int value, Context context) {
        getPreferences(context).edit().putInt(key, value).commit();
    }

    public static void putLong(String key, long value, Context context) {
        getPreferences(context).edit().putLong(key, value).commit();
    }

    /**
     * Returns "" when the key is not stored.
     */
    public static String getString(String key, Context context) {
        return getPreferences(context).getString(key, "");
    }

    public static int getInt(String key, Context context) {
        return getPreferences(context).getInt(key, 0);
    }

    public static long getLong(String key, Context context) {
        return getPreferences(context).getLong(key, 0);
    }
}
