// Stand-in for DanmakuFlameMaster's BaseDanmaku (obfuscated as model.d): one danmaku item, with the
// field names the app's code uses: c_3 text, g text colour, j background colour (read by custom
// stuffers), l text size in px, m stroke colour (0 none), o priority (1 ignores the line limit),
// p/q measured width/height, z live.
package master.flame.danmaku.danmaku.model;

import master.flame.danmaku.danmaku.model.android.j;

public class d {
    public CharSequence c_3;
    public int g;
    public int j;
    public float l = 25f;
    public int m;
    public int o;
    public float p;
    public float q;
    public boolean z;

    private final int type;
    private final j stuffer;
    private long time;
    /** Line the view placed it on; -1 until placed. */
    public int line = -1;

    public d(int type, j stuffer) {
        this.type = type;
        this.stuffer = stuffer;
    }

    /** 1 scrolls right to left, 6 left to right, 5 stays at the top, 4 at the bottom. */
    public int getType() {
        return type;
    }

    public j getStuffer() {
        return stuffer;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
