/*
 * Shows a full-screen splash ad in a dialog fragment whose window starts transparent and one pixel
 * tall, and is revealed only once an ad is on screen. A ready ad view passed to the constructor is
 * inserted at once; otherwise AdManager is asked for an ad when splash ads are enabled and the
 * backstage config allows it. Two static volatile flags, isDisplayed and isLoadAd, expose display
 * and loading state and are reset in clearDialog and onDismiss. One second after the ad appears, a
 * tinted strip becomes clickable and a tap there closes the dialog.
 */
package com.welsalio.global.dialog;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.hjmore.wuyu.R;
import com.welsalio.ad.AdError2;
import com.welsalio.ad.AdInfo;
import com.welsalio.ad.AdManager;
import com.welsalio.ad.OnAdvertisementListener;
import com.welsalio.app.AppConfig;
import com.welsalio.app.api.pojo.obj.BackstageConfig;
import com.welsalio.app.utlis.DeviceDataUtils;
import com.welsalio.global.ThreadUtils;

import org.jetbrains.annotations.NotNull;

/**
 * 开屏广告页
 */
public class SplashAdDialog extends DialogFragment {
    /**
     * Null when the no-argument constructor is used, as when the system recreates the fragment;
     * onAdStart then returns early and the window stays invisible.
     */
    private Context context;

    private View root;

    /**
     * When non-null this view is shown directly and no ad request is made.
     */
    private View adView;

    /**
     * 标记是否展示中了
     */
    public static volatile boolean isDisplayed = false;

    /**
     * Set while a requested ad loads or when a supplied view is shown; cleared on show, click,
     * success, and in both reset paths.
     */
    public static volatile boolean isLoadAd = false;

    //必须要空参构造
    public SplashAdDialog() {
    }

    public SplashAdDialog(Context context, View adView) {
        this.context = context;
        this.adView = adView;
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // FLAG_SECURE keeps the window out of screenshots and non-secure displays.
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        // Transparent, undimmed and at zero alpha, so nothing is visible until an ad appears and
        // the code below restores opacity and dim.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, 1);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Back presses cannot close it; only the ad callbacks, the strip tap and the disabled
        // checks dismiss it.
        dialog.setCancelable(false);
        dialog.getWindow().setDimAmount(0f);
        dialog.getWindow().getAttributes().alpha = 0f;
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Caching root makes onAdStart run only on the first view creation of this instance.
        if (root == null) {
            root = inflater.inflate(R.layout.splash_ad_dialog, container, false);
            onAdStart();
        }

        return root;
    }

    @Override
    public void onDismiss(@NonNull @NotNull DialogInterface dialog) {
        // Resets both flags for any dismissal, including the direct dismiss in the strip tap after
        // a requested ad.
        super.onDismiss(dialog);
        isDisplayed = false;
        isLoadAd = false;
    }


    /**
     * Flags are reset first, even when dismissal is skipped because the activity is gone or
     * finishing or there is no dialog.
     */
    private void clearDialog() {
        isDisplayed = false;
        isLoadAd = false;
        if (getActivity() == null) {
            return;
        }
        if (getActivity().isFinishing()) {
            return;
        }
        if (getDialog() == null) {
            return;
        }

        if (!getDialog().isShowing()) {
            dismissAllowingStateLoss();
            return;
        }
        dismissAllowingStateLoss();
    }

    /**
     * 广告执行开始
     */
    private void onAdStart() {
        if (context == null) {
            return;
        }

        // For example a 1920-pixel-high screen gives a 192-pixel strip; the cast drops any
        // fraction.
        int scaleh = (int) (DeviceDataUtils.getScreenHeight(context) * 0.1);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(MATCH_PARENT, scaleh);

        FrameLayout background = root.findViewById(R.id.ad_container_background);
        background.setLayoutParams(lp);


        // The container id comes from the ad SDK's resource class rather than the app's own.
        FrameLayout adContainer = root.findViewById(cn.haorui.sdk.R.id.ad_container);
        // Same id as background above, so this is the same resized strip.
        FrameLayout adContainerBackground = root.findViewById(R.id.ad_container_background);
        if (adView != null) {
            // Both flags go true before insertion so other code sees the supplied ad as loaded and
            // displayed.
            isDisplayed = true;
            isLoadAd = true;
            adContainer.addView(adView);
            // 设置背景颜色
            Dialog dialog = getDialog();
            // Makes the window opaque, dims behind it by half and expands it to full screen.
            dialog.getWindow().getAttributes().alpha = 1f;
            dialog.getWindow().setDimAmount(0.5f);
            dialog.getWindow().setLayout(MATCH_PARENT, MATCH_PARENT);

            adContainerBackground.setVisibility(View.VISIBLE);

            // The listener is attached after one second, so taps on the strip before then do
            // nothing; a later tap hides the strip and calls clearDialog.
            ThreadUtils.postDelayed(new Runnable() {
                private void dismissOnClick(FrameLayout view, View v) {
                    // After state is saved a dismiss transaction is not run, so the strip and
                    // dialog stay as they are.
                    if (isStateSaved()) {
                        return;
                    }
                    view.setVisibility(View.GONE);
                    clearDialog();
                }


                @Override
                public void run() {
                    adContainerBackground.setOnClickListener(v -> dismissOnClick(adContainerBackground, v));
                }
            }, 1000);
            return;
        }


        // With splash ads disabled, the still invisible dialog is closed at once.
        boolean b = AdManager.isSplashEnable();
        if (!b) {
            clearDialog();
            return;
        }

        // A request is made when there is no config, no ad section, or start_page equals 1; any
        // other value, such as 0, closes the dialog.
        if (AppConfig.backstageConfig == null || AppConfig.backstageConfig.ad == null || AppConfig.backstageConfig.ad.start_page == 1) {
            isLoadAd = true;
            // 开屏广告
            AdManager.splashAd(new AdInfo.Buildr(context).setContainer(adContainer).setListener(new OnAdvertisementListener() {
                @Override
                public void onShow() {
                    // Loading is over and the ad is up; the window is revealed only if the
                    // activity is alive and not finishing and the dialog is showing, otherwise
                    // just the flags change.
                    isLoadAd = false;
                    isDisplayed = true;
                    //noinspection StatementWithEmptyBody
                    if (getActivity() == null) {

                    } else if (getActivity().isFinishing()) {

                    } else if (getDialog() == null) {

                    } else if (!getDialog().isShowing()) {

                    } else {
                        Dialog dialog = getDialog();
                        if (dialog == null) {
                            clearDialog();
                            return;
                        }

                        dialog.getWindow().getAttributes().alpha = 1f;
                        dialog.getWindow().setDimAmount(0.5f);
                        dialog.getWindow().setLayout(MATCH_PARENT, MATCH_PARENT);
                        // Reapplies the attribute object so the changed alpha is pushed to the
                        // window.
                        dialog.getWindow().setAttributes(dialog.getWindow().getAttributes());
                        adContainerBackground.setVisibility(View.VISIBLE);
                        ThreadUtils.postDelayed(new Runnable() {
                            private void dismissOnClick(FrameLayout view, View v) {
                                if (isStateSaved()) {
                                    return;
                                }
                                view.setVisibility(View.GONE);
                                // Unlike the supplied-view path this dismisses directly, and
                                // onDismiss then resets the flags.
                                dismissAllowingStateLoss();
                            }


                            @Override
                            public void run() {
                                adContainerBackground.setOnClickListener(v -> dismissOnClick(adContainerBackground, v));
                            }
                        }, 1000);
                    }
                }

                @Override
                public void onError(AdError2 error) {
                    // 异常
                    clearDialog();
                }

                @Override
                public void onCompleted(boolean isTimeToGo) {
                    //结束,不论给时间,还是手动关闭
                    clearDialog();
                }

                @Override
                public void onClick() {
                    isLoadAd = false;
                }

                @Override
                public void onSuccess() {
                    isLoadAd = false;
                }
            }).build());
        } else {
            clearDialog();
        }
    }


    @Override
    public void onStart() {
        // Forces full-screen size on every start; while alpha is still 0 the enlarged window
        // remains invisible.
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }

        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = MATCH_PARENT;
        params.height = MATCH_PARENT;
        window.setAttributes(params);
    }
}
