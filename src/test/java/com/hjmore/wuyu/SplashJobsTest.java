package com.hjmore.wuyu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miderel.HotfixManager;
import com.tencent.tinker.loader.LocalPatchManager;
import com.welsalio.ad.AdConfig;
import com.welsalio.ad.AdManager;
import com.welsalio.ad.supplier.AdSupplierManager;
import com.welsalio.app.AppConfig;
import com.welsalio.app.utlis.SharedPrefUtils;
import com.welsalio.app.view.GrayscaleHandler;
import com.welsalio.app.view.SplashActivity;
import com.welsalio.app.view.UserInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowProcess;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

/**
 * The launcher screen: consent, the location permission, the remote
 * configuration from the stand-in server, the splash ad, the way on to the main screen, the
 * first-run questionnaire and the dialogs that stop the start.
 */
@RunWith(RobolectricTestRunner.class)
// The served Umeng classes lack the stack map frames the JVM's verifier needs; Robolectric's
// instrumentation writes them.
@Config(instrumentedPackages = "com.umeng")
public class SplashJobsTest extends ServerTestBase {
    private Application app;

    /** The ad layer and the config are process-wide: each test starts from none. */
    @Before
    @After
    public void reset() throws Exception {
        app = RuntimeEnvironment.getApplication();
        AppConfig.backstageConfig = null;
        AdConfig.getKeysList().clear();
        for (String name : new String[]{"suppliers", "adKeys"}) {
            Field field = AdSupplierManager.class.getDeclaredField(name);
            field.setAccessible(true);
            ((Map<?, ?>) field.get(null)).clear();
        }
        AdManager.setEnable(true);
    }

    private SplashActivity launch() {
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    /** Consent and the location given on an earlier start. */
    private void agreedWithLocation() {
        SharedPrefUtils.putBoolean("agree", true, app);
        SharedPrefUtils.putBoolean("user_agreement", true, app);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** Runs main-thread work, moving the clock by step, until done holds. */
    private static void await(BooleanSupplier done, long step) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step));
            Thread.sleep(5);
        }
    }

    /** The main activity, which hosts the tabs. */
    private ComponentName main() {
        return new ComponentName(app, "com.welsalio.app.view.BaseActivity");
    }

    private static ComponentName next(SplashActivity splash) {
        return shadowOf(splash).getNextStartedActivity().getComponent();
    }

    /** The first start shows the policy dialog; agreeing stores it and shows the agreement card. */
    @Test
    public void firstStartAsksForConsent() throws Exception {
        SplashActivity splash = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        tap(dialog.findViewById(R.id.privacy_agree));
        assertTrue(SharedPrefUtils.getBoolean("agree", false, splash));
        assertFalse(dialog.isShowing());

        tap(splash.findViewById(R.id.user_agreement_agree));
        assertTrue(SharedPrefUtils.getBoolean("user_agreement", false, splash));
        assertEquals(View.GONE, splash.findViewById(R.id.user_agreement).getVisibility());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.location_layout).getVisibility());
        // The analytics SDK started on consent finds the libraries it needs: no error toast.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(ShadowToast.showedToast("SDK 初始化失败，请检查是否集成umeng-asms-1.2.X.aar库。"));
    }

    /** Declining closes the splash and stores nothing, so the dialog comes back. */
    @Test
    public void decliningThePolicyFinishes() throws Exception {
        SplashActivity splash = launch();
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.privacy_decline));
        assertTrue(splash.isFinishing());
        assertFalse(SharedPrefUtils.getBoolean("agree", false, splash));
    }

    /** A grant goes on; a refusal is stored and goes on too, and is not asked again. */
    @Test
    public void locationGrantedOrRefused() {
        agreedWithLocation();
        SplashActivity granted = launch();
        assertTrue("stored consent skips the dialog", ShadowDialog.getShownDialogs().isEmpty());
        assertNull(shadowOf(granted).getLastRequestedPermission());
        assertEquals(View.GONE, granted.findViewById(R.id.location_layout).getVisibility());
        assertTrue(SharedPrefUtils.getBoolean("access_fine_location", false, app));

        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        SplashActivity splash = launch();
        View card = splash.findViewById(R.id.location_layout);
        assertEquals(View.VISIBLE, card.getVisibility());
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, request.requestedPermissions[0]);
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(View.GONE, card.getVisibility());
        assertFalse(SharedPrefUtils.getBoolean("access_fine_location", true, app));

        SplashActivity again = launch();
        assertNull("a stored refusal is not asked again", shadowOf(again).getLastRequestedPermission());
        assertEquals(View.GONE, again.findViewById(R.id.location_layout).getVisibility());
    }

    /** The OSS and backstage configs come from the server into the app's settings (and the chat session). */
    @Test
    public void remoteConfigComesFromTheServer() throws InterruptedException {
        agreedWithLocation();
        AppConfig.sessionToken = null;
        launch();
        await(() -> AppConfig.backstageConfig != null, 0);
        assertEquals("播放问题", AppConfig.backstageConfig.opinion.type.get(0).type_name);
        // The config's danmaku sources are kept on the device.
        assertTrue(SharedPrefUtils.getString("danmaku_source", "", RuntimeEnvironment.getApplication())
                .contains("\"id\":\"s1\""));
        // The chat session of this device comes with the chat server's address.
        assertNotNull(AppConfig.sessionToken);
        assertEquals("support@example.com", com.welsalio.app.view.custom.config.AppConfig.contactInfo);
        // The config's kinds are the problem kinds a video report offers.
        await(() -> com.welsalio.app.view.custom.config.AppConfig.feedbackTypes != null, 0);
        assertEquals("播放问题", com.welsalio.app.view.custom.config.AppConfig.feedbackTypes.get(0).type_name);
        assertEquals(AppConfig.SERVER_URL, SharedPrefUtils.getString("current_server_url", "", app));
        assertTrue(GrayscaleHandler.logBuffer.toString().contains("OSS：获取成功"));
    }

    /** The OSS config makes the location mandatory; the app's own server answers it. */
    @Test
    public void mandatoryLocationComesFromTheAppsServer() throws InterruptedException {
        agreedWithLocation();
        GrayscaleHandler.logBuffer.setLength(0);
        launch();
        await(() -> GrayscaleHandler.logBuffer.toString().contains("定位："), 0);
        assertTrue(GrayscaleHandler.logBuffer.toString().contains("定位：本地本地"));
    }

    /**
     * Once the config has come, the start asks the patch server; its newer patch is
     * downloaded, decrypted and handed to Tinker, whose check refuses it on this host's small heap,
     * and the state listener hears both. A start with no newer patch on the server hears so.
     */
    @Test
    public void startDownloadsTheNewerPatchAndHandsItToTinker() throws InterruptedException {
        agreedWithLocation();
        launch();
        await(() -> hotfixLog().contains("code=-1,info=补丁校验失败"), 0);
        assertTrue(hotfixLog().contains("code=5,info=补丁下载成功"));
        assertEquals("1.0.4-p1", LocalPatchManager.getPatchInfo(app).version);

        // A later start of an app version with no published patch, the saved patch record kept,
        // hears that there is no new patch.
        long seen = hotfixLog().size();
        HotfixManager.getInstance().setAppVersion("1.0.5");
        launch();
        await(() -> hotfixLog().stream().skip(seen).anyMatch(l -> l.matches("code=(6|-14),.*")), 0);
        assertEquals("code=6,info=当前版本没有新的补丁",
                hotfixLog().stream().skip(seen).filter(l -> l.matches("code=(6|-14),.*")).findFirst().get());
    }

    private static List<String> hotfixLog() {
        return ShadowLog.getLogsForTag("测试内容-热更新").stream().map(l -> l.msg).collect(Collectors.toList());
    }

    /** The config's splash ad shows in the ad container and its skip strip leads on. */
    @Test
    public void splashAdShowsAndSkipLeadsOn() throws Exception {
        agreedWithLocation();
        SharedPrefUtils.putString("user_age", "18-24", app);
        SplashActivity splash = launch();
        ViewGroup container = splash.findViewById(R.id.ad_container);
        View skip = splash.findViewById(R.id.ad_container_background);
        await(() -> skip.getVisibility() == View.VISIBLE, 0);
        assertEquals(1, container.getChildCount());
        tap(skip);
        assertTrue(splash.isFinishing());
        assertEquals(main(), next(splash));
    }

    /** When the ad closes the splash leaves: for the questionnaire first, then for the main screen. */
    @Test
    public void leavingTheSplashOpensTheMainScreen() throws InterruptedException {
        agreedWithLocation();
        SplashActivity first = launch();
        await(first::isFinishing, 200);
        assertEquals(new ComponentName(first, UserInfoActivity.class), next(first));

        SharedPrefUtils.putString("user_age", "18-24", app);
        SplashActivity later = launch();
        await(later::isFinishing, 200);
        assertEquals(main(), next(later));
    }

    /** The questionnaire takes one sex and one age, stores them and opens the main screen. */
    @Test
    public void questionnaireStoresTheChoices() throws Exception {
        UserInfoActivity page = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        View next = page.findViewById(R.id.next);
        assertFalse(next.isEnabled());
        tap(page.findViewById(R.id.female));
        tap(page.findViewById(R.id.male));
        assertFalse(next.isEnabled());
        tap(page.findViewById(R.id.tow));
        assertFalse(page.findViewById(R.id.female).isSelected());
        assertTrue(next.isEnabled());

        tap(next);
        assertEquals("male", SharedPrefUtils.getString("user_sex", "", page));
        assertEquals("18-24", SharedPrefUtils.getString("user_age", "", page));
        assertEquals(main(),
                shadowOf(page).getNextStartedActivity().getComponent());
    }

    /** With a VPN on the start stops at the warning, and its quit button ends the app. */
    @Test
    public void vpnWarningQuits() throws Exception {
        agreedWithLocation();
        ConnectivityManager manager = app.getSystemService(ConnectivityManager.class);
        shadowOf(manager).addNetwork(ShadowNetwork.newInstance(77), ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_VPN, 0, true, NetworkInfo.State.CONNECTED));
        SplashActivity splash = launch();
        TextView content = splash.findViewById(R.id.tips_content);
        await(() -> content.getText().toString().contains("VPN"), 0);
        tap(splash.findViewById(R.id.open));
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        assertNull("no config is loaded", AppConfig.backstageConfig);
    }

    /** A VPN that comes up while the splash runs ends the app; once the splash is gone it does not. */
    @Test
    public void vpnTurnedOnDuringTheStartEndsTheApp() {
        agreedWithLocation();
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(app.getSystemService(ConnectivityManager.class)).addNetwork(ShadowNetwork.newInstance(78),
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_VPN, 0, true,
                        NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));

        ShadowProcess.clearKilledProcesses();
        splash.pause().stop().destroy();
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
    }
}
