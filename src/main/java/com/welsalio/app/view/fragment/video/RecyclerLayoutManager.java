/*
 * Lays out the route list as a vertical LinearLayoutManager built from the context, with
 * predictive item animations turned off.
 */
package com.welsalio.app.view.fragment.video;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import bxhd.ClassInitHelper;

class RecyclerLayoutManager extends LinearLayoutManager {
    final DetailsFragment fragment;

    static {
        ClassInitHelper.classes8Init0(39);
    }

    RecyclerLayoutManager(DetailsFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }
    @Override
    public boolean supportsPredictiveItemAnimations() {
        // The route list is rebound whole; no predictive animations.
        return false;
    }
}
