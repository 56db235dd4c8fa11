package com.welsalio.videocontroller;

import android.content.Context;

import androidx.annotation.NonNull;

import com.welsalio.videocontroller.component.LocalStandardVideoController;

/**
 * The standard controller (lock button and loading spinner), for pages that add their own
 * components.
 */
public class StandardVideoController extends LocalStandardVideoController {

    public StandardVideoController(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dkplayer_layout_standard_controller;
    }
}
