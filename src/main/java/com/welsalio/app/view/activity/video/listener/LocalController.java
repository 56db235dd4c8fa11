/*
 * Implements a minimal local-playback overlay that only toggles one control icon: the icon is
 * hidden while preparing and playing, and shown after pause, stop, error or release.
 */
package com.welsalio.app.view.activity.video.listener;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.hjmore.wuyu.R;

public class LocalController extends AbsMediaController {
    private ImageView controlIcon;
    public LocalController(Context context) {
        super(context);
        // Inflating without a parent and then adding with MATCH_PARENT params makes the layout
        // fill this controller.
        View inflate = View.inflate(context, R.layout.view_local_meidia, null);
        addView(inflate,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        // This lookup must run after inflation, because every lifecycle callback dereferences the
        // icon.
        controlIcon =   inflate.findViewById(R.id.controlIcon);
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
