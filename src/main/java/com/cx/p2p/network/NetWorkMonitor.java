package com.cx.p2p.network;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Process-wide registry of network listeners. NetWorkReceiver reports each connectivity change
 * here and every registered listener is told.
 */
public class NetWorkMonitor {
    private static final List<OnNetWorkListener> listeners = new CopyOnWriteArrayList<>();

    public static void registerNetWorkMonitor(OnNetWorkListener listener) {
        listeners.add(listener);
    }

    public static void removeNetWorkMonitor(OnNetWorkListener listener) {
        listeners.remove(listener);
    }

    /**
     * Called by NetWorkReceiver with the state it worked out.
     */
    static void notifyNetWork(boolean connect, NetWorkType type) {
        for (OnNetWorkListener listener : listeners) {
            listener.onChange(connect, type);
        }
    }

    public enum NetWorkType {
        NETWORK_WIFI,
        NETWORK_MOBILE,
        NETWORK_NONE
    }

    public interface OnNetWorkListener {
        void onChange(boolean connect, NetWorkType type);
    }
}
