/*
 * Initialises QySdk and reports the outcome to an EvvitraMediaInitCallback. getInstance gives a
 * lazily created singleton whose initSuccess flag records whether QySdk's own success callback has
 * run. init short-circuits on that flag and otherwise hands off to doInit, which builds the QySdk
 * config with AqyDeviceInfoProvider and starts initialisation. A failure at any stage, thrown or
 * reported by QySdk, reaches the caller as onFail.
 */
package cn.evvitra.ad.inland.iqiyi;

import android.app.Application;

import cn.evvitra.ad.inland.base.init.EvvitraMediaInitCallback;
import cn.evvitra.ad.inland.base.javabean.EvvitraAdapterInitConfig;
import cn.evvitra.ad.inland.base.util.init.EvvitraSDkManager;
import cn.evvitra.ad.inland.base.util.log.LogEvvitra;

import com.mcto.sspsdk.QySdk;
import com.mcto.sspsdk.f;

public final class AqySdkInitializer {
    /**
     * volatile together with the double check in getInstance, so a thread that skips the lock
     * still sees a fully constructed instance.
     */
    public static volatile AqySdkInitializer instance;
    /**
     * volatile because it is written from QySdk's callbacks and read in init; true only after
     * QySdk has reported success.
     */
    public volatile boolean initSuccess;

    public static AqySdkInitializer getInstance() {
        if (instance == null) {
            synchronized (AqySdkInitializer.class) {
                if (instance == null) {
                    instance = new AqySdkInitializer();
                }
            }
        }
        return instance;
    }

    public final void init(Application application, EvvitraAdapterInitConfig evvitraAdapterInitConfig, EvvitraMediaInitCallback initCallback) {
        try {
            // Once initialised, later calls answer onSuccess at once without touching QySdk again.
            // The flag stays false until QySdk's success callback runs, so a call made before then
            // goes through doInit again.
            if (initSuccess) {
                if (initCallback != null) {
                    initCallback.onSuccess();
                }
                LogEvvitra.e("EvvitraAqySdk initSDK  --isInitSuccess=");
                return;
            }
            doInit(application, evvitraAdapterInitConfig, initCallback);
        } catch (Throwable e) {
            LogEvvitra.e("EvvitraAqySdk initSDK Throwable=" + e.getMessage());
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
            if (initCallback != null) {
                initCallback.onFail(e.getMessage());
            }
            initSuccess = false;
        }
    }

    /**
     * Exceptions thrown while building the config or calling QySdk.init are handled here, so the
     * catch in init only sees failures outside doInit. A null evvitraAdapterInitConfig ends in
     * onFail.
     */
    public final void doInit(Application application, EvvitraAdapterInitConfig evvitraAdapterInitConfig, EvvitraMediaInitCallback initCallback) {
        try {
            LogEvvitra.e("EvvitraAqySdk getAppId() =" + evvitraAdapterInitConfig.getAppId() + " isEnableLog=" + EvvitraSDkManager.getInstance().isEnableLog());
            // QySdk debug output follows the host's EvvitraSDkManager log switch.
            // AqyDeviceInfoProvider decides which device identifiers QySdk may read.
            QySdk.init(application, f.newAdConfig()
                    .appId(evvitraAdapterInitConfig.getAppId())
                    .debug(EvvitraSDkManager.getInstance().isEnableLog())
                    .qyCustomMade(new AqyDeviceInfoProvider())
                    .build(), new QySdk.InitCallBack() {
                @Override
                public void success() {
                    try {
                        LogEvvitra.e("EvvitraAqySdk onInitSuccess ");
                        // Set before notifying the caller, so an init call made from inside
                        // onSuccess already short-circuits.
                        initSuccess = true;
                        if (initCallback != null) {
                            initCallback.onSuccess();
                        }
                    } catch (Throwable e) {
                        EvvitraSDkManager.getInstance().upLoadCatchException(e);
                    }
                }

                @Override
                public void fail(int code, String msg) {
                    try {
                        // Clearing the flag lets the next init call retry.
                        initSuccess = false;
                        if (initCallback != null) {
                            initCallback.onFail("code=" + code + " error=" + msg);
                        }
                        LogEvvitra.e("EvvitraAqySdk code=" + code + "onInitFailure " + msg);
                    } catch (Throwable e) {
                        EvvitraSDkManager.getInstance().upLoadCatchException(e);
                    }
                }
            });
        } catch (Throwable e) {
            LogEvvitra.e("EvvitraAqySdk initSDK Throwable=" + e.getMessage());
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
            // Throwable.getMessage can be null, so onFail may receive null here.
            if (initCallback != null) {
                initCallback.onFail(e.getMessage());
            }
        }
    }
}
