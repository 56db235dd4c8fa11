/*
 * Holds one ad slot's settings as a mutable bean: ad type, rendered width and height, image scale,
 * tolerate time, slot ID, interstitial close time and whether to hide skip. Callers fill it
 * through setters and read it back through getters; only the tolerate time is reshaped on the way
 * in, by a time config.
 */
package cn.evvitra.ad.inland.core.javabean;

import cn.evvitra.ad.inland.base.util.config.EvvitraTimeConfig;

public class EvvitraSlot {
    private int adType;
    private float height;
    private int imageScale;
    //信息流等渲染广告位大小
    private float width, tolerateTime = 5f;
    //广告位
    private String slotID;
    private int interstitialCloseTime;
    private boolean hideSkip;

    /**
     * Sets image scale to 3 and hide-skip to false; adType, sizes and interstitial close time stay
     * 0 and slotID stays null until set.
     */
    public EvvitraSlot() {
        imageScale = 3;
        hideSkip = false;
    }

    public int getAdType() {
        return adType;
    }

    public float getHeight() {
        return height;
    }

    public int getImageScale() {
        return imageScale;
    }

    public int getInterstitialCloseTime() {
        return interstitialCloseTime;
    }

    public String getSlotID() {
        return slotID;
    }

    public float getTolerateTime() {
        return tolerateTime;
    }

    public float getWidth() {
        return width;
    }

    public boolean isHideSkip() {
        return hideSkip;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public void setHideSkip(boolean hideSkip) {
        this.hideSkip = hideSkip;
    }

    public void setImageScale(int imageScale) {
        this.imageScale = imageScale;
    }

    public void setInterstitialCloseTime(int interstitialCloseTime) {
        this.interstitialCloseTime = interstitialCloseTime;
    }

    public void setSlotID(String slotID) {
        this.slotID = slotID;
    }

    /**
     * getTolerateTime returns the config method's result rather than the raw argument.
     */
    public void setTolerateTime(float tolerateTime) {
        // Only values passed in here go through EvvitraTimeConfig.getMaxTolerateTime; the initial 5
        // is stored directly and is never adjusted by it.
        this.tolerateTime = EvvitraTimeConfig.getMaxTolerateTime(tolerateTime);
    }

    /**
     * Width and height are stored unchecked, so zero or negative sizes pass through.
     */
    public void setWidth(float width) {
        this.width = width;
    }
}
