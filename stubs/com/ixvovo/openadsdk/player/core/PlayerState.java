// Stand-in for the Fanti (ixvovo) ad SDK's ad player states (com.ixvovo.openadsdk.player.core.PlayerState).
package com.ixvovo.openadsdk.player.core;

public enum PlayerState {
    IDLE,
    PREPARED,
    COVERED,
    STARTED,
    PAUSED,
    STOPPED,
    COMPLETED,
    ERROR
}
