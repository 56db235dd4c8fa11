package com.welsalio.app.view.custom.config;

import com.welsalio.app.api.pojo.index_data.FeedbackObj;

import java.util.List;

/**
 * Remotely configured UI values: background and fallback images, texts, feedback types and
 * switches. Int switches are on when 1.
 */
public class AppConfig {
    /**
     * Value of the "status" column of the history table rows this app writes and reads.
     */
    public static String HISTORY_STATUS = "1";
    /**
     * Value of the "status" column of the short-video history.
     */
    public static String status = "1";
    /**
     * 0 closes the app on an emulator, 1 allows it.
     */
    public static int allowSimulator = 1;
    /**
     * 1 starts the ad SDK of the XIAFAN flavour before its permission request.
     */
    public static int firstRequestPermissionKey = 0;
    public static int hideFunctionSwitch = 0;
    /**
     * Hits from which a ranking entry is labelled as hot.
     */
    public static int hotVideoHits = 10000;
    public static String contactInfo = "";
    public static String shareRule = "";
    /**
     * Image loaded when a picture fails; empty means the local placeholder.
     */
    public static String fallbackUrl = "";
    public static String loginBackground = "";
    public static String registerBackground = "";
    public static String rankingImageUrl = "";
    /**
     * The problem kinds of a video report, from the backstage config; null until it names them,
     * and the report offers its own kinds.
     */
    public static List<FeedbackObj> feedbackTypes;
}
