package com.welsalio.app.view;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Process;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import bxhd.ClassInitHelper;

import com.welsalio.app.AppConfig;
import com.welsalio.app.api.pojo.OSS;
import com.welsalio.app.api.pojo.obj.BackstageConfig;
import com.welsalio.app.utlis.SharedPrefUtils;
import com.welsalio.app.utlis.often.TipsDialog;
import com.welsalio.app.view.custom.config.VpnConfig;
import com.welsalio.app.view.other.AlertDialog;
import com.welsalio.global.CXActivityResult;
import com.welsalio.global.utils.AppUtils;
import com.umeng.commonsdk.UMConfigure;

import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

/**
 * 启动页
 */
public class SplashActivity extends AppCompatActivity {
    private static SplashActivity context;
    /**
     * Volatile so a flag set by one of the preload runnables on another thread is seen by readers
     * without locking.
     */
    private static volatile boolean loadCertificate;
    private static volatile boolean loadPackName;

    static {
        // Runs when the class is first initialized, before the two list fields below are assigned,
        // because static initializers run in textual order.
        ClassInitHelper.classes8Init0(183);
    }

    /**
     * Filled by preloadCertificate. It is shared by every instance because it is static.
     */
    private static List<X509Certificate> certificateList = new ArrayList<>();
    private static List<String> appPackNames = new ArrayList<>();

    private static final Runnable preloadCertificate = new Runnable() {
        static {
            ClassInitHelper.classes8Init0(206);
        }

        @Override
        public native void run();
    };

    private static final Runnable preloadPack = new Runnable() {
        static {
            ClassInitHelper.classes8Init0(207);
        }

        @Override
        public native void run();
    };

    private FrameLayout adContainer;
    /**
     * 权限
     */
    private String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION};
    private boolean isSkip = false;

    private GrayscaleHandler grayscaleHandler;
    private OSS currentOSS;
    private AlertDialog privacyPolicyDialog;
    TipsDialog tipsDialog;
    private Runnable task = new Runnable() {
        static {
            ClassInitHelper.classes8Init0(204);
        }

        @Override
        public native void run();
    };
    private boolean isVisible = true;
    private boolean adClick = false;

    @Override
    protected native void onCreate(Bundle savedInstanceState);

    /**
     * 权限处理
     */
    @Override
    public native void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    private native void privacyUser();

    private native void umpingConfig();

    /**
     * 显示隐私政策弹框
     */
    private native void showPrivacyPolicyDialog();

    /**
     * 同意隐私协议
     */
    final native void agreePrivacyPolicy();

    /**
     * 开屏广告加载
     */
    private native void fetchSplashAD();

    private native void lanlanFetchSplashAD();

    private native void xiafanFetchSplashAD();

    /**
     * 本地弹幕源
     */
    private native void initLocalDanmakuSource(List<BackstageConfig.Danmaku> danmakuList);

    /**
     * 下一步
     */
    private native void next();

    /**
     * 前往首页
     */
    final native void toIndex();

    public native void checkAndRequestPermission();

    private void declineLocation(RelativeLayout relativeLayout, View v) {
        relativeLayout.setVisibility(View.GONE);
        // Records the refusal as false and carries on with next() without the location permission.
        SharedPrefUtils.putBoolean("access_fine_location", false, this);
        next();
    }

    public void onLocationDeclined(RelativeLayout relativeLayout, View v) {
        declineLocation(relativeLayout, v);
    }

    private void acceptUserAgreement(RelativeLayout relativeLayout, View v) {
        relativeLayout.setVisibility(View.GONE);
        // Stores consent before the permission check so the agreement screen is not shown again.
        SharedPrefUtils.putBoolean("user_agreement", true, this);
        checkAndRequestPermission();
    }

    public void onUserAgreed(RelativeLayout relativeLayout, View v) {
        acceptUserAgreement(relativeLayout, v);
    }

    /**
     * Closes the splash without storing agreement, so the policy dialog comes back on the next
     * launch.
     */
    private void declinePolicy(View v) {
        finish();
        privacyPolicyDialog.dismiss();
    }

    public void onPolicyDeclined(View v) {
        declinePolicy(v);
    }

    private native void mandatoryPermission(boolean onlyTip);

    private void openLocationSettings(DialogInterface dialog, int which) {
        // The result listener is registered before the settings screen starts, so the returning
        // result has somewhere to go.
        CXActivityResult.with().callBack(new CXActivityResult.OnActivityResultListener() {
            static {
                ClassInitHelper.classes8Init0(193);
            }

            @Override
            public native void callBack(int resultCode, int requestCode, Intent data);
        });
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        if (intent.resolveActivity(getPackageManager()) != null) {
            // Both settings screens use request code 1688, so onActivityResult cannot tell them
            // apart by that code alone.
            this.startActivityForResult(intent, 1688);
        } else {
            // If no activity handles the location-settings intent, falls back to the
            // mandatory-location flow for the current OSS.
            grayscaleHandler.mandatoryLocation(currentOSS);
        }
    }

    public void onOpenLocationSettingsClick(DialogInterface dialog, int which) {
        openLocationSettings(dialog, which);
    }

    /**
     * Ignores the dialog and the button and always closes the app.
     */
    static void closeAppOnLocationCancel(DialogInterface dialog, int which) {
        AppUtils.closeApp();
    }

    private void openAppSettings(DialogInterface dialog, int which) {
        CXActivityResult.with().callBack(new CXActivityResult.OnActivityResultListener() {
            static {
                ClassInitHelper.classes8Init0(194);
            }

            @Override
            public native void callBack(int resultCode, int requestCode, Intent data);
        });
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        this.startActivityForResult(intent, 1688);
    }

    public void onOpenAppSettingsClick(DialogInterface dialog, int which) {
        openAppSettings(dialog, which);
    }

    @Override
    protected native void onActivityResult(int requestCode, int resultCode, Intent data);

    /**
     * Kills the process only when the message is exactly "VPN" and vpnState is 0. A null message
     * or any other state returns without effect.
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
        // Consent is saved first. On this path analytics starts only after the user agrees.
        SharedPrefUtils.putBoolean("agree", true, this);
        //友盟初始化
        UMConfigure.init(this, AppConfig.analyticsId, AppConfig.environmentName, UMConfigure.DEVICE_TYPE_PHONE, "");
        // The dialog is dismissed before the permission request, so the system prompt is not
        // covered by it.
        privacyPolicyDialog.dismiss();
        checkAndRequestPermission();
    }

    public void onPolicyAgreed(View v) {
        acceptPolicy(v);
    }

    @Override
    protected native void onDestroy();

    @Override
    public native boolean onKeyDown(int keyCode, KeyEvent event);

    @Override
    protected native void onResume();

    @Override
    protected native void onPause();

    private native void getConfigure(BackstageConfig generalConfig);

    /**
     * 获取配置后
     */
    private native void getConfigureAfter(BackstageConfig backstageConfig);
}
