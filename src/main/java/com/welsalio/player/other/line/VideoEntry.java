/*
 * Carries one playable result to the ParserStateListener: the final URL, optional request headers,
 * subtitle fields and, for results from the analysis request, the raw VideoAnalysis reply. The
 * fields are set only through the constructors and read through getters.
 */
package com.welsalio.player.other.line;

import com.welsalio.app.api.pojo.video.VideoAnalysis;

import java.util.Map;

public class VideoEntry {
    private VideoAnalysis data;
    private String playUrl;
    private Map<String, String> header;//播放时的参数
    private Subtitles subtitles;

    /**
     * This form leaves subtitles and data null; DefaultVideoParser always passes a Subtitles
     * object, with all fields null for sniffed results.
     */
    public VideoEntry(String out_jx_url, Map<String, String> header) {
        this.playUrl = out_jx_url;
        this.header = header;
    }

    public VideoEntry(String playUrl, Map<String, String> header, Subtitles subtitles) {
        this.playUrl = playUrl;
        this.header = header;
        this.subtitles = subtitles;
    }

    public VideoEntry(String playUrl, Map<String, String> header, Subtitles subtitles, VideoAnalysis data) {
        this.playUrl = playUrl;
        this.header = header;
        this.subtitles = subtitles;
        this.data = data;
    }

    public VideoAnalysis getData() {
        return data;
    }

    public Map<String, String> getHeader() {
        return header;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public Subtitles getSubtitles() {
        return subtitles;
    }

    /**
     * Subtitle settings copied from the VideoAnalysis key, appid, zm_url and zm_url_top fields.
     */
    public static class Subtitles {
        public String key;
        public String appId;
        public String zmUrl;
        public String zmUrlTop;

        public Subtitles(String key, String appId, String zmUrl, String zmUrlTop) {
            this.key = key;
            this.appId = appId;
            this.zmUrl = zmUrl;
            this.zmUrlTop = zmUrlTop;
        }
    }
}
