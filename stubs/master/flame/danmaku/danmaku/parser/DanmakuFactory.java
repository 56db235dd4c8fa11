// Stand-in for DanmakuFlameMaster's master.flame.danmaku.danmaku.parser.DanmakuFactory (reached as
// DanmakuContext.mDanmakuFactory): makes danmaku of the supported types, drawn by the context's
// current stuffer.
package master.flame.danmaku.danmaku.parser;

import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.BaseDanmaku;

public class DanmakuFactory {
    private final DanmakuContext context;

    public DanmakuFactory(DanmakuContext context) {
        this.context = context;
    }

    /** A danmaku of type 1, 4, 5 or 6; null for any other type. */
    public BaseDanmaku createDanmaku(int type) {
        if (type != 1 && type != 4 && type != 5 && type != 6) {
            return null;
        }
        return new BaseDanmaku(type, context.cacheStuffer);
    }
}
