/*
 * Adapts an ad object that lives behind a Bridge to the inherited ad base class, with traffic in
 * both directions. On construction it registers itself with the bridge, copies the bridge's
 * configuration values into the inherited setters, and installs a provider that builds
 * per-activity wrappers. The bridge then pushes events into call(), which maps each type to an
 * inherited hook or answers a query. Public methods such as md(), wh(), a() and the bidding result
 * send requests back over the same bridge. Whenever the bridge is null, each outgoing method
 * either does nothing or falls back to the superclass.
 */
package com.bytedance.msdk.dk.kt.dk.v;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.msdk.api.kt.dk.wh.g;
import com.bytedance.msdk.api.kt.dk.yp.dk_2;
import com.bytedance.msdk.api.kt.dk.yp.la.wh;
import com.bytedance.msdk.bridge.adapter.a_2;
import com.bytedance.msdk.bridge.adapter.kt;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.yp.yp.md;

import java.util.List;
import java.util.Map;

public class dk  extends com.bytedance.msdk.api.kt.dk.yp.kt.dk implements Bridge {
    /**
     * Used only to answer validity queries: pd() == 1 means valid, and its raw value is returned
     * for type 8226.
     */
    private com.bytedance.msdk.api.kt.dk.yp.yp.yp adConfig;
    /**
     * The bridge may be null; every use checks for that, except applyConfig, which runs only after
     * the constructor's own null check.
     */
    private Bridge bridge;

    /**
     * The order is needed: this object is handed to the bridge first, then the bridge's values are
     * read, then the activity provider is set. With a null bridge none of these steps run and the
     * object keeps its default state.
     */
    public dk(com.bytedance.msdk.api.kt.dk.yp.yp.yp config,Bridge caller) {
        this.adConfig = config;
        this.bridge = caller;
        if (bridge != null) {
            ValueSet valueSet = com.bykv.dk.dk.dk.dk.yp.dk()
                    .dk(8034, this)
                    .yp();
            bridge.call(8127, valueSet, Void.class);
            applyConfig();
            registerActivityBridge();
        }
    }


    /**
     * Packs the activity, the container, the three view lists and the wrapped listener into one
     * ValueSet and sends it as a single call. The cache list comes from the caller, not from this
     * object.
     */
    private void sendBindViews(@NonNull Activity activity, @NonNull ViewGroup container,
                               List<View> clickViews, List<View> creativeViews, List<View> cacheViews,
                               g listener) {
        if (bridge != null) {

            ValueSet values = com.bykv.dk.dk.dk.dk.yp.dk()
                    .dk(20033, activity)
                    .dk(8067, container)
                    .dk(8068, clickViews)
                    .dk(8069, creativeViews)
                    .dk(8070, cacheViews)
                    .dk(8071, g.dk(listener))
                    .yp();
            bridge.call(8159, values, Void.class);

        }
    }

    private boolean isAdValid() {
        // A null adConfig counts as not valid, and any pd() value other than 1 does too.
        return adConfig != null && adConfig.pd() == 1;
    }

    /**
     * Reads every field before calling any setter; when values() returns null, nothing is set and
     * the inherited defaults stay.
     */
    private void applyConfig() {
        ValueSet values = bridge.values();
        if (values != null) {
            Map<String, Object> extra = (Map<String, Object>) values.objectValue(8006, Map.class);
            String adnName = values.stringValue(8045);
            String unitId = values.stringValue(8046);
            //adn的appKey
            String appKey = values.stringValue(8048);
            String appId = values.stringValue(8049);
            String adnSlotSdkKey = values.stringValue(8050);
            int adnType = values.intValue(8051);
            int adType = values.intValue(8052);
            List<String> groupList = (List<String>) values.objectValue(8053, List.class);
            String slotId = values.stringValue(8054);
            double requestEcpm = values.doubleValue(8016);
            boolean isBidding = values.booleanValue(8033);
            int timeOut = values.intValue(8060);
            String adnSlotId = values.stringValue(8061);
            double multiEcpm = values.doubleValue(8082);
            int height = values.intValue(8420);
            int width = values.intValue(8421);
            int reqAdType = values.intValue(8059);
            Bridge extraForMs2ToOS = values.objectValue(8315, Bridge.class);

            // Several setters share a name and differ only by parameter type, so Java picks, say,
            // yp(double) for requestEcpm, yp(String) for unitId and yp(int) for adType. Changing a
            // local's type would silently send it to a different setter.
            yp(requestEcpm);//广告位设置的请求价格
            dk(extra);//gromore自定义信息
            dk(adnName);//adn的名称
            yp(unitId);//广告位id
            v(appKey);//adn的appkey
            kt(adnSlotSdkKey); // adn的sdk_key_id
            yp(adType);//gromore type
            v(adnType); //adn的类型，如csj gdt
            a(adnSlotId);//adn的广告位id
            md(slotId);//adn唯一id  adn的广告位id id+adn

            kt(height);
            a(width);
            v(multiEcpm);
            dk(groupList);//融合组ids
            wh(appId);
            dk(isBidding);
            md(timeOut);
            wh(reqAdType);
            // The nested bridge is optional; when it is absent the setter is not called, so no
            // wrapper is stored.
            if(extraForMs2ToOS != null) {
                dk(new kt(extraForMs2ToOS));
            }
        }
    }

    /**
     * Replaces the inherited provider with one that asks the bridge for a per-activity caller on
     * each request. It runs at construction and again whenever event 6085 arrives.
     */
    private void registerActivityBridge() {
        dk(new wh() {
            @Override
            public com.bytedance.sdk.openadsdk.x.yp.yp.wh dk(Activity activity) {
                if (bridge != null) {
                    ValueSet valueSet = com.bykv.dk.dk.dk.dk.yp.dk()
                            .dk(20033, activity)
                            .yp();
                    // Returns null when the bridge is gone or gives back no caller, so users of
                    // the provider must handle a null result.
                    Bridge caller = bridge.call(6072, valueSet, Bridge.class);
                    if (caller != null) {
                        final md adWrapper = new md(caller);
                        // Only the callback-setting dk and the no-argument dk forward to the
                        // wrapper; yp() and dk(String) do nothing, and v() always reports false.
                        return new com.bytedance.sdk.openadsdk.x.yp.yp.wh() {
                            @Override
                            public void yp() {

                            }

                            @Override
                            public void dk(com.bytedance.sdk.openadsdk.ox.dk.yp.dk.dk callback) {
                                adWrapper.dk(new a_2(callback));
                            }

                            @Override
                            public void dk(String reason) {

                            }

                            @Override
                            public void dk() {
                                adWrapper.dk();

                            }

                            @Override
                            public boolean v() {
                                return false;
                            }
                        };
                    }
                }
                return null;
            }
        });
    }

    @Override
    public void a() {
        if (bridge != null) {
            bridge.call(8149, null, Void.class);
        }
    }

    @Override
    public <T> T call(int type, ValueSet valueSet, Class<T> cls) {
        if (type == 8134) {
            int code = valueSet.intValue(8014);
            String msg = valueSet.stringValue(8015);
            View view = valueSet.objectValue(8042, View.class);
            dk(view, msg, code);
        } else if (type == 8133) {
            float longitude = valueSet.floatValue(8040);
            float latitude = valueSet.floatValue(8041);
            dk(longitude, latitude);
        } else if (type == 8130) {
            x();
        } else if (type == 8113) {
            sx();
        } else if (type == 8145) {
            vl();
        } else if (type == 8146) {
            ox();
        } else if (type == 8150) {
            vb();
        } else if (type == 8118) {
            d();
        } else if (type == 8117) {
            int code = valueSet.intValue(8014);
            String message = valueSet.stringValue(8015);
            dk(new dk_2(code, message));
        } else if (type == 8154) {
            long startTime = valueSet.longValue(8072);
            long endTime = valueSet.longValue(8073);
            dk(startTime,endTime);
        } else if (type == 8185) {
            fl();
        } else if (type == 8184) {
            za();
        } else if (type == 6085) {
            registerActivityBridge();
        } else if (type == 8110) {
            return (T) Boolean.valueOf(isAdValid());
        } else if (type == 8136) {
            return (T) Boolean.valueOf(q());
        } else if (type == 8160) {
            return (T) Boolean.valueOf(c());
        } else if (type == 8226) {
            // A null adConfig falls through to the default result instead of returning a number.
            if(adConfig != null) {
                return (T) Integer.valueOf(adConfig.pd());
            }
        } else if (type == 8132) {
            int code = valueSet.intValue(8038);
            String msg = valueSet.stringValue(8039);
            dk(code,msg);
        }
        // Typed by the caller's requested class, so hook-only events and unknown types share one
        // return path.
        return com.bytedance.msdk.core.vl.dk.dk(cls);
    }


    @Override
    public void dk() {
        if (bridge != null) {
            bridge.call(6083, null, Void.class);
        }
    }

    @Override
    public void dk(@Nullable Activity activity, ViewGroup container,
                              List<View> clickViews, List<View> creativeViews, g listener) {
        // The superclass runs first, then the same views go to the bridge with the cache list from
        // the inherited j(), so local and remote binding both happen.
        super.dk(activity, container, clickViews, creativeViews, listener);
        sendBindViews(activity, container, clickViews, creativeViews,
                j(), listener);
    }

    @Override
    public void dk(boolean win, double price, int adxLoss, Map<String, Object> extras) {
        if (bridge != null) {
            ValueSet values = com.bykv.dk.dk.dk.dk.yp.dk()
                    .dk(8406, win)
                    .dk(8407, price)
                    .dk(8408, adxLoss)
                    .dk(8075, extras)
                    .yp();
            bridge.call(8225, values, Void.class);
        }

    }

    @Override
    public boolean kt() {
        // With a bridge the answer comes only from the bridge's Boolean, and the superclass is
        // asked only when the bridge is null.
        if (bridge != null) {
            Boolean result = bridge.call(8135, null, Boolean.class);
            return result;
        }
        return super.kt();
    }

    @Override
    public MediationConstant.AdIsReadyStatus la() {
        if (bridge != null) {
            MediationConstant.AdIsReadyStatus result = bridge.call(8121, null,
                    MediationConstant.AdIsReadyStatus.class);
            if (result != null) {
                return result;
            }
        }

        return MediationConstant.AdIsReadyStatus.ADN_NO_READY_API;
    }

    @Override
    public void md() {
        if (bridge != null) {
            bridge.call(8148, null, Void.class);
        }
    }

    @Override
    public String p() {
        if (bridge != null) {
            return bridge.call(8228, null, String.class);
        }
        return super.p();
    }

    @Override
    public com.bytedance.msdk.api.kt.dk.v.kt v() {
        if (bridge != null) {
            Bridge caller = bridge.call(8320, null, Bridge.class);
            if(caller != null){
                return com.bytedance.msdk.core.dk.md.dk(caller);
            }
        }
        return super.v();
    }

    @Override
    public ValueSet values() {
        return null;
    }

    @Override
    public void wh() {
        if (bridge != null) {
            bridge.call(8109, null, Void.class);
        }

    }

    @Override
    public View yp() {
        if (bridge != null) {
           return bridge.call(6081, null, View.class);
        }
        return super.yp();
    }

}
