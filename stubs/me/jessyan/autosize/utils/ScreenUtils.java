// Stand-in for AndroidAutoSize's me.jessyan.autosize.utils.ScreenUtils (library not served by any registry).
package me.jessyan.autosize.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * Reads the screen size in pixels.
 */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    /**
     * Returns {width, height} of the whole screen (system bars included) in pixels.
     */
    public static int[] getScreenSize(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            metrics = context.getResources().getDisplayMetrics();
        } else {
            windowManager.getDefaultDisplay().getRealMetrics(metrics);
        }
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }
}
