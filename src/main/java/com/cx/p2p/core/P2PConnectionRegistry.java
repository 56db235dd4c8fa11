/*
 * Keeps one peer connection per uid in a static, thread-safe map shared across the process.
 * Creation returns the existing entry for a known uid, so repeated calls share one object. Removal
 * only drops the map entry and does not close the connection.
 */
package com.cx.p2p.core;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class P2PConnectionRegistry {
    private final static Map<String, P2PPeerConnection> connections = new ConcurrentHashMap<>();

    /**
     * @param uid 目标
     * @return 创建成功返回  P2PPeerConnection对象
     */
    public synchronized static P2PPeerConnection createP2PConnection(String uid) {
        if (connections.containsKey(uid)) {
            return connections.get(uid);
        } else {
            P2PPeerConnectionImpl connection = new P2PPeerConnectionImpl(uid);
            connections.put(uid, connection);
            return connection;
        }
    }

    public static P2PPeerConnection getP2PPeerConnection(String uid) {
        return connections.get(uid);
    }

    /**
     * Returns a new list copied from the map's values, so callers may change it without affecting
     * the registry.
     */
    public static List<P2PPeerConnection> getP2PPeerConnectionList() {
        List<P2PPeerConnection> datas = new ArrayList<>();
        for (P2PPeerConnection item: connections.values()) {
            datas.add(item);
        }
        return datas;
    }

    /**
     * 移除连接对象
     * @param uid 设备id
     */
    public static void removeP2PConnection(String uid) {
        if (connections.containsKey(uid)) {
            connections.remove(uid);
        }
    }



}
