/*
 * Holds the display settings for a guide: dismiss-on-touch flags, title, content and close texts
 * with their colours, a delay, an icon type and a background colour. Setters store values as
 * given, with no checks. Texts start as null, flags as false and the delay as zero. The colour
 * fields start from hex strings parsed when the object is built.
 */
package com.welsalio.app.config.guide;

import android.graphics.Color;

import com.welsalio.app.enumeration.GuideIconType;

/**
 * 指导配置；
 */
public class GuideConfig {

    private boolean touchDismiss;

    private boolean touchViewDismiss;

    private String titleText;

    /**
     * Colours are ARGB ints as returned by Color.parseColor, so a setter expects the same packed
     * form.
     */
    private int titleColor = Color.parseColor("#ffffff");

    private String contentText;

    private int contentColor = Color.parseColor("#787878");

    private String closeText;

    private int closeColor = Color.parseColor("#de7e68");

    /**
     * Stored and returned unchanged; no unit is applied here.
     */
    private int delay;

    /**
     * Starts as GARDEN unless setType replaces it; setType also accepts null.
     */
    private GuideIconType type = GuideIconType.GARDEN;

    /**
     * Eight hex digits give an alpha byte of 0x80, so the default background is partly
     * transparent.
     */
    private int backgroundColor = Color.parseColor("#80130c0e");

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getCloseColor() {
        return closeColor;
    }

    public String getCloseText() {
        return closeText;
    }

    public int getContentColor() {
        return contentColor;
    }

    public String getContentText() {
        return contentText;
    }

    public int getDelay() {
        return delay;
    }

    public int getTitleColor() {
        return titleColor;
    }

    public String getTitleText() {
        return titleText;
    }

    public GuideIconType getType() {
        return type;
    }

    public boolean isTouchDismiss() {
        return touchDismiss;
    }

    public boolean isTouchViewDismiss() {
        return touchViewDismiss;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setCloseColor(int closeColor) {
        this.closeColor = closeColor;
    }

    public void setCloseText(String closeText) {
        this.closeText = closeText;
    }

    public void setContentColor(int contentColor) {
        this.contentColor = contentColor;
    }

    public void setContentText(String contentText) {
        this.contentText = contentText;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    public void setTouchDismiss(boolean touchDismiss) {
        this.touchDismiss = touchDismiss;
    }

    public void setTouchViewDismiss(boolean touchViewDismiss) {
        this.touchViewDismiss = touchViewDismiss;
    }

    public void setType(GuideIconType type) {
        this.type = type;
    }

}
