package com.hjmore.wuyu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.evvitra.ad.inland.iqiyi.AqySdkInitializer;

import com.welsalio.ad.AdError2;
import com.welsalio.ad.AdInfo;
import com.welsalio.ad.AdManager;
import com.welsalio.ad.OnAdvertisementListener;
import com.welsalio.ad.activitys.AdFeedbackActivity;
import com.welsalio.ad.activitys.RewardActivity;
import com.welsalio.ad.info.AdSlot2;
import com.welsalio.ad.supplier.AdSupplierManager;
import com.welsalio.app.api.pojo.obj.BackstageConfig;
import com.welsalio.app.AppConfig;
import com.welsalio.app.api.core.NetWorkServiceFactory;
import com.welsalio.app.utlis.DeviceDataUtils;
import com.welsalio.app.utlis.SharedPrefUtils;
import com.welsalio.app.view.GrayscaleHandler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import standin.ads.Placeholder;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

/**
 * The ad layer: the ad manager with the backstage config's supplier slots, the
 * ad networks' stand-ins, the mediation's custom network, the reward screen and the ad feedback page.
 */
@RunWith(RobolectricTestRunner.class)
public class AdJobsTest extends ServerTestBase {
    /** The supplier names the backstage config uses, highest weight first. */
    private static final String[] SUPPLIERS = {"AdMore", "穿山甲", "优量汇", "HDL"};

    /**
     * Each test is a device of its own: the server keeps VIP time per device id, which
     * DeviceDataUtils caches in a static that outlives the test.
     */
    @Before
    @After
    public void newDevice() throws Exception {
        Field id = DeviceDataUtils.class.getDeclaredField("deviceId");
        id.setAccessible(true);
        id.set(null, null);
    }

    /** A backstage config slot of one supplier, every ad kind on, each id set to slotId. */
    private static AdSlot2 slot(String name, int weight, String slotId) {
        BackstageConfig.AdInfo info = new BackstageConfig.AdInfo();
        info.ad_name = name;
        info.ad_status = 1;
        info.ad_weight = weight;
        BackstageConfig.AdInfo.AdConfig config = new BackstageConfig.AdInfo.AdConfig();
        config._id = "app-" + weight;
        config._kp_id = config._cp_id = config._jl_id = config._xxl_id = config._native_id = slotId;
        config.kp = config.cp = config.jl = config.xxl = 1;
        info.config = config;
        return new AdSlot2(info);
    }

    /** Loads the suppliers from the config and starts the ad manager, as the splash screen does. */
    private static void configure(Activity host, String slotId) {
        List<AdSlot2> slots = new ArrayList<>();
        for (int i = 0; i < SUPPLIERS.length; i++) {
            slots.add(slot(SUPPLIERS[i], SUPPLIERS.length - i, slotId));
        }
        AdSupplierManager.setSuppliersInfo(host, slots);
    }

    private static Activity host() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(new FrameLayout(activity));
        return activity;
    }

    /** Runs main-thread work until done holds (the VIP query before each ad goes over HTTP). */
    protected static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }

    /** Records what the ad reported, in order. */
    private static final class Events implements OnAdvertisementListener {
        final List<String> seen = new ArrayList<>();
        boolean rewarded;

        @Override
        public void onShow() {
            seen.add("show");
        }

        @Override
        public void onClick() {
            seen.add("click");
        }

        @Override
        public void onCompleted(boolean success) {
            seen.add("close");
            rewarded = success;
        }

        @Override
        public void onError(AdError2 error) {
            seen.add("error:" + error.getCode());
        }

        @Override
        public void onSuccess() {
            seen.add("load");
        }
    }

    /** Waits for the stand-in's full-screen ad and closes it with its close mark, as a viewer does. */
    private static void closeFullScreenAd() throws Exception {
        ArrayList<View> close = new ArrayList<>();
        await(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                dialog.getWindow().getDecorView().findViewsWithText(close, "close",
                        View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
            }
            return !close.isEmpty();
        });
        tap(close.get(0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Events request(Activity host, FrameLayout container, Consumer<AdInfo> call)
            throws InterruptedException {
        Events events = new Events();
        call.accept(new AdInfo.Buildr(host).setContainer(container).setWidth(300).setHeight(200)
                .setListener(events).build());
        await(() -> events.seen.contains("show") || events.seen.toString().contains("error"));
        return events;
    }

    /** Each supplier the config names serves the five ad kinds through AdManager. */
    @Test
    public void adManagerServesEveryKindThroughEachSupplier() throws Exception {
        Activity host = host();
        configure(host, "slot-1");
        for (int i = 0; i < SUPPLIERS.length; i++) {
            // The start rotates the first supplier across launches through this stored index.
            SharedPrefUtils.putInt("supplier_index", i, host);
            AdManager.init(host);
            String who = SUPPLIERS[i];

            FrameLayout splash = new FrameLayout(host);
            ((FrameLayout) host.findViewById(android.R.id.content)).addView(splash);
            Events e = request(host, splash, AdManager::splashAd);
            assertShown(who + " splash", e, splash);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            assertEquals(who + " splash", "close", last(e));

            for (Consumer<AdInfo> call : List.<Consumer<AdInfo>>of(AdManager::nativeAd, AdManager::informationAd)) {
                FrameLayout box = new FrameLayout(host);
                ((FrameLayout) host.findViewById(android.R.id.content)).addView(box);
                e = request(host, box, call);
                assertShown(who + " banner/feed", e, box);
                ArrayList<View> ad = new ArrayList<>();
                box.findViewsWithText(ad, "Ad", View.FIND_VIEWS_WITH_TEXT);
                tap(ad.get(0));
                assertEquals(who + " banner/feed", "click", last(e));
            }

            for (Consumer<AdInfo> call : List.<Consumer<AdInfo>>of(AdManager::insertScreenAd, AdManager::rewardVideoAd)) {
                e = request(host, null, call);
                assertShown(who + " full screen", e, null);
                closeFullScreenAd();
                assertEquals(who + " full screen", "close", last(e));
                // A video watched to its end is closed once.
                assertEquals(who + " full screen", 1, java.util.Collections.frequency(e.seen, "close"));
            }
            assertTrue(who + " reward", e.rewarded);
        }
    }

    private static String last(Events e) {
        return e.seen.get(e.seen.size() - 1);
    }

    /** The ad loaded and showed without an error, its placeholder in the container if one is given. */
    private static void assertShown(String what, Events e, FrameLayout container) {
        assertTrue(what + " " + e.seen, e.seen.contains("load") && "show".equals(last(e))
                && !e.seen.toString().contains("error"));
        if (container != null) {
            assertEquals(what, 1, container.getChildCount());
        }
    }

    /** A reward video watched on the reward screen earns VIP time from the server. */
    @Test
    public void rewardVideoEarnsVipTime() throws Exception {
        Activity host = host();
        configure(host, "slot-1");
        AdManager.init(host);
        RewardActivity screen = Robolectric.buildActivity(RewardActivity.class).setup().get();
        View time = screen.findViewById(R.id.time_view);
        await(() -> time.getVisibility() == View.GONE);
        assertFalse(screen.findViewById(R.id.vip_icon).isSelected());

        tap(screen.findViewById(R.id.play_ad_button));
        closeFullScreenAd();
        await(() -> screen.findViewById(R.id.vip_icon).isSelected());
        assertEquals(View.VISIBLE, time.getVisibility());
        assertTrue(((TextView) time).getText().toString(), ((TextView) time).getText().toString().contains("分钟"));
        assertTrue(AppConfig.loggedIn);
    }

    /** On the ad feedback page a watched reward video sends the report and allows continuing. */
    @Test
    public void adFeedbackSendsTheReportAfterTheVideo() throws Exception {
        Activity host = host();
        configure(host, "slot-1");
        AdManager.init(host);
        Intent intent = new Intent(host, AdFeedbackActivity.class)
                .putExtra("type_id", 1).putExtra("content", "广告声音太大");
        AdFeedbackActivity page = Robolectric.buildActivity(AdFeedbackActivity.class, intent).setup().get();
        TextView message = page.findViewById(R.id.content);
        tap(message);
        closeFullScreenAd();
        assertEquals("感谢观看，点击继续", message.getText().toString());
        await(() -> "反馈已提交".equals(ShadowToast.getTextOfLatestToast()));

        tap(page.findViewById(R.id.continue_button));
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertTrue(page.sp.getBoolean("is_reward", false));
    }

    /**
     * The suppliers of the server's remote config load through their SDKs' own glue: 穿山甲's
     * five ad kinds through the mediation's custom network (GroMore's core bridges over the iQiyi
     * adapters, as the mediation's configuration names them), AdMore's banner and feed through the
     * Belroto SDK's GDT adapter.
     */
    @Test
    public void remoteConfigSuppliersLoadThroughTheirSdksAdapters() throws Exception {
        Activity host = host();
        BackstageConfig config = NetWorkServiceFactory.generate().requestConfig().execute().body().data;
        List<AdSlot2> slots = new ArrayList<>();
        for (BackstageConfig.AdInfo info : config.ad_list) {
            slots.add(new AdSlot2(info));
        }
        AdSupplierManager.setSuppliersInfo(host, slots);
        AdManager.init(host);

        FrameLayout splash = new FrameLayout(host);
        ((FrameLayout) host.findViewById(android.R.id.content)).addView(splash);
        Events e = request(host, splash, AdManager::splashAd);
        assertShown("splash", e, splash);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("splash", "close", last(e));
        showAndClick(host);
        for (Consumer<AdInfo> call : List.<Consumer<AdInfo>>of(AdManager::insertScreenAd, AdManager::rewardVideoAd)) {
            e = request(host, null, call);
            assertShown("full screen", e, null);
            closeFullScreenAd();
            assertEquals("full screen", "close", last(e));
        }
        assertTrue(e.rewarded);
        assertTrue(AqySdkInitializer.getInstance().initSuccess);
        String shown = log("Evvitra").toString();
        for (String adapter : new String[] {"AqyNative registerNativeView onADExposed", "AqyBanner onExposure",
                "AqyFeed onExposure", "AqyInterstitial onExposure", "AqyRewardVideo onExposure"}) {
            assertTrue(adapter, shown.contains("Evvitra" + adapter));
        }

        // The next start begins with AdMore.
        AdManager.init(host);
        showAndClick(host);
        shown = log("SdkAdsAdapter").toString();
        assertTrue(shown.contains("UnifiedBannerView onADExposure, cid=gdt-banner"));
        assertTrue(shown.contains("NativeExpressAD onADExposure, cid=gdt-feed"));
    }

    /** A banner and a feed ad are shown in their containers and report a click on them. */
    private static void showAndClick(Activity host) throws Exception {
        for (Consumer<AdInfo> call : List.<Consumer<AdInfo>>of(AdManager::nativeAd, AdManager::informationAd)) {
            FrameLayout box = new FrameLayout(host);
            ((FrameLayout) host.findViewById(android.R.id.content)).addView(box);
            Events e = request(host, box, call);
            assertShown("banner/feed", e, box);
            ArrayList<View> ad = new ArrayList<>();
            box.findViewsWithText(ad, "Ad", View.FIND_VIEWS_WITH_TEXT);
            tap(ad.get(0));
            assertEquals("banner/feed", "click", last(e));
        }
    }

    private static List<String> log(String tag) {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            lines.add(item.msg);
        }
        return lines;
    }

    /** The rule the supplier loads rest on: a slot id that the network refuses ends in AdProxy's error path. */
    @Test
    public void refusedSlotReachesTheListenerAsAnError() throws InterruptedException {
        Activity host = host();
        configure(host, " ");
        SharedPrefUtils.putInt("supplier_index", 0, host);
        AdManager.init(host);
        Events e = request(host, new FrameLayout(host), AdManager::splashAd);
        assertEquals(List.of("error:" + Placeholder.NO_AD_CODE), e.seen);
        assertTrue(GrayscaleHandler.logBuffer.toString().contains("开屏广告广告失败，错误代码：" + Placeholder.NO_AD_CODE));
    }
}
