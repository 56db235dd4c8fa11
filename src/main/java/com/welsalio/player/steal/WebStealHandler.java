/*
 * Loads a page in a new WebView that ResourceSniffingHandler drives with the given URL, regex and
 * script, and reports the first resource it yields as a stream address. The WebView sits in the
 * caller's ViewGroup while it works. A shared AtomicBoolean lets whichever comes first, a resource
 * or the ten-second timeout, remove and destroy the WebView and call the listener; the other path
 * then does nothing.
 */
package com.welsalio.player.steal;

import android.content.Context;
import android.os.Handler;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.util.concurrent.atomic.AtomicBoolean;

import com.welsalio.app.view.webview.demo.ResourceSniffingHandler;

/**
 * <b> WebView 流媒体链接拦截处理 </b>
 */
public final class WebStealHandler {

    /**
     * Created with the no-argument constructor when the class initializes, so it posts to the
     * looper of the thread that first loads the class; the timeout, the release and both listener
     * calls all run there.
     */
    private static Handler mainHandler = new Handler();

    public static void execute(
            Context context,
            String url,
            String regex,
            String javascript,
            ViewGroup viewGroup,
            OnStealListener listener
    ) {
        ResourceSniffingHandler resourceSniffingHandler = new ResourceSniffingHandler();
        WebView webView = new WebView(context);
        resourceSniffingHandler.setUrl(url);
        resourceSniffingHandler.setRegex(regex);
        resourceSniffingHandler.run(webView, javascript);
        viewGroup.addView(webView);
        AtomicBoolean done = new AtomicBoolean(false);
        Runnable timeout = () -> {
            // Losing the race to resource means a result was already reported, so the timeout must
            // not release the WebView a second time.
            if (!done.compareAndSet(false, true)) {
                return;
            }
            release(viewGroup, webView);
            if (listener != null) {
                listener.onError();
            }
        };
        mainHandler.postDelayed(timeout, 10_000L);
        resourceSniffingHandler.setCallback(new ResourceSniffingHandler.BaiduCookieHandlerCallback() {
            @Override
            public void cookie(String cookie) {
            }

            @Override
            public boolean resource(String resource) {
                // Cancels the pending timeout so onError does not follow a success. Only this
                // call's timeout is removed, and only the first result is reported.
                mainHandler.removeCallbacks(timeout);
                if (!done.compareAndSet(false, true)) {
                    return false;
                }
                mainHandler.post(() -> {
                    release(viewGroup, webView);
                    if (listener != null) {
                        listener.onSuccess(resource);
                    }
                });
                return false;
            }
        });

    }

    private static void release(ViewGroup viewGroup, WebView webView) {
        viewGroup.removeView(webView);
        webView.destroy();
    }


    public interface OnStealListener {

        /**
         * 发生错误
         */
        void onError();

        /**
         * 获取流地址
         * @param url url
         */
        void onSuccess(String url);

    }

}
