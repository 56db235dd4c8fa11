package com.welsalio.app.view.activity.video.listener;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.hjmore.wuyu.R;

/**
 * Controller of a video playing on a cast device. Like {@link LocalController}, its icon shows
 * whenever playback is not running; a tap on the icon tells the stop-cast listener that the user
 * stops casting.
 */
public class CastController extends AbsMediaController {
    private ImageView controlIcon;

    public CastController(Context context) {
        super(context);
        View inflate = View.inflate(context, R.layout.view_local_meidia, null);
        addView(inflate, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        controlIcon = inflate.findViewById(R.id.controlIcon);
        controlIcon.setOnClickListener(v -> {
            if (stopCastListener != null) {
                stopCastListener.onStopCast();
            }
        });
    }

    /**
     * The picture is back on the local player: the cast state icon is hidden.
     */
    public void renderLocal() {
        controlIcon.setVisibility(GONE);
    }

    @Override
    public void prepare() {
        controlIcon.setVisibility(GONE);
    }

    @Override
    public void onPrepared() {
        controlIcon.setVisibility(GONE);
    }

    @Override
    public void start() {
        controlIcon.setVisibility(GONE);
    }

    @Override
    public void pause() {
        controlIcon.setVisibility(VISIBLE);
    }

    @Override
    public void stop() {
        controlIcon.setVisibility(VISIBLE);
    }

    @Override
    public void onError(int code, int extra) {
        controlIcon.setVisibility(VISIBLE);
    }

    @Override
    public void release() {
        controlIcon.setVisibility(VISIBLE);
    }
}
