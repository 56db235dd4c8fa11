// Stand-in for the iQiyi SSP ad SDK's loader: every load answers with placeholder ads; an empty code id fails as the SDK would (com.mcto.sspsdk.IQYNative).
package com.mcto.sspsdk;

import android.content.Context;
import standin.ads.Placeholder;
import java.util.ArrayList;
import java.util.List;

public class IQYNative {
    private final Context context;

    IQYNative(Context context) {
        this.context = context;
    }

    public void loadBannerAd(a_2 slot, BannerAdListener listener) {
        Placeholder.post(() -> {
            if (Placeholder.refuses(slot.codeId)) {
                listener.onError(Placeholder.NO_AD_CODE, Placeholder.NO_AD_MSG);
            } else {
                listener.onBannerAdLoad(new IQyBanner(context));
            }
        });
    }

    public void loadFullScreenAd(a_2 slot, FullScreenAdListener listener) {
        Placeholder.post(() -> {
            if (Placeholder.refuses(slot.codeId)) {
                listener.onError(Placeholder.NO_AD_CODE, Placeholder.NO_AD_MSG);
            } else {
                listener.onFullScreenAdLoad(new IQyFullScreenAd());
            }
        });
    }

    public void loadNativeAd(a_2 slot, QYNativeAdListener listener) {
        Placeholder.post(() -> {
            if (Placeholder.refuses(slot.codeId)) {
                listener.onError(Placeholder.NO_AD_CODE, Placeholder.NO_AD_MSG);
                return;
            }
            List<IQyNativeAd> ads = new ArrayList<>();
            // Always delivers exactly max(1, adCount) ads, so an adCount of 0 or -3 still yields
            // one and 5 yields five, whereas the SDK returns only what its server fills.
            for (int i = 0; i < Math.max(1, slot.adCount); i++) {
                ads.add(new IQyNativeAd(context));
            }
            listener.onNativeAdLoad(ads);
        });
    }

    public void loadRewardVideoAd(QyAdSlot slot, RewardVideoAdListener listener) {
        Placeholder.post(() -> {
            if (Placeholder.refuses(slot.codeId)) {
                listener.onError(Placeholder.NO_AD_CODE, Placeholder.NO_AD_MSG);
            } else {
                listener.onRewardVideoAdLoad(new IQyRewardVideoAd());
            }
        });
    }

    public interface BannerAdListener {
        void onBannerAdLoad(IQyBanner banner);

        void onError(int code, String msg);
    }

    public interface FullScreenAdListener {
        void onFullScreenAdLoad(IQyFullScreenAd ad);

        void onError(int code, String msg);
    }

    public interface QYNativeAdListener {
        void onNativeAdLoad(List<IQyNativeAd> ads);

        void onError(int code, String msg);
    }

    public interface RewardVideoAdListener {
        void onRewardVideoAdLoad(IQyRewardVideoAd ad);

        void onError(int code, String msg);
    }
}
