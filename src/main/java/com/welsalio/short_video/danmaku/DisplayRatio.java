/*
 * Wraps one float that BaseDanmakuView.setMaximumLines passes to computeMaxLines; the four shared
 * constants give 0.25, 0.5, 0.75 and 1.0.
 */
package com.welsalio.short_video.danmaku;

public class DisplayRatio {
    private float display;

    public DisplayRatio(float f) {
        this.display = f;
    }

    public float getDisplay() {
        return this.display;
    }


    public static final DisplayRatio QUARTER = new DisplayRatio(0.25f);
    public static final DisplayRatio HALF = new DisplayRatio(0.5f);
    public static final DisplayRatio THREE_QUARTERS = new DisplayRatio(0.75f);
    public static final DisplayRatio FULL = new DisplayRatio(1.0f);

}
