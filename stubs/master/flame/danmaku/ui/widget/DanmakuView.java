// Stand-in for DanmakuFlameMaster's master.flame.danmaku.ui.widget.DanmakuView (not served). It
// keeps the danmaku it is given on a timeline that starts at prepare, and draws each one from its
// time on: scrolling ones cross the view, top and bottom ones stay centred for 3.8 s, each on a
// free line.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

public class DanmakuView extends View {
    private static final long DURATION = 3800;

    /** The drawing handler; work posted here runs on the main thread. */
    protected Handler handler = new Handler(Looper.getMainLooper());

    private final List<BaseDanmaku> items = new ArrayList<>();
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint strokePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private DanmakuContext context = DanmakuContext.create();
    private boolean prepared;
    private boolean paused;
    private boolean shown = true;
    private long startTime;
    private long pausedAt;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            invalidate();
            if (prepared && !paused) {
                handler.postDelayed(this, context.frameUpdateRate);
            }
        }
    };

    public DanmakuView(Context context) {
        super(context);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DanmakuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public View getView() {
        return this;
    }

    /** Drawing always goes straight to the view here. */
    public void enableDanmakuDrawingCache(boolean enable) {
    }

    /** Starts the timeline at 0 with these settings. */
    public void prepare(BaseDanmakuParser parser, DanmakuContext config) {
        // The parser is never read and the timeline starts at once. In the library, prepare loads
        // the parser's danmaku and prepares asynchronously, and playback waits for start to be
        // called.
        context = config;
        items.clear();
        startTime = SystemClock.uptimeMillis();
        paused = false;
        prepared = true;
        handler.removeCallbacks(frame);
        handler.post(frame);
    }

    public boolean isPrepared() {
        return prepared;
    }

    public boolean isPaused() {
        return paused;
    }

    /** The timeline position in ms; it stands still while paused. */
    public long getCurrentTime() {
        if (!prepared) {
            return 0;
        }
        return (paused ? pausedAt : SystemClock.uptimeMillis()) - startTime;
    }

    public void addDanmaku(BaseDanmaku item) {
        items.add(item);
    }

    public void pause() {
        if (prepared && !paused) {
            pausedAt = SystemClock.uptimeMillis();
            paused = true;
            handler.removeCallbacks(frame);
        }
    }

    public void resume() {
        if (prepared && paused) {
            startTime += SystemClock.uptimeMillis() - pausedAt;
            paused = false;
            handler.post(frame);
        }
    }

    /** Starts the timeline again at 0 without the current danmaku. */
    public void restart() {
        items.clear();
        startTime = SystemClock.uptimeMillis();
        paused = false;
        handler.removeCallbacks(frame);
        handler.post(frame);
    }

    public void release() {
        prepared = false;
        handler.removeCallbacks(frame);
        items.clear();
        invalidate();
    }

    /** Removes every danmaku. */
    public void clear() {
        items.clear();
        invalidate();
    }

    /** Removes every danmaku. */
    public void removeAllDanmakus(boolean isClearDanmakusOnScreen) {
        // The flag is ignored here, so the danmaku already on screen always go too. In the
        // library, passing false leaves those on screen to finish.
        clear();
    }

    /** Removes the live danmaku (z set). */
    public void removeAllLiveDanmakus() {
        Iterator<BaseDanmaku> it = items.iterator();
        while (it.hasNext()) {
            if (it.next().isLive) {
                it.remove();
            }
        }
        invalidate();
    }

    /** Removes the danmaku now on screen; later ones still come. */
    public void clearDanmakusOnScreen() {
        long now = getCurrentTime();
        Iterator<BaseDanmaku> it = items.iterator();
        while (it.hasNext()) {
            if (it.next().getTime() <= now) {
                it.remove();
            }
        }
        invalidate();
    }

    public void show() {
        shown = true;
        invalidate();
    }

    public void hide() {
        shown = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!prepared || !shown) {
            return;
        }
        long now = getCurrentTime();
        int width = getWidth();
        textPaint.setTypeface(context.typeface);
        textPaint.setAlpha((int) (255 * Math.max(0f, Math.min(1f, context.transparency))));
        strokePaint.setStrokeWidth(context.strokeWidth);
        Iterator<BaseDanmaku> it = items.iterator();
        while (it.hasNext()) {
            BaseDanmaku item = it.next();
            long elapsed = now - item.getTime();
            long duration = duration(item);
            if (elapsed < 0) {
                continue;
            }
            if (elapsed > duration) {
                it.remove();
                continue;
            }
            if (!isTypeVisible(item.getType())) {
                continue;
            }
            if (item.line < 0) {
                item.textSize = item.textSize * context.scaleTextSize;
                item.getStuffer().measure(item, new TextPaint(textPaint), false);
                if (!placeOnLine(item, now)) {
                    it.remove();
                    continue;
                }
            }
            float x = left(item, elapsed, duration, width);
            float top = top(item);
            textPaint.setTextSize(item.textSize);
            strokePaint.setTextSize(item.textSize);
            item.getStuffer().drawBackground(item, canvas, x, top);
            String text = item.text == null ? "" : item.text.toString();
            item.getStuffer().drawStroke(item, text, canvas, x, top - textPaint.getFontMetrics().ascent, strokePaint);
            item.getStuffer().drawText(item, canvas, x, top, textPaint);
        }
    }

    private long duration(BaseDanmaku item) {
        int type = item.getType();
        return type == 1 || type == 6 ? (long) (DURATION * context.scrollSpeedFactor) : DURATION;
    }

    private boolean isTypeVisible(int type) {
        return type == 5 ? context.ftVisible : type == 4 ? context.fbVisible : type != 1 || context.r2lVisible;
    }

    private float left(BaseDanmaku item, long elapsed, long duration, int width) {
        float progress = (float) elapsed / duration;
        switch (item.getType()) {
            case 1:
                return width - progress * (width + item.paintWidth);
            case 6:
                return -item.paintWidth + progress * (width + item.paintWidth);
            default:
                return (width - item.paintWidth) / 2;
        }
    }

    private float lineHeight(BaseDanmaku item) {
        return item.paintHeight + context.margin;
    }

    private float top(BaseDanmaku item) {
        float offset = item.line * lineHeight(item);
        return item.getType() == 4 ? getHeight() - item.paintHeight - offset : offset;
    }

    /**
     * Puts the danmaku on the first line free for its type: a scrolling line is free once the
     * last danmaku on it has fully entered, a fixed line once nothing shows on it. With no free
     * line it overlaps on a line when its type allows it or it has priority, otherwise it is
     * dropped.
     */
    private boolean placeOnLine(BaseDanmaku item, long now) {
        int type = item.getType();
        int fit = Math.max(1, (int) (getHeight() / Math.max(lineHeight(item), 1f)));
        Integer limit = context.maxLines.get(type);
        int lines = limit != null && limit > 0 && item.priority == 0 ? Math.min(limit, fit) : fit;
        for (int line = 0; line < lines; line++) {
            if (isLineFree(type, line, now)) {
                item.line = line;
                return true;
            }
        }
        Boolean prevent = context.preventOverlap.get(type);
        if (item.priority != 0 || prevent == null || !prevent) {
            item.line = (int) (item.getTime() % lines);
            return true;
        }
        return false;
    }

    private boolean isLineFree(int type, int line, long now) {
        int width = getWidth();
        for (BaseDanmaku other : items) {
            if (other.line != line || other.getType() != type || other.getTime() > now) {
                continue;
            }
            if (type != 1 && type != 6) {
                return false;
            }
            long duration = duration(other);
            float left = left(other, now - other.getTime(), duration, width);
            boolean entered = type == 1 ? left + other.paintWidth + context.margin < width : left > context.margin;
            if (!entered) {
                return false;
            }
        }
        return true;
    }
}
