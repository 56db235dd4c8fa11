package com.welsalio.ad.advertisements;

import android.content.Context;
import android.util.Log;
import android.view.View;

import bxhd.ClassInitHelper;

import com.welsalio.ad.AdConfig;
import com.welsalio.ad.AdError2;
import com.welsalio.ad.Advertisement;
import com.welsalio.ad.OnAdvertisementListener;

/**
 * Common base for every ad type. Subclasses supply startAd and destroy, and pass SDK callbacks to
 * the protected helpers declared below.
 */
public abstract class BaseAdvertisement implements Advertisement{

    protected boolean available = true;
    protected boolean enabled;
    protected AdConfig.AdKey config;
    /**
     * Field initializers run before the constructor body, and getClass() returns the runtime
     * subclass, so each concrete ad holds its own full class name.
     */
    protected String className = this.getClass().getName();

    static {
        // Runs once, when the class is first loaded and before any constructor.
        ClassInitHelper.classes6Init0(1);
    }

    public BaseAdvertisement(boolean enabled, AdConfig.AdKey config) {
        this.enabled = enabled;
        this.config = config;
    }
    @Override
    public boolean isEnable() {
        return available && enabled;
    }

    /**
     * 通知加载结束
     * @param listener 监听
     */
    protected void notifyLoaded(OnAdvertisementListener listener) {
        if (listener != null) {
            listener.onSuccess();
        }
    }

    /**
     * 通知显示广告
     * @param listener 监听
     */
    protected void notifyShow(OnAdvertisementListener listener) {
        if (listener != null) {
            listener.onShow();
        }
    }

    /**
     * 广告加载失败
     * @param context  上下文
     * @param code 错误代码
     * @param msg 错误信息
     * @param listener 广告失败监听
     */
    protected void notifyFail(Context context, int code, String msg, OnAdvertisementListener listener) {
        Log.w("广告", className + " 加载失败：" + code + "," + msg);
        if (listener != null) {
            listener.onError(new AdError2(String.valueOf(code), msg));
        }
    }

    /**
     * 通知广告关闭
     * @param context 上下文
     * @param rewarded 是否获得奖励
     * @param listener 监听
     */
    protected void notifyClose(Context context, boolean rewarded, OnAdvertisementListener listener) {
        if (listener != null) {
            listener.onCompleted(rewarded);
        }
    }

    /**
     * 通知广告被点击
     * @param listener 监听
     */
    protected void notifyClick(OnAdvertisementListener listener) {
        if (listener != null) {
            listener.onClick();
        }
    }

    /**
     * 设置等待容器尺寸
     * @param container 容器
     * @param listener 尺寸监听
     */
    protected void waitForContainerSize(View container, OnContainerSizeListener listener) {
        if (container.getWidth() > 0) {
            listener.onSize(container.getWidth(), container.getHeight());
        } else {
            container.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ContainerLayoutListener(new ContainerSizeLayoutListener(this, listener, container)));
        }
    }

    /**
     * Releases per-ad resources. Among the ADM ads, only the splash ad has a non-empty body.
     */
    public abstract void destroy(Context context);

    /**
     * Callback passed to waitForContainerSize(...). The subclasses copy the width and height into
     * AdInfo and then start loading.
     */
    public interface OnContainerSizeListener {
        void onSize(int width, int height);
    }

}
