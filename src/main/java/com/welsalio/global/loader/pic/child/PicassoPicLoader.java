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
import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

/**
 * Loads URLs with Picasso. Failure goes to AppConfig.fallbackUrl once and then to the local
 * bitmap.
 */
public class PicassoPicLoader extends BasePicLoader {
    /**
     * 接受上下文
     *
     * @param cxt
     */
    public PicassoPicLoader(Context cxt) {
        super(cxt);
        setLocalBitmap(BitmapFactory.decodeResource(context.getResources(), R.mipmap.image_load_error));

    }

    /**
     * Bitmap input is ignored here; nothing is set on the view.
     */
    @Override
    public void load(Bitmap bitmap, ImageView imageView) {

    }

    @Override
    public void load(String url, ImageView imageView) {
        // A new Picasso instance and OkHttp3 downloader are built on every call.
        try {
            // 使用 Picasso 加载图片
            new Picasso.Builder(context)
                    .downloader(new OkHttp3Downloader(context))
                    .listener(new Picasso.Listener() {
                        @Override
                        public void onImageLoadFailed(Picasso picasso, Uri uri, Exception e) {
                            showFallback(imageView);
                        }
                    })
                    .build()
                    .load(url)
                    .into(imageView);
        } catch (Exception e) {
            showFallback(imageView);
            e.printStackTrace();
        }
    }

    /**
     * The fallback request's own failure shows the local bitmap and goes no further, so fallbacks
     * cannot loop.
     */
    private void showFallback(ImageView imageView){
        if (StringUtils.isEmpty(AppConfig.fallbackUrl)){
            imageView.setImageBitmap(getLocalBitmap());
        }else{
            //  使用 Picasso 加载备用地址

            new Picasso.Builder(context)
                    .downloader(new OkHttp3Downloader(context))
                    .listener(new Picasso.Listener() {
                        @Override
                        public void onImageLoadFailed(Picasso picasso, Uri uri, Exception e) {
                            //图片加载失败使用本地图片
                            imageView.setImageBitmap(getLocalBitmap());
                        }
                    })
                    .build()
                    .load(AppConfig.fallbackUrl)
                    .into(imageView);


        }

    }
}
