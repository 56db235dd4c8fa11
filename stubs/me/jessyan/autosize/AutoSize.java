// Stand-in for AndroidAutoSize's me.jessyan.autosize.AutoSize (library not served by any registry).
package me.jessyan.autosize;

import android.app.Activity;
import android.util.DisplayMetrics;

import me.jessyan.autosize.utils.ScreenUtils;

/**
 * Sets an activity's density so that the design size in dp fills the screen.
 */
public final class AutoSize {

    private AutoSize() {
    }

    /**
     * Adapts the activity with the global design size, unless its class is excluded.
     */
    public static void autoConvertDensityOfGlobal(Activity activity) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        if (config.getExternalAdaptManager().isCancelAdapt(activity.getClass())) {
            return;
        }
        onAdaptListener listener = config.getOnAdaptListener();
        if (listener != null) {
            listener.onAdaptBefore(activity, activity);
        }
        if (config.getScreenWidth() <= 0 || config.getScreenHeight() <= 0) {
            int[] size = ScreenUtils.getScreenSize(activity);
            config.setScreenWidth(size[0]);
            config.setScreenHeight(size[1]);
        }
        boolean baseOnWidth = config.isBaseOnWidth();
        float targetDensity = baseOnWidth
                ? config.getScreenWidth() * 1.0f / config.getDesignWidthInDp()
                : config.getScreenHeight() * 1.0f / config.getDesignHeightInDp();
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        float fontScale = config.isExcludeFontScale()
                ? (config.getPrivateFontScale() > 0 ? config.getPrivateFontScale() : 1f)
                : metrics.scaledDensity / metrics.density;
        setDensity(metrics, targetDensity, targetDensity * fontScale);
        setDensity(activity.getApplication().getResources().getDisplayMetrics(), targetDensity,
                targetDensity * fontScale);
        if (listener != null) {
            listener.onAdaptAfter(activity, activity);
        }
    }

    private static void setDensity(DisplayMetrics metrics, float density, float scaledDensity) {
        metrics.density = density;
        metrics.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
        metrics.scaledDensity = scaledDensity;
    }
}
