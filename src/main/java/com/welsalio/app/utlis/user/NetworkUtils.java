package com.welsalio.app.utlis.user;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Names the active network for the network-state receiver.
 */
public final class NetworkUtils {

    private NetworkUtils() {
    }

    /**
     * "WIFI", "移动网络" (mobile data), "以太网" (ethernet), "其他网络" (any other connected
     * network) or "无连接" when nothing is connected.
     */
    public static String getNetworkState(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "无连接";
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return "WIFI";
            case ConnectivityManager.TYPE_MOBILE:
                return "移动网络";
            case ConnectivityManager.TYPE_ETHERNET:
                return "以太网";
            default:
                return "其他网络";
        }
    }
}
