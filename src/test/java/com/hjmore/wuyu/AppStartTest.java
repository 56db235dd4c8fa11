/*
 * Checks what the application start leaves behind under Robolectric: the app instance stored in
 * static holders, the default picture loader, a network receiver, the crash handler and several
 * registries. Each test reads process-wide static state that the start filled, so the order of the
 * tests does not matter. Two tests also write static state first: the crash test points
 * CrashHandler at this test's application, and the location test sets PureLocationInfo.ip before
 * it asks for a location.
 */
package com.hjmore.wuyu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.downloader.core.AriaFileDownload;
import com.welsalio.app.dkplayer.app.MyApplication;
import com.welsalio.app.handler.CrashHandler;
import com.welsalio.app.receiver.NetWorkStateReceiver;
import com.welsalio.app.sdk.SDKRegistry;
import com.welsalio.app.sdk.play_core.PlayCoreSDKManager;
import com.welsalio.global.loader.pic.PicLoaderRegistry;
import com.welsalio.global.loader.pic.child.GlidePicLoader;
import com.welsalio.hotfix.tinker.sample.android.util.AppContextHolder;
import com.welsalio.location.AmapLocationInfo;
import com.welsalio.location.LocationInfo;
import com.welsalio.location.LocationInfoRegistry;
import com.welsalio.location.PureLocationInfo;
import com.welsalio.location.ServerLocationInfo;
import com.welsalio.location.VivoLocationInfo;
import com.welsalio.manufacturer.ManufacturerPromotionFactory;
import com.welsalio.manufacturer.promotion.VivoQrCodeReportStrategy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * The process start, through the application that Robolectric creates from the
 * manifest: MyApplication -> HotfixApplication -> Tinker -> SampleApplicationLike.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /** The delegate's onBaseContextAttached and onCreate ran through. */
    @Test
    public void applicationStartRunsTheDelegate() {
        // Robolectric builds a new application for each test; the assertSame checks prove that the
        // start stored this very instance, not another context, in the static holders.
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MyApplication);
        assertSame(app, AppContextHolder.application);
        assertSame(app, AriaFileDownload.context);
        assertTrue(PicLoaderRegistry.getDefaultLoader() instanceof GlidePicLoader);
        boolean receiver = false;
        // The shadow records every registerReceiver call, and the OR over all of them makes the
        // check independent of order and of any other receivers.
        for (ShadowApplication.Wrapper w : shadowOf(app).getRegisteredReceivers()) {
            receiver |= w.getBroadcastReceiver() instanceof NetWorkStateReceiver;
        }
        assertTrue("network receiver registered", receiver);
    }

    /** An uncaught exception reaches CrashHandler, which restarts the launcher screen. */
    @Test
    public void uncaughtExceptionRestartsTheApp() throws Exception {
        // CrashHandler is a process-wide singleton, while each test gets a new application: point it at this one.
        Application app = RuntimeEnvironment.getApplication();
        // The field is found by its name string, so a rename in CrashHandler makes
        // getDeclaredField throw NoSuchFieldException and fails the test before any assertion.
        Field field = CrashHandler.class.getDeclaredField("context");
        field.setAccessible(true);
        field.set(CrashHandler.getInstance(app), app);
        // This handler is the one the start installed; calling it directly, instead of throwing,
        // keeps the test thread alive to inspect what it did.
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        handler.uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
        // Robolectric records started activities without launching them; this pops the oldest one,
        // or null if the handler started nothing.
        Intent restart = shadowOf(app).getNextStartedActivity();
        assertNotNull(restart);
        // The expected component comes from the manifest's launcher entry, so the test follows
        // whichever activity is declared as launcher.
        assertEquals(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent(),
                restart.getComponent());
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    /** The registry hands out its providers; one without a server address fails at once. */
    @Test
    public void locationRegistryHandsOutProviders() {
        // Keys are case-sensitive: "vivo" yields a provider while "VIVO" yields null.
        assertTrue(LocationInfoRegistry.getLocationInfo("GAO_DE") instanceof AmapLocationInfo);
        assertTrue(LocationInfoRegistry.getLocationInfo("PURE") instanceof PureLocationInfo);
        assertTrue(LocationInfoRegistry.getLocationInfo("vivo") instanceof VivoLocationInfo);
        assertTrue(LocationInfoRegistry.getLocationInfo("SERVER") instanceof ServerLocationInfo);
        assertNull(LocationInfoRegistry.getLocationInfo("VIVO"));
        List<String> errors = new ArrayList<>();
        // The address is static and is set before the lookup so that the provider handed out below
        // sees it. errors is read as soon as obtainLocation returns, so the single onError call
        // must happen synchronously.
        PureLocationInfo.ip = "";
        LocationInfoRegistry.getLocationInfo("PURE").obtainLocation(RuntimeEnvironment.getApplication(),
                new LocationInfo.OnLocationListener() {
                    @Override
                    public void onSuccess(com.welsalio.app.api.pojo.location.Location location) {
                    }

                    @Override
                    public void onError(String msg) {
                        errors.add(msg);
                    }
                });
        assertEquals(1, errors.size());
    }

    /** The player-core SDK and the manufacturer promotion strategy are registered. */
    @Test
    public void sdkAndPromotionStrategiesAreRegistered() {
        // The lookup key is the registry's own defaultSdkName, not a literal.
        assertTrue(SDKRegistry.getSDKManager(SDKRegistry.defaultSdkName) instanceof PlayCoreSDKManager);
        assertTrue(ManufacturerPromotionFactory.getTypeAll().contains(ManufacturerPromotionFactory.Type.QR_CODE));
        assertTrue(ManufacturerPromotionFactory.getManufacturerPromotion(ManufacturerPromotionFactory.Type.QR_CODE)
                instanceof VivoQrCodeReportStrategy);
    }
}
