// Stand-in for the Fanti (ixvovo) ad SDK's ad player on android.media.MediaPlayer (com.ixvovo.openadsdk.player.core.InsightMediaPlayer).
package com.ixvovo.openadsdk.player.core;

import android.media.MediaPlayer;

public class InsightMediaPlayer implements IInsightPlayer {
    public final MediaPlayer mediaPlayer = new MediaPlayer();
}
