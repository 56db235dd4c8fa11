package com.welsalio.videocontroller.component;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * The slide feedback of local playback; it works as {@link GestureView}.
 */
public class LocalGestureView extends GestureView {

    public LocalGestureView(@NonNull Context context) {
        super(context);
    }
}
