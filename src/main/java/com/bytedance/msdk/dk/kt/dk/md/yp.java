/*
 * Routes numbered events from a bridge caller into a load-and-show listener: dk(int, ValueSet,
 * Class) reads the payload fields for each event type and forwards them to adCallback, logging
 * each event on the way. Load failures and load success go through the public dk(int, String) and
 * dk(double, Map) helpers, which outside code can also call directly. dk(Activity) goes the other
 * way, sending a show request with the activity to the inherited dk_4 bridge. Every forward is
 * skipped when adCallback is null.
 */
package com.bytedance.msdk.dk.kt.dk.md;

import android.app.Activity;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.msdk.dk.a.v;
import com.bytedance.msdk.dk.kt.dk.dk_2;

import java.util.Map;

public class yp extends dk_2 {

    /**
     * adCallback is set only when the inherited yp_3 is an instance of dk; otherwise it stays null
     * and every later event is dropped after logging.
     */
    public yp(String tag, com.bytedance.msdk.api.kt.dk.yp.yp.yp adConfig) {
        super(tag, adConfig);
        if (yp_3 instanceof dk) {
            this.adCallback = (dk) yp_3;
        }
    }
    private dk adCallback;

    @Override
    public <T> T dk(int type, ValueSet valueSet, Class<T> cls) {
        // Type 8123 reads the code from key 8014 and the message from key 8015 without a null
        // check on valueSet, so this type needs a non-null payload.
        if (type == 8123) {
            int code = valueSet.intValue(8014);
            String msg = valueSet.stringValue(8015);
            v.yp("TTMediationSDK", "GMCustomRewardVideoLoader4csjm callLoaderFail "
                    + " code:" + code
                    + " msg:" + msg);
            dk(code, msg);
        } else if (type == 8107) {
            // A null payload is allowed here: the price stays 0 and extraInfo stays null, and both
            // are still forwarded as a load success.
            double price = 0;
            Map<String, Object> extraInfo = null;
            if (valueSet != null) {
                price = valueSet.doubleValue(8409);
                extraInfo = (Map<String, Object>) valueSet.objectValue(8075, Map.class);
            }
            v.yp("TTMediationSDK", "GMCustomRewardVideoLoader4csjm callLoadSucceed price:" + price);
            dk(price, extraInfo);
        } else if (type == 8112) {
            v.yp("TTMediationSDK", "GMCustomRewardVideoLoader4csjm callAdVideoCache");
            // The show-phase branches below each check adCallback on their own, so a missing
            // listener only stops the forward and never the log line.
            if (adCallback != null) {
                adCallback.a();
            }
        } else if (type == 1008) {//全屏ad开始展示；
            v.yp("TTMediationSDK", "GMCustomRewardVideoLoader4csjm callFullVideoAdShow");
            if (adCallback != null) {
                adCallback.md();
            }
        } else if (type == 1009) {//全屏ad点击
            v.yp("TTMediationSDK", "GMCustomRewardVideoLoader4csjm callFullVideoAdClick");
            if (adCallback != null) {
                adCallback.wh();
            }
        } else if (type == 1014) {//全屏ad关闭
            v.yp("TTMediationSDK", "GMCustomRewardVideoLoader4csjm callFullVideoAdClosed");
            if (adCallback != null) {
                adCallback.la();
            }
        } else if (type == 1026) {//全屏视频播放完毕
            v.yp("TTMediationSDK", "GMCustomRewardVideoLoader4csjm callFullVideoComplete");
            if (adCallback != null) {
                adCallback.p();
            }
        } else if (type == 1021) {//全屏视频播放错误
            v.yp("TTMediationSDK", "GMCustomRewardVideoLoader4csjm callFullVideoError");
            if (adCallback != null) {
                adCallback.sx();
            }
        } else if (type == 1037) {//全屏视频播放中点击跳过
            v.yp("TTMediationSDK", "GMCustomRewardVideoLoader4csjm callFullVideoSkippedVideo");
            if (adCallback != null) {
                adCallback.vl();
            }
        } else if (type == 1018) {//全屏视频播放奖励回调
            // The reward is reported only when both the payload and the listener exist, and
            // nothing is logged otherwise.
            if (valueSet != null && adCallback != null) {
                v.yp("TTMediationSDK", "GMCustomRewardVideoLoader4csjm callFullVideoRewardVerify");
                final boolean verify = valueSet.booleanValue(8017);
                final float amount = valueSet.floatValue(8018);
                final String name = valueSet.stringValue(8019);
                final Map<String, Object> extraInfo = (Map<String, Object>) valueSet.objectValue(8075, Map.class);
                // The four values are read once into final locals, so the anonymous result object
                // returns fixed answers even if the ValueSet is reused later.
                adCallback.dk(new com.bytedance.msdk.api.v.dk() {
                    @Override
                    public boolean dk() {
                        return verify;
                    }

                    @Override
                    public float yp() {
                        return amount;
                    }

                    @Override
                    public String v() {
                        return name;
                    }

                    @Override
                    public Map<String, Object> kt() {
                        return extraInfo;
                    }
                });
            }
        }
        // Every event type, known or not, returns null; callers get no value back from this
        // dispatcher.
        return null;
    }

    /**
     * Passes the price and extra map on unchanged, so a price of 0 from a missing payload reaches
     * the listener as-is.
     */
    public void dk(double ecpm, Map<String, Object> rit) {
        if (adCallback != null) {
            adCallback.dk(ecpm, rit);
        }
    }

    /**
     * Wraps code and message in a dk_2 error object, so the listener gets one value instead of two
     * fields.
     */
    public void dk(int code, String message) {
        if (adCallback != null) {
            com.bytedance.msdk.api.kt.dk.yp.dk_2 loadError = new com.bytedance.msdk.api.kt.dk.yp.dk_2(code, message);
            adCallback.dk(loadError);
        }
    }


    /**
     * Does nothing when dk_4 is null; otherwise the activity goes under key 20033 as the only
     * field of the request.
     */
    public void dk(Activity activity) {
        if (dk_4 != null) {
            ValueSet valueSet = com.bykv.dk.dk.dk.dk.yp.dk()
                    .dk(20033, activity)
                    .yp();
            dk_4.call(8113, valueSet, Void.class);
        }
    }

    @Override
    public void dk(Map<String, Object> extraInfo) {
        super.dk(extraInfo);
        // The super call always runs, but the listener sees the map only when it is non-null and
        // has at least one entry.
        if (adCallback != null && extraInfo != null && extraInfo.size() > 0) {
            adCallback.dk(extraInfo);
        }
    }
}
