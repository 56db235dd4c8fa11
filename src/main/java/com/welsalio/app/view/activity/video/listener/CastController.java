package com.welsalio.app.view.activity.video.listener;

import android.content.Context;
import android.widget.ImageView;

import com.hjmore.wuyu.R;

/**
 * Controller of a video playing on a cast device: {@link LocalController}'s icon, and a tap on it
 * tells the stop-cast listener that the user stops casting.
 */
public class CastController extends LocalController {
    private final ImageView controlIcon;

    public CastController(Context context) {
        super(context);
        controlIcon = findViewById(R.id.controlIcon);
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
}
