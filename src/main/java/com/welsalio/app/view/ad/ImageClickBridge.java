/*
 * Exposes onClickImg to the JavaScript of any WebView it is added to; the call only prints a
 * marker and logs the config string.
 */
package com.welsalio.app.view.ad;

import android.annotation.SuppressLint;
import android.webkit.JavascriptInterface;

import com.blankj.utilcode.util.LogUtils;

public class ImageClickBridge {

    @JavascriptInterface
    @SuppressLint("JavascriptInterface")
    public void onClickImg(String config){
        System.out.println("KEY_START_BEAN ==onClickImg");
        LogUtils.e(config);
    }
}
