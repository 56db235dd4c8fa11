/*
 * Shows two lines of embedded subtitle text over the video and sizes them for the current display.
 * Text sizes come from the full-screen state on each visibility change, or from a width-to-height
 * ratio passed to setSize. Every size change is posted with a 300 ms delay through ThreadUtils.
 * setTextView reveals only lines that have text, and close empties both lines.
 */
package com.welsalio.player.components.app_videoview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hjmore.wuyu.R;
import com.welsalio.app.utlis.StringUtils;
import com.welsalio.global.ThreadUtils;
import com.welsalio.videoplayer.controller.BaseComponent;
import com.welsalio.videoplayer.player.AbstractPlayer;

public class EmbeddedSubtitleView extends BaseComponent {
    private TextView subtitleTextView;
    private TextView subTitlingTextView;
    /**
     * These four sizes are in sp, the unit TextView.setTextSize(float) uses; the full-screen pair
     * replaces the normal pair.
     */
    private int normalTextSize = 14;
    private int normalSubTitlingTextSize = 10;
    private int fullScreenTextSize = 24;
    private int fullScreenSubTitlingTextSize = 16;

    public EmbeddedSubtitleView(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.embedded_sub_title_view;
    }

    @Override
    public void initView() {
        subtitleTextView = findViewById(R.id.bottom_sub_title);
        subTitlingTextView = findViewById(R.id.bottom_sub_titling);

    }

    private void setTextSizes(int subtitleSize, int subTitlingSize) {
        subtitleTextView.setTextSize(subtitleSize);
        subTitlingTextView.setTextSize(subTitlingSize);
    }

    @Override
    public void onPlayStateChanged(int playState) {
        super.onPlayStateChanged(playState);

    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        // Any visibility change re-picks the pair of sizes from the wrapper's full-screen flag.
        if (controlWrapper.isFullScreen()) {
            setTextSizeDelayed(fullScreenTextSize, fullScreenSubTitlingTextSize);
        } else {
            setTextSizeDelayed(normalTextSize, normalSubTitlingTextSize);
        }

    }

    public void setSize(int width, int height) {
        // Scales the normal sizes by the aspect ratio and truncates them; for example, 1080 by 720
        // gives 1.5, so the sizes become 21 and 15.
        float ratio = (float) width / height;
        setTextSizeDelayed((int) (normalTextSize * ratio), (int) (normalSubTitlingTextSize * ratio));
    }

    private void setTextSizeDelayed(int subtitleSize, int subTitlingSize) {
        // Each call posts its own task, so when several are pending the last one posted sets the
        // final sizes.
        ThreadUtils.postDelayed(() -> setTextSizes(subtitleSize, subTitlingSize), 300L);
    }

    public void setTextView(AbstractPlayer.Subtitles subtitles) {
        // An empty line leaves that view's earlier text and visibility as they were, which is why
        // close exists to clear both.
        if (!StringUtils.isEmpty(subtitles.subtitles)) {
            subtitleTextView.setText(subtitles.subtitles);
            subtitleTextView.setVisibility(VISIBLE);
        }
        if (!StringUtils.isEmpty(subtitles.subTitling)) {
            subTitlingTextView.setText(subtitles.subTitling);
            subTitlingTextView.setVisibility(VISIBLE);
        }
    }

    public void close() {
        subtitleTextView.setVisibility(GONE);
        subtitleTextView.setText("");

        subTitlingTextView.setVisibility(GONE);
        subTitlingTextView.setText("");
    }
}
