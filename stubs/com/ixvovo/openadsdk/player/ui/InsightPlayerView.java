// Stand-in for the Fanti (ixvovo) ad SDK's ad video view: plays the data source through the player's MediaPlayer and reports its states (com.ixvovo.openadsdk.player.ui.InsightPlayerView).
package com.ixvovo.openadsdk.player.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.ixvovo.openadsdk.player.core.InsightMediaPlayer;
import com.ixvovo.openadsdk.player.core.OnVideoPositionListener;
import com.ixvovo.openadsdk.player.core.OnVideoStateChangeListener;
import com.ixvovo.openadsdk.player.core.PlayerState;

public class InsightPlayerView extends FrameLayout {
    private InsightMediaPlayer player;
    private OnVideoStateChangeListener stateListener;
    private OnVideoPositionListener positionListener;
    private String dataSource;

    public InsightPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnVideoStateChangeListener(OnVideoStateChangeListener listener) {
        this.stateListener = listener;
    }

    public void setOnVideoPositionListener(OnVideoPositionListener listener) {
        this.positionListener = listener;
    }

    public void setInsightPlayer(InsightMediaPlayer player) {
        this.player = player;
    }

    public void setDataSource(String url) {
        this.dataSource = url;
    }

    public void setVolume(float volume) {
        if (player != null) {
            player.mediaPlayer.setVolume(volume, volume);
        }
    }

    public void prepare() {
        if (player == null) {
            return;
        }
        try {
            player.mediaPlayer.setDataSource(dataSource);
            player.mediaPlayer.setOnPreparedListener(mp -> {
                report(PlayerState.PREPARED);
                report(PlayerState.COVERED);
                start();
            });
            player.mediaPlayer.setOnCompletionListener(mp -> report(PlayerState.COMPLETED));
            player.mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                report(PlayerState.ERROR);
                return true;
            });
            player.mediaPlayer.prepareAsync();
        } catch (Exception e) {
            report(PlayerState.ERROR);
        }
    }

    public boolean isPlaying() {
        return player != null && player.mediaPlayer.isPlaying();
    }

    public void start() {
        if (player != null) {
            player.mediaPlayer.start();
            report(PlayerState.STARTED);
            if (positionListener != null) {
                positionListener.onPositionChange(player.mediaPlayer.getCurrentPosition());
            }
        }
    }

    public void pause() {
        if (player != null && player.mediaPlayer.isPlaying()) {
            player.mediaPlayer.pause();
            report(PlayerState.PAUSED);
        }
    }

    public void stop() {
        if (player != null) {
            player.mediaPlayer.reset();
            report(PlayerState.STOPPED);
        }
    }

    public void release() {
        if (player != null) {
            player.mediaPlayer.release();
            player = null;
        }
    }

    private void report(PlayerState state) {
        if (stateListener != null) {
            stateListener.onStateChange(player, state);
        }
    }
}
