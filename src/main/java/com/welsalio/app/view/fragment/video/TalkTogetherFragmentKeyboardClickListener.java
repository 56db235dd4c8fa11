/*
 * Hands a click on the talk lines to the keyboard listener's onViewClick. That call closes the
 * emoji panel if it is open; otherwise it clears the keyboard and the input's focus.
 */
package com.welsalio.app.view.fragment.video;

import android.view.View;

import bxhd.ClassInitHelper;

public final class TalkTogetherFragmentKeyboardClickListener implements View.OnClickListener {
    public final TalkTogetherFragmentKeyboardListener keyboardListener;

    static {
        ClassInitHelper.classes8Init0(76);
    }

    public TalkTogetherFragmentKeyboardClickListener(TalkTogetherFragmentKeyboardListener keyboardListener) {
        this.keyboardListener = keyboardListener;
    }

    @Override
    public final void onClick(View view) {
        keyboardListener.onViewClick(view);
    }
}
