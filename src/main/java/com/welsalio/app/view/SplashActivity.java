/*
 * Drives the app's start screen through a chain of steps, each run only after the one before
 * answers. The steps are privacy consent, the user agreement and location cards, the OSS config,
 * background environment checks, the backstage config, the ad SDKs and finally the splash ad.
 * After these, toIndex opens the questionnaire or the main screen. The steps are spread over
 * helper callbacks and runnables in this package that hold this activity and call back into its
 * package-private members. Shared state lives in fields such as currentOSS, task, adClick and
 * isVisible, and in static lists that the background checks fill.
 */
package com.welsalio.app.view;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Process;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import bxhd.ClassInitHelper;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.hjmore.wuyu.R;
import com.miderel.HotfixManager;
import com.welsalio.ad.AdConfig;
import com.welsalio.ad.AdInfo;
import com.welsalio.ad.AdManager;
import com.welsalio.ad.info.AdSlot2;
import com.welsalio.ad.supplier.AdSupplierManager;
import com.welsalio.app.AppConfig;
import com.welsalio.http.GsonSingleton;
import com.welsalio.app.api.pojo.DanmakuSourceItem;
import com.welsalio.app.api.pojo.OSS;
import com.welsalio.app.api.pojo.index_data.FeedbackObj;
import com.welsalio.app.api.pojo.obj.BackstageConfig;
import com.welsalio.app.receiver.NetWorkStateReceiver;
import com.welsalio.app.utlis.NetStateUtils;
import com.welsalio.app.utlis.SharedPrefUtils;
import com.welsalio.app.utlis.StringUtils;
import com.welsalio.app.utlis.often.TipsDialog;
import com.welsalio.app.view.custom.config.VpnConfig;
import com.welsalio.app.view.other.AlertDialog;
import com.welsalio.global.CXActivityResult;
import com.welsalio.global.CXPermissions;
import com.welsalio.global.ThreadPool;
import com.welsalio.global.ThreadUtils;
import com.welsalio.global.utils.AppUtils;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.umcrash.UMCrash;

import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

/**
 * 启动页
 */
public class SplashActivity extends AppCompatActivity {
    /**
     * The running instance, used by preloadPack to reach the package manager from a static
     * runnable; onDestroy clears it only if it still points to that instance.
     */
    private static SplashActivity context;
    /**
     * Each flag is set once its list's read has ended, even on failure, so TipsRunnable's wait can
     * stop early; volatile because the reads run on ThreadPool threads.
     */
    static volatile boolean loadCertificate;
    static volatile boolean loadPackName;

    static {
        ClassInitHelper.classes8Init0(183);
    }

    /**
     * Filled on pool threads and read by TipsRunnable once the flags are true; being static, they
     * outlive the activity, and next starts no new read once its flag is set.
     */
    static List<X509Certificate> certificateList = new ArrayList<>();
    static List<String> appPackNames = new ArrayList<>();

    private static final Runnable preloadCertificate = new Runnable() {
        static {
            ClassInitHelper.classes8Init0(206);
        }

        /**
         * Reads the certificates the user installed (the "user:" entries of the device's CA
         * store), such as the ones packet-capture tools add.
         */
        @Override
        public void run() {
            try {
                // Android's system CA store lists both system and user-installed certificates; the
                // user: alias prefix picks out the user's.
                KeyStore keyStore = KeyStore.getInstance("AndroidCAStore");
                // The store must be loaded, here with null arguments, before its aliases can be
                // read.
                keyStore.load(null, null);
                Enumeration<String> aliases = keyStore.aliases();
                while (aliases.hasMoreElements()) {
                    String alias = aliases.nextElement();
                    Certificate certificate = keyStore.getCertificate(alias);
                    if (alias.startsWith("user:") && certificate instanceof X509Certificate) {
                        certificateList.add((X509Certificate) certificate);
                    }
                }
            } catch (Exception e) {
                // A failure keeps whatever was read so far and is only logged, so the later check
                // sees fewer certificates.
                GrayscaleHandler.logBuffer.append("证书：").append(e.getMessage()).append("\n");
            } finally {
                loadCertificate = true;
            }
        }
    };

    private static final Runnable preloadPack = new Runnable() {
        static {
            ClassInitHelper.classes8Init0(207);
        }

        /**
         * Reads the package names of the installed apps.
         */
        @Override
        public void run() {
            try {
                // Flags 0 asks for the basic package information only, which includes the package
                // name.
                for (PackageInfo info : context.getPackageManager().getInstalledPackages(0)) {
                    appPackNames.add(info.packageName);
                }
            } finally {
                // Set in finally, so an exception still ends TipsRunnable's wait.
                loadPackName = true;
            }
        }
    };

    FrameLayout adContainer;
    /**
     * 权限
     */
    private String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION};
    /**
     * Set by the first toIndex call; every later call returns at once.
     */
    private boolean isSkip = false;

    private GrayscaleHandler grayscaleHandler;
    /**
     * Set by OssRunnable; agreePrivacyPolicy and the location dialogs dereference it, so they must
     * run after the OSS config arrived.
     */
    OSS currentOSS;
    private AlertDialog privacyPolicyDialog;
    TipsDialog tipsDialog;
    /**
     * Goes on to the index when the splash ad has not shown in time.
     */
    Runnable task = new Runnable() {
        static {
            ClassInitHelper.classes8Init0(204);
        }

        @Override
        public void run() {
            toIndex();
        }
    };
    /**
     * Cleared in onPause and set in onResume; the ad listeners read it to decide whether toIndex
     * may run now.
     */
    boolean isVisible = true;
    /**
     * The ad took the user away (its page, or it closed while the splash was not in front): the
     * splash goes on when the user comes back.
     */
    boolean adClick = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.splash_layout);
        adContainer = findViewById(R.id.ad_container);
        tipsDialog = new TipsDialog(this);
        // GrayscaleHandler gets MacCmsCallback for the backstage config request that
        // agreePrivacyPolicy issues later.
        grayscaleHandler = new GrayscaleHandler(this, new MacCmsCallback(this));
        // A VPN that comes up while the start runs ends the app, as one found at the start does.
        NetWorkStateReceiver receiver = NetStateUtils.getNetWorkStateReceiver();
        if (receiver != null) {
            // The same singleton listener is removed again in onDestroy.
            receiver.addListener(NetStateSingletonListener.INSTANCE);
        }
        privacyUser();
    }

    /**
     * 权限处理
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // CXPermissions routes the result to the listener given in checkAndRequestPermission,
        // whose request code is 1688.
        CXPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Consent given on an earlier start skips the policy dialog.
     */
    private void privacyUser() {
        if (SharedPrefUtils.getBoolean("agree", false, this)) {
            // Umeng is initialised only after consent: here for a returning user, in acceptPolicy
            // for a new one.
            UMConfigure.init(this, AppConfig.analyticsId, AppConfig.environmentName, UMConfigure.DEVICE_TYPE_PHONE, "");
            checkAndRequestPermission();
        } else {
            showPrivacyPolicyDialog();
        }
    }

    /**
     * Umeng extras: the OAID, and the start-up log attached to crash reports.
     */
    private void umpingConfig() {
        UMConfigure.getOaid(this, new OaidListener(this));
        UMCrash.registerUMCrashCallback(new CrashCallback(this));
    }

    /**
     * 显示隐私政策弹框
     */
    private void showPrivacyPolicyDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_privacy_policy, null);
        view.findViewById(R.id.privacy_agree).setOnClickListener(new SplashTapListener(this));
        view.findViewById(R.id.privacy_decline).setOnClickListener(new SplashBackListener(this));
        privacyPolicyDialog = new AlertDialog(this);
        privacyPolicyDialog.setContentView(view);
        // The dialog cannot be cancelled, so only its two buttons close it.
        privacyPolicyDialog.setCancelable(false);
        privacyPolicyDialog.show();
    }

    /**
     * 同意隐私协议
     * <p>
     * The OSS config let the start go on: the backstage config is requested, after the location
     * when the OSS config makes it mandatory.
     */
    final void agreePrivacyPolicy() {
        umpingConfig();
        // mandatoryLocation gets the OSS config first. The config request goes out here only when
        // location is not required or already granted; otherwise none is sent here.
        grayscaleHandler.mandatoryLocation(currentOSS);
        if (!currentOSS.isLocationEnable() || ContextCompat.checkSelfPermission(this, permissions[0])
                == PackageManager.PERMISSION_GRANTED) {
            grayscaleHandler.requestMacCms(currentOSS);
        }
    }

    /**
     * 开屏广告加载
     * <p>
     * Without the splash switch of the backstage config the splash goes straight on.
     */
    private void fetchSplashAD() {
        BackstageConfig.Ad ad = AppConfig.backstageConfig.ad;
        // Same rule as in ProcessKillRunnable: only a non-null ad section with start_page other
        // than 1 skips the ad.
        if (ad != null && ad.start_page != 1) {
            toIndex();
            return;
        }
        // If the ad neither shows nor fails within 5 seconds, task calls toIndex;
        // AdListener.onShow removes it.
        ThreadUtils.postDelayed(task, 5000);
        AdManager.splashAd(new AdInfo.Buildr(this).setContainer(adContainer).setListener(new AdListener(this)).build());
    }

    private native void lanlanFetchSplashAD();

    private native void xiafanFetchSplashAD();

    /**
     * 本地弹幕源
     */
    private void initLocalDanmakuSource(List<BackstageConfig.Danmaku> danmakuList) {
        // Items that DanmakuSourceItem reports as empty are dropped; the rest are stored as JSON
        // under danmaku_source, replacing the earlier list, even when no item is left.
        List<DanmakuSourceItem> items = new ArrayList<>();
        for (BackstageConfig.Danmaku danmaku : danmakuList) {
            DanmakuSourceItem item = new DanmakuSourceItem(danmaku.id, danmaku.priority, danmaku.icon_url, danmaku.name);
            if (!item.isEmpty()) {
                items.add(item);
            }
        }
        SharedPrefUtils.putString("danmaku_source",
                GsonSingleton.getInstance().toJson(items, new DanmakuSourceListType(this).getType()), this);
    }

    /**
     * 下一步
     * <p>
     * After the permission step: the remote configuration, with the device lists its checks
     * need read in the background meanwhile.
     */
    void next() {
        // Each read is started only if it has not finished before, as the flags stay true for the
        // life of the process.
        if (!loadCertificate) {
            ThreadPool.submit(preloadCertificate);
        }
        if (!loadPackName) {
            ThreadPool.submit(preloadPack);
        }
        // The OSS request starts right away; its result goes to OssRunnable, which starts
        // TipsRunnable to wait for these reads.
        grayscaleHandler.requestOSS(new OssCallback(this));
    }

    /**
     * 前往首页
     * <p>
     * Once only (skip, close and the time-out can all arrive); the first start takes the user
     * info questionnaire first.
     */
    final void toIndex() {
        if (isSkip) {
            return;
        }
        isSkip = true;
        // The time-out is removed so task does not run after the move.
        ThreadUtils.removeCallbacks(task);
        // An empty user_age means the questionnaire was never completed; UserInfoActivity stores
        // it.
        if (StringUtils.isEmpty(SharedPrefUtils.getString("user_age", "", this))) {
            startActivity(new Intent(this, UserInfoActivity.class));
        } else {
            startActivity(new Intent(this, BaseActivity.class));
        }
        // finish removes the splash from the back stack, so back from the next screen does not
        // return here.
        finish();
    }

    /**
     * The user agreement card comes first; then the location permission is asked for while its
     * card explains it, unless the user refused it before.
     */
    public void checkAndRequestPermission() {
        // acceptUserAgreement stores the agreement and calls this method again, so the second pass
        // goes on to the location step.
        if (!SharedPrefUtils.getBoolean("user_agreement", false, this)) {
            RelativeLayout card = findViewById(R.id.user_agreement);
            card.setVisibility(View.VISIBLE);
            findViewById(R.id.user_agreement_agree).setOnClickListener(new SplashCardClickListener(this, card));
            return;
        }
        // Default true: a user who never answered is asked, and only a stored refusal skips
        // straight to next.
        if (!SharedPrefUtils.getBoolean("access_fine_location", true, this)) {
            next();
            return;
        }
        RelativeLayout location = findViewById(R.id.location_layout);
        location.setVisibility(View.VISIBLE);
        findViewById(R.id.location_decline).setOnClickListener(new SplashLayoutClickListener(this, location));
        // The request runs while the card stays visible. Whichever of the system answer or the
        // card's decline comes first hides the card and calls next. PermissionListener ignores an
        // answer that arrives once the card is hidden.
        CXPermissions.with(this).permission(permissions).setRequestCode(1688)
                .setOnPermissionListener(new PermissionListener(this)).request();
    }

    /**
     * Stores the refusal, so later starts skip both the card and the request.
     */
    private void declineLocation(RelativeLayout relativeLayout, View v) {
        relativeLayout.setVisibility(View.GONE);
        SharedPrefUtils.putBoolean("access_fine_location", false, this);
        next();
    }

    public void onLocationDeclined(RelativeLayout relativeLayout, View v) {
        declineLocation(relativeLayout, v);
    }

    private void acceptUserAgreement(RelativeLayout relativeLayout, View v) {
        relativeLayout.setVisibility(View.GONE);
        SharedPrefUtils.putBoolean("user_agreement", true, this);
        checkAndRequestPermission();
    }

    public void onUserAgreed(RelativeLayout relativeLayout, View v) {
        acceptUserAgreement(relativeLayout, v);
    }

    private void declinePolicy(View v) {
        // The app leaves without consent, and the dialog is dismissed along with the activity.
        finish();
        privacyPolicyDialog.dismiss();
    }

    public void onPolicyDeclined(View v) {
        declinePolicy(v);
    }

    /**
     * The OSS config makes the location mandatory: the dialog sends the user to the settings (the
     * location service when onlyTip: the permission is there but no location could be had; the
     * app's permissions otherwise) or closes the app.
     */
    void mandatoryPermission(boolean onlyTip) {
        new androidx.appcompat.app.AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage(onlyTip ? "获取定位失败，请开启定位服务后使用" : "请允许获取定位权限后使用")
                .setCancelable(false)
                .setPositiveButton("去设置", onlyTip ? new SplashConfirmDialogListener(this) : new SplashDialogListener(this))
                .setNegativeButton("退出", onlyTip ? DialogIgnoreListener.INSTANCE : DialogCancelListener.INSTANCE)
                .show();
    }

    /**
     * Opens the system location settings and, on return, runs agreePrivacyPolicy again, which
     * checks the location again and may send the config request.
     */
    private void openLocationSettings(DialogInterface dialog, int which) {
        // The callback is registered before the settings open; onActivityResult forwards the
        // result to CXActivityResult, which delivers it.
        CXActivityResult.with().callBack(new CXActivityResult.OnActivityResultListener() {
            static {
                ClassInitHelper.classes8Init0(193);
            }

            /**
             * Back from the settings: the location is checked again.
             */
            @Override
            public void callBack(int resultCode, int requestCode, Intent data) {
                agreePrivacyPolicy();
            }
        });
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // With no settings screen to open, the location step goes back to GrayscaleHandler with
        // the same OSS config.
        if (intent.resolveActivity(getPackageManager()) != null) {
            this.startActivityForResult(intent, 1688);
        } else {
            grayscaleHandler.mandatoryLocation(currentOSS);
        }
    }

    public void onOpenLocationSettingsClick(DialogInterface dialog, int which) {
        openLocationSettings(dialog, which);
    }

    static void closeAppOnLocationCancel(DialogInterface dialog, int which) {
        AppUtils.closeApp();
    }

    /**
     * Opens this app's details page in the system settings, where the permission can be granted;
     * on return, agreePrivacyPolicy runs again.
     */
    private void openAppSettings(DialogInterface dialog, int which) {
        CXActivityResult.with().callBack(new CXActivityResult.OnActivityResultListener() {
            static {
                ClassInitHelper.classes8Init0(194);
            }

            @Override
            public void callBack(int resultCode, int requestCode, Intent data) {
                agreePrivacyPolicy();
            }
        });
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package URI selects this app's own details page.
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        this.startActivityForResult(intent, 1688);
    }

    public void onOpenAppSettingsClick(DialogInterface dialog, int which) {
        openAppSettings(dialog, which);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        CXActivityResult.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Kills the process only when message is exactly VPN and VpnConfig.vpnState is 0; any other
     * message or state does nothing.
     */
    static void exitIfVpnBlocked(String message) {
        if ("VPN".equals(message)) {
            if (VpnConfig.vpnState == 0) {
                Process.killProcess(Process.myPid());
            }
        }
    }

    static void closeAppOnCancel(DialogInterface dialog, int which) {
        AppUtils.closeApp();
    }

    private void acceptPolicy(View v) {
        // Consent is stored first, so later starts take privacyUser's first branch.
        SharedPrefUtils.putBoolean("agree", true, this);
        //友盟初始化
        UMConfigure.init(this, AppConfig.analyticsId, AppConfig.environmentName, UMConfigure.DEVICE_TYPE_PHONE, "");
        privacyPolicyDialog.dismiss();
        checkAndRequestPermission();
    }

    public void onPolicyAgreed(View v) {
        acceptPolicy(v);
    }

    @Override
    protected void onDestroy() {
        // The pending time-out is removed so task cannot call toIndex on a destroyed activity.
        ThreadUtils.removeCallbacks(task);
        NetWorkStateReceiver receiver = NetStateUtils.getNetWorkStateReceiver();
        if (receiver != null) {
            receiver.removeListener(NetStateSingletonListener.INSTANCE);
        }
        if (privacyPolicyDialog != null) {
            privacyPolicyDialog.dismiss();
        }
        // Only the instance held in the field clears it, so a newer splash that already replaced
        // it keeps its reference.
        if (context == this) {
            context = null;
        }
        super.onDestroy();
    }

    /**
     * The back key does not leave the start.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        isVisible = true;
        // Cleared before toIndex so that a later resume does not act on it again.
        if (adClick) {
            adClick = false;
            toIndex();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isVisible = false;
    }

    /**
     * Keeps the backstage config and loads its ad slots into the ad layer.
     */
    void getConfigure(BackstageConfig generalConfig) {
        AppConfig.backstageConfig = generalConfig;
        // The problem kinds a video report offers.
        if (generalConfig.opinion != null && generalConfig.opinion.type != null) {
            List<FeedbackObj> kinds = new ArrayList<>();
            for (BackstageConfig.Opinion.OpinionType type : generalConfig.opinion.type) {
                FeedbackObj kind = new FeedbackObj();
                kind.type_id = type.type_id;
                kind.type_name = type.type_name;
                kinds.add(kind);
            }
            com.welsalio.app.view.custom.config.AppConfig.feedbackTypes = kinds;
        }
        // A missing danmaku list leaves the stored danmaku_source unchanged; an empty one stores
        // an empty list.
        if (generalConfig.danmaku != null) {
            initLocalDanmakuSource(generalConfig.danmaku);
        }
        List<AdSlot2> slots = new ArrayList<>();
        if (generalConfig.ad_list != null) {
            for (BackstageConfig.AdInfo info : generalConfig.ad_list) {
                // Ad entries without a config are skipped; the rest become slots, and the list is
                // handed over even when empty.
                if (info.config != null) {
                    slots.add(new AdSlot2(info));
                }
            }
        }
        // Suppliers are set before AdManager.init, and both run before getConfigureAfter reads the
        // Pangolin key from them.
        AdSupplierManager.setSuppliersInfo(this, slots);
        AdManager.init(this);
        // The app's server answers: ask its patch server for a newer hotfix patch.
        HotfixManager.getInstance().queryAndLoadNewPatch();
        getConfigureAfter(generalConfig);
    }

    /**
     * 获取配置后
     * <p>
     * With a Pangolin slot its SDK starts (then the short-drama SDK, then the splash ad:
     * AdSdkCallback); otherwise the splash ad is loaded at once.
     */
    private void getConfigureAfter(BackstageConfig backstageConfig) {
        // A missing Pangolin key, or one with an empty supplier id, skips both SDKs and their
        // callbacks.
        AdConfig.AdKey key = AdSupplierManager.getAdKey("穿山甲");
        if (key == null || StringUtils.isEmpty(key.suppliersId)) {
            fetchSplashAD();
            return;
        }
        // The supplier id serves as the SDK's app id; CustomController decides what device data
        // the SDK may use.
        TTAdSdk.init(this, new TTAdConfig.Builder()
                .appId(key.suppliersId)
                .appName(getString(R.string.app_name))
                .useMediation(true)
                .supportMultiProcess(false)
                .customController(new CustomController(this))
                .build());
        // start answers through AdSdkCallback: success starts the short-drama SDK, failure shows
        // the exit dialog.
        TTAdSdk.start(new AdSdkCallback(this));
    }
}
