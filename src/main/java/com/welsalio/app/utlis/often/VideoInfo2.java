/*
 * Process-wide holder for one video's id, name and URL in static fields: the setters write the
 * single slot and the getters read it back, so each set overwrites the value for all callers.
 */
package com.welsalio.app.utlis.often;

public class VideoInfo2 {
    private static String videoURL;//url
    /**
     * Defaults to 0, and both strings default to null, until the setters are called.
     */
    private static int videoId;
    private static String videoName;//名字

    public static int getId() {
        return videoId;
    }

    public static String getVideoName() {
        return videoName;
    }

    public static String getVideoURL() {
        return videoURL;
    }

    public static void setId(int s) {
        videoId = s;
    }

    public static void setVideoName(String s) {
        videoName = s;
    }
    public static void setVideoURL(String s) {
        videoURL = s;
    }
}
