/*
 * Shared base for the image loaders: it keeps the context the subclasses load with, a stored error
 * URL, and the bitmap that loaders show when loading fails, and gives them an http/https check on
 * an address.
 */
package com.welsalio.global.loader.pic;

import android.content.Context;
import android.graphics.Bitmap;

public abstract class BasePicLoader implements PicLoader {
    protected Context context;//需要接受一个上下文
    private String errorUrl;
    private Bitmap localBitmap;

    public BasePicLoader(Context context) {
        this.context = context;
    }

    //判断是否是http url 是true 不是false
    protected boolean isHttpUrl(String url){
        if (url == null || "".equals(url)){
            return false;
        }

        return  url.startsWith("https://")||url.startsWith("http://");
    }

    @Override
    public String getErrorUrl() {
        return this.errorUrl;
    }

    @Override
    public Bitmap getLocalBitmap() {
        return localBitmap;
    }

    @Override
    public void setErrorUrl(String url) {
        this.errorUrl = url;
    }

    @Override
    public void setLocalBitmap(Bitmap bitmap) {
        localBitmap  = bitmap;
    }

}
