package com.welsalio.app.view.fragment.video;

import android.view.View;

import bxhd.ClassInitHelper;

import com.welsalio.app.view.custom.KeyboardChangeListener;

/**
 * 监听键盘的高度
 */
class TalkTogetherFragmentKeyboardListener implements KeyboardChangeListener.OnSoftKeyBoardChangeListener {
    final TalkTogetherFragment fragment;

    static {
        ClassInitHelper.classes8Init0(26);
    }

    TalkTogetherFragmentKeyboardListener(TalkTogetherFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The keyboard went: the input gives up its focus unless the emoji panel took its place.
     */
    @Override
    public void keyBoardHide(int height) {
        if (!fragment.isEmoji) {
            fragment.clearKeyboard();
        }
    }

    /**
     * The keyboard takes the emoji panel's place.
     */
    @Override
    public void keyBoardShow(int height) {
        if (fragment.isEmoji) {
            fragment.isEmoji = false;
            fragment.hide();
        }
    }

    /**
     * With the emoji panel closed, only the keyboard is cleared. With it open, the flag is reset
     * before hide(), so the next toggle clears the keyboard instead.
     */
    private void handleKeyboardToggle(View view) {
        if (!fragment.isEmoji) {
            fragment.clearKeyboard();
        } else {//当前展开了表情
            fragment.isEmoji = false;
            fragment.hide();
        }
    }

    /**
     * Click entry point; all handling goes through handleKeyboardToggle.
     */
    public void onViewClick(View view) {
        this.handleKeyboardToggle(view);
    }
}
