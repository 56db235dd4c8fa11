/*
 * Shows a slider captcha in a dialog. A random banner image is loaded into a SwipeCaptchaView, the
 * user drags a SeekBar to move the piece, and releasing the bar asks the view to match. The view's
 * callback resets the view and bar on failure, or locks the bar on success. It then passes the
 * dialog and view to the caller's listener, which decides what happens to the dialog. The reload
 * button and replaceImage() fetch another random image into the same view.
 */
package com.welsalio.app.utlis.user;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.hjmore.wuyu.R;
import com.welsalio.app.AppConfig;
import com.welsalio.app.view.custom.SwipeCaptchaView;

import java.util.Random;

public class SliderVerificationUtils {
    private static Random random = new Random();

    private static String randomImageUrl() {
        // Picks a uniform index in [0, length); an empty bannerImages array makes nextInt throw
        // IllegalArgumentException.
        return AppConfig.bannerImages[random.nextInt(AppConfig.bannerImages.length)];
    }

    /**
     * Loads the image with both Glide caches turned off, so every call fetches it anew. Both
     * listener callbacks return true, which tells Glide not to hand the result to the target. The
     * bitmap is therefore set by hand, and createCaptcha() runs only once the new image is in
     * place.
     */
    private static void loadCaptchaImage(SwipeCaptchaView swipeCaptchaView, Context context) {
        //加载验证图片
        Glide.with(context)
                .asBitmap()
                .load(randomImageUrl())
                .apply(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true))
                .addListener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        // On a failed load nothing in the view changes, so the previous image and
                        // captcha stay until the reload button is tapped.
                        return true;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        swipeCaptchaView.setImageBitmap(resource);
                        swipeCaptchaView.createCaptcha();
                        return true;
                    }
                })
                .into(swipeCaptchaView);
    }


    /**
     * 替换图片
     */
    public static void replaceImage(Context context, SwipeCaptchaView swipeCaptchaView) {
        loadCaptchaImage(swipeCaptchaView, context);
    }

    /**
     * 开启滑块验证
     *
     * @param context  上下文
     * @param listener 监听
     */
    public static void showSlider(Context context, SliderVerificationListener listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.image_checking_layout, null);
        final AlertDialog dialog =
                new AlertDialog.Builder(context).setView(view).show();
        final SwipeCaptchaView swipeCaptchaView = (SwipeCaptchaView) view.findViewById(R.id.swipeCaptchaView);

        //加载验证图片
        loadCaptchaImage(swipeCaptchaView, context);
        view.findViewById(R.id.load_image_button).setOnClickListener((v) -> {
            loadCaptchaImage(swipeCaptchaView, context);
        });

        final SeekBar seekBar = (SeekBar) view.findViewById(R.id.dragBar);
        // Starts the swipe position at 0 before any drag.
        swipeCaptchaView.setCurrentSwipeValue(0);
        swipeCaptchaView.setOnCaptchaMatchCallback(new SwipeCaptchaView.OnCaptchaMatchCallback() {
            @Override
            public void matchFailed(SwipeCaptchaView swipeCaptchaView) {
                // Resetting both the captcha and the bar puts the piece back at the start, so the
                // user can try again in the same dialog.
                swipeCaptchaView.resetCaptcha();
                seekBar.setProgress(0);
                listener.error(dialog, swipeCaptchaView);
            }

            @Override
            public void matchSuccess(SwipeCaptchaView swipeCaptchaView) {
                // Disabling the bar keeps a further drag from moving the matched piece or starting
                // another match.
                seekBar.setEnabled(false);
                listener.success(dialog, swipeCaptchaView);
            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                swipeCaptchaView.setCurrentSwipeValue(i);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // The max is read on every touch rather than once, so it follows the view's
                // current maximum after an image reload.
                seekBar.setMax(swipeCaptchaView.getMaxSwipeValue());
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Matching happens only when the finger lifts, not while dragging.
                swipeCaptchaView.matchCaptcha();
            }
        });
    }

    /**
     * 滑块验证 监听类
     */
    public interface SliderVerificationListener {
        void success(AlertDialog dialog, SwipeCaptchaView swipeCaptchaView);

        void error(AlertDialog dialog, SwipeCaptchaView swipeCaptchaView);
    }
}
