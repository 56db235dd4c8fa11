package com.welsalio.app.view.activity.video;

/**
 * The local video that is being cast, kept for the cast player screen.
 */
public class LocalVideoHolder {
    private static final LocalVideoHolder INSTANCE = new LocalVideoHolder();

    private String localVideo;

    private LocalVideoHolder() {
    }

    public static LocalVideoHolder getInstance() {
        return INSTANCE;
    }

    public void setLocalVideo(String path) {
        this.localVideo = path;
    }

    /**
     * The addresses to cast: the local video set last, or none before the first cast.
     */
    public String[] getDrama_1080() {
        return localVideo == null ? new String[0] : new String[]{localVideo};
    }
}
