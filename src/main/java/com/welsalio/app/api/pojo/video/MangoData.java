package com.welsalio.app.api.pojo.video;

import java.util.List;

/**
 * Source list of a Mango TV page: the domains and, per quality, a path to append to a domain.
 */
public class MangoData {
    public MangoData1 data;

    public static class MangoData1 {
        public List<String> videoDomains;
        public List<MangoData3> videoSources;

        public static class MangoData3 {
            public String name;
            public String url;
        }
    }
}
