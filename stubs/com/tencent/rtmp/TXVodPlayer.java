// Stand-in for Tencent LiteAV's com.tencent.rtmp.TXVodPlayer (the served 9.1 AAR lacks
// startVodPlay(String) and weighs 25 MB with native libraries for devices only). With a licence it
// would play through the platform's android.media.MediaPlayer; the licence check (TXLiveBase, a
// licence server's stand-in) always refuses, so startVodPlay reports -5. The SDK's event codes: 2013 prepared,
// 2003 first frame, 2004 playing, 2005 progress (each second), 2006 end, 2007/2014 loading
// begin/end, 2019 seek done, -2301 failure, -5 licence refused (TXLiveBase always refuses).
package com.tencent.rtmp;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

public class TXVodPlayer {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer player;
    private ITXVodPlayListener listener;
    private TXVodPlayConfig config;
    private boolean loop;
    private float rate = 1f;
    private float volume = 1f;
    private Surface surface;

    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            if (player != null && player.isPlaying()) {
                Bundle param = new Bundle();
                param.putInt("EVT_PLAY_PROGRESS_MS", player.getCurrentPosition());
                param.putInt("EVT_PLAY_DURATION_MS", player.getDuration());
                param.putInt("EVT_PLAYABLE_DURATION_MS", player.getDuration());
                event(2005, param);
                handler.postDelayed(this, 1000);
            }
        }
    };

    public TXVodPlayer(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setConfig(TXVodPlayConfig config) {
        this.config = config;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
        if (player != null) {
            player.setLooping(loop);
        }
    }

    public boolean enableHardwareDecode(boolean enable) {
        return true;
    }

    public void setVodListener(ITXVodPlayListener listener) {
        this.listener = listener;
    }

    /** Plays {@code url} from its start; playback begins as soon as it is prepared. */
    public int startVodPlay(String url) {
        stopPlay(false);
        if (!TXLiveBase.getInstance().isLicenceValid()) {
            // PLAY_ERR_VOD_LOAD_LICENSE_FAIL: the licence check refused, nothing plays.
            event(-5, new Bundle());
            return -5;
        }
        player = new MediaPlayer();
        player.setLooping(loop);
        player.setVolume(volume, volume);
        if (surface != null) {
            player.setSurface(surface);
        }
        player.setOnPreparedListener(mp -> {
            mp.start();
            applyRate();
            event(2013, new Bundle());
            event(2003, new Bundle());
            event(2004, new Bundle());
            handler.post(progress);
        });
        player.setOnCompletionListener(mp -> {
            handler.removeCallbacks(progress);
            event(2006, new Bundle());
        });
        player.setOnInfoListener((mp, what, extra) -> {
            if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                event(2007, new Bundle());
            } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                event(2014, new Bundle());
            }
            return true;
        });
        player.setOnSeekCompleteListener(mp -> event(2019, new Bundle()));
        player.setOnErrorListener((mp, what, extra) -> {
            handler.removeCallbacks(progress);
            event(-2301, new Bundle());
            return true;
        });
        try {
            player.setDataSource(context, Uri.parse(url), config == null ? null : config.headers);
            player.prepareAsync();
        } catch (Exception e) {
            event(-2301, new Bundle());
            return -1;
        }
        return 0;
    }

    public int stopPlay(boolean clearLastFrame) {
        handler.removeCallbacks(progress);
        if (player != null) {
            player.release();
            player = null;
        }
        return 0;
    }

    public void pause() {
        if (player != null && player.isPlaying()) {
            player.pause();
        }
    }

    /** Goes on from where pause stopped. */
    public void resume() {
        if (player != null && !player.isPlaying()) {
            player.start();
            applyRate();
            handler.post(progress);
        }
    }

    /** Seeks to a time in seconds. */
    public void seek(float time) {
        if (player != null) {
            player.seekTo((int) (time * 1000));
        }
    }

    public void setRate(float rate) {
        this.rate = rate;
        if (player != null && player.isPlaying()) {
            applyRate();
        }
    }

    public void setSurface(Surface surface) {
        this.surface = surface;
        if (player != null) {
            player.setSurface(surface);
        }
    }

    /** Volume 0..100. */
    public void setAudioPlayoutVolume(int volume) {
        this.volume = Math.max(0, Math.min(volume, 100)) / 100f;
        if (player != null) {
            player.setVolume(this.volume, this.volume);
        }
    }

    /** Duration in seconds. */
    public float getDuration() {
        return player == null ? 0 : player.getDuration() / 1000f;
    }

    public int getWidth() {
        return player == null ? 0 : player.getVideoWidth();
    }

    public int getHeight() {
        return player == null ? 0 : player.getVideoHeight();
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    /** Setting a rate while stopped would start playback, so it waits until playing. */
    private void applyRate() {
        if (rate != 1f) {
            try {
                player.setPlaybackParams(new PlaybackParams().setSpeed(rate));
            } catch (RuntimeException e) {
                // Rate not supported for this media: it keeps playing at the old rate.
            }
        }
    }

    private void event(int code, Bundle param) {
        if (listener != null) {
            listener.onPlayEvent(this, code, param);
        }
    }
}
