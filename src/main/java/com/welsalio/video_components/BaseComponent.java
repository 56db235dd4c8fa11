package com.welsalio.video_components;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * The app's component base: the player library's base with {@link #dismiss()}.
 */
public abstract class BaseComponent extends com.welsalio.videoplayer.controller.BaseComponent {

    public BaseComponent(@NonNull Context context) {
        super(context);
    }

    public void dismiss() {
        setVisibility(GONE);
    }
}
