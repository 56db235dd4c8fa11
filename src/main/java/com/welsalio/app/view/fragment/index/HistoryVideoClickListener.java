/*
 * Ties one history entry to a tap on the last-watch text, passing it with the tapped view to
 * IndexFragment.onLastWatchClick, which starts playback and hides the prompt.
 */
package com.welsalio.app.view.fragment.index;

import android.view.View;

import bxhd.ClassInitHelper;

import com.welsalio.app.view.obj.history.HistoryVideo;

public final class HistoryVideoClickListener implements View.OnClickListener {
    public final IndexFragment fragment;
    /**
     * Fixed when showLastWatchLayout builds the listener, so a tap plays this entry even if the
     * history changes afterwards.
     */
    public final HistoryVideo historyVideo;

    static {
        ClassInitHelper.classes8Init0(61);
    }

    public HistoryVideoClickListener(IndexFragment fragment, HistoryVideo historyVideo) {
        this.fragment = fragment; this.historyVideo = historyVideo;
    }

    @Override public final void onClick(View v) {
        fragment.onLastWatchClick(historyVideo, v);
    }
}
