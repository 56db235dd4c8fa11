package com.welsalio.videocontroller.component;

import android.content.Context;

import androidx.annotation.NonNull;

import com.welsalio.videocontroller.R;
import com.welsalio.videoplayer.controller.BaseComponent;

/**
 * Tip over a source that is being tried out, with a link button whose action the page gives.
 */
public class GrayscaleTipsView extends BaseComponent {

    private LinkButtonClickListener linkButtonClickListener;

    public GrayscaleTipsView(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.grayscale_tips_layout;
    }

    @Override
    public void initView() {
        findViewById(R.id.link_button).setOnClickListener(v -> {
            if (linkButtonClickListener != null) {
                linkButtonClickListener.click();
            }
        });
    }

    public void setLinkButtonClickListener(LinkButtonClickListener listener) {
        linkButtonClickListener = listener;
    }

    public interface LinkButtonClickListener {
        void click();
    }
}
