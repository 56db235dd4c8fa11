// Stand-in for the Fanti (ixvovo) ad SDK's ad player (com.ixvovo.openadsdk.player.core.IInsightPlayer).
package com.ixvovo.openadsdk.player.core;

public interface IInsightPlayer {
}
