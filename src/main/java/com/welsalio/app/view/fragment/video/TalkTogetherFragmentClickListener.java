/*
 * Forwards a click on the emoji button, where TalkTogetherFragment.click registers it, to the
 * fragment's onEmojiButtonClick. That method hides the soft keyboard and shows the emoji panel.
 */
package com.welsalio.app.view.fragment.video;

import android.view.View;

import bxhd.ClassInitHelper;

public final class TalkTogetherFragmentClickListener implements View.OnClickListener {
    public final TalkTogetherFragment talkTogetherFragment;

    static {
        ClassInitHelper.classes8Init0(118);
    }

    public TalkTogetherFragmentClickListener(TalkTogetherFragment talkTogetherFragment) {
        this.talkTogetherFragment = talkTogetherFragment;
    }

    @Override
    public final void onClick(View view) {
        talkTogetherFragment.onEmojiButtonClick(view);
    }
}
