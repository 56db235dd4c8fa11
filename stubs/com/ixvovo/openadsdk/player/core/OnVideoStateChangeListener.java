// Stand-in for the Fanti (ixvovo) ad SDK's player state callback (com.ixvovo.openadsdk.player.core.OnVideoStateChangeListener).
package com.ixvovo.openadsdk.player.core;

public interface OnVideoStateChangeListener {
    void onStateChange(IInsightPlayer player, PlayerState state);
}
