/*
 * Bottom overlay component for the short-video player, built from short_bottom_content_layout; its
 * only behavior is the click handler set in initView.
 */
package com.welsalio.short_video.componets;

import android.content.Context;

import androidx.annotation.NonNull;

import com.hjmore.wuyu.R;
import com.welsalio.video_components.BaseComponent;

public class ShortBottomContentView extends BaseComponent {
    public ShortBottomContentView(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.short_bottom_content_layout;
    }

    @Override
    public void initView() {
        // 底部空白区域，阻止点击事件
        findViewById(R.id.short_bottom_layout).setOnClickListener((view) -> {});
    }
}
