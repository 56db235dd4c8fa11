package com.welsalio.app.api.pojo.video;

import com.welsalio.app.api.pojo.danmakus.ExternalDanmaku;

import java.util.Locale;

/**
 * One danmaku. delay_time is the play time it shows at, as "mm:ss" (or "h:mm:ss"), the key the
 * danmaku view looks items up by. position: 0 scrolling, 1 top, 2 bottom.
 */
public class VideoBulletScreen {
    public String content;
    public String color;
    public String delay_time;
    public int position;
    public Integer type = 0;
    public int is_vip;

    public VideoBulletScreen() {
    }

    public VideoBulletScreen(ExternalDanmaku danmaku) {
        this.content = danmaku.text;
        this.color = danmaku.color;
        int seconds = danmaku.time == null ? 0 : danmaku.time.intValue();
        int hours = seconds / 3600;
        int minutes = seconds / 60 % 60;
        this.delay_time = hours > 0
                ? String.format(Locale.getDefault(), "%d:%02d:%02d", hours, minutes, seconds % 60)
                : String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds % 60);
        if ("top".equals(danmaku.position)) {
            this.position = 1;
        } else if ("bottom".equals(danmaku.position)) {
            this.position = 2;
        }
    }
}
