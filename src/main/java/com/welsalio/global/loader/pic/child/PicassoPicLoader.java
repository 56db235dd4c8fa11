/*
 * Loads URLs into an ImageView through one lazily built Picasso instance that uses an OkHttp3
 * downloader. When a load fails, either through the error callback or by throwing while the
 * request is built, showFallback tries AppConfig.fallbackUrl and, if that is empty or also fails,
 * shows the error bitmap decoded in the constructor.
 */
package com.welsalio.global.loader.pic.child;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import com.hjmore.wuyu.R;
import com.welsalio.app.utlis.StringUtils;
import com.welsalio.app.view.custom.config.AppConfig;
import com.welsalio.global.loader.pic.BasePicLoader;
import com.squareup.picasso.Callback;
import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

public class PicassoPicLoader extends BasePicLoader {
    private static Picasso sPicasso;

    /**
     * Synchronized so concurrent first calls build only one instance; the shared instance keeps
     * the application context rather than the context passed in.
     */
    private static synchronized Picasso picasso(Context cxt) {
        if (sPicasso == null) {
            sPicasso = new Picasso.Builder(cxt.getApplicationContext())
                    .downloader(new OkHttp3Downloader(cxt.getApplicationContext()))
                    .build();
        }
        return sPicasso;
    }

    /**
     * 接受上下文
     *
     * @param cxt
     */
    public PicassoPicLoader(Context cxt) {
        super(cxt);
        setLocalBitmap(BitmapFactory.decodeResource(context.getResources(), R.mipmap.image_load_error));

    }

    @Override
    public void load(Bitmap bitmap, ImageView imageView) {

    }

    @Override
    public void load(String url, ImageView imageView) {
        // A single shared Picasso instance and OkHttp3 downloader are used for every call.
        try {
            // 使用 Picasso 加载图片
            picasso(context)
                    .load(url)
                    .into(imageView, new Callback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError(Exception e) {
                            showFallback(imageView);
                        }
                    });
        } catch (Exception e) {
            // Exceptions thrown while the request is built, before any callback can run, take the
            // same fallback path as a failed download.
            showFallback(imageView);
            e.printStackTrace();
        }
    }

    private void showFallback(ImageView imageView){
        // The fallback request's own failure ends at the error bitmap and does not call
        // showFallback again, so the chain stops after one retry.
        if (StringUtils.isEmpty(AppConfig.fallbackUrl)){
            imageView.setImageBitmap(getLocalBitmap());
        }else{
            //  使用 Picasso 加载备用地址

            picasso(context)
                    .load(AppConfig.fallbackUrl)
                    .into(imageView, new Callback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError(Exception e) {
                            //图片加载失败使用本地图片
                            imageView.setImageBitmap(getLocalBitmap());
                        }
                    });


        }

    }
}
