package com.welsalio.app.api.pojo.danmakus;

/**
 * One row of the danmaku API: time in seconds, position ("right" scrolls, "top", "bottom"),
 * color, font size and text.
 */
public class ExternalDanmaku {
    public Double time;
    public String position;
    public String color;
    public String size;
    public String text;

    public ExternalDanmaku(Double time, String position, String color, String size, String text) {
        this.time = time;
        this.position = position;
        this.color = color;
        this.size = size;
        this.text = text;
    }
}
