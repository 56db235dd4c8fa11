package com.welsalio.app.view.fragment.video;

import bxhd.ClassInitHelper;

import com.welsalio.app.api.interfaces.ButtonClickListener;

/**
 * Confirm and cancel buttons for the prompt raised by one AuthorizeResultListener.
 */
class AuthorizeButtonListener implements ButtonClickListener {
    final AuthorizeResultListener authorizeResultListener;

    static {
        ClassInitHelper.classes8Init0(214);
    }

    AuthorizeButtonListener(AuthorizeResultListener authorizeResultListener) {
        this.authorizeResultListener = authorizeResultListener;
    }

    @Override
    public native void cancel();

    @Override
    public native void confirm();
}
