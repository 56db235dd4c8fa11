// Stand-in for DanmakuFlameMaster's BaseDanmaku: one danmaku item. textShadowColor is the stroke
// colour (0 none; custom stuffers may read it as they like), textSize is in px, a priority of 1
// ignores the line limit, paintWidth/paintHeight are the measured size.
package master.flame.danmaku.danmaku.model;

import master.flame.danmaku.danmaku.model.android.SpannedCacheStuffer;

public class BaseDanmaku {
    public CharSequence text;
    public int textColor;
    public int textShadowColor;
    public float textSize = 25f;
    public int borderColor;
    public int priority;
    public float paintWidth;
    public float paintHeight;
    public boolean isLive;

    private final int type;
    private final SpannedCacheStuffer stuffer;
    private long time;
    /** Line the view placed it on; -1 until placed. */
    public int line = -1;

    public BaseDanmaku(int type, SpannedCacheStuffer stuffer) {
        this.type = type;
        this.stuffer = stuffer;
    }

    /** 1 scrolls right to left, 6 left to right, 5 stays at the top, 4 at the bottom. */
    public int getType() {
        return type;
    }

    public SpannedCacheStuffer getStuffer() {
        return stuffer;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
