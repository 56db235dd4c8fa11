/*
 * Shows or hides the route icon inside the route button, depending on whether Glide loaded it. A
 * route without a usable icon therefore shows only its name.
 */
package com.welsalio.app.view.fragment.video;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import bxhd.ClassInitHelper;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.hjmore.wuyu.R;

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
     * A route without an icon shows its name alone.
     */
    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // The icon is looked up inside the layout passed in, which is the route button in both
        // callers.
        layout.findViewById(R.id.source_icon).setVisibility(View.GONE);
        // Returning false lets Glide go on with its usual handling of the target.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        layout.findViewById(R.id.source_icon).setVisibility(View.VISIBLE);
        return false;
    }
}
