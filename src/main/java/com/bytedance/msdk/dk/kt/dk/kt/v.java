/*
 * Adapts a remote ad reached through a Bridge to the local ad base class, with calls going both
 * ways. The constructor registers this object with the remote side under key 8034 via call 8127.
 * It then copies the remote ad's reported values into inherited setters and installs an
 * activity-keyed handler provider. After that, local overrides forward to the remote Caller with
 * fixed call codes, falling back to the superclass or a default when no bridge exists. Meanwhile
 * call() dispatches the remote side's callbacks by type code to inherited notification methods.
 */
package com.bytedance.msdk.dk.kt.dk.kt;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.Caller;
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

public class v extends com.bytedance.msdk.api.kt.dk.yp.la.yp implements Bridge {
    /**
     * The remote ad, also cast to Caller for every outgoing call, so the object passed in must
     * implement both; when null, each forwarding method skips its call or uses its fallback.
     */
    private Bridge v_5;
    /**
     * Config supplied by the creator; it is read only through pd(), for call type 8226 and for
     * fy().
     */
    private com.bytedance.msdk.api.kt.dk.yp.yp.yp yp_5;

    public v(com.bytedance.msdk.api.kt.dk.yp.yp.yp adConfig, Bridge bridge) {
        this.yp_5 = adConfig;
        v_5 = bridge;
        // With a null bridge nothing is registered, copied or installed, so the inherited defaults
        // stay in place.
        if(bridge != null) {
            // hand this object to the remote ad so it can call back into it
            Caller caller = (Caller) bridge;
            ValueSet obtain = com.bykv.dk.dk.dk.dk.yp.dk()
                    .dk(8034, this)
                    .yp();
            // Registration runs first, so this object is already known to the remote side before
            // its values are read and the provider is installed.
            caller.call(8127, obtain, Void.class);
            cr();

            ww();
        }
    }

    // copies the attributes reported by the remote ad onto this ad
    private void cr() {
        // The remote values may be null, in which case none of the inherited attributes change.
        ValueSet valueSet = v_5.values();
        if(valueSet != null) {
            Map info = valueSet.objectValue(8006, Map.class);
            String bidPrice = valueSet.stringValue(8045);
            String adnName = valueSet.stringValue(8046);
            String csjPlacementId = valueSet.stringValue(8048);
            String placementId = valueSet.stringValue(8049);
            String adnPlacementId = valueSet.stringValue(8050);
            int mediaId = valueSet.intValue(8051);
            int appId = valueSet.intValue(8052);
            List mAdnInitModel = valueSet.objectValue(8053, List.class);
            String platformSdk = valueSet.stringValue(8054);
            double ecpm = valueSet.doubleValue(8016);
            boolean hb = valueSet.booleanValue(8033);
            int adType = valueSet.intValue(8060);
            String adStyle = valueSet.stringValue(8061);
            double wreckPrice = valueSet.doubleValue(8082);
            int openAdView = valueSet.intValue(8420);
            int isDefaultAd = valueSet.intValue(8421);
            int adSourceType = valueSet.intValue(8059);

            // Optional nested bridge; only when present is it wrapped in kt and installed, so a
            // missing entry leaves the superclass state untouched.
            Bridge bidMethodProvider = valueSet.objectValue(8315, Bridge.class);

            // Each value goes to an inherited setter picked by overload, so the argument type
            // matters as much as the name: yp(ecpm) and yp(adnName) reach different methods
            // because one takes a double and the other a String, and changing a local's type
            // silently reroutes it.
            yp(ecpm);
            v(csjPlacementId);
            dk(info);
            dk(bidPrice);
            yp(adnName);
            wh(placementId);
            kt(adnPlacementId);
            md(platformSdk);
            v(mediaId);
            yp(appId);
            kt(openAdView);
            dk(hb);
            md(adType);
            v(wreckPrice);
            a(isDefaultAd);
            wh(adSourceType);
            dk(mAdnInitModel);
            a(adStyle);

            if(bidMethodProvider != null) {
                dk(new kt(bidMethodProvider));
            }

        }
    }

    // installs a provider that wraps the handler obtained from the remote ad for an activity
    private void ww() {
        dk(new wh() {
            @Override
            public com.bytedance.sdk.openadsdk.x.yp.yp.wh dk(Activity activity) {
                // The remote call happens each time dk(Activity) runs, not when ww() installs the
                // provider, and null is returned if the bridge or its answer is missing.
                if(v_5 != null) {
                    Caller caller = (Caller) v_5;
                    ValueSet valueSet = com.bykv.dk.dk.dk.dk.yp.dk()
                            .dk(20033, activity)
                            .yp();
                    // Call 6072, with the activity under key 20033, yields a bridge to the remote
                    // handler, which md wraps.
                    Bridge bridge = caller.call(6072, valueSet, Bridge.class);
                    if(bridge != null) {
                        md md = new md(bridge);
                        // Only dk() and dk(reward) reach the wrapped handler, the reward being
                        // wrapped in a_2 first; v() always answers false.
                        return new com.bytedance.sdk.openadsdk.x.yp.yp.wh() {
                            @Override
                            public void dk(String s) {

                            }

                            @Override
                            public void dk() {
                                md.dk();
                            }

                            @Override
                            public void dk(com.bytedance.sdk.openadsdk.ox.dk.yp.dk.dk reward) {
                                md.dk(new a_2(reward));
                            }

                            @Override
                            public boolean v() {
                                return false;
                            }

                            @Override
                            public void yp() {

                            }
                        };
                    }
                }
                return null;
            }
        });
    }

    // handles the calls coming back from the remote ad
    @Override
    public <T> T call(int type, ValueSet valueSet, Class<T> cls) {
        // Dispatch by type code; branches that only notify fall through to the default result at
        // the end, while 8110, 8136, 8160 and 8226 return a boxed Boolean or Integer cast to T.
        if(type == 8134) {
            int errCode = valueSet.intValue(8014);
            String errMessage = valueSet.stringValue(8015);
            View container = valueSet.objectValue(8042, View.class);
            // The error code from key 8014, the message from 8015 and the container view from 8042
            // go to the inherited three-argument dk.
            dk(container, errMessage, errCode);
        } else if(type == 8133) {
            float x = valueSet.floatValue(8040);
            float y = valueSet.floatValue(8041);
            dk(x, y);
        } else if(type == 8130) {
            vl();
        } else if(type == 8113) {
            ox();
        } else if(type == 8145) {
            vb();
        } else if(type == 8146) {
            d();
        } else if(type == 8150) {
            fl();
        } else if(type == 8118) {
            za();
        } else if(type == 8117) {
            int errCode = valueSet.intValue(8014);
            String errMessage = valueSet.stringValue(8015);
            // Same 8014 and 8015 keys as type 8134, but here they are wrapped in a dk_2 error
            // object instead of being passed separately.
            dk(new dk_2(errCode, errMessage));
        } else if(type == 8154) {
            long rewardAmount = valueSet.longValue(8072);
            long errCode = valueSet.longValue(8073);
            dk(rewardAmount, errCode);
        } else if(type == 8152) {
            t();
        } else if(type == 8187) {
            long totalTime = valueSet.longValue(8062);
            long currentTime = valueSet.longValue(8063);
            int isComplete = valueSet.intValue(8064);
            int error = valueSet.intValue(8065);
            dk(totalTime, currentTime, "", "");
        } else if(type == 8158) {
            long totalTime = valueSet.longValue(8062);
            long currentTime = valueSet.longValue(8063);
            String url = valueSet.stringValue(8066);
            String text = valueSet.stringValue(8056);
            // Key roles differ per type: for 8158, key 8062 is total time and 8063 current time,
            // while 8157 reads 8062 as position and 8063 as total time.
            yp(totalTime, currentTime, url, text);
        } else if(type == 8157) {
            long position = valueSet.longValue(8062);
            long totalTime = valueSet.longValue(8063);
            String url = valueSet.stringValue(8066);
            String text = valueSet.stringValue(8056);
            v(position, totalTime, url, text);
        } else if(type == 8155) {
            long position = valueSet.longValue(8062);
            String url = valueSet.stringValue(8066);
            String text = valueSet.stringValue(8056);
            dk(position, url, text);
        } else if(type == 8156) {
            String url = valueSet.stringValue(8066);
            String text = valueSet.stringValue(8056);
            dk(url, text);
        } else if(type == 8185) {
            z();
        } else if(type == 8184) {
            k();
        } else if(type == 6085) {
            // Runs ww() again, installing a fresh handler provider on request from the remote
            // side.
            ww();
        } else if(type == 8110) {
            return (T) Boolean.valueOf(fy());
        } else if(type == 8136) {
            return (T) Boolean.valueOf(q());
        } else if(type == 8160) {
            return (T) Boolean.valueOf(c());
        } else if(type == 8226) {
            if(yp_5 != null) {
                // With no config, this branch falls through to the default result below instead of
                // returning.
                return (T) Integer.valueOf(yp_5.pd());
            }
        } else if(type == 8132) {
            int type2 = valueSet.intValue(8038);
            String adnName = valueSet.stringValue(8039);
            dk(type2, adnName);
        }
        // The default result for unhandled types and notify-only branches comes from vl.dk, keyed
        // on the requested class.
        return com.bytedance.msdk.core.vl.dk.dk(cls);
    }

    /**
     * True only when a config exists and its pd() equals 1, so a null config yields false rather
     * than throwing.
     */
    private boolean fy() {
        return yp_5 != null && yp_5.pd() == 1;
    }

    @Override
    public void dk(ViewGroup viewGroup, List<View> list, List<View> list1, g landingTypeListener) {
        // The superclass step runs first; the same views then go to the remote side together with
        // the current activity and cy() as the extra click-view list.
        super.dk(viewGroup, list, list1, landingTypeListener);
        dk(getActivity(), viewGroup, list, list1, cy(), landingTypeListener);
    }

    @Override
    public boolean a() {
        if(v_5 != null) {
            Caller caller = (Caller) v_5;
            return caller.call(8135, null, Boolean.class);
        }
        return super.a();
    }

    @Override
    public void dk(boolean requestCancel_disCallbackSlotLoad, double ecpmReportLoadFail_disCallbackSlotLoad, int errorCode, Map<String, Object> adlnfo_disCallbackSlotLoad) {
        if(v_5 != null) {
            Caller caller = (Caller) v_5;
            // The four arguments travel under keys 8406, 8407, 8408 and 8075 in call 8225; without
            // a bridge nothing is reported.
            ValueSet pSet = com.bykv.dk.dk.dk.dk.yp.dk()
                    .dk(8406, requestCancel_disCallbackSlotLoad)
                    .dk(8407, ecpmReportLoadFail_disCallbackSlotLoad)
                    .dk(8408, errorCode)
                    .dk(8075, adlnfo_disCallbackSlotLoad)
                    .yp();
            caller.call(8225, pSet, Void.class);
        }
    }

    @Override
    @Nullable
    public View v() {
        if(v_5 != null) {
            Caller caller = (Caller) v_5;
            // Both view getters return the remote answer as is, even when it is null; the
            // superclass value is used only when no bridge exists.
            return caller.call(6164, null, View.class);
        }
        return super.v();
    }

    @Override
    public View yp() {
        if(v_5 != null) {
            Caller caller = (Caller) v_5;
            return caller.call(6081, null, View.class);
        }
        return super.yp();
    }

    @Override
    public com.bytedance.msdk.api.kt.dk.wh.md kt() {
        if(v_5 != null) {
            Caller caller = (Caller) v_5;
            // The remote answer is a bridge that md.dk converts into the local type; a null answer
            // falls back to super.kt().
            Bridge obj = caller.call(8320, null, Bridge.class);
            if(obj != null) {
                return com.bytedance.msdk.core.dk.md.dk(obj);
            }
        }
        return super.kt();
    }

    /**
     * Each of these void methods forwards one fixed call code (6083, 8148, 8109, 8149) with no
     * arguments and does nothing without a bridge.
     */
    @Override
    public void dk() {
        if(v_5 != null) {
            Caller caller = (Caller) v_5;
            caller.call(6083, null, Void.class);
        }
    }

    @Override
    public void wh() {
        if(v_5 != null) {
            Caller caller = (Caller) v_5;
            caller.call(8148, null, Void.class);
        }
    }

    @Override
    public void la() {
        if(v_5 != null) {
            Caller caller = (Caller) v_5;
            caller.call(8109, null, Void.class);
        }
    }

    @Override
    public void md() {
        if(v_5 != null) {
            Caller caller = (Caller) v_5;
            caller.call(8149, null, Void.class);
        }
    }

    @Override
    public MediationConstant.AdIsReadyStatus j() {
        if(v_5 != null) {
            Caller caller = (Caller) v_5;
            MediationConstant.AdIsReadyStatus obj = caller.call(8121, null, MediationConstant.AdIsReadyStatus.class);
            if(obj != null) {
                return obj;
            }
        }
        // Reached both when there is no bridge and when the remote side answers null, so callers
        // always get a non-null status.
        return MediationConstant.AdIsReadyStatus.ADN_NO_READY_API;
    }

    @Override
    public String p() {
        if(v_5 != null) {
            Caller caller = (Caller) v_5;
            // The remote string is returned as is, including null; super.p() is used only without
            // a bridge.
            return caller.call(8228, null, String.class);
        }
        return super.p();
    }


    @Override
    public ValueSet values() {
        // This object offers no value set of its own, unlike the remote bridge read in cr().
        return null;
    }

    private void dk(@NonNull Activity curActivity, @NonNull ViewGroup container, List<View> adClickViews, List<View> creativeViews,
                     List<View> psClickViews, g landingTypeListener) {
        if(v_5 != null) {
            Caller caller = (Caller) v_5;
            // The landing-type listener is converted by g.dk before sending, and key 20033 carries
            // the activity just as in the provider call.
            ValueSet valueSet = com.bykv.dk.dk.dk.dk.yp.dk()
                    .dk(20033, curActivity)
                    .dk(8067, container)
                    .dk(8068, adClickViews)
                    .dk(8069, creativeViews)
                    .dk(8070, psClickViews)
                    .dk(8071, g.dk(landingTypeListener))
                    .yp();
            // Skipped when no bridge exists, after the superclass step in the public overload has
            // already run.
            caller.call(8159, valueSet, Void.class);
        }
    }
}
