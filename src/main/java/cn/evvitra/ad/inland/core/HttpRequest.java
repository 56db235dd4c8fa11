package cn.evvitra.ad.inland.core;

import java.util.Map;

/**
 * A GET request with headers and a retry count.
 */
public final class HttpRequest {
    public final String url;
    public final int retryCount;
    public final Map<String, String> headers;

    public HttpRequest(Builder builder) {
        this.url = builder.url;
        this.retryCount = builder.retryCount;
        this.headers = builder.headers;
    }

    /** Fields are set directly by the caller before the request is built. */
    public static final class Builder {
        public final String url;
        public int retryCount;
        public Map<String, String> headers;

        public Builder(String url) {
            this.url = url;
        }
    }
}
