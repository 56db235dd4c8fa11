/*
 * A panel hosted by BaseVideoOperateView that passes taps on its root frame to an
 * OnSleepClickListener set by the caller.
 */
package com.welsalio.player.components.app_videoview;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.hjmore.wuyu.R;

public class SleepView extends BaseOperateView {

    private FrameLayout layout;

    private OnSleepClickListener sleepClickListener;

    public SleepView(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_view_sleep_view;
    }

    @Override
    public void initView() {
        // initView runs from the base constructor, so this listener is attached as soon as the
        // panel exists.
        layout = findViewById(R.id.layout);

        layout.setOnClickListener(this::onLayoutClick);

    }

    public void setOnSleepClickListener(OnSleepClickListener onSleepClickListener) {
        this.sleepClickListener = onSleepClickListener;
    }

    private void onLayoutClick(View view) {
        // With no listener set, taps are ignored.
        if (sleepClickListener != null) {
            sleepClickListener.click();
        }
    }

    public interface OnSleepClickListener {
        void click();
    }

}
