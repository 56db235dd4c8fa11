/*
 * A callback that takes one long speed value, given in bytes per second.
 */
package com.welsalio.global;

public interface NetworkSpeedMonitor$OnNetworkSpeedListener {void onNetworkSpeedChanged(long bytesPerSecond);
}
