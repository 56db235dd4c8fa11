package com.welsalio.app.api.pojo.video;

import java.util.List;

/**
 * Play information of a Tencent Video page; code "0.0" means success. The stream URL is
 * vl.vi[0].ul.ui[0].url.
 */
public class TencentVideo {
    public String code;
    public Vl vl;

    public static class Vl {
        public List<Vi> vi;
    }

    public static class Vi {
        public Ul ul;
    }

    public static class Ul {
        public List<Ui> ui;
    }

    public static class Ui {
        public String url;
    }
}
