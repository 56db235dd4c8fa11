/*
 * Turns each connectivity broadcast into a connected flag and a network type, and passes both to
 * NetWorkMonitor, which tells every registered listener.
 */
package com.cx.p2p.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Receives CONNECTIVITY_ACTION (registered by P2PManager.setContext) and reports whether a network
 * is connected and of which type to NetWorkMonitor.
 */
public class NetWorkReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network counts as disconnected. Any connected network other than Wi-Fi is
        // reported as mobile, so NETWORK_NONE only ever goes with connect false.
        boolean connect = info != null && info.isConnected();
        NetWorkMonitor.NetWorkType type = NetWorkMonitor.NetWorkType.NETWORK_NONE;
        if (connect) {
            type = info.getType() == ConnectivityManager.TYPE_WIFI
                    ? NetWorkMonitor.NetWorkType.NETWORK_WIFI : NetWorkMonitor.NetWorkType.NETWORK_MOBILE;
        }
        NetWorkMonitor.notifyNetWork(connect, type);
    }
}
