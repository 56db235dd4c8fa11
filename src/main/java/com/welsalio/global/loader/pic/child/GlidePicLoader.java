/*
 * Loads images into an ImageView through Glide, with a two-step failure path. A bitmap or http URL
 * is tried first; if it fails or is absent, AppConfig.fallbackUrl is tried, and when that too
 * fails or is empty the error bitmap built in the constructor is shown. The isFallback flag marks
 * a request that is already the fallback, so its failure goes straight to the error bitmap. A
 * failed first attempt hands the fallback URL to the Picasso loader taken from PicLoaderRegistry,
 * so the registry must have been initialised.
 */
package com.welsalio.global.loader.pic.child;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.hjmore.wuyu.R;
import com.welsalio.app.utlis.StringUtils;
import com.welsalio.app.view.custom.config.AppConfig;
import com.welsalio.global.loader.pic.BasePicLoader;
import com.welsalio.global.loader.pic.PicLoaderRegistry;

//封装图片加载工具类
public class GlidePicLoader  extends BasePicLoader {
    /**
     * 接受上下文
     *
     * @param cxt
     */
    public GlidePicLoader(Context cxt) {
        super(cxt);
        // Decoded once per instance; every failure branch below shows this same bitmap.
        setLocalBitmap(BitmapFactory.decodeResource(context.getResources(), R.mipmap.image_load_error));
    }

    @Override
    public void load(Bitmap bitmap, ImageView imageView) {
        if (bitmap != null){
            loadBitmapWithGlide(bitmap,imageView,false);
        }else if (!StringUtils.isEmpty(AppConfig.fallbackUrl)){
            loadUrlWithGlide(AppConfig.fallbackUrl, imageView,true);
        }else{
            imageView.setImageBitmap(getLocalBitmap());
        }
    }

    private void loadBitmapWithGlide(Bitmap bitmap, ImageView imageView, boolean isFallback) {

        Glide.with(context)
                .asDrawable()
                .load(bitmap)
                .addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Only a first attempt may move on to the fallback URL; getLoader returns
                        // null if the registry holds no Picasso loader, so this branch needs init
                        // to have run.
                        if( !isFallback ){
                            if (StringUtils.isEmpty(AppConfig.fallbackUrl)){
                                imageView.setImageBitmap(GlidePicLoader.this.getLocalBitmap());
                            }else{
                                // 使用PicassoPicLoader加载备用URL
                                PicLoaderRegistry.getLoader(PicassoPicLoader.class)
                                        .load(AppConfig.fallbackUrl,imageView);
                            }
                        }else{
                            imageView.setImageBitmap(GlidePicLoader.this.getLocalBitmap());
                        }
                        // Returning true keeps Glide from also passing the failure to the target.
                        return true;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Returning false lets Glide put the loaded drawable into the ImageView
                        // itself.
                        return false;
                    }
                }).into(imageView);
    }

    private void loadUrlWithGlide(String url, ImageView imageView,boolean isFallback) {


        Glide.with(context)
                .asDrawable()
                .load(url)
                .addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Same decision as in loadBitmapWithGlide: a failed first URL moves to the
                        // fallback once, and a failed fallback shows the error bitmap.
                        if (!isFallback){
                            //当且仅当失败时才转移，不能多次递归循环使用
                            if (StringUtils.isEmpty(AppConfig.fallbackUrl)){
                                imageView.setImageBitmap(GlidePicLoader.this.getLocalBitmap());
                            }else{
                                // 使用PicassoPicLoader加载备用URL
                                PicLoaderRegistry.getLoader(PicassoPicLoader.class)
                                        .load(AppConfig.fallbackUrl,imageView);
                            }
                        }else{
                            imageView.setImageBitmap(GlidePicLoader.this.getLocalBitmap());
                        }

                        return true;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                        return false;
                    }
                })
                .into (imageView);
    }

    @Override
    public void load(String url, ImageView imageView) {

        if(isHttpUrl(url)){
           loadUrlWithGlide(url,imageView,false);
        }else if (!StringUtils.isEmpty(AppConfig.fallbackUrl)){
            loadUrlWithGlide(AppConfig.fallbackUrl,imageView,true);
        }else{
            imageView.setImageBitmap(getLocalBitmap());
        }
    }


}
