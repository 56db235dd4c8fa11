// Stand-in for BubbleSeekBar's com.xw.repo.BubbleConfigBuilder (library published only on JCenter, not served by any registry).
package com.xw.repo;

/**
 * Collects settings for a {@link BubbleSeekBar}; build() applies them.
 */
public class BubbleConfigBuilder {

    float min;
    float max = 100;
    float progress;
    int sectionCount = 10;
    int trackColor = 0xFFBDBDBD;
    int secondTrackColor = 0xFF3F51B5;
    int thumbColor = 0xFF3F51B5;
    boolean showSectionText;
    int sectionTextColor = 0xFF9E9E9E;
    int sectionTextSize = 14;
    boolean showSectionMark;
    boolean seekBySection;

    private final BubbleSeekBar bubbleSeekBar;

    BubbleConfigBuilder(BubbleSeekBar bubbleSeekBar) {
        this.bubbleSeekBar = bubbleSeekBar;
    }

    public void build() {
        bubbleSeekBar.config(this);
    }

    public BubbleConfigBuilder min(float min) {
        this.min = min;
        this.progress = min;
        return this;
    }

    public BubbleConfigBuilder max(float max) {
        this.max = max;
        return this;
    }

    public BubbleConfigBuilder progress(float progress) {
        this.progress = progress;
        return this;
    }

    public BubbleConfigBuilder sectionCount(int sectionCount) {
        this.sectionCount = sectionCount;
        return this;
    }

    public BubbleConfigBuilder trackColor(int color) {
        this.trackColor = color;
        return this;
    }

    public BubbleConfigBuilder secondTrackColor(int color) {
        this.secondTrackColor = color;
        return this;
    }

    public BubbleConfigBuilder thumbColor(int color) {
        this.thumbColor = color;
        return this;
    }

    public BubbleConfigBuilder showSectionText() {
        this.showSectionText = true;
        return this;
    }

    public BubbleConfigBuilder sectionTextColor(int color) {
        this.sectionTextColor = color;
        return this;
    }

    /**
     * Section text size in sp.
     */
    public BubbleConfigBuilder sectionTextSize(int size) {
        this.sectionTextSize = size;
        return this;
    }

    public BubbleConfigBuilder showSectionMark() {
        this.showSectionMark = true;
        return this;
    }

    public BubbleConfigBuilder seekBySection() {
        this.seekBySection = true;
        return this;
    }

    /**
     * Section marks are always spread evenly in this stand-in.
     */
    public BubbleConfigBuilder autoAdjustSectionMark() {
        return this;
    }

    /**
     * This stand-in always draws the section texts below the track.
     */
    public BubbleConfigBuilder sectionTextPosition(int position) {
        return this;
    }

    /**
     * This stand-in never shows a bubble.
     */
    public BubbleConfigBuilder hideBubble() {
        return this;
    }
}
