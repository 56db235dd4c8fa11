package com.welsalio.player.subtitles;

/**
 * One cue of an SRT file: its number, when it shows and hides (ms) and its text.
 */
public class Subtitle {
    public final int index;
    public final long startMs;
    public final long endMs;
    public final String text;

    public Subtitle(int index, long startMs, long endMs, String text) {
        this.index = index;
        this.startMs = startMs;
        this.endMs = endMs;
        this.text = text;
    }
}
