package com.welsalio.app.dkplayer.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the player screens: sets the content from {@link #getLayoutId()} and calls
 * {@link #onInitView()}, where the screen finds its player view into {@link #mVideoView}.
 *
 * @param <T> the player view type
 */
public abstract class BaseActivity<T extends View> extends AppCompatActivity {

    protected T mVideoView;

    public abstract int getLayoutId();

    /**
     * Runs once, after the content view is set.
     */
    public void onInitView() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        onInitView();
    }
}
