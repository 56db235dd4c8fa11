// Stand-in for the Fanti (ixvovo) ad SDK's native ad (com.ixvovo.openadsdk.api.INativeAd).
package com.ixvovo.openadsdk.api;

public interface INativeAd {
    VideoInfo getVideoInfo();

    ImageInfo getImageInfo();

    /** The ad's video. */
    interface VideoInfo {
        String getUrl();
    }

    /** The ad's picture. */
    interface ImageInfo {
        String getImageUrl();
    }
}
