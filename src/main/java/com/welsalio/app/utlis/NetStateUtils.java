package com.welsalio.app.utlis;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.welsalio.app.receiver.NetWorkStateReceiver;

/**
 * Registers the one network-state receiver of the process on the Application, and removes it
 * again.
 */
public final class NetStateUtils {

    private static NetWorkStateReceiver receiver;

    private NetStateUtils() {
    }

    /**
     * Registers the receiver for connectivity changes. A second call while it is registered
     * does nothing.
     */
    public static synchronized void registerNetWorkReceiver(Context context) {
        if (receiver != null) {
            return;
        }
        receiver = new NetWorkStateReceiver();
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        context.registerReceiver(receiver, filter);
    }

    /**
     * Unregisters the receiver and drops its listeners.
     */
    public static synchronized void unRegisterNetWorkReceiver(Context context) {
        if (receiver == null) {
            return;
        }
        context.unregisterReceiver(receiver);
        receiver.removeAll();
        receiver = null;
    }

    /**
     * The registered receiver, where screens add their NetStateListener; null while none is
     * registered.
     */
    public static synchronized NetWorkStateReceiver getNetWorkStateReceiver() {
        return receiver;
    }
}
