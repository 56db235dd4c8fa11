/*
 * Contract every image loader meets: load a bitmap or a URL into an ImageView, and get or set an
 * error URL and a failure bitmap.
 */
package com.welsalio.global.loader.pic;

import android.graphics.Bitmap;
import android.widget.ImageView;

//这个动态加载的父类，主要用于加载图片。
public interface PicLoader {

    //加载bitmap
    void load(Bitmap bitmap, ImageView imageView);

    //加载http图片
    void load(String url,ImageView imageView);

    /**配置一些信息*/

    String getErrorUrl();

    Bitmap getLocalBitmap();

    //配置失败时的转移地址
    void setErrorUrl(String url);

    //默认的本地图，加载失败时就使用该bitmap图。

    void setLocalBitmap(Bitmap bitmap);
}
