package com.welsalio.app.api.interfaces;

import com.welsalio.app.api.pojo.video.PictureQualityProperties;

import java.util.List;
import java.util.Map;

/**
 * Turns a video site's play-info URL into a playable URL and its quality options.
 */
public interface DataTransition {

    /**
     * @param pageUrl the video's page URL
     * @param url     the play-info URL to request
     * @param header  headers to send with it
     */
    void transition(String pageUrl, String url, Map<String, String> header, TransitionListener listener);

    interface TransitionListener {
        void success(String url, List<PictureQualityProperties> list);

        void error(String msg);
    }
}
