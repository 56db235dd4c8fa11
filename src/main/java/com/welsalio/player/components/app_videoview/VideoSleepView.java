/*
 * A panel that only inflates the sleep_view layout. initView binds nothing, so no behaviour is
 * wired to that layout here.
 */
package com.welsalio.player.components.app_videoview;

import android.content.Context;

import com.hjmore.wuyu.R;

/**
 * The sleep-timer panel shown inside {@link BaseVideoOperateView}.
 */
public class VideoSleepView extends BaseOperateView {

    public VideoSleepView(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.sleep_view;
    }

    @Override
    public void initView() {
    }
}
