/*
 * Keeps a static name-to-manager map that is filled once when the class loads. getSDKManager looks
 * up a manager by name and returns null for any name that was never registered. initSDK passes the
 * same context to each manager's init.
 */
package com.welsalio.app.sdk;

import android.content.Context;

import com.welsalio.app.sdk.play_core.PlayCoreSDKManager;

import java.util.HashMap;
import java.util.Map;

public final class SDKRegistry {

    /**
     * The static block reads this value once, when the class loads. Changing it afterwards does
     * not re-key the map, so lookups by the new value return null.
     */
    public static String defaultSdkName = "play_sdk";

    // 注册SDK manager
    private static Map<String, SDKManager> sdkManagers = new HashMap<>();

    static {
        sdkManagers.put(defaultSdkName, new PlayCoreSDKManager());
    }

    /**
     * 得到指定的sdkManager
     *
     * @param sdkName 名称
     * @return SDK manager
     */
    public static SDKManager getSDKManager(String sdkName) {
        return sdkManagers.get(sdkName);
    }

    /**
     * 初始化
     *
     * @param context 上下文
     */
    public static void initSDK(Context context) {
        // HashMap iteration gives no guaranteed order, so managers must not rely on being
        // initialised before one another.
        for (Map.Entry<String, SDKManager> entry : sdkManagers.entrySet()) {
            SDKManager sdkManager = entry.getValue();
            sdkManager.init(context);
        }
    }
}
