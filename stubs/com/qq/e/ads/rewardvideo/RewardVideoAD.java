// Stand-in for the Tencent GDT ad SDK's reward video (com.qq.e.ads.rewardvideo.RewardVideoAD): loadAD
// reports the placeholder loaded and cached, showAD plays it; closing it reports completion and the
// reward. An empty position id fails as the SDK would.
package com.qq.e.ads.rewardvideo;

import android.content.Context;

import com.qq.e.comm.util.AdError;
import standin.ads.Placeholder;

import java.util.HashMap;
import java.util.Map;

public class RewardVideoAD {
    private final Context context;
    private final String posId;
    private final RewardVideoADListener listener;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        Placeholder.post(() -> {
            if (Placeholder.refuses(posId)) {
                listener.onError(new AdError(Placeholder.NO_AD_CODE, Placeholder.NO_AD_MSG));
                return;
            }
            listener.onADLoad();
            listener.onVideoCached();
        });
    }

    public void showAD() {
        Placeholder.showFullScreen(context, listener::onADClick, () -> {
            listener.onVideoComplete();
            Map<String, Object> reward = new HashMap<>();
            reward.put("transId", posId);
            listener.onReward(reward);
            listener.onADClose();
        });
        listener.onADShow();
        listener.onADExpose();
    }
}
