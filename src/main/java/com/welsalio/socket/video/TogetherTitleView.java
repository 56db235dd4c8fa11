/*
 * A title strip showing a video name and a source line, hidden from construction; play states 1
 * and 5 hide it, and the visibility callback shows or hides it with an optional animation.
 */
package com.welsalio.socket.video;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hjmore.wuyu.R;
import com.welsalio.video_components.BaseComponent;

public class TogetherTitleView extends BaseComponent {

    private TextView nameView;
    private TextView sourceView;

    public TogetherTitleView(@NonNull Context context) {
        super(context);
        setVisibility(GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.together_title;
    }

    @Override
    public void initView() {
        nameView = findViewById(R.id.video_name);
        sourceView = findViewById(R.id.video_source);
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // Any other play state leaves visibility as it is.
        switch (playState) {
            case 1:
                setVisibility(GONE);
                break;
            case 5:
                setVisibility(GONE);
                break;
        }
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
        // Acts only on a real change, so repeated calls don't restart the animation; INVISIBLE
        // matches neither check and is left alone.
        if (isVisible) {
            if (getVisibility() == View.GONE) {
                setVisibility(View.VISIBLE);
                if (anim != null) {
                    startAnimation(anim);
                }
            }
        } else {
            if (getVisibility() == View.VISIBLE) {
                setVisibility(View.GONE);
                if (anim != null) {
                    startAnimation(anim);
                }
            }
        }
    }

    public void setTitle(String title) {
        // Needs initView to have run, since nameView is only set there.
        nameView.setText(title);
    }

    public void setSource(String source) {
        TextView textView = findViewById(R.id.video_source);
        // Prepends a fixed label, so callers pass only the source itself.
        textView.setText("视频来源：" + source);
    }
}
