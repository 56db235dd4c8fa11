// Stand-in for the Fanti (ixvovo) ad SDK's play position callback (com.ixvovo.openadsdk.player.core.OnVideoPositionListener).
package com.ixvovo.openadsdk.player.core;

public interface OnVideoPositionListener {
    void onPositionChange(int position);
}
