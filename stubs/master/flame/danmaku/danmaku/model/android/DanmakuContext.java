// Stand-in for DanmakuFlameMaster's master.flame.danmaku.danmaku.model.android.DanmakuContext:
// the settings a DanmakuView draws with, and its danmaku factory.
package master.flame.danmaku.danmaku.model.android;

import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

import master.flame.danmaku.danmaku.parser.DanmakuFactory;

public class DanmakuContext {
    public final DanmakuFactory mDanmakuFactory = new DanmakuFactory(this);

    public Typeface typeface;
    /** A scrolling danmaku crosses the view in 3.8 s times this factor. */
    public float scrollSpeedFactor = 1f;
    public float scaleTextSize = 1f;
    /** 0 (invisible) .. 1 (opaque). */
    public float transparency = 1f;
    public int margin;
    public int strokeWidth;
    public int frameUpdateRate = 16;
    public boolean r2lVisible = true;
    public boolean ftVisible = true;
    public boolean fbVisible = true;
    /** Lines each type may use, by type; none means as many as fit. */
    public Map<Integer, Integer> maxLines = new HashMap<>();
    /** Types whose danmaku must not overlap, by type. */
    public Map<Integer, Boolean> preventOverlap = new HashMap<>();
    public SpannedCacheStuffer cacheStuffer = new SpannedCacheStuffer();

    public static DanmakuContext create() {
        return new DanmakuContext();
    }

    public DanmakuContext setTypeface(Typeface typeface) {
        this.typeface = typeface;
        return this;
    }

    /** Style 2 is a stroke around the text, of width values[0]. */
    public DanmakuContext setDanmakuStyle(int style, float... values) {
        strokeWidth = style == 2 && values.length > 0 ? (int) values[0] : 0;
        return this;
    }

    /** Merging repeated danmaku is not done by this stand-in. */
    public DanmakuContext setDuplicateMergingEnabled(boolean enabled) {
        return this;
    }

    public DanmakuContext setScrollSpeedFactor(float factor) {
        scrollSpeedFactor = factor;
        return this;
    }

    public DanmakuContext setScaleTextSize(float scale) {
        scaleTextSize = scale;
        return this;
    }

    public DanmakuContext setDanmakuTransparency(float transparency) {
        this.transparency = transparency;
        return this;
    }

    public DanmakuContext setDanmakuMargin(int margin) {
        this.margin = margin;
        return this;
    }

    public DanmakuContext setMaximumLines(Map<Integer, Integer> maxLines) {
        this.maxLines = maxLines == null ? new HashMap<>() : maxLines;
        return this;
    }

    public DanmakuContext preventOverlapping(Map<Integer, Boolean> preventOverlap) {
        this.preventOverlap = preventOverlap == null ? new HashMap<>() : preventOverlap;
        return this;
    }

    /** The stuffer that draws the danmaku made from now on. */
    public DanmakuContext setCacheStuffer(SpannedCacheStuffer cacheStuffer, Object proxy) {
        this.cacheStuffer = cacheStuffer;
        return this;
    }

    public DanmakuContext setR2LDanmakuVisibility(boolean visible) {
        r2lVisible = visible;
        return this;
    }

    public DanmakuContext setFTDanmakuVisibility(boolean visible) {
        ftVisible = visible;
        return this;
    }

    public DanmakuContext setFBDanmakuVisibility(boolean visible) {
        fbVisible = visible;
        return this;
    }

    /** Milliseconds between two frames. */
    public DanmakuContext setFrameUpateRate(int rate) {
        frameUpdateRate = Math.max(rate, 1);
        return this;
    }
}
