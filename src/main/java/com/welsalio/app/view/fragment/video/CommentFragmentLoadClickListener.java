/*
 * Forwards a click on its view to the onLikeClick method of the CommentLikeCallback given at
 * construction, passing the clicked view. The listener keeps no other state.
 */
package com.welsalio.app.view.fragment.video;

import android.view.View;

import bxhd.ClassInitHelper;

public final class CommentFragmentLoadClickListener implements View.OnClickListener {
    public final CommentLikeCallback loaderOwner;

    static {
        ClassInitHelper.classes8Init0(239);
    }

    public CommentFragmentLoadClickListener(CommentLikeCallback loaderOwner) {
        this.loaderOwner = loaderOwner;
    }

    @Override
    public final void onClick(View view) {
        loaderOwner.onLikeClick(view);
    }
}
