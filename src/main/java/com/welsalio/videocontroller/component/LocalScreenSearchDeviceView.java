package com.welsalio.videocontroller.component;

import android.content.Context;

import androidx.annotation.NonNull;

import com.welsalio.videocontroller.R;
import com.welsalio.videoplayer.controller.BaseComponent;

/**
 * The cast-device list of local playback; the page fills its {@code device_content} list.
 */
public class LocalScreenSearchDeviceView extends BaseComponent {

    public LocalScreenSearchDeviceView(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.screen_search_local_device_layout;
    }

    @Override
    public void initView() {
        setVisibility(GONE);
    }

    public void clear() {
        setVisibility(GONE);
    }
}
