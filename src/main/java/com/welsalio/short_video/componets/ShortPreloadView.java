/*
 * Overlay with a cover image and a loading bar for the short-video player. The bar follows play
 * state changes, and callers can also show or hide the cover and the bar directly or load the
 * cover from a URL.
 */
package com.welsalio.short_video.componets;

import android.content.Context;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.hjmore.wuyu.R;
import com.welsalio.global.loader.pic.PicLoaderRegistry;
import com.welsalio.video_components.BaseComponent;

public class ShortPreloadView extends BaseComponent {
    public ShortPreloadView(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.short_preload_layout;
    }


    @Override
    public void initView() {
        this.coverImage = (ImageView) findViewById(R.id.vod_pic);
        this.loadingBar = (ProgressBar) findViewById(R.id.loading);
    }

    @Override
    public void onPlayStateChanged(int playState) {
        super.onPlayStateChanged(playState);
        // States 1 and 6 show the loading bar, with 1 falling through into 6. States -1, 0, 2, 3,
        // 4, 5 and 7 hide it, and any other state leaves it as it is.
        switch (playState) {
            case -1:
            case 2:
            case 3:
            case 4:
            case 7:
                this.loadingBar.setVisibility(GONE);
                break;
            case 0:
                this.loadingBar.setVisibility(GONE);
                break;
            case 1:
                this.loadingBar.setVisibility(VISIBLE);
            case 6:
                this.loadingBar.setVisibility(VISIBLE);
                break;
            case 5:
                this.loadingBar.setVisibility(GONE);
                break;
        }
    }

    private ImageView coverImage;
    protected ProgressBar loadingBar;

    public void showPic(boolean show) {
        this.coverImage.setVisibility(show ? VISIBLE : GONE);
    }

    public void setVisibilityLoading(boolean show) {
        this.loadingBar.setVisibility(show ? VISIBLE : GONE);
    }

    public void setPicURL(String url) {
        // Loads through the default loader in PicLoaderRegistry into coverImage; initView must
        // have run first.
        PicLoaderRegistry.getDefaultLoader().load(url, this.coverImage);
    }
}
