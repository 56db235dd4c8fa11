package com.welsalio.app.api.pojo.obj;

import java.util.List;

/**
 * Server-side ("backstage") configuration delivered at start-up: ad switches, feedback types
 * and other texts and switches. Int switches are on when 1.
 */
public class BackstageConfig {
    public Ad ad;
    /**
     * The ad suppliers' slots; the splash screen loads them into the ad layer.
     */
    public List<AdInfo> ad_list;
    public Opinion opinion;
    public Other other;
    /**
     * The danmaku sources the app keeps locally (SplashActivity.initLocalDanmakuSource).
     */
    public List<Danmaku> danmaku;

    /**
     * Ad limits and switches.
     */
    public static class Ad {
        /**
         * 1 shows the splash ad.
         */
        public int start_page;
        /**
         * Video requests allowed per day.
         */
        public int daily_frequency;
        public int feedback_request;
    }

    /**
     * One ad supplier and its weight.
     */
    public static class AdInfo {
        public String ad_name;
        public int ad_status;
        public int ad_weight;
        public AdConfig config;

        /**
         * The supplier's ad ids and which ad kinds it serves (kp splash, cp insert, jl reward,
         * xxl feed).
         */
        public static class AdConfig {
            public String _id;
            public String _kp_id;
            public String _cp_id;
            public String _jl_id;
            public String _xxl_id;
            public String _native_id;
            public int kp;
            public int cp;
            public int jl;
            public int xxl;
        }
    }

    /**
     * A danmaku source (弹幕池): a play route whose episode addresses the danmaku API knows, and
     * its priority among them (the largest is asked first).
     */
    public static class Danmaku {
        public String id;
        public int priority;
        public String icon_url;
        public String name;
    }

    /**
     * Opinion feedback types.
     */
    public static class Opinion {
        public List<OpinionType> type;

        public static class OpinionType {
            public int type_id;
            public String type_name;
            public String type_explain;
        }
    }

    /**
     * Other texts and switches.
     */
    public static class Other {
        /**
         * Base URL of the danmaku API; the source URL is appended to it.
         */
        public String danmu_api_v2;
        public String active_page_help;
        public String chat_room_video_tips;
        public String chat_room_voice_url;
        public String prohibited_speech_reminder;
        public int chat_room_zipfile_enable;
        public int short_play_comment_status;
    }
}
