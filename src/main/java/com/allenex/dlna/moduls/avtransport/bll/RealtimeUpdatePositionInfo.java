package com.allenex.dlna.moduls.avtransport.bll;

import android.os.Handler;
import android.os.Looper;
import android.widget.SeekBar;
import android.widget.TextView;

import com.allenex.dlna.utils.MediaControlUtils;

/**
 * Follows the cast playback: once a second, while playing and not cancelled, it asks the device
 * for its position and shows it on the seek bar (max: the duration, in seconds) and in the two
 * texts (position and duration, "H:MM:SS").
 */
public class RealtimeUpdatePositionInfo {
    /**
     * True until the first position arrives.
     */
    public boolean first = true;
    /**
     * True from a position request until its answer.
     */
    public boolean isLoding = false;
    public volatile boolean isCancelled = false;

    private final MediaControlBiz controlBiz;
    private final SeekBar seekBar;
    private final TextView positionText;
    private final TextView durationText;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile boolean playing = true;

    public RealtimeUpdatePositionInfo(MediaControlBiz controlBiz, SeekBar volumeSeekbar, TextView volumeHint, TextView durationTv) {
        this.controlBiz = controlBiz;
        this.seekBar = volumeSeekbar;
        this.positionText = volumeHint;
        this.durationText = durationTv;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    /**
     * Starts following on a background thread.
     */
    public void execute() {
        new Thread(() -> {
            while (!isCancelled) {
                if (playing) {
                    isLoding = true;
                    controlBiz.getPositionInfo(result -> {
                        isLoding = false;
                        first = false;
                        String position = String.valueOf(result.get("RelTime"));
                        String duration = String.valueOf(result.get("TrackDuration"));
                        mainHandler.post(() -> {
                            seekBar.setMax((int) MediaControlUtils.fromTimeString(duration));
                            seekBar.setProgress((int) MediaControlUtils.fromTimeString(position));
                            positionText.setText(position);
                            durationText.setText(duration);
                        });
                    });
                }
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }).start();
    }
}
