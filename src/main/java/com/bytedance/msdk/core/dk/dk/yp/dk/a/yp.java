/*
 * Adapts an ad object reached through a Bridge to the a_2 base class by turning each operation
 * into a numbered dk.call request, with any arguments packed into a ValueSet. The constructor
 * registers this object as the Bridge's listener, records either a price or a string from the peer
 * depending on the g flags, and then sets the ad type. Events from the peer come back through
 * call(int, ValueSet, Class) and are passed to the listener held in the inherited e_3 field. When
 * v.v() is true, queries go through md.dk futures with a 500 ms wait and commands are posted
 * through md.v or md.kt; otherwise both run inline.
 */
package com.bytedance.msdk.core.dk.dk.yp.dk.a;

import android.app.Activity;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.msdk.core.dk.dk.yp.dk_2;
import com.bytedance.msdk.core.g.g;
import com.bytedance.msdk.dk.a.md;
import com.bytedance.msdk.yp.a_2;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public class yp extends a_2 implements Bridge {
    private Bridge dk;
    private dk_2 v;
    private g yp_4;

    /**
     * ya() runs before any query, so this object is registered as the listener before the peer is
     * asked for a price, a string or the type.
     */
    public yp(dk_2 context, Bridge bridge) {
        this.dk = bridge;
        this.v = context;
        this.yp_4 = context.yp_3;
        //注册交互接口以便于异步回调
        ya();
        //根据配置记录价格或广告信息
        if (yp_4 != null) {
            // hx() wins: when both hx() and vm() hold, only the value from sm() is recorded. The
            // vm() called here belongs to g, not the private vm() below.
            if (yp_4.hx()) {
                dk(sm());
            } else if (yp_4.vm()) {
                jk(uu());
            }
        }
        //设置广告类型
        if (vm() == 2) {
            e(5);
        } else {
            e(3);
        }
    }

    @Override
    public boolean i() {
        // Returns a constant true.
        return true;
    }

    /**
     * 开始真正展示广告
     * @param activity 展示广告的页面
     */
    @Override
    public void dk(final Activity activity, TTAdConstant.RitScenes ritScenes, String s) {
        // Without a page, or with one that is finishing, the peer is never contacted. Otherwise
        // the Activity reaches the peer with call 40008 through kt(Activity) and v(Activity).
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (v != null && v.v()) {
            md.v(new Runnable() {
                @Override
                public void run() {
                    kt(activity);
                }
            });
        } else {
            kt(activity);
        }
    }

    @Override
    public boolean a() {
        //通过Bridge向其他进程查询状态
        if (dk != null) {
            return (boolean) dk.call(40012, null, Boolean.class);
        } else {
            return false;
        }
    }

    /**
     * 广告是否准备就绪
     * @return
     */
    @Override
    public MediationConstant.AdIsReadyStatus bf() {
        // When v.v() is true, the readiness query is bounded by vi()'s 500 ms wait; otherwise fo()
        // blocks for as long as the peer takes.
        if (v != null && v.v()) {
            return vi();
        } else {
            return fo();
        }
    }

    //获取请求id
    @Override
    public String md() {
        // The two paths differ on failure: zm() yields "" but yi() can yield null.
        if (v != null && v.v()) {
            return yi();
        } else {
            return zm();
        }
    }

    /**
     * 将GroMore的价格传给其他进程
     * @param map
     */
    @Override
    public void yp(Map<String, Object> map) {
        if (yp_4 == null) return;
        if (!yp_4.hx()) {
            return;
        }
        // The price comes from ne() rather than from the map and is narrowed to int by the cast.
        // Nothing is sent unless yp_4 exists and hx() is true, the same flag that made the
        // constructor record a price.
        final int price = (int) ne();
        if (v != null && v.v()) {
            md.kt(new Runnable() {
                @Override
                public void run() {
                    wg(price);
                }
            });
        } else {
            wg(price);
        }
    }

    /**
     * 将额外信息传给其他进程
     * @param map
     */
    @Override
    public void dk(final Map<String, Object> map) {
        // Uses the same gate as yp(Map), and a null map is dropped. The map is captured as final,
        // so the posted Runnable sends that same object later.
        if (yp_4 == null) return;
        if (!yp_4.hx()) {
            return;
        }
        if (map == null) return;
        if (v != null && v.v()) {
            md.kt(new Runnable() {
                @Override
                public void run() {
                    md(map);
                }
            });
        } else {
            md(map);
        }
    }

    @Override
    public void kt() {
        // super.kt() runs before the peer is told through call 40011 in mg().
        super.kt();
        if (v != null && v.v()) {
            md.v(new Runnable() {
                @Override
                public void run() {
                    mg();
                }
            });
        } else {
            mg();
        }
    }


    private int vm() {
        int adType = 0;
        if (dk != null) {
            adType = (int) dk.call(40021, null, Integer.class);
        }
        return adType;
    }

    private String zm() {
        String result = null;
        if (dk != null) {
            // Reads request_id from the map returned by call 40015. A missing map, a missing key
            // or no Bridge all give "", so this method never returns null.
            Map<String, String> map = dk.call(40015, null, Map.class);
            if (map != null) {
                Object request = map.get("request_id");
                if (request != null) {
                    result = request.toString();
                }
            }
        }
        if (result == null) {
            result = "";
        }
        return result;
    }

    private void ya() {
        //把自身作为监听注册给Bridge
        if (dk != null) {
            // The builder stores this object under key 50009, and the built ValueSet goes to the
            // peer with call 40009; this is how the peer gets its callback target.
            com.bykv.dk.dk.dk.dk.yp builder = com.bykv.dk.dk.dk.dk.yp.dk();
            builder.dk(50009, this);
            dk.call(40009, builder.yp(), null);
        }
    }

    @Override
    public <T> T call(int type, ValueSet valueSet, Class<T> cls) {
        //把其他进程的事件转给展示监听
        if (type == 60009) {
            if (ma() != null) {
                ma().dk();
            }
        } else if (type == 60012) {
            if (ma() != null) {
                ma().a();
            }
        } else if (type == 60004) {
            if (ma() != null) {
                ma().yp();
            }
        } else if (type == 60006) {
            if (ma() != null) {
                ma().v();
            }
        } else if (type == 60011) {
            if (ma() != null) {
                ma().kt();
            }
        }
        return null;
    }

    private void kt(Activity activity) {
        v(activity);
    }

    private void mg() {
        if (dk != null) {
            dk.call(40011, null, Void.class);
        }
    }

    @Override
    public ValueSet values() {
        // This object exposes no values of its own to the Bridge.
        return null;
    }

    private com.bytedance.msdk.api.kt.dk.a.dk ma() {
        // Casts the inherited e_3. A null passes through, and every caller in call() checks for
        // it.
        return (com.bytedance.msdk.api.kt.dk.a.dk) e_3;
    }


    private void v(Activity activity) {
        if (dk != null) {
            com.bykv.dk.dk.dk.dk.yp builder = com.bykv.dk.dk.dk.dk.yp.dk();
            // The Activity goes under key 50008 with call 40008.
            builder.dk(50008, activity);
            dk.call(40008, builder.yp(), null);
        }
    }

    private void wg(int price) {
        if (dk != null) {
            com.bykv.dk.dk.dk.dk.yp builder = com.bykv.dk.dk.dk.dk.yp.dk();
            // The price goes under key 50007 with call 40013.
            builder.dk(50007, price);
            dk.call(40013, builder.yp(), Void.class);
        }
    }

    private double sm() {
        // With no Bridge this returns 0 without asking. Otherwise it takes the bounded future path
        // when v.v() is true.
        if (dk != null) {
            if (v != null && v.v()) {
                return qu();
            } else {
                return h();
            }
        } else {
            return 0;
        }
    }

    private void md(Map<String, Object> map) {
        if (dk != null) {
            com.bykv.dk.dk.dk.dk.yp builder = com.bykv.dk.dk.dk.dk.yp.dk();
            // The map goes under key 50010 with call 40014.
            builder.dk(50010, map);
            dk.call(40014, builder.yp(), Void.class);
        }
    }

    private int h() {
        if (dk == null) {
            return 0;
        } else {
            int ret = (int) dk.call(40003, null, Integer.class);
            // A reply of -1 is reported as 0; for example, a reply of 350 stays 350.
            if (ret == -1) {
                ret = 0;
            }
            return ret;
        }
    }

    private String uu() {
        if (v != null && v.v()) {
            return di();
        } else {
            return gl();
        }
    }

    private String gl() {
        if (dk == null) {
            return "";
        } else {
            // The peer's reply is returned as it is and may be null; di() turns a null into "".
            return dk.call(40004, null, String.class);
        }
    }

    private MediationConstant.AdIsReadyStatus fo() {
        // The check short-circuits, so the peer is not queried when no Bridge is held.
        if (dk == null || !(boolean) dk.call(40010, null, Boolean.class)) {
            return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
        } else {
            return MediationConstant.AdIsReadyStatus.AD_IS_READY;
        }
    }

    //在子线程中查询，最多等待500毫秒
    private MediationConstant.AdIsReadyStatus vi() {
        // The caller still blocks for up to 500 ms. A timeout, an exception inside fo() or a null
        // result all fall back to AD_IS_NOT_READY.
        Future<MediationConstant.AdIsReadyStatus> future = md.dk(new Callable<MediationConstant.AdIsReadyStatus>() {
            @Override
            public MediationConstant.AdIsReadyStatus call() throws Exception {
                return fo();
            }
        });
        try {
            MediationConstant.AdIsReadyStatus statusTmp = future.get(500L, TimeUnit.MILLISECONDS);
            if (statusTmp != null) {
                return statusTmp;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
    }

    private String di() {
        // A timeout, a failure or a null result all give "".
        Future<String> future = md.dk(new Callable<String>() {
            @Override
            public String call() throws Exception {
                return gl();
            }
        });
        String statusTmp = "";
        try {
            statusTmp = future.get(500L, TimeUnit.MILLISECONDS);
            if (statusTmp != null) {
                return statusTmp;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    private int qu() {
        // A timeout or a failure gives 0, which matches h()'s own mapping of -1 to 0.
        Future<Integer> future = md.dk(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                return h();
            }
        });
        try {
            Integer statusTmp = future.get(500L, TimeUnit.MILLISECONDS);
            if (statusTmp != null) {
                return statusTmp;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    private String yi() {
        // Unlike the other bounded waits, a timeout or failure here returns null rather than "".
        Future<String> future = md.dk(new Callable<String>() {
            @Override
            public String call() throws Exception {
                return zm();
            }
        });
        try {
            return future.get(500L, TimeUnit.MILLISECONDS);
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }


}
