/*
 * Loads a picture URL into an ImageView through one shared Picasso instance and hands the outcome
 * to the caller's Callback.
 */
package com.welsalio.global.utils;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

/**
 * Loads a picture with Picasso and reports the outcome, the fallback for when Glide fails.
 */
public final class ImageLoader {

    private static Picasso sPicasso;

    private ImageLoader() {
    }

    /**
     * Built on the first call and reused after that. The method is synchronized so that two
     * threads can't each build an instance. It keeps the application context, so an Activity
     * passed in is not held.
     */
    private static synchronized Picasso picasso(Context context) {
        if (sPicasso == null) {
            Context app = context.getApplicationContext();
            sPicasso = new Picasso.Builder(app)
                    .downloader(new OkHttp3Downloader(app))
                    .build();
        }
        return sPicasso;
    }

    /**
     * An empty URL fails at once.
     */
    public static void loadPic(Context context, String url, ImageView target, Callback callback) {
        if (url == null || url.trim().isEmpty()) {
            callback.onError(new IllegalArgumentException("empty picture url"));
            return;
        }
        picasso(context)
                .load(url)
                .into(target, callback);
    }
}
