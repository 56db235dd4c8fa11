/*
 * Mirrors the nesting of a Youku play reply in nested static classes, so a reader goes data, data,
 * stream and picks an entry by stream_type, which gives its m3u8_url and segments.
 */
package com.welsalio.app.api.pojo.video;

import java.util.List;

/**
 * Play information of a Youku page: data.data.stream lists one entry per quality.
 */
public class YoukuVideo {
    public YouKuData1 data;

    public static class YouKuData1 {
        public YouKuData2 data;

        public static class YouKuData2 {
            public List<YouKuDataStream> stream;

            public static class YouKuDataStream {
                public String stream_type;
                public String m3u8_url;
                public List<Seg> segs;

                public static class Seg {
                    public String fileid;
                    public String key;
                    public String secret;
                }
            }
        }
    }
}
