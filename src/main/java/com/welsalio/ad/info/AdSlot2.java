/*
 * Turns one backend ad entry into a read-only snapshot. The constructor copies the entry's name,
 * weight and status, and builds an AdFlags from its config; after that the getters only return
 * those stored values. AdFlags reduces the config's four per-format switches to booleans, so
 * callers test formats through getAdInfo() instead of reading raw config fields. The flags are
 * never recomputed, while getAdConfig() returns the same config object the constructor received.
 */
package com.welsalio.ad.info;

import bxhd.ClassInitHelper;

import com.welsalio.app.api.pojo.obj.BackstageConfig;

/**
 * 广告槽类
 *
 * <p>描述：用于管理广告配置信息的类，包含广告名称、优先级、启用状态等属性。</p>
 */
public final class AdSlot2 {
    /**
     * 广告名称
     */
    private String name;

    /**
     * 广告优先级
     */
    private int priority;

    /**
     * 广告是否启用
     */
    private boolean enable;

    /**
     * 广告信息
     */
    private AdFlags adInfo;

    /**
     * 广告配置
     */
    private BackstageConfig.AdInfo.AdConfig adConfig;

    static {
        ClassInitHelper.classes6Init0(22);
    }

    /**
     * 默认构造函数
     *
     * <p>描述：用于创建一个空的 AdSlot2 对象。</p>
     */
    public AdSlot2() {
    }

    /**
     * 带有广告信息参数的构造函数
     *
     * <p>描述：使用提供的 AdInfo 对象初始化 AdSlot2 对象。</p>
     *
     * @param adInfo 广告信息，包含广告名称、权重、状态等信息
     */
    public AdSlot2(BackstageConfig.AdInfo adInfo) {
        // The adInfo argument must not be null, and neither may its config, because AdFlags reads
        // the config's fields; either being null throws NullPointerException in this constructor.
        this.name = adInfo.ad_name;
        this.priority = adInfo.ad_weight;
        // Any non-zero status counts as enabled, so 1, 2 or -1 all give true; only 0 gives false.
        this.enable = adInfo.ad_status != 0;
        // The flags are derived once here from the config, and the raw config is kept alongside
        // them for getAdConfig().
        this.adInfo = new AdFlags(adInfo.config);
        this.adConfig = adInfo.config;
    }

    /**
     * 获取广告名称
     *
     * @return 返回广告名称
     */
    public String getName() {
        return name;
    }

    /**
     * 获取广告优先级
     *
     * @return 返回广告优先级
     */
    public int getPriority() {
        return priority;
    }

    /**
     * 检查广告是否启用
     *
     * @return 如果广告启用，返回true；否则返回false
     */
    public boolean isEnable() {
        return enable;
    }

    /**
     * 获取广告信息
     *
     * @return 返回广告信息对象
     */
    public AdFlags getAdInfo() {
        return adInfo;
    }

    public BackstageConfig.AdInfo.AdConfig getAdConfig() {
        return adConfig;
    }

    /**
     * 生成广告槽的字符串表示
     *
     * @return 返回广告槽的字符串表示
     */
    @Override
    public String toString() {
        // The adConfig field is left out of this text; the per-format switches appear only through
        // AdFlags.toString().
        return "AdSlot2{" +
                "name='" + name + '\'' +
                ", priority=" + priority +
                ", enable=" + enable +
                ", adInfo=" + adInfo +
                '}';
    }

    /**
     * 广告信息类
     *
     * <p>描述：用于管理广告的标志信息，包括开屏、插屏、激励视频和信息流广告的启用状态。</p>
     */
    public static class AdFlags {
        /**
         * 开屏广告是否启用
         */
        boolean splashEnabled;

        /**
         * 信息流广告是否启用
         */
        boolean nativeEnabled;

        /**
         * 激励视频广告是否启用
         */
        boolean rewardVideoEnabled;

        /**
         * 插屏广告是否启用
         */
        boolean insertScreenEnabled;

        static {
            ClassInitHelper.classes6Init0(23);
        }

        /**
         * 创建广告信息对象
         *
         * <p>描述：根据提供的配置信息初始化广告信息对象。</p>
         *
         * @param adConfig 广告配置信息
         */
        public AdFlags(BackstageConfig.AdInfo.AdConfig adConfig) {
            // Each flag is true only when its config field equals exactly 1, so 0, 2 or a negative
            // value all give false; the parent's status check accepts any non-zero value instead.
            this.splashEnabled = adConfig.kp == 1;
            this.nativeEnabled = adConfig.xxl == 1;
            this.rewardVideoEnabled = adConfig.jl == 1;
            this.insertScreenEnabled = adConfig.cp == 1;
        }

        /**
         * 检查开屏广告是否启用
         *
         * @return 如果开屏广告启用，返回true；否则返回false
         */
        public boolean isSplashAdEnable() {
            return splashEnabled;
        }

        /**
         * 检查信息流广告是否启用
         *
         * @return 如果信息流广告启用，返回true；否则返回false
         */
        public boolean isNativeAdEnable() {
            return nativeEnabled;
        }

        /**
         * 检查激励视频广告是否启用
         *
         * @return 如果激励视频广告启用，返回true；否则返回false
         */
        public boolean isRewardVideoAdEnable() {
            return rewardVideoEnabled;
        }

        /**
         * 检查插屏广告是否启用
         *
         * @return 如果插屏广告启用，返回true；否则返回false
         */
        public boolean isInsertScreen() {
            return insertScreenEnabled;
        }

        /**
         * 生成广告信息的字符串表示
         *
         * @return 返回广告信息的字符串表示
         */
        @Override
        public String toString() {
            return "AdFlags{" +
                    "splashEnabled=" + splashEnabled +
                    ", nativeEnabled=" + nativeEnabled +
                    ", rewardVideoEnabled=" + rewardVideoEnabled +
                    ", insertScreenEnabled=" + insertScreenEnabled +
                    '}';
        }
    }
}
