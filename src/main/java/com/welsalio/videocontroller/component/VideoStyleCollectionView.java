package com.welsalio.videocontroller.component;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.welsalio.videocontroller.R;
import com.welsalio.videoplayer.controller.BaseComponent;

/**
 * Status badges over the picture: the speed badge shown while a long press plays fast, and the
 * authorisation prompt of a source that needs one.
 */
public class VideoStyleCollectionView extends BaseComponent {

    private TextView speedIcon;

    public VideoStyleCollectionView(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_style_collection;
    }

    @Override
    public void initView() {
        speedIcon = findViewById(R.id.speed_icon);
        speedIcon.setVisibility(GONE);
    }

    public void showSpeedIcon(float speed) {
        speedIcon.setText(speed + "倍速 ▶▶");
        speedIcon.setVisibility(VISIBLE);
    }

    public void clearSpeedIcon() {
        speedIcon.setVisibility(GONE);
    }

    /**
     * Hides the authorisation prompt.
     */
    public void clearAuthLayout() {
        findViewById(R.id.auth_layout).setVisibility(GONE);
    }
}
