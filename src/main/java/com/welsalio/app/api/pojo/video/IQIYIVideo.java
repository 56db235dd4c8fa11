package com.welsalio.app.api.pojo.video;

import java.util.List;

/**
 * Play information of an iQIYI page; code "A00000" means success.
 */
public class IQIYIVideo {
    public String code;
    public Data data;

    public static class Data {
        public Program program;
    }

    public static class Program {
        public List<Video> video;
    }

    public static class Video {
        public String url;
    }
}
