// Stand-in for the iQiyi SSP ad SDK's native ad: a placeholder ad view with no app-download part (com.mcto.sspsdk.IQyNativeAd).
package com.mcto.sspsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import standin.ads.Placeholder;
import java.util.List;
import java.util.Map;

public class IQyNativeAd {
    private final View adView;
    private IQyNativeAdInteractionListener listener;

    IQyNativeAd(Context context) {
        adView = Placeholder.view(context);
    }

    public Map<String, Object> getAdExtra() {
        return Placeholder.extra();
    }

    /**
     * Fixed text in this stub, as is getName; the SDK returns the served ad's title and name.
     */
    public String getTitle() {
        return "Ad";
    }

    public String getName() {
        return "Ad";
    }

    public Image getIcon() {
        return new Image("");
    }

    public Image getCoverImage() {
        return new Image("");
    }

    public int getTemplateType() {
        return 0;
    }

    /**
     * Always null in this stub; the SDK returns compliance details for download ads.
     */
    public AppComplianceInfo getAppComplianceInfo() {
        return null;
    }

    public void render() {
    }

    public View getAdView() {
        return adView;
    }

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
                                           View closeView, IQyNativeAdInteractionListener listener) {
        registerViewForInteraction(container, clickViews, null, creativeViews, closeView, listener);
    }

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> buttonViews,
                                           List<View> creativeViews, View closeView,
                                           IQyNativeAdInteractionListener listener) {
        this.listener = listener;
        if (clickViews != null) {
            for (View v : clickViews) {
                v.setOnClickListener(view -> listener.onAdClicked(view, this));
            }
        }
        if (buttonViews != null) {
            for (View v : buttonViews) {
                v.setOnClickListener(view -> listener.onAdButtonClick(view, this));
            }
        }
        Placeholder.post(() -> {
            if (this.listener != null) {
                this.listener.onAdShow(this);
            }
        });
    }

    /**
     * Ignored in this stub, as is the download listener below, so no video or download callbacks
     * ever arrive; the SDK reports those events to them.
     */
    public void setAppVideoAdListener(IQyVideoAdListener listener) {
    }

    public void setDownloadListener(IQyAppDownloadListener listener) {
    }

    public void destroy() {
        listener = null;
    }

    /** A picture of the ad. */
    public static class Image {
        private final String httpUrl;

        public Image(String httpUrl) {
            this.httpUrl = httpUrl;
        }

        public String getHttpUrl() {
            return httpUrl;
        }
    }

    /** App compliance details of a download ad. */
    public interface AppComplianceInfo {
        String getAppName();

        List<String> getFixInfoList();

        Map<String, String> getLinkInfoMap();
    }

    public interface IQyNativeAdInteractionListener {
        void onAdShow(IQyNativeAd ad);

        void onAdClicked(View view, IQyNativeAd ad);

        void onAdButtonClick(View view, IQyNativeAd ad);

        void onAdClose(IQyNativeAd ad);
    }

    public interface IQyVideoAdListener {
        void onVideoLoad(IQyNativeAd ad);

        void onVideoError(IQyNativeAd ad, int what, int extra);

        void onVideoAdStartPlay(IQyNativeAd ad);

        void onProgressUpdate(IQyNativeAd ad, long current, long duration);

        void onVideoAdComplete(IQyNativeAd ad);

        void onVideoAdPaused(IQyNativeAd ad);

        void onVideoAdContinuePlay(IQyNativeAd ad);
    }
}
