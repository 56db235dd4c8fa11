package com.welsalio.video_components;

import android.content.Context;

import androidx.annotation.NonNull;

import com.welsalio.videoplayer.controller.ControlWrapper;

/**
 * The app's component base: the player library's base with {@link #dismiss()}, and the wrapper
 * also under the name {@code b} that some components read.
 */
public abstract class BaseComponent extends com.welsalio.videoplayer.controller.BaseComponent {

    /** The same wrapper as {@link #controlWrapper}. */
    protected ControlWrapper b;

    public BaseComponent(@NonNull Context context) {
        super(context);
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        super.attach(controlWrapper);
        b = controlWrapper;
    }

    public void dismiss() {
        setVisibility(GONE);
    }
}
