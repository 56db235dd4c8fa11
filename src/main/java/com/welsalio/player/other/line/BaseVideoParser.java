/*
 * Holds the state that video parsers share: the container used for web sniffing, the listeners
 * told about results and about source or analysis changes, and the three indices that pick the
 * current play source, analysis entry and episode. Subclasses read and update these fields
 * directly.
 */
package com.welsalio.player.other.line;

import android.view.ViewGroup;

public abstract class BaseVideoParser implements VideoParser {
    protected ViewGroup container;

    protected boolean enableSteal = false;
    protected ParserStateListener stateListener;

    public ParserStateListener getOnParserStateListener() {
        return stateListener;
    }

    protected OnUpdatePlaySourceListener updatePlaySourceListener;
    protected OnUpdateAnalysisListener updateAnalysisListener;
    protected int playSourceIndex = 0;
    protected int analysisIndex = 0;
    protected int setNumberIndex = 0;

    public void setEnableSteal(boolean enableSteal, ViewGroup container) {
        this.enableSteal = enableSteal;
        this.container = container;
    }

    /**
     * When true, DefaultVideoParser pads every source's episode list up to the longest source's
     * list, unless the video's type_id is 1.
     */
    protected boolean increment = true;

    public void setIncrement(boolean increment) {
        this.increment = increment;
    }

    public void setOnParserStateListener(ParserStateListener listener) {
        stateListener = listener;
    }

    public void setOnUpdateAnalysisListener(OnUpdateAnalysisListener listener) {
        updateAnalysisListener = listener;
    }

    public void setOnUpdatePlaySourceListener(OnUpdatePlaySourceListener listener) {
        updatePlaySourceListener = listener;
    }
}
