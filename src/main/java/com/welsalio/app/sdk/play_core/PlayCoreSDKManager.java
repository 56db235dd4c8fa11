/*
 * Passes the static licence key and URL to TXLiveBase on init. Both fields must therefore be set
 * before SDKRegistry.initSDK runs. getObject returns null and destroy does nothing.
 */
package com.welsalio.app.sdk.play_core;

import android.content.Context;

import com.welsalio.app.sdk.SDKManager;
import com.tencent.rtmp.TXLiveBase;

public class PlayCoreSDKManager implements SDKManager {

    public static String licenceKey;
    public static String licenceUrl;

    @Override
    public void init(Context context) {

        TXLiveBase.getInstance().setLicence(context, licenceKey, licenceUrl);
    }

    @Override
    public Object getObject(Context context) {
        return null;
    }

    @Override
    public void destroy(Context context) {

    }
}
