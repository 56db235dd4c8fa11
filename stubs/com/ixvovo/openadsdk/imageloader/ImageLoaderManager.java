// Stand-in for the Fanti (ixvovo) ad SDK's image loader: no network here, so every ad picture is a plain placeholder bitmap (com.ixvovo.openadsdk.imageloader.ImageLoaderManager).
package com.ixvovo.openadsdk.imageloader;

import android.graphics.Bitmap;
import com.ixvovo.openadsdk.image.IImageCallBack;
import com.ixvovo.openadsdk.image.util.ImageConfig;
import standin.ads.Placeholder;

public class ImageLoaderManager {
    private static final ImageLoaderManager INSTANCE = new ImageLoaderManager();
    public final ImageLoader imageLoader = new ImageLoader();

    public static ImageLoaderManager getInstance() {
        return INSTANCE;
    }

    /** Answers each load with a solid-colour bitmap, on the main thread. */
    public static class ImageLoader {
        public void load(ImageConfig config, IImageCallBack callBack) {
            Placeholder.post(() -> {
                Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(0xFF3F51B5);
                callBack.onSuccess(bitmap);
            });
        }
    }
}
