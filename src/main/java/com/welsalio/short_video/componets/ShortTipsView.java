/*
 * Shows a pause icon over the video only while the play state is 4 and hides it for every other
 * play state; player state changes are ignored.
 */
package com.welsalio.short_video.componets;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.hjmore.wuyu.R;
import com.welsalio.video_components.BaseComponent;

public class ShortTipsView extends BaseComponent {

    private ImageView pauseIcon;

    public ShortTipsView(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.short_tips_layout;
    }

    @Override
    public void initView() {
        this.pauseIcon = (ImageView) findViewById(R.id.short_pause_icon);
    }

    @Override
    public void onPlayerStateChanged(int playerState) {

    }

    @Override
    public void onPlayStateChanged(int playState) {
        // Hiding first and then showing for state 4 leaves the icon correct whatever state came
        // before.
        this.pauseIcon.setVisibility(GONE);
        if (playState == 4) {
            this.pauseIcon.setVisibility(VISIBLE);
        }
    }
}
