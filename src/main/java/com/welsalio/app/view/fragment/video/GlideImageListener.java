package com.welsalio.app.view.fragment.video;

import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;

import bxhd.ClassInitHelper;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Glide request listener tied to one layout.
 */
class GlideImageListener implements RequestListener<Drawable> {
    final DetailsFragment fragment;
    final LinearLayout layout;

    static {
        ClassInitHelper.classes8Init0(79);
    }

    GlideImageListener(DetailsFragment fragment, LinearLayout layout) {
        this.fragment = fragment;
        this.layout = layout;
    }

    /**
     * In Glide, returning true means the listener handled the event and Glide will not update the
     * target itself.
     */
    @Override
    public native boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource);

    @Override
    public native boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource);
}
