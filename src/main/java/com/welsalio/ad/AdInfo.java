/*
 * Describes one ad request: the context, the container and size to show it in, the listener for
 * its outcome, the ad format and whether to preload or load now. Buildr creates the object with
 * its context and fills the fields a caller knows; AdManager then sets the format, and setAd and
 * the other setters let any code holding the built object change it.
 */
package com.welsalio.ad;

import android.content.Context;
import android.view.ViewGroup;

import com.welsalio.ad.advertisements.AdvertisementType;

public final class AdInfo {
    private int width;
    private int height;
    private Context context;
    private ViewGroup container;
    private OnAdvertisementListener listener;
    private AdvertisementType type;
    private Advertisement ad;
    /**
     * Requests loading now unless the builder chose PRELOAD.
     */
    private AdLoadType adLoadType = AdLoadType.LOAD;

    /**
     * Private, so Buildr is the only way to create one.
     */
    private AdInfo(){}

    public Advertisement getAd() {
        return ad;
    }

    public AdLoadType getAdLoadType() {
        return adLoadType;
    }

    public ViewGroup getContainer() {
        return container;
    }

    public Context getContext() {
        return context;
    }

    public int getHeight() {
        return height;
    }

    public OnAdvertisementListener getListener() {
        return listener;
    }

    public AdvertisementType getType() {
        return type;
    }

    public int getWidth() {
        return width;
    }

    public void setAd(Advertisement ad) {
        this.ad = ad;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setListener(OnAdvertisementListener listener) {
        this.listener = listener;
    }

    public void setType(AdvertisementType type) {
        this.type = type;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public String toString() {
        return "AdInfo{" +
                "context=" + context +
                ", width=" + width +
                ", height=" + height +
                ", container=" + container +
                ", listener=" + listener +
                ", type=" + type +
                ", ad=" + ad +
                ", adLoadType=" + adLoadType +
                '}';
    }

    public static class Buildr{
        private AdInfo info;

        public Buildr(Context context){
            // The builder owns one AdInfo from the start, and each setter writes straight into it.
            info = new AdInfo();
            info.context = context;
        }

        public AdInfo build(){
           // Returns that same object rather than a copy, so setter calls on the builder after
           // build still change the built AdInfo, and calling build twice gives one shared
           // instance.
           return info;
        }

        public Buildr setContainer(ViewGroup container) {
            info.container = container;
            return this;
        }

        public Buildr setHeight(int height) {
            info.height = height;
            return this;
        }

        public Buildr setListener(OnAdvertisementListener listener) {
            info.listener = listener;
            return this;
        }

        public Buildr setLoadType(AdLoadType adLoadType){
            info.adLoadType = adLoadType;
            return this;
        }

        public Buildr setType(AdvertisementType type) {
            // The type set here is overwritten by whichever AdManager entry point receives the
            // object.
            info.type = type;
            return this;
        }

        public Buildr setWidth(int width) {
            info.width = width;
            return this;
        }
    }

    /**
     * 广告加载模式
     */
    public enum AdLoadType{
        /**
         * 预加载
         */
        PRELOAD,
        /**
         * 实时加载
         */
        LOAD
    }
}
