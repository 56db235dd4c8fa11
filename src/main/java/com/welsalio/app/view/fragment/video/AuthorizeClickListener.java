/*
 * Forwards a click on its view to the static AuthorizeResultListener.lambdaAuthorize. It passes
 * along the AuthorizeHandler given at construction together with the clicked view, and keeps no
 * other state.
 */
package com.welsalio.app.view.fragment.video;

import android.view.View;

import bxhd.ClassInitHelper;

import com.welsalio.app.video.authorize.AuthorizeHandler;

public final class AuthorizeClickListener implements View.OnClickListener {
    public final AuthorizeHandler authorizeHandler;

    static {
        ClassInitHelper.classes8Init0(245);
    }

    public AuthorizeClickListener(AuthorizeHandler authorizeHandler) {
        this.authorizeHandler = authorizeHandler;
    }

    @Override
    public final void onClick(View view) {
        AuthorizeResultListener.lambdaAuthorize(authorizeHandler, view);
    }
}
