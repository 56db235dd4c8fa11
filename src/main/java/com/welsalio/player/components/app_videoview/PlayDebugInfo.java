package com.welsalio.player.components.app_videoview;

/**
 * Debug details of the play source now in use, shown on the play page.
 */
public class PlayDebugInfo {
    public static String sourceName;
    /** The parse line in use, counted from 1. */
    public static int sequence;
    public static String urlPrefix;
    public static String parseRoute;
    public static String urlSuffix;
}
