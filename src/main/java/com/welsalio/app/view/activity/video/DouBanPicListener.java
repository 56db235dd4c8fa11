/*
 * Shows a poster through Glide and, when Glide fails, retries the same information's vod_pic
 * through ImageLoader into the picasso_test view. The retry uses a Picasso callback,
 * PicassoFallbackCallback, whose own failure leads on to its reporting step.
 */
package com.welsalio.app.view.activity.video;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.hjmore.wuyu.R;
import com.welsalio.app.api.pojo.video.VideoInformation;
import com.welsalio.global.utils.ImageLoader;

class DouBanPicListener implements RequestListener<Drawable> {
    final PlayVideoActivity activity;
    final VideoInformation information;

    DouBanPicListener(PlayVideoActivity activity, VideoInformation information) {
        this.activity = activity;
        this.information = information;
    }

    /**
     * The fallback load is started first. Returning false then lets Glide go on with its normal
     * failure handling on the target.
     */
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        Log.e("豆瓣处理", "glide图片加载失败");
        ImageView imageView = (ImageView)this.activity.findViewById(R.id.picasso_test);
        ImageLoader.loadPic(this.activity, this.information.vod_pic, imageView, new PicassoFallbackCallback(this));
        return false;
    }

    /**
     * Returning true tells Glide the listener has consumed the resource, so the target itself is
     * not handed the drawable.
     */
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        Log.e("豆瓣处理", "glide图片加载成功");
        return true;
    }
}
