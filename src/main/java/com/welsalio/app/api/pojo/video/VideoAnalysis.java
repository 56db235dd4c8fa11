/*
 * Result of a parse request: the resolved url, a type, request headers and related strings. In
 * DownloadOriginal, a type of HTTP sends it through a local transition, and url is overwritten in
 * place as it is resolved further. The header map travels to the m3u8 lookup and into the download
 * entity. HeaderDTO is a typed form of common header fields.
 */
package com.welsalio.app.api.pojo.video;

import java.io.Serializable;
import java.util.Map;

@SuppressWarnings("CanBeFinal")
public class VideoAnalysis implements Serializable {
    public String appid;
    public String key;
    public String url;          //地址
    public String host;         //主机
    public String type;         //类型
    public String referer;      //来源
    public String proxy;        //代理
    public String pro;
    public String zm_url;
    public String zm_url_top;
    public String player;       //播放器
    public String fileSize;

    /**
     * Header name to value, null unless set; DownloadOriginal passes it on unchanged.
     */
    public Map<String, String> header;

    public VideoAnalysis() {
    }

    /**
     * For callers that know only the URL; the other fields stay null.
     */
    public VideoAnalysis(String url) {
        this.url = url;
    }

    /**
     * Prints every field of the outer class, with header shown through the map's own toString.
     */
    @Override
    public String toString() {
        return "VideoAnalysis{" +
                "appid='" + appid + '\'' +
                ", key='" + key + '\'' +
                ", url='" + url + '\'' +
                ", host='" + host + '\'' +
                ", type='" + type + '\'' +
                ", header=" + header +
                ", referer='" + referer + '\'' +
                ", proxy='" + proxy + '\'' +
                ", pro='" + pro + '\'' +
                ", zm_url='" + zm_url + '\'' +
                ", zm_url_top='" + zm_url_top + '\'' +
                ", player='" + player + '\'' +
                ", fileSize='" + fileSize + '\'' +
                '}';
    }

    public static class HeaderDTO {
        public String ip;
        public String referer;
        public String allowCrossProtocolRedirects;
        /**
         * The field is UserAgent, but toString labels it userAgent.
         */
        public String UserAgent;

        @Override
        public String toString() {
            return "HeaderDTO{" +
                    "userAgent='" + UserAgent + '\'' +
                    ", referer='" + referer + '\'' +
                    ", ip='" + ip + '\'' +
                    ", allowCrossProtocolRedirects='" + allowCrossProtocolRedirects + '\'' +
                    '}';
        }
    }
}
