package com.welsalio.app.view.fragment.video;

import android.text.Editable;
import android.text.TextWatcher;

import bxhd.ClassInitHelper;

/**
 * Watches the comment input. Android calls beforeTextChanged, then onTextChanged, then
 * afterTextChanged for every edit.
 */
class CommentInputWatcher implements TextWatcher {
    final CommentFragment commentFragment;

    static {
        ClassInitHelper.classes8Init0(180);
    }

    CommentInputWatcher(CommentFragment commentFragment) { this.commentFragment = commentFragment; }

    @Override
    public native void beforeTextChanged(CharSequence s, int start, int count, int after);

    @Override
    public native void onTextChanged(CharSequence s, int start, int before, int count);

    @Override
    public native void afterTextChanged(Editable s);
}
