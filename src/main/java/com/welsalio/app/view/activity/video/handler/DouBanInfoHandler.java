/*
 * Checks whether a video's cover image can be loaded, and stores per-config timestamps in shared
 * preferences. checkImageAvailability wraps preloadImage in an Observable that emits one
 * AvailabilityResult, pairing the outcome with the video, and then completes once Glide reports
 * success or failure. The static getExecuteTimes and putExecuteTime both use the private "data"
 * preferences file, keyed by the config id as a string, so a value written by one is read back by
 * the other.
 */
package com.welsalio.app.view.activity.video.handler;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.welsalio.app.api.pojo.video.VideoInformation;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

public class DouBanInfoHandler {
    private Context context;

    public DouBanInfoHandler(Context context) {
        this.context = context;
    }

    /**
     * preload() fetches the image into Glide's cache without binding it to a view, and the
     * listener turns whichever outcome arrives into one emitted result followed by completion.
     */
    private void preloadImage(VideoInformation video,
                              ObservableEmitter<DouBanInfoHandler.AvailabilityResult> emitter) throws Exception {
        Glide.with(context).load(video.vod_pic)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        emitter.onNext(new AvailabilityResult(false, video));
                        emitter.onComplete();
                        // Returning false lets Glide continue with its normal failure handling for
                        // the target.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        emitter.onNext(new AvailabilityResult(true, video));
                        emitter.onComplete();
                        // Returning true marks the resource as handled, so the preload target is
                        // not notified.
                        return true;
                    }
                })
                .preload();
    }

    public Observable<DouBanInfoHandler.AvailabilityResult> checkImageAvailability(VideoInformation video) {
        // Nothing loads until subscription, and each subscriber starts its own Glide preload.
        return Observable.create(emitter -> preloadImage(video, emitter));
    }

    public class AvailabilityResult {
        public final boolean available;
        public final VideoInformation information;

        public AvailabilityResult(boolean available, VideoInformation information) {
            this.available = available;
            this.information = information;
        }
    }

    /**
     * 获取执行时间
     */
    public static int getExecuteTimes(int configVodId, Context context) {
        SharedPreferences preferences = context.getSharedPreferences("data", Context.MODE_PRIVATE);

        // Returns the seconds value saved by putExecuteTime for this id, or 0 if none was saved.
        return preferences.getInt(String.valueOf(configVodId), 0);
    }

    /**
     * 存入执行时间
     *
     * @param configVodId 配置id
     * @param context     上下文
     */
    public static void putExecuteTime(int configVodId, Context context) {
        SharedPreferences preferences = context.getSharedPreferences("data", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();

        // Stores wall-clock time in whole seconds; the int cast after division truncates, so 5,250
        // ms becomes 5.
        edit.putInt(String.valueOf(configVodId), (int) (System.currentTimeMillis() / 1000));
        // commit writes synchronously, so a following getExecuteTimes call sees the new value.
        edit.commit();
    }
}
