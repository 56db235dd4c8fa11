/*
 * Renders a splash ad into a given view group, playing muted video when the ad has a video URL and
 * showing an image otherwise, and reports render success, failure, click, skip and dismissal to a
 * weakly held AdRenderListener. showAd drives the flow: it calls initView to bind the child views
 * and attach listeners, wires the click and skip containers, then either prepares the video with a
 * 1500 ms fallback to the image or loads the image directly. Video success needs both the PREPARED
 * and COVERED player states, which meet through the shared flags videoPrepared, coverReady,
 * prepareTimedOut and videoErrored. Attaching to a window starts a countdown whose finish calls
 * close, and window focus pauses or resumes the countdown and video until a click sets
 * needCloseAd. Skip, close, play-position, jump and click tracking go through ExposeManager.
 */
package com.ixvovo.openadsdk.template.rendering.splash.splashview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvovo.openadsdk.R;
import com.ixvovo.openadsdk.action.ClickActionHelper;
import com.ixvovo.openadsdk.api.FanTiAdSdk;
import com.ixvovo.openadsdk.api.INativeAd;
import com.ixvovo.openadsdk.common.AdError;
import com.ixvovo.openadsdk.common.IMonitorInfo;
import com.ixvovo.openadsdk.common.UnifyAdInfo;
import com.ixvovo.openadsdk.entity.insight.AdApkInfo;
import com.ixvovo.openadsdk.entity.insight.AdDspDisplayInfo;
import com.ixvovo.openadsdk.image.IImageCallBack;
import com.ixvovo.openadsdk.image.util.ImageConfig;
import com.ixvovo.openadsdk.imageloader.ImageLoaderManager;
import com.ixvovo.openadsdk.log.AdLogger;
import com.ixvovo.openadsdk.manager.SdkManager;
import com.ixvovo.openadsdk.monitor.ExposeManager;
import com.ixvovo.openadsdk.player.core.IInsightPlayer;
import com.ixvovo.openadsdk.player.core.InsightMediaPlayer;
import com.ixvovo.openadsdk.player.core.OnVideoPositionListener;
import com.ixvovo.openadsdk.player.core.OnVideoStateChangeListener;
import com.ixvovo.openadsdk.player.core.PlayerState;
import com.ixvovo.openadsdk.player.ui.InsightPlayerView;
import com.ixvovo.openadsdk.template.rendering.AdRenderListener;
import com.ixvovo.openadsdk.template.rendering.splash.SplashAdRootView;
import com.ixvovo.openadsdk.template.rendering.splash.countdown.CountDownComponent;
import com.ixvovo.openadsdk.utils.AdCountDownTimer;
import com.ixvovo.openadsdk.utils.AdInfoUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Call setAdCallback before showAd, because initView and showImageAd can report a failure
 * synchronously and nothing is stored for a listener set later.
 */
public class SplashTemplate {
    protected ViewGroup rootView;
    protected SplashAdRootView splashRootView;
    protected INativeAd nativeAd;
    protected Context context;
    protected ImageView adImage;
    protected View countAndSkipContainer;
    protected View clickContainer;
    protected InsightPlayerView videoView;
    protected TextView countDownText;
    protected ImageView brandLogo;
    protected ImageView dspLogo;
    protected TextView dspName;
    protected TextView titleText;
    /**
     * Held weakly so the template does not keep the listener alive; every use checks both the
     * reference and get() for null and silently skips the callback otherwise.
     */
    protected WeakReference<AdRenderListener> adCallback;
    /**
     * When true, the first click in notifyViewClick also cancels the countdown and stops the
     * video.
     */
    protected boolean adClickable = true;
    /**
     * Makes notifyViewClick act on the first click only; onAdClick and handleAdClick still run on
     * every click.
     */
    protected boolean clickedOnce = false;
    protected CountDownComponent countDown;

    /**
     * Set by the PREPARED state; checkRenderReady reports success only when this and coverReady
     * are both true.
     */
    boolean videoPrepared = false;
    boolean coverReady = false;
    /**
     * Set when the 1500 ms timer fires first; from then on checkRenderReady stays silent, so
     * success can come only from the image path.
     */
    boolean prepareTimedOut = false;
    /**
     * Set on the ERROR state so the pending timer does not also fall back to the image after
     * onRenderFail was already sent.
     */
    boolean videoErrored = false;
    /**
     * Set by handleAdClick. While true, focus changes no longer pause or resume playback, and the
     * lifecycle callbacks wait for the paused activity to come back before sending dismissal.
     */
    boolean needCloseAd = false;

    /**
     * -1 means no focus event has been seen yet; otherwise 1 for focused and 0 for not, used to
     * drop repeated events with the same value.
     */
    int lastWindowFocus = -1;

    /**
     * When true, lifecycle callbacks are registered on the application on attach, and a click no
     * longer dismisses at once; dismissal waits until the activity paused by the click resumes.
     */
    protected boolean registerLifecycle = false;

    @SuppressLint("NewApi")
    ViewTreeObserver.OnWindowFocusChangeListener windowFocusListener = new ViewTreeObserver.OnWindowFocusChangeListener() {
        @Override
        public void onWindowFocusChanged(boolean hastWindowFocus) {
            // Drops repeats: focus true followed by true again returns early, so resume is not
            // called twice.
            if (lastWindowFocus != -1) {
                if (lastWindowFocus == (hastWindowFocus ? 1 : 0)) {
                    return;
                }
            }

            lastWindowFocus = hastWindowFocus ? 1 : 0;

            AdLogger.debug("SplashTemplate", "onWindowFocusChanged:" + hastWindowFocus + " , mNeedCloseAd = " + needCloseAd);

            // After a click has set needCloseAd, focus changes are ignored so the stopped and
            // released video is not restarted.
            if (!needCloseAd) {
                if (hastWindowFocus) {
                    SplashTemplate.this.resume();
                } else {
                    SplashTemplate.this.pause();
                }
            }
        }
    };

    Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityPaused(Activity activity) {
            // Only the first activity paused after a click is recorded; the isEmpty check keeps
            // later pauses from overwriting the name.
            if (needCloseAd && TextUtils.isEmpty(closedActivityName) && activity != null) {
                AdLogger.debug("SplashTemplate", "onActivityPaused:" + activity.getLocalClassName() + ", mNeedCloseAd = " + needCloseAd);
                closedActivityName = activity.getLocalClassName();
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            // When the recorded activity resumes, clearing needCloseAd first keeps later resumes
            // of it from sending a second dismissal.
            if (needCloseAd && !TextUtils.isEmpty(closedActivityName) && activity != null
                    && closedActivityName.equals(activity.getLocalClassName())) {
                AdLogger.debug("SplashTemplate", "onActivityResumed:" + activity.getLocalClassName());
                needCloseAd = false;
                notifyAdEnd();
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    };

    /**
     * Last whole second sent to play tracking; starting at -1 makes the first callback, second 0,
     * count as a change.
     */
    int playSecond = -1;
    /**
     * Local class name of the activity paused after a click, matched on resume.
     */
    String closedActivityName;
    /**
     * Handles message 100, which is posted 1500 ms after the video starts preparing. If cover and
     * prepare have not both arrived by then and the video has not reported an error, the ad falls
     * back to the image. prepareTimedOut also
     * stops checkRenderReady from reporting a second success from the video.
     */
    private Handler timeoutHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == 100) {
                // Cases: cover ready but prepare missing at 1500 ms falls back to the image; both
                // ready does nothing; an earlier error does nothing because a failure was already
                // reported.
                if (!videoErrored && (!videoPrepared || !coverReady)) {
                    prepareTimedOut = true;
                    AdLogger.error("Splash-Player", "initVideoView timeout 降级为图片");
                    showImageAd();
                }
            }
        }
    };

    /**
     * adView is the group searched for child views and handed to callbacks; the SplashAdRootView
     * is only stored. Nothing is bound or shown until showAd.
     */
    public SplashTemplate(Context context, SplashAdRootView rootView, ViewGroup adView, INativeAd nativeAd) {
        this.context = context;
        this.rootView = adView;
        this.splashRootView = rootView;
        this.nativeAd = nativeAd;
    }

    /**
     * Hides the logo and shows the name as text, replacing an empty name with a default, followed
     * by a fixed suffix.
     */
    private void showDspName(String displayName) {
        dspLogo.setVisibility(View.GONE);

        if (TextUtils.isEmpty(displayName)) {
            displayName = "OneAd";
        }

        dspName.setText(displayName + "广告");
    }

    /**
     * True only when video info exists and its URL is non-empty.
     */
    private boolean hasVideo() {
        return nativeAd.getVideoInfo() != null && !TextUtils.isEmpty(nativeAd.getVideoInfo().getUrl());
    }

    /**
     * Called after each of PREPARED and COVERED, so success is reported on whichever of the two
     * arrives second; without a live listener, or after the timeout, nothing happens.
     */
    private void checkRenderReady() {
        AdLogger.debug("Splash-Player", "onAdRenderSuccess mVideoPreparedHasTimeOut = " + prepareTimedOut + " mVideoCoverReady = " + coverReady + " mVideoPrepared = " + videoPrepared + " ， hashcode " + hashCode());
        if (adCallback != null && adCallback.get() != null) {
            if (prepareTimedOut) {
                return;
            }

            if (coverReady && videoPrepared) {
                adCallback.get().onRenderSuccess(rootView);
            }
        }
    }

    /**
     * Looks up the click area by id; initView uses it to set clickContainer.
     */
    protected final View findClickMessageContainer() {
        return rootView.findViewById(R.id.splash_ad_click_message_container_ex);
    }

    /**
     * Only PREPARED, COVERED and ERROR change state; the others are logged.
     */
    protected final void onPlayerStateChanged(PlayerState state) {
        AdLogger.debug("Splash-Player", "onStateChange state = " + state.name());

        switch (state) {
            case PREPARED:
                AdLogger.debug("Splash-Player", "视频准备完成");
                videoPrepared = true;
                checkRenderReady();
                break;
            case COVERED:
                AdLogger.debug("Splash-Player", "视频封面准备完成");
                coverReady = true;
                checkRenderReady();
                break;
            case STARTED:
                AdLogger.debug("Splash-Player", "视频起播");
                break;
            case PAUSED:
                AdLogger.debug("Splash-Player", "视频暂停");
                break;
            case STOPPED:
                AdLogger.debug("Splash-Player", "视频停止");
                break;
            case COMPLETED:
                AdLogger.debug("Splash-Player", "视频完播");
                break;
            // Marks the error so the pending fallback timer skips the image, then reports a render
            // failure.
            case ERROR:
                AdLogger.debug("Splash-Player", "视频出错");
                videoErrored = true;
                if (adCallback != null && adCallback.get() != null) {
                    adCallback.get().onRenderFail(new AdError(20003, "视频素材播放出错"));
                }

                break;
            default:
                break;
        }
    }

    /**
     * Wraps the listener in a new weak reference, replacing any earlier one.
     */
    public final void setAdCallback(AdRenderListener adCallback) {
        this.adCallback = new WeakReference<>(adCallback);
    }

    /**
     * Binds child views by id and registers the attach listener. With no root view it reports
     * failure and returns with every view field still null, and showAd then stops at its own null
     * check.
     */
    protected void initView() {
        if (rootView == null) {
            if (adCallback != null && adCallback.get() != null) {
                adCallback.get().onRenderFail(new AdError(20004, "根视图为空"));
            }
            return;
        }

        adImage = rootView.findViewById(R.id.splash_ad_image);
        countAndSkipContainer = rootView.findViewById(R.id.splash_ad_count_and_skip_container_ex);
        clickContainer = findClickMessageContainer();
        videoView = rootView.findViewById(R.id.splash_ad_video);
        countDownText = rootView.findViewById(R.id.splash_ad_txt_count_down);
        brandLogo = rootView.findViewById(R.id.splash_ad_youku_logo);
        dspLogo = rootView.findViewById(R.id.splash_ad_dsp_logo);
        dspName = rootView.findViewById(R.id.splash_ad_txt_dsp_name);

        titleText = rootView.findViewById(R.id.splash_ad_txt_title);
        // Tip text is a resource prefix plus the helper's text for this ad; the cast expects
        // nativeAd to be a UnifyAdInfo.
        String clickTips = context.getResources().getString(R.string.fanti_ad_splash_click_tips_pre)
                + ClickActionHelper.getClickTips((UnifyAdInfo) nativeAd, context);

        titleText.setText(clickTips);

        // Runs on every attach and detach, so lifecycle and focus listeners are added and removed
        // in pairs with the window.
        rootView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                AdLogger.debug("SplashTemplate", "onViewAttachedToWindow ... ");
                // Lifecycle callbacks need the SDK context to be an Application; otherwise they
                // are not registered.
                if (registerLifecycle && FanTiAdSdk.getContext() instanceof Application) {
                    ((Application) FanTiAdSdk.getContext()).registerActivityLifecycleCallbacks(lifecycleCallbacks);
                }

                // OnWindowFocusChangeListener exists from API 18, so older devices get no
                // focus-driven pause or resume.
                if (android.os.Build.VERSION.SDK_INT >= 18) {
                    rootView.getViewTreeObserver().addOnWindowFocusChangeListener(windowFocusListener);
                }

                // Built only on the first attach so a reattach keeps the remaining count; a
                // configured time of 0 or less becomes 5 seconds, for example 0 gives 5.
                if (countDown == null) {
                    int second = AdInfoUtils.getCountDownTime(nativeAd);
                    if (second <= 0) {
                        second = 5;
                    }

                    countDown = new CountDownComponent(countDownText, second, new CountDownComponent.OnFinishListener() {
                        @Override
                        public void onFinish() {
                            // The countdown finishing closes the ad, which reports close tracking
                            // and dismissal.
                            close();
                        }
                    }, new CountDownComponent.OnTickListener() {
                        @Override
                        public void onTick() {
                            if (adCallback != null && adCallback.get() != null) {
                                adCallback.get();
                            }
                        }
                    });
                }

                // start the countdown once; later attaches keep the running timer
                AdLogger.debug("CountDownComponent", "startCountDown: mCurrentCount = " + countDown.currentCount
                        + ", mIsTimerStarted = " + countDown.timerStarted + ", mCountDownTimer = " + countDown.countDownTimer);
                if (!countDown.timerStarted && countDown.countDownTimer != null) {
                    // Shows the full count before the first tick, for example 5 for a five second
                    // countdown.
                    countDown.countDownText.setText(String.valueOf(countDown.totalCount));
                    countDown.countDownTimer.start();
                    countDown.timerStarted = true;
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                AdLogger.debug("SplashTemplate", "onViewDetachedFromWindow ... ");

                if (android.os.Build.VERSION.SDK_INT >= 18) {
                    // Removing the focus listener on detach stops focus events from driving a view
                    // that is off screen.
                    rootView.getViewTreeObserver().removeOnWindowFocusChangeListener(windowFocusListener);
                }
                if (registerLifecycle && FanTiAdSdk.getContext() instanceof Application) {
                    ((Application) FanTiAdSdk.getContext()).unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
                }
            }
        });


        AdLogger.debug("SplashTemplate", "initView ... ");
    }

    /**
     * Entry point: binds views, wires clicks and skip, starts video or image rendering, then sets
     * up the DSP logo or name.
     */
    public final void showAd() {
        initView();
        if (rootView == null) {
            return;
        }
        // Reset so focus changes drive pause and resume again for this showing.
        needCloseAd = false;

        if (clickContainer != null) {
            clickContainer.setClickable(true);
            // Click order: notify onAdClick, stop countdown and video, dismiss at once unless
            // lifecycle mode is on, then open the ad target in handleAdClick, which sets
            // needCloseAd.
            clickContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (adCallback != null && adCallback.get() != null) {
                        adCallback.get().onAdClick(rootView);
                    }
                    notifyViewClick();

                    if (!registerLifecycle) {
                        notifyAdEnd();
                    }

                    handleAdClick();
                }
            });
        }

        if (countAndSkipContainer != null) {
            countAndSkipContainer.setClickable(true);
            // Skip pauses the countdown so its finish cannot later call close, stops and releases
            // the video, sends skip tracking and calls onAdSkip; it does not call notifyAdEnd
            // itself.
            countAndSkipContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (countDown != null) {
                        countDown.pause();
                    }

                    stopVideo();
                    releaseVideo();

                    ExposeManager.getInstance();
                    if (nativeAd != null && nativeAd instanceof UnifyAdInfo) {
                        AdLogger.debug("ExposeManager", "reportSkipEvent ... ");
                        List<String> csmMonitorList = ((UnifyAdInfo) nativeAd).getCsmMonitorList();
                        List<String> urls = new ArrayList<>();
                        if (csmMonitorList != null && csmMonitorList.size() > 0) {
                            for (String url : csmMonitorList) {
                                // replaceAll treats the first argument as a regular expression;
                                // this token has no special characters, so a URL holding __MTYPE__
                                // gets skip in its place.
                                urls.add(url.replaceAll("__MTYPE__", "skip"));
                            }
                        }
                        ExposeManager.reportUrls(urls);
                    }

                    if (adCallback != null && adCallback.get() != null) {
                        adCallback.get().onAdSkip();
                    }
                }
            });
        }

        // Video is used only when a URL exists and the layout has a video view; otherwise the
        // image path runs at once.
        if (hasVideo() && videoView != null && hasVideo()) {
            videoView.setVisibility(View.VISIBLE);
            InsightMediaPlayer player = new InsightMediaPlayer();
            String videoUrl = nativeAd.getVideoInfo().getUrl();

            videoView.setOnVideoStateChangeListener(new OnVideoStateChangeListener() {
                @Override
                public void onStateChange(IInsightPlayer insightPlayer, PlayerState playerState) {
                    onPlayerStateChanged(playerState);
                }
            });

            videoView.setOnVideoPositionListener(new OnVideoPositionListener() {
                @Override
                public void onPositionChange(int position) {
                    // Milliseconds become whole seconds, for example 2999 gives 2 and 3000 gives
                    // 3, and each second is handled once when it first changes.
                    int second = position / 1000;
                    if (second != playSecond) {
                        playSecond = second;
                        ExposeManager.getInstance();
                        int pos = playSecond;
                        if (nativeAd != null && nativeAd instanceof UnifyAdInfo) {
                            AdLogger.debug("ExposeManager", "reportPlayEvent ... pos = " + pos);
                            List<IMonitorInfo> playingMonitorList = ((UnifyAdInfo) nativeAd).getPlayingMonitorList();
                            List<String> urls = new ArrayList<>();
                            if (playingMonitorList != null) {
                                for (IMonitorInfo monitorInfo : playingMonitorList) {
                                    // Sends monitors whose time equals the current second; a
                                    // monitor at 3 fires on the first callback between 3000 and
                                    // 3999 ms.
                                    if (pos == monitorInfo.getTime()) {
                                        urls.add(monitorInfo.getUrl());
                                    }
                                }
                            }
                            ExposeManager.reportUrls(urls);
                        }
                    }
                }
            });

            // Reset before preparing so flags left from an earlier showAd cannot satisfy
            // checkRenderReady or block the fallback.
            coverReady = false;
            videoPrepared = false;
            prepareTimedOut = false;
            videoErrored = false;
            // 播放视频
            videoView.setInsightPlayer(player);
            videoView.setDataSource(videoUrl);
            // Volume 0 plays the splash video muted.
            videoView.setVolume(0);
            playPrepare();
            // fall back to the image ad if the video is not ready in time
            timeoutHandler.sendMessageDelayed(timeoutHandler.obtainMessage(100), 1500);
        } else {
            showImageAd();
        }

        // Shows the DSP logo when its URL loads; otherwise, or with no DSP info, shows a text
        // name.
        AdDspDisplayInfo dspInfo = ((UnifyAdInfo) nativeAd).getAdDspDisplayInfo();

        if (dspInfo == null) {
            dspLogo.setVisibility(View.GONE);
            dspName.setText("OneAd广告");
        } else {
            String dspLogoUrl = dspInfo.getLogo();
            final String displayName = dspInfo.getDisplayName();

            if (TextUtils.isEmpty(dspLogoUrl)) {
                showDspName(displayName);
                // Returning here only skips the logo load, since the DSP setup is the last step of
                // showAd.
                return;
            }
            ImageConfig config = new ImageConfig.Builder(context).url(dspLogoUrl).build();
            // Loads asynchronously; a failure falls back to showing the name as text.
            ImageLoaderManager.getInstance().imageLoader.load(config, new IImageCallBack() {
                @Override
                public void onSuccess(final Bitmap bitmap) {
                    dspLogo.setImageBitmap(bitmap);
                    dspLogo.setVisibility(View.VISIBLE);
                }

                @Override
                public void onFailure(String error) {
                    AdLogger.error("SplashTemplate", "initDspView onFailure: " + error);
                    showDspName(displayName);
                }
            });
        }
    }

    /**
     * Image path, used both when there is no video and when the video times out; success or
     * failure is reported from the loader callback, and a missing image view fails at once.
     */
    protected final void showImageAd() {
        if (adImage == null) {
            if (adCallback != null && adCallback.get() != null) {
                adCallback.get().onRenderFail(new AdError(20002, "图片素材渲染失败"));
            }
            return;
        }

        adImage.setVisibility(View.VISIBLE);
        final String imageUrl = nativeAd.getImageInfo().getImageUrl();

        ImageConfig config = new ImageConfig.Builder(context).url(imageUrl).build();

        ImageLoaderManager.getInstance().imageLoader.load(config, new IImageCallBack() {
            @Override
            public void onFailure(String error) {
                if (adCallback != null && adCallback.get() != null) {
                    adCallback.get().onRenderFail(new AdError(20002, "图片素材渲染失败"));
                }
            }

            @Override
            public void onSuccess(Bitmap bitmap) {
                adImage.setImageBitmap(bitmap);
                if (adCallback != null && adCallback.get() != null) {
                    adCallback.get().onRenderSuccess(rootView);
                }
            }
        });
    }

    /**
     * Reached when the countdown finishes; stops and releases the video, sends close tracking,
     * then dismisses.
     */
    public final void close() {
        stopVideo();
        releaseVideo();
        ExposeManager.getInstance();
        if (nativeAd != null && nativeAd instanceof UnifyAdInfo) {
            AdLogger.debug("ExposeManager", "reportCloseEvent ... ");
            List<String> csmMonitorList = ((UnifyAdInfo) nativeAd).getCsmMonitorList();
            List<String> urls = new ArrayList<>();
            if (csmMonitorList != null && csmMonitorList.size() > 0) {
                for (String url : csmMonitorList) {
                    urls.add(url.replaceAll("__MTYPE__", "close"));
                }
            }
            ExposeManager.reportUrls(urls);
        }
        notifyAdEnd();
    }

    /**
     * Called on focus loss; both countdown and video tolerate being absent.
     */
    public final void pause() {
        if (countDown != null) countDown.pause();
        AdLogger.debug("Splash-Player", "playPause");
        if (videoView != null) videoView.pause();
    }

    /**
     * Resumes the existing timer rather than restarting it, and starts the video only if it is not
     * playing so playback is not restarted.
     */
    public final void resume() {
        if (countDown != null) {
            AdCountDownTimer timer = countDown.countDownTimer;
            if (timer != null) timer.resume();
        }
        AdLogger.debug("Splash-Player", "playStart");
        if (videoView != null && !videoView.isPlaying()) videoView.start();
    }

    /**
     * Acts on the first click only. Cancelling the timer and clearing finishListener both keep the
     * countdown from later calling close after the ad was clicked.
     */
    public final void notifyViewClick() {
        AdLogger.debug("SplashTemplate", "notifyViewClick: mClickedOnce = " + clickedOnce + "mAdClickable = " + this.adClickable);
        if (clickedOnce) {
            return;
        }
        clickedOnce = true;
        if (adClickable) {
            if (countDown.timerStarted) {
                AdCountDownTimer timer = countDown.countDownTimer;
                if (timer != null) {
                    timer.cancel();
                    countDown.timerStarted = false;
                }
            }
            countDown.finishListener = null;
            stopVideo();
            releaseVideo();
        }
    }

    /**
     * The only place onAdDismiss is sent: from close, from a click when lifecycle mode is off, and
     * from the lifecycle resume.
     */
    protected final void notifyAdEnd() {
        if (adCallback != null && adCallback.get() != null) {
            adCallback.get().onAdDismiss();
        }
    }

    /**
     * Needs non-empty extra info to act. With APK info it opens the download screen; otherwise it
     * tries the deep link and then the landing page. needCloseAd is set before any branch, even
     * when nothing opens.
     */
    protected final void handleAdClick() {
        if (nativeAd == null || !(nativeAd instanceof UnifyAdInfo)) {
            return;
        }
        needCloseAd = true;
        UnifyAdInfo adInfo = (UnifyAdInfo) nativeAd;
        Map<String, Object> emInfo = adInfo.getExtraInfo();
        if (emInfo != null && !emInfo.isEmpty()) {
            AdApkInfo adApkInfo = adInfo.getAdApkInfo() ;
            if (adApkInfo != null) {
                com.ixvovo.openadsdk.download.filter.DownloadDataFilter mDownloadDataFilter = new
                        com.ixvovo.openadsdk.download.filter.DownloadDataFilter(adInfo, adApkInfo);
                Context context = SdkManager.Holder.INSTANCE.context;
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", mDownloadDataFilter);
                // The download screen is targeted by class name with the serialized filter under
                // the key data; FLAG_ACTIVITY_NEW_TASK lets startActivity work from a context that
                // is not an Activity.
                Intent intent = new Intent();
                intent.setData(Uri.parse("fanti://download"));
                intent.putExtras(bundle);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setComponent(new ComponentName(context, "com.ixvovo" +
                        ".openadsdk.download.DownloadAppActivity"));
                context.startActivity(intent);

                ExposeManager.getInstance();
                ExposeManager.reportJumpEvent(adInfo);
            } else {
                String dpUrl = adInfo.getDpUrl();
                String ldpUrl = adInfo.getLdpUrl();
                if (!TextUtils.isEmpty(dpUrl)) {
                    // A jump is reported only when the deep link opens. If it fails and a landing
                    // page URL exists, that page opens with no jump report.
                    boolean forwardSucceed = ClickActionHelper.openDeepLink(SdkManager.Holder.INSTANCE.context, dpUrl);
                    Log.d("ClickProcessor", "forwardToDeepLink: forwardSucceed = " + forwardSucceed);
                    if (forwardSucceed) {
                        ExposeManager.getInstance();
                        ExposeManager.reportJumpEvent((INativeAd) adInfo);
                    }

                    if (!forwardSucceed) {
                        if (!TextUtils.isEmpty(ldpUrl)) {
                            ClickActionHelper.openLandingPage(ldpUrl);
                        }
                    }
                } else if (!TextUtils.isEmpty(ldpUrl)) {
                    ClickActionHelper.openLandingPage(ldpUrl);
                }
            }
        }
        // Runs once for every UnifyAdInfo click, whichever branch above was taken.
        ExposeManager.getInstance();
        ExposeManager.reportClickEvent(nativeAd);
    }

    /**
     * Stop and release are always called in that order, in close, skip and the first click; both
     * do nothing without a video view.
     */
    public final void stopVideo() {
        if (videoView != null) {
            videoView.stop();
        }
    }

    public final void releaseVideo() {
        if (videoView != null) {
            videoView.release();
        }
    }

    /**
     * Preparation is asynchronous; its outcome arrives later as PREPARED, COVERED or ERROR through
     * onPlayerStateChanged.
     */
    private void playPrepare() {
        if (videoView != null) {
            videoView.prepare();
        }

        AdLogger.debug("Splash-Player", "playPrepare ... ");
    }
}
