/*
 * Draws scrolling text comments over the video player by wrapping DanmakuView and answering player
 * state codes through IControlComponent. The constructor builds one DanmakuContext and an empty
 * parser. onPlayStateChanged then prepares, pauses, resumes, clears or releases the view.
 * sendDanmaku turns a DanmakuData2 into a library item timed at the current playback position,
 * after keyword filtering and colour parsing. The setters change flags and shared maps on that
 * same context, and setMaximumLines reads the height that onMeasure records.
 */
package com.welsalio.short_video.danmaku;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.view.animation.Animation;

import androidx.annotation.NonNull;

import com.welsalio.videoplayer.controller.ControlWrapper;
import com.welsalio.videoplayer.controller.IControlComponent;
import com.welsalio.videoplayer.util.PlayerUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.model.android.SpannedCacheStuffer;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import master.flame.danmaku.ui.widget.DanmakuView;

public class BaseDanmakuView extends DanmakuView implements IControlComponent {
    //关键字过滤正则
    private String keywordPattern = "";
    /**
     * Per-type line limits. The same map instance is handed to the context, and setMaximumLines
     * fills it and passes it again.
     */
    private Map<Integer, Integer> maxLinesByType;

    /**
     * Per-type overlap flags passed to the context; no code in this class puts entries into it.
     */
    private Map<Integer, Boolean> overlapByType;

    /**
     * Height taken from the custom drawer in onMeasure. It stays zero until then, and in that case
     * computeMaxLines falls back to the screen height.
     */
    private int measuredHeight;
    /**
     * Parses to an empty Danmakus, so after prepare every item shown by this class arrives through
     * sendDanmaku.
     */
    private BaseDanmakuParser danmakuParser;
    //设置项
    private DanmakuContext danmakuContext;

    /**
     * Optional; when set, it supplies the measure specs used in onMeasure.
     */
    private OnCustomDrawDanmakuView customDrawer;

    /**
     * Single shared instance that sendDanmaku installs on the context before each item is created.
     */
    private final BlankCacheStuffer blankCacheStuffer = new BlankCacheStuffer();


    /**
     * The returned array must hold at least two values: element 0 is the width spec, element 1 is
     * the height spec and is also recorded as the height.
     */
    public interface OnCustomDrawDanmakuView {
        int[] draw(DanmakuView danmakuView);
    }

    public BaseDanmakuView(Context context, OnCustomDrawDanmakuView onCustomDrawDanmakuView) {
        super(context);
        this.customDrawer = onCustomDrawDanmakuView;
        maxLinesByType = new HashMap<>();
        overlapByType = new HashMap<>();
        danmakuContext = DanmakuContext.create();
        Typeface typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD);
        danmakuContext.setTypeface(typeface);
        danmakuContext.setDanmakuStyle(2, 8f).setDuplicateMergingEnabled(false).setScrollSpeedFactor(1.2f).setScaleTextSize(1.4f).setDanmakuTransparency(1.0f).setDanmakuMargin(5).setMaximumLines(maxLinesByType).preventOverlapping(overlapByType).setCacheStuffer(new SpannedCacheStuffer(), null).setCacheStuffer(new BlankCacheStuffer(), null);
        danmakuContext.preventOverlapping(overlapByType);
        danmakuParser = new BaseDanmakuParser() {
            @Override
            protected IDanmakus parse() {
                return new Danmakus();
            }
        };
        enableDanmakuDrawingCache(true);
        // Runs last because it needs the finished danmakuContext and an Activity context.
        updateFrameRate();
    }

    /**
     * The ratio is divided by 100 before the fixed 2 is added, e.g. 1920 px at ratio 0.5 gives
     * 9.6, which truncates to 9, plus 2 = 11 lines.
     */
    private int computeMaxLines(float displayRatio) {
        int viewHeight = measuredHeight == 0 ? getResources().getDisplayMetrics().heightPixels : measuredHeight;
        return (int) (viewHeight * displayRatio / 100) + 2;
    }

    private boolean isHexColor(String color) {
        String hexPattern = "^#([A-Fa-f0-9]{6}|[A-Fa-f0-9]{3})$";
        return color.matches(hexPattern);
    }

    /**
     * Expands the three-digit form so Color.parseColor accepts it, e.g. "#abc" becomes "#aabbcc";
     * six-digit input passes through unchanged.
     */
    private int parseHexColor(String color) {
        if (color.length() == 4) {
            color = "#" + color.charAt(1) + color.charAt(1) + color.charAt(2) + color.charAt(2) + color.charAt(3) + color.charAt(3);
        }
        return Color.parseColor(color);
    }

    private void updateFrameRate() {
        // The frame interval in ms is truncated, e.g. 60 Hz gives 1000/60 = 16. The cast throws if
        // the view was built with a non-Activity context.
        int index = (int) (1000.0f / ((Activity) getContext()).getWindowManager().getDefaultDisplay().getRefreshRate());
        danmakuContext.setFrameUpateRate(index);
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {

    }

    @Override
    public void onFullScreen(boolean z) {

    }

    @Override
    public void onLockStateChanged(boolean z) {

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With a custom drawer, the incoming specs are ignored and the drawer's values are used
        // for both measuring and computeMaxLines.
        if (customDrawer != null) {
            int[] result = customDrawer.draw(this);
            measuredHeight = result[1];
            super.onMeasure(result[0], result[1]);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public void onPlayStateChanged(int i) {

        // Code 0 releases, 4 pauses a prepared view, 5 clears all items, 3 resumes only if
        // prepared and paused, and 1 (re)starts. Any other code is ignored.
        switch (i) {
            case 0:
                release();
                break;
            case 4:
                if (isPrepared()) {
                    pause();
                    break;
                }
                break;
            case 5:
                clear();
                clearDanmakusOnScreen();
                break;
            case 3:
                if (isPrepared() && isPaused()) {
                    resume();
                    break;
                }
                break;
            case 1:

                // An already prepared view is restarted, and then prepare runs again with the same
                // parser and context.
                if (isPrepared()) {
                    restart();
                }
                prepare(danmakuParser, danmakuContext);
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int i) {

    }

    @Override
    public void onVisibilityChanged(boolean z, Animation animation) {

    }

    @Override
    public void setProgress(int duration, int position) {

    }

    public void sendDanmaku(DanmakuData2 danmakuData) {
        // A null item or null text is dropped silently.
        if (danmakuData != null && danmakuData.getText() != null) {
            // String.matches needs the whole text to match, which is why setKeyword wraps the
            // alternation in ".*".
            if (danmakuData.getText().matches(keywordPattern)) {
                return;
            }

            danmakuContext.setCacheStuffer(blankCacheStuffer, null);
            // The factory returns null for a position type it does not support, and the item is
            // then dropped.
            BaseDanmaku baseDanMuMsg = danmakuContext.mDanmakuFactory.createDanmaku(danmakuData.getPosition());
            if (baseDanMuMsg == null) {
                return;
            }
            baseDanMuMsg.text = danmakuData.getText();
            baseDanMuMsg.priority = 0;
            // Timestamped with the current playback time so the item shows at once instead of
            // waiting for a later position.
            baseDanMuMsg.setTime(getCurrentTime());
            baseDanMuMsg.textSize = PlayerUtils.sp2px(getContext(), danmakuData.getTextSize());
            // Anything that is not "#rgb" or "#rrggbb", e.g. "red", falls back to black.
            baseDanMuMsg.textColor = isHexColor(danmakuData.getColor()) ? parseHexColor(danmakuData.getColor()) : Color.BLACK;
            baseDanMuMsg.borderColor = 0;
            baseDanMuMsg.textShadowColor = 0;
            addDanmaku(baseDanMuMsg);
        }
    }

    public void setBottomVisibility(boolean z) {
        // The flag is inverted: passing true hides this type and false shows it; the two setters
        // below follow the same rule.
        danmakuContext.setFBDanmakuVisibility(!z);
    }

    /**
     * 传入 , 过滤关键字列表
     *
     * @param set 敏感词列表
     */
    public void setKeyword(Set<String> set) {
        // Builds one alternation of the keywords quoted as literal text, for example {"ab","cd"}
        // becomes ".*(\Qab\E|\Qcd\E).*". A null or empty set clears the filter.
        if (set != null && set.size() != 0) {
            StringBuffer stringBuffer = new StringBuffer(".*(");
            Iterator<String> it = set.iterator();
            while (it.hasNext()) {
                stringBuffer.append(Pattern.quote(it.next()) + "|");
            }
            // Drops the trailing "|" left by the loop.
            stringBuffer.deleteCharAt(stringBuffer.length() - 1);
            stringBuffer.append(").*");
            keywordPattern = stringBuffer.toString();
        } else {
            keywordPattern = "";
        }
    }

    /**
     * Writes the same limit for types 1, 5 and 4 into the shared map, then passes the map to the
     * context again.
     */
    public void setMaximumLines(DisplayRatio displayRatio) {
        int computeMaxLines = computeMaxLines(displayRatio.getDisplay());
        maxLinesByType.put(1, computeMaxLines);
        maxLinesByType.put(5, computeMaxLines);
        maxLinesByType.put(4, computeMaxLines);
        danmakuContext.setMaximumLines(maxLinesByType);
    }

    public void setRollVisibility(boolean z) {
        danmakuContext.setR2LDanmakuVisibility(!z);
    }

    public void setSpeed(int i) {
        // The integer becomes the scroll speed factor directly, e.g. 2 gives 2.0 in place of the
        // constructor's 1.2.
        danmakuContext.setScrollSpeedFactor((float) i);
    }

    public void setTopVisibility(boolean z) {
        danmakuContext.setFTDanmakuVisibility(!z);
    }

    public void setTransparency(float f) {
        danmakuContext.setDanmakuTransparency(f);
    }

    /**
     * Empty drawBackground and drawStroke overrides mean items drawn with this stuffer get neither
     * a background nor a stroke; measuring is left to the parent class.
     */
    private class BlankCacheStuffer extends SpannedCacheStuffer {
        final Paint paint;

        @Override
        public void drawBackground(BaseDanmaku danmaku, Canvas canvas, float left, float top) {
        }

        @Override
        public void drawStroke(BaseDanmaku danmaku, String lineText, Canvas canvas, float left, float top, Paint paint) {
        }

        @Override
        public void measure(BaseDanmaku danmaku, TextPaint textPaint, boolean fromWorkerThread) {
            super.measure(danmaku, textPaint, fromWorkerThread);
        }

        private BlankCacheStuffer() {
            this.paint = new Paint();
        }
    }
}
