/*
 * Moves the comment input bar with the soft keyboard: showing it closes the emoji panel and lifts
 * the bar by the keyboard's height, and hiding it drops the bar back.
 */
package com.welsalio.app.view.fragment.video;

import bxhd.ClassInitHelper;

import com.welsalio.app.view.custom.KeyboardChangeListener;

class KeyboardVisibilityListener implements KeyboardChangeListener.OnSoftKeyBoardChangeListener {
    final CommentFragment commentFragment;

    static {
        ClassInitHelper.classes8Init0(185);
    }

    KeyboardVisibilityListener(CommentFragment commentFragment) { this.commentFragment = commentFragment; }

    @Override
    public void keyBoardShow(int height) {
        // The keyboard takes the emoji panel's place.
        commentFragment.isEmoji = false;
        commentFragment.closeEmoji();
        commentFragment.raiseInput(height);
    }

    @Override
    public void keyBoardHide(int height) {
        // raiseInput keeps the input background while isEmoji is set, so opening the emoji panel,
        // which hides the keyboard, leaves the background shown.
        commentFragment.raiseInput(0);
    }
}
