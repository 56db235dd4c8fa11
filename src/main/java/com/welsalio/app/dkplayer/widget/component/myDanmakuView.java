/*
 * Feeds timed bullet comments into the danmaku engine and also serves as a player control
 * component. Callers fill the map returned by getVbsMap with lists keyed by the time string that
 * PlayerUtils.stringForTime produces. Each time setProgress reaches a new key, it posts every
 * bullet in that list to a Handler after a small random delay. The posted bullet then goes through
 * the keyword filter in addendum, becomes a BaseDanmaku and is added to the view. Play-state
 * callbacks prepare, pause, resume, clear or release the engine, using a parser that yields
 * nothing, so all content arrives through addDanmaku. The setting methods write into the single
 * shared DanmakuContext and the maxLines and overlapping maps it was given.
 */
package com.welsalio.app.dkplayer.widget.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.hjmore.wuyu.R;
import com.welsalio.app.api.pojo.video.VideoBulletScreen;
import com.welsalio.app.dkplayer.widget.IconImageSpan;
import com.welsalio.app.utlis.SizeUtils;
import com.welsalio.app.utlis.StringUtils;
import com.welsalio.global.GlobalConfig;
import com.welsalio.videoplayer.controller.ControlWrapper;
import com.welsalio.videoplayer.controller.IControlComponent;
import com.welsalio.videoplayer.util.PlayerUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.regex.Pattern;

import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.model.android.SpannedCacheStuffer;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import master.flame.danmaku.ui.widget.DanmakuView;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class myDanmakuView extends DanmakuView implements IControlComponent {
    /**
     * 窗口是否退出
     */
    private boolean exit = false;
    private AppCompatActivity activity;

    /**
     * Set by show() and cleared by hide(), so it reflects the last of the two calls.
     */
    private boolean shown = false;

    /**
     * 屏蔽关键字
     */
    private String keyword = "";

    /**
     * One Drawable is shared by every VIP bullet; addendum resets its bounds before each use, so
     * all VIP icons take the most recent size.
     */
    private Drawable vipIcon = ContextCompat.getDrawable(getContext(), R.drawable.active_vip_icon);

    /**
     * 自定义缓存
     */
    private class RoundBackgroundStuffer extends SpannedCacheStuffer {
        /**
         * A single Paint is reused for every background draw instead of being allocated per frame.
         */
        final Paint paint = new Paint();
        @Override
        public void measure(BaseDanmaku danmaku, TextPaint paint, boolean fromWorkerThread) {
            // Only delegates, so measurement is the same as for the plain SpannedCacheStuffer.
            super.measure(danmaku, paint, fromWorkerThread);
        }

        /**
         * 绘制背景
         *
         */
        @Override
        public void drawBackground(BaseDanmaku danmaku, Canvas canvas, float left, float top) {
            paint.setAntiAlias(true);
            // textShadowColor serves as the fill of the rounded background, so whoever creates the
            // danmaku picks the box colour through that field.
            paint.setColor(danmaku.textShadowColor);

            // A 10 dp corner radius, converted to pixels on every draw; the box spans exactly the
            // measured paintWidth by paintHeight.
            int radius = PlayerUtils.dp2px(getContext(), 10);

            RectF rectF = new RectF(left, top, left + danmaku.paintWidth, top + danmaku.paintHeight);
            canvas.drawRoundRect(rectF, radius, radius, paint);


        }

        /**
         * Left empty, so items drawn with this stuffer get no text stroke.
         */
        @Override
        public void drawStroke(BaseDanmaku danmaku, String lineText, Canvas canvas, float left, float top, Paint paint) {
        }
    }

    /**
     * 限制可以显示的行数
     */
    private Map<Integer, Integer> maxLines;
    /**
     * 自定义哪些显示方式不允许重叠
     */
    private HashMap<Integer, Boolean> overlapping;
    /**
     * 弹幕参数配置
     */
    private DanmakuContext danmakuContext;
    private BaseDanmakuParser parser;

    /**
     * 基准弹幕
     */
    private Map<String, List<BaseDanmaku>> baseDanmakus;

    /**
     * Written by callers through getVbsMap and read in setProgress; volatile only makes the
     * reference visible across threads, not the map's contents.
     */
    private volatile Map<String, List<VideoBulletScreen>> vbsMap;

    /**
     * 弹幕文字大小
     */
    private int textSize;
    /**
     * 上次更新的时间
     */
    private String lastTime;


    /**
     * The no-argument Handler binds to the looper of the thread that built the view, so posted
     * bullets run there.
     */
    private Handler handler;

    /**
     * Used only to spread each second's bullets over a 0–199 ms window.
     */
    private Random random;

    /**
     * A null or empty set clears the filter. Otherwise the words, quoted as literal text, become
     * one alternation regex, for example {"ad","spam"} gives ".*(\Qad\E|\Qspam\E).*".
     */
    public void setKeyword(Set<String> keyword) {

        if (keyword == null || keyword.size() == 0) {
            this.keyword = "";
            return;
        }

        StringBuffer k = new StringBuffer(".*(");
        for (String kk : keyword)
            k.append(Pattern.quote(kk) + "|");

        // Drops the trailing "|" left by the loop before the group is closed.
        k.deleteCharAt(k.length() - 1);
        this.keyword = k.append(").*").toString();
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    /**
     * Maps the speed option to a scroll factor: 0 gives 2.0, 1 gives 1.2, 2 gives 0.8 and 3 gives
     * 0.4. Any other value falls back to 1.2, which matches the constructor default.
     */
    public void setSpeed(int speed) {
        float f;
        switch (speed) {
            case 0:
                f = 2.0f;
                break;
            case 1:
                f = 1.2f;
                break;
            case 2:
                f = 0.8f;
                break;
            case 3:
                f = 0.4f;
                break;
            default:
                f = 1.2f;
                break;
        }

        danmakuContext.setScrollSpeedFactor(f);
    }

    /**
     * The flag is inverted before it is passed, so true makes this call pass false;
     * setBottomVisibility and setTopVisibility follow the same pattern.
     */
    public void setRollVisibility(boolean f) {
        danmakuContext.setR2LDanmakuVisibility(!f);
    }

    public void setBottomVisibility(boolean f) {
        danmakuContext.setFBDanmakuVisibility(!f);
    }

    public void setTopVisibility(boolean f) {
        danmakuContext.setFTDanmakuVisibility(!f);
    }

    public void setTransparency(int i) {
        // The cast to float avoids integer division, so 50 becomes 0.5f rather than 0.
        float f = Float.valueOf(((float) i)) / 100;
        danmakuContext.setDanmakuTransparency(f);
    }

    /**
     * 添加官方弹幕
     */
    public void addendumOfficial(String text) {
        // The cache stuffer lives on the shared context, so every adding method installs its own
        // stuffer just before it creates an item.
        danmakuContext.setCacheStuffer(new RoundBackgroundStuffer(), null);
        BaseDanmaku danmaku = danmakuContext.mDanmakuFactory.createDanmaku(1);

        if (danmaku == null) return;
        if (!StringUtils.isEmpty(text)) {
            Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.official_icon);
            // The icon is square and 5 dp larger than the text size; textSize 14 gives a 19 dp
            // icon.
            int size = PlayerUtils.dp2px(getContext(), this.textSize + 5);
            drawable.setBounds(0, 0, size, size);
            danmaku.text = buildIconText(drawable, text);
            // This colour becomes the rounded-box fill in RoundBackgroundStuffer.drawBackground.
            danmaku.textShadowColor = Color.parseColor("#65777777");

        } else {
            danmaku.text = "";
            // A zero fill colour leaves empty official items with no background.
            danmaku.textShadowColor = 0x00000000;
        }

        // Official items get priority 1 and user bullets get 0.
        danmaku.priority = 1;
        danmaku.isLive = false;
        danmaku.setTime(getCurrentTime());
        danmaku.textSize = PlayerUtils.sp2px(getContext(), textSize);
        danmaku.textColor = Color.RED;

        addDanmaku(danmaku);

    }

    /**
     * 添加视频弹幕
     */
    public void addendum(VideoBulletScreen bulletScreen) {

        // Hidden bullets stop here, before any stuffer change or allocation.
        if (!isShowBullet(bulletScreen.content))
            return;

        danmakuContext.setCacheStuffer(new SpannedCacheStuffer(), null);
        BaseDanmaku danmaku;
        // Position 0 and unknown values share type 1; the type codes used here are the same keys
        // that maxLines and overlapping hold.
        switch (bulletScreen.position) {
            case 0:
                danmaku = danmakuContext.mDanmakuFactory.createDanmaku(1);
                break;
            case 1:
                danmaku = danmakuContext.mDanmakuFactory.createDanmaku(5);
                break;
            case 2:
                danmaku = danmakuContext.mDanmakuFactory.createDanmaku(4);
                break;
            default:
                danmaku = danmakuContext.mDanmakuFactory.createDanmaku(1);
        }
        if (danmaku == null)
            return;

        if (bulletScreen.is_vip == 1) {
            int _size = PlayerUtils.dp2px(getContext(), this.textSize + 5);

            // The bounds must be set before buildVipText wraps the shared icon in a span.
            vipIcon.setBounds(0, 0, _size, _size);
            danmaku.text = buildVipText(bulletScreen.content);
        } else {
            danmaku.text = bulletScreen.content;
        }

        danmaku.priority = 0;
        danmaku.setTime(getCurrentTime());
        danmaku.textSize = PlayerUtils.sp2px(getContext(), textSize);
        // A null or malformed colour string throws here and falls back to white.
        try {
            danmaku.textColor = Color.parseColor(bulletScreen.color);
        } catch (Exception e) {
            danmaku.textColor = Color.WHITE;
        }

        danmaku.borderColor = 0;

        // While exit is set, the bullet is built but not added; only this method checks the flag.
        if (!exit)
            addDanmaku(danmaku);
    }

    /**
     * 判断是否显示
     */
    public boolean isShowBullet(String input) {
        // matches needs a full-string match, so the .* wrappers from setKeyword let a blocked word
        // anywhere hide the bullet: "buy ad now" matches ".*(\Qad\E).*".
        return !input.matches(this.keyword);
    }

    /**
     * All three constructors run the same setup; the maps created here are the instances that
     * setMaximumLines later edits and passes back in.
     */
    public myDanmakuView(@NonNull Context context) {
        super(context);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams.topMargin = SizeUtils.dp2px(getContext(), 10);
        setLayoutParams(layoutParams);

        maxLines = new HashMap<>();
        overlapping = new HashMap<>();

        // Overlapping starts out false for all three types, while maxLines starts empty.
        overlapping.put(1, false);
        overlapping.put(4, false);
        overlapping.put(5, false);

        danmakuContext = DanmakuContext.create();

        Typeface typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD);
        danmakuContext.setTypeface(typeface);

        danmakuContext.setDanmakuStyle(2, 8)
                .setDuplicateMergingEnabled(false)
                .setScrollSpeedFactor(1.2f)
                .setCacheStuffer(new SpannedCacheStuffer(), null)
                .setCacheStuffer(new RoundBackgroundStuffer(), null)
                .setMaximumLines(maxLines)
                .preventOverlapping(overlapping)
                .setDanmakuTransparency(1f)
                .setDanmakuMargin(AutoSizeUtils.dp2px(getContext(), 5));

        // The parser always yields an empty Danmakus, so prepare starts with nothing on screen and
        // content comes only from addDanmaku.
        parser = new BaseDanmakuParser() {
            @Override
            protected IDanmakus parse() {
                return new Danmakus();
            }
        };
        this.vbsMap = new HashMap<>();

        /**
         * 开启弹幕绘制缓存
         */
        enableDanmakuDrawingCache(true);

        // Because lastTime starts at "00:00", a progress tick that still formats as "00:00"
        // returns early and posts nothing.
        lastTime = "00:00";

        handler = new Handler();

        random = new Random();
    }

    /**
     * Same setup as the single-argument constructor, after the AttributeSet-aware super call.
     */
    public myDanmakuView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams.topMargin = SizeUtils.dp2px(getContext(), 10);
        setLayoutParams(layoutParams);

        maxLines = new HashMap<>();
        overlapping = new HashMap<>();

        overlapping.put(1, false);
        overlapping.put(4, false);
        overlapping.put(5, false);

        danmakuContext = DanmakuContext.create();

        Typeface typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD);
        danmakuContext.setTypeface(typeface);

        danmakuContext.setDanmakuStyle(2, 8)
                .setDuplicateMergingEnabled(false)
                .setScrollSpeedFactor(1.2f)
                .setCacheStuffer(new SpannedCacheStuffer(), null)
                .setCacheStuffer(new RoundBackgroundStuffer(), null)
                .setMaximumLines(maxLines)
                .preventOverlapping(overlapping)
                .setDanmakuTransparency(1f)
                .setDanmakuMargin(AutoSizeUtils.dp2px(getContext(), 5));

        parser = new BaseDanmakuParser() {
            @Override
            protected IDanmakus parse() {
                return new Danmakus();
            }
        };
        this.vbsMap = new HashMap<>();

        /**
         * 开启弹幕绘制缓存
         */
        enableDanmakuDrawingCache(true);

        lastTime = "00:00";
        handler = new Handler();

        random = new Random();

    }

    /**
     * Same setup again, after the super call that takes a style attribute.
     */
    public myDanmakuView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams.topMargin = SizeUtils.dp2px(getContext(), 10);
        setLayoutParams(layoutParams);

        maxLines = new HashMap<>();
        overlapping = new HashMap<>();

        overlapping.put(1, false);
        overlapping.put(4, false);
        overlapping.put(5, false);

        danmakuContext = DanmakuContext.create();

        Typeface typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD);
        danmakuContext.setTypeface(typeface);

        danmakuContext.setDanmakuStyle(2, 8)
                .setDuplicateMergingEnabled(false)
                .setScrollSpeedFactor(1.2f)
                .setCacheStuffer(new SpannedCacheStuffer(), null)
                .setCacheStuffer(new RoundBackgroundStuffer(), null)
                .setMaximumLines(maxLines)
                .preventOverlapping(overlapping)
                .setDanmakuTransparency(1f)
                .setDanmakuMargin(AutoSizeUtils.dp2px(getContext(), 5));

        parser = new BaseDanmakuParser() {
            @Override
            protected IDanmakus parse() {
                return new Danmakus();
            }
        };
        this.vbsMap = new HashMap<>();

        /**
         * 开启弹幕绘制缓存
         */
        enableDanmakuDrawingCache(true);
        lastTime = "00:00";

        handler = new Handler();
        random = new Random();
    }

    /**
     * Returns the live map, which callers fill and setProgress reads; it is not a copy.
     */
    public Map<String, List<VideoBulletScreen>> getVbsMap() {
        return vbsMap;
    }

    /**
     * Changes made through the returned context apply directly to this view.
     */
    public DanmakuContext getmContext() {
        return danmakuContext;
    }

    public void setBaseDanmakus(Map<String, List<BaseDanmaku>> baseDanmakus) {
        this.baseDanmakus = baseDanmakus;
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {

    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {

    }

    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            case 0:
                // Releasing also empties vbsMap, through the override below.
                release();
                break;
            case 1:
                // An already prepared engine is restarted, and prepare is then called either way
                // with the empty parser and the shared context.
                if (isPrepared())
                    restart();
                prepare(parser, danmakuContext);
                break;
            case 3:
                if (isPrepared()) {
                    // Resumes only when the engine is both prepared and paused.
                    if (isPaused())
                        resume();
                }
                break;
            case 4:
                if (isPrepared()) {
                    pause();
                }
                break;
            case 5:
                // Drops queued items and also the ones currently on screen.
                clear();
                clearDanmakusOnScreen();
                break;
        }

    }

    @Override
    public void onPlayerStateChanged(int playerState) {

    }

    @Override
    public void release() {
        // The map is emptied before the engine is released.
        if (vbsMap != null) {
            vbsMap.clear();
            super.release();
        }
    }

    @Override
    public void setProgress(int duration, final int position) {

        // Positions that fall in the same formatted second give the same key, so the check below
        // makes each key's list post only once.
        String time = PlayerUtils.stringForTime(position);
        if (lastTime.equals(time))
            return;
        // lastTime still advances when the second has no bullets.
        if (vbsMap != null && vbsMap.containsKey(time)) {
            List<VideoBulletScreen> tmpList = vbsMap.get(time);
            for (int i = 0; i < tmpList.size(); i++) {

                final VideoBulletScreen bulletScreen = tmpList.get(i);

                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {

                        if (bulletScreen != null) {

                            // The color field of the shared VideoBulletScreen is rewritten in
                            // place: null or empty becomes white, "#abc" and "#a1b2c3" are kept,
                            // and "red" becomes white.
                            if (bulletScreen.color == null || "".equals(bulletScreen.color)) {
                                bulletScreen.color = "#FFFFFF";
                            } else {

                                bulletScreen.color = isHexColor(bulletScreen.color) ? bulletScreen.color : "#FFFFFF";
                            }
                            addendum(bulletScreen);
                        }

                    }
                };

                // 投递到父类的绘制线程 Handler
                if (handler != null) {
                    // The random delay of 0–199 ms staggers bullets that share the same second so
                    // they do not all start at once.
                    handler.postDelayed(runnable, random.nextInt(200));
                }

            }

        }

        lastTime = time;
    }

    private boolean isHexColor(String color) {

        // Accepts only a "#" followed by exactly 3 or 6 hex digits.
        return color.matches("^#([A-Fa-f0-9]{6}|[A-Fa-f0-9]{3})$");
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {

    }

    public void setMaximumLines(int position) {

        // Overlap is enabled for all three types first, and only option 2 turns it off again.
        overlapping.put(1, true);
        overlapping.put(5, true);
        overlapping.put(4, true);

        int lines;
        switch (position) {
            case 0:
                lines = 2;
                break;
            case 1:
                lines = 4;
                break;
            case 2:
                lines = 10;
                // Option 2 allows 10 lines without overlap, while the default also allows 10 lines
                // but keeps overlap on.
                overlapping.put(1, false);
                overlapping.put(5, false);
                overlapping.put(4, false);
                break;
            case 3:
                lines = 6;
                break;
            default:
                lines = 10;
                break;
        }

        // Every type gets the same limit; for example, position 1 gives 4 lines each.
        maxLines.put(1, lines);
        maxLines.put(5, lines);
        maxLines.put(4, lines);

        // The mutated maps are passed in again so the context picks up the new values.
        danmakuContext.setMaximumLines(maxLines);
        danmakuContext.preventOverlapping(overlapping);
    }

    public void setActivity(AppCompatActivity activity) {
        this.activity = activity;

        // Frame interval in whole milliseconds: 60 Hz gives 16 (16.67 truncated) and 120 Hz gives
        // 8. The activity must not be null.
        int rate = (int) (1000 / activity.getWindowManager().getDefaultDisplay().getRefreshRate());
        danmakuContext.setFrameUpateRate(rate);
    }

    @Override
    public void onFullScreen(boolean isFullScreen) {

    }

    /**
     * Read only by addendum.
     */
    public void setExit(boolean exit) {
        this.exit = exit;
    }

    /**
     * 隐藏弹幕视图
     */
    @Override
    public void hide() {
        super.hide();
        shown = false;
    }

    /**
     * 显示弹幕视图
     */
    @Override
    public void show() {
        super.show();
        shown = true;
    }


    /**
     * 新的添加弹幕
     */
    public void newAddendum(String content, boolean b, long time, int color, int size, int position, int is_vip) {
        // Position 3 maps to type 6, which has no entry in maxLines or overlapping.
        danmakuContext.setCacheStuffer(new SpannedCacheStuffer(), null);
        BaseDanmaku danmaku;
        switch (position) {
            case 0:
                danmaku = danmakuContext.mDanmakuFactory.createDanmaku(1);
                break;
            case 1:
                danmaku = danmakuContext.mDanmakuFactory.createDanmaku(5);
                break;
            case 2:
                danmaku = danmakuContext.mDanmakuFactory.createDanmaku(4);
                break;
            case 3:
                danmaku = danmakuContext.mDanmakuFactory.createDanmaku(6);
                break;
            default:
                danmaku = danmakuContext.mDanmakuFactory.createDanmaku(1);
        }

        if (danmaku == null)
            return;
        if (is_vip == 1) {

            // VIP items here use the shared GlobalConfig.icon, sized 10 dp above the text size, so
            // its bounds change for every other user of that icon.
            int size_ = PlayerUtils.dp2px(getContext(), size + 10);

            GlobalConfig.icon.setBounds(0, 0, size_, size_);
            danmaku.text = buildIconText(GlobalConfig.icon, content);
        } else {
            danmaku.text = content;
        }

        // b picks priority 1, the same value official items use; otherwise the priority is 0.
        if (b)
            danmaku.priority = 1;
        else
            danmaku.priority = 0;

        // time is an offset from the current engine time, so a positive value schedules the item
        // later. This method applies neither the keyword filter nor the exit flag.
        danmaku.setTime(getCurrentTime() + time);
        danmaku.textSize = PlayerUtils.sp2px(getContext(), size);
        danmaku.textColor = color;
        danmaku.borderColor = 0;
        addDanmaku(danmaku);

    }

    // 图标覆盖原文字位置，其后再追加一份文字
    private SpannableStringBuilder buildIconText(Drawable drawable, String text) {
        // For "hi" the builder ends as "hi hi", with the icon span covering indices 0 to 2.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        spannableStringBuilder.setSpan(new IconImageSpan(drawable), 0, text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(" " + text);
        return spannableStringBuilder;
    }

    /**
     * Same layout as buildIconText but always uses vipIcon, whose bounds the caller sets
     * beforehand.
     */
    private SpannableStringBuilder buildVipText(String text) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        spannableStringBuilder.setSpan(new IconImageSpan(vipIcon), 0, text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(" " + text);
        return spannableStringBuilder;
    }

}
