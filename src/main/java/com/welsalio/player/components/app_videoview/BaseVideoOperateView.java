/*
 * Hosts swappable panels in a frame that is shown on demand. The constructor builds one
 * VideoSleepView and one SleepView and stores them by class name. setOperateView puts the panel
 * for a given class into the frame, and getOperateView returns it for setup. show makes the frame
 * visible and lets a tap on it hide it again.
 */
package com.welsalio.player.components.app_videoview;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.hjmore.wuyu.R;
import com.welsalio.videoplayer.controller.BaseComponent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BaseVideoOperateView extends BaseComponent {
    private FrameLayout controlLayout;
    private Map<String, BaseOperateView> operateViews;

    public BaseVideoOperateView(@NonNull Context context) {
        super(context);
        List<BaseOperateView> baseOperateViews = new ArrayList<>();
        baseOperateViews.add(new VideoSleepView(context));
        baseOperateViews.add(new SleepView(context));
        operateViews = new HashMap<>();

        for (int i = 0; i < baseOperateViews.size(); i++) {
            BaseOperateView baseOperateView = baseOperateViews.get(i);
            // The key is the class name, so it matches Class.getName in the lookups below; a
            // second panel of the same class would replace the first.
            operateViews.put(baseOperateView.getName(), baseOperateView);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.base_video_operate_view;
    }

    @Override
    public void initView() {
        controlLayout = findViewById(R.id.base_layout);
    }

    public void show() {
        controlLayout.setVisibility(VISIBLE);
        // The tap-to-hide listener exists only while the frame is shown; hide removes it again.
        controlLayout.setOnClickListener(this::onRootClick);
    }

    private void onRootClick(View view) {
        hide();
    }

    public void hide() {
        controlLayout.setVisibility(GONE);
        controlLayout.setOnClickListener(null);
    }

    public void setOperateView(Class<? extends BaseOperateView> baseOperateView) {
        BaseOperateView operateView = operateViews.get(baseOperateView.getName());
        // Clearing the frame first keeps exactly one panel in it, so switching panels never stacks
        // them.
        controlLayout.removeAllViews();
        controlLayout.addView(operateView.getRoot());
    }

    public <T extends BaseOperateView> T getOperateView(Class<? extends BaseOperateView> baseOperateView) {
        // The cast is unchecked, so the caller's T must match the class passed, or a
        // ClassCastException surfaces where the result is assigned.
        return (T) operateViews.get(baseOperateView.getName());
    }
}
