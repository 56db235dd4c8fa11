package com.welsalio.videoplayer.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.TypedValue;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Helpers of the player library: time text, unit conversion and the activity behind a context.
 */
public final class PlayerUtils {

    private PlayerUtils() {
    }

    /**
     * A time in ms as clock text: "mm:ss", or "hh:mm:ss" from one hour on. For example 65000
     * gives "01:05" and 3723000 gives "01:02:03".
     */
    public static String stringForTime(int timeMs) {
        return stringScheduleForTime(timeMs / 1000);
    }

    /** The same clock text as {@link #stringForTime(int)} for a time in whole seconds. */
    public static String stringScheduleForTime(int time) {
        int seconds = Math.max(time, 0);
        int hours = seconds / 3600;
        int minutes = seconds / 60 % 60;
        seconds = seconds % 60;
        if (hours > 0) {
            return String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
    }

    /** The activity a context stands for, or null if it wraps none. */
    public static Activity scanForActivity(Context context) {
        while (context != null) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            if (!(context instanceof ContextWrapper)) {
                return null;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static int dp2px(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

    public static int sp2px(Context context, float sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                context.getResources().getDisplayMetrics());
    }

    /** The clock shown in the title bar, for example "21:05". */
    public static String getCurrentSystemTime() {
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date());
    }
}
