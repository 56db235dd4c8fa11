// Stand-in for the iQiyi SSP ad SDK's entry point: init succeeds with an app id and fails without; no network (com.mcto.sspsdk.QySdk).
package com.mcto.sspsdk;

import android.app.Application;
import android.content.Context;
import standin.ads.Placeholder;

public class QySdk {
    private static f config;
    private static final AdClient CLIENT = new AdClient();

    public static void init(Application application, f adConfig, InitCallBack callBack) {
        Placeholder.post(() -> {
            if (adConfig == null || Placeholder.refuses(adConfig.appId)) {
                callBack.fail(Placeholder.NO_AD_CODE, "empty app id");
            } else {
                config = adConfig;
                callBack.success();
            }
        });
    }

    public static AdClient getAdClient() {
        return CLIENT;
    }

    /** Makes the loaders. */
    public static class AdClient {
        public IQYNative createAdNative(Context context) {
            return new IQYNative(context);
        }
    }

    public interface InitCallBack {
        void success();

        void fail(int code, String msg);
    }
}
