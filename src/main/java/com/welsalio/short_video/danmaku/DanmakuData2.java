/*
 * Holds one comment to send, with defaults of white "#FFFFFF", position 1 and size 12 (sp, as
 * sendDanmaku converts it). The private constructor forces creation through Builder. build returns
 * the same instance the setters wrote into, so calling a setter after build still changes that
 * returned object.
 */
package com.welsalio.short_video.danmaku;

public class DanmakuData2 {
    private String text;
    private String color = "#FFFFFF";
    private int position = 1;
    private int textSize = 12;

    public String getColor() {
        return color;
    }

    public int getPosition() {
        return position;
    }

    public String getText() {
        return text;
    }

    public int getTextSize() {
        return textSize;
    }

    private DanmakuData2() {
    }

    public static class Builder {
        private DanmakuData2 danmakuData2;

        public Builder() {
            danmakuData2 = new DanmakuData2();
        }

        public Builder setColor(String str) {
            danmakuData2.color = str;
            return this;
        }

        public Builder setPosition(int i) {
            danmakuData2.position = i;
            return this;
        }

        public Builder setText(String str) {
            danmakuData2.text = str;
            return this;
        }

        public Builder setTextSize(int i) {
            danmakuData2.textSize = i;
            return this;
        }

        public DanmakuData2 build() {
            return danmakuData2;
        }
    }

}
