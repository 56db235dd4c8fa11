package com.welsalio.videocontroller.component;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.welsalio.videocontroller.R;
import com.welsalio.videoplayer.controller.BaseComponent;

/**
 * Overlay shown before playback: a start button while idle, a loading spinner while preparing.
 * It goes away once the video plays.
 */
public class PrepareView extends BaseComponent {

    private View startPlay;
    private View loading;

    public PrepareView(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dkplayer_layout_prepare_view;
    }

    @Override
    public void initView() {
        startPlay = findViewById(R.id.start_play);
        loading = findViewById(R.id.loading);
    }

    /** A tap on the overlay starts playback. */
    public void setClickStart() {
        setOnClickListener(v -> controlWrapper.start());
    }

    /** Shows the spinner, for example while a new address is being worked out. */
    public void showLoad() {
        setVisibility(VISIBLE);
        startPlay.setVisibility(GONE);
        loading.setVisibility(VISIBLE);
    }

    /** Hides the overlay, for example when no source can be played. */
    public void clear() {
        setVisibility(GONE);
    }

    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            case 0:
                setVisibility(VISIBLE);
                bringToFront();
                startPlay.setVisibility(VISIBLE);
                loading.setVisibility(GONE);
                break;
            case 1:
                showLoad();
                break;
            case 2:
                break;
            default:
                setVisibility(GONE);
                break;
        }
    }
}
