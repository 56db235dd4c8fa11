/*
 * Holds the latest network type in one volatile static field, so writes are visible across
 * threads.
 */
package com.cx.p2p;

import com.cx.p2p.network.NetWorkMonitor;

/**
 * 当前网络类型
 */
public final class NetWorkStateHolder {
    public static volatile NetWorkMonitor.NetWorkType networkType;
}
