/*
 * Works out the current network state on each broadcast it receives and passes it to every
 * registered listener. It first looks for a connected VPN: on Lollipop and later it scans all
 * networks, and on older versions it queries the VPN type directly. If a VPN is found, the state
 * is "VPN". Otherwise NetworkUtils.getNetworkState supplies the state. Listeners are kept in a
 * list, so they are called in the order they were added.
 */
package com.welsalio.app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;

import com.welsalio.app.utlis.user.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 网络观察者
 */
public class NetWorkStateReceiver extends BroadcastReceiver {

    /**
     * Duplicates are allowed; a listener added twice is notified twice.
     */
    private List<NetStateListener> listeners = new ArrayList<>();

    public void addListener(NetStateListener listener) {
        listeners.add(listener);
    }

    /**
     * @param context 上下文
     * @param intent  意图
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        String netWorkState = "无连接";
        // VPN的判断
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            Network[] networks = connectivityManager.getAllNetworks();
            // Stops at the first connected VPN. Networks that are not VPNs, or have no info, are
            // skipped.
            for (int i = 0; i < networks.length; i++) {
                NetworkInfo networkInfo = connectivityManager.getNetworkInfo(networks[i]);
                if (networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_VPN
                        && networkInfo.isConnected()) {
                    netWorkState = "VPN";
                    break;
                }
            }
        } else {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_VPN);
            if (networkInfo != null && networkInfo.isConnected()) {
                netWorkState = "VPN";
            }
        }

        // Any result other than VPN is replaced by NetworkUtils, so the "无连接" default only shows
        // up if that utility returns it.
        if (!"VPN".equals(netWorkState)) {
            netWorkState = NetworkUtils.getNetworkState(context);
        }
        // 调用
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onChange(netWorkState);
        }
    }

    public void removeAll() {
        listeners.clear();
    }

    public interface NetStateListener {

        /**
         * 回调
         *
         * @param newNetState 网络状态
         */
        public void onChange(String newNetState);
    }

    /**
     * Removes only the first equal entry. Any duplicate registration stays in the list.
     */
    public void removeListener(NetStateListener listener) {
        listeners.remove(listener);
    }
}
