// Stand-in for the Aliyun player SDK's com.aliyun.player.AliPlayer (the SDK and its native
// libraries are only in the vendor's own repository). It plays through the platform's
// android.media.MediaPlayer and reports through the SDK's listener types, with the position and
// the buffered position as InfoBeans each second while playing.
package com.aliyun.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.source.UrlSource;

public class AliPlayer implements IPlayer {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final MediaPlayer player = new MediaPlayer();
    private boolean autoPlay;
    private float speed = 1f;
    private int bufferedPercent;
    private OnPreparedListener onPrepared;
    private OnRenderingStartListener onRenderingStart;
    private OnCompletionListener onCompletion;
    private OnErrorListener onError;
    private OnInfoListener onInfo;
    private OnLoadingStatusListener onLoadingStatus;
    private OnVideoSizeChangedListener onVideoSizeChanged;

    private final Runnable positionTask = new Runnable() {
        @Override
        public void run() {
            if (player.isPlaying()) {
                if (onInfo != null) {
                    onInfo.onInfo(new InfoBean(InfoCode.CurrentPosition, player.getCurrentPosition()));
                    onInfo.onInfo(new InfoBean(InfoCode.BufferedPosition,
                            (long) player.getDuration() * bufferedPercent / 100));
                }
                handler.postDelayed(this, 1000);
            }
        }
    };

    AliPlayer(Context context) {
        this.context = context.getApplicationContext();
        player.setOnPreparedListener(mp -> {
            if (autoPlay) {
                start();
            }
            if (onPrepared != null) {
                onPrepared.onPrepared();
            }
            // Rendering start is reported right after prepare when auto-play is on, and never when
            // start() is called by hand. The Aliyun player reports it instead when the first frame
            // is drawn.
            if (autoPlay && onRenderingStart != null) {
                onRenderingStart.onRenderingStart();
            }
        });
        player.setOnCompletionListener(mp -> {
            handler.removeCallbacks(positionTask);
            if (onCompletion != null) {
                onCompletion.onCompletion();
            }
        });
        player.setOnErrorListener((mp, what, extra) -> {
            handler.removeCallbacks(positionTask);
            if (onError != null) {
                // Every MediaPlayer error reaches onError as an empty ErrorInfo, so what and extra
                // are lost. The Aliyun player's ErrorInfo carries an error code and a message.
                onError.onError(new ErrorInfo());
            }
            return true;
        });
        player.setOnInfoListener((mp, what, extra) -> {
            if (onLoadingStatus != null && what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                onLoadingStatus.onLoadingBegin();
            } else if (onLoadingStatus != null && what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                onLoadingStatus.onLoadingEnd();
            }
            return true;
        });
        player.setOnBufferingUpdateListener((mp, percent) -> bufferedPercent = percent);
        player.setOnVideoSizeChangedListener((mp, w, h) -> {
            if (onVideoSizeChanged != null) {
                onVideoSizeChanged.onVideoSizeChanged(w, h);
            }
        });
    }

    /** Whether playback starts by itself once prepared. */
    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setDataSource(UrlSource source) {
        try {
            player.setDataSource(context, Uri.parse(source.getUri()));
        } catch (Exception e) {
            if (onError != null) {
                onError.onError(new ErrorInfo());
            }
        }
    }

    public void prepare() {
        player.prepareAsync();
    }

    public void start() {
        player.start();
        if (speed != 1f) {
            applySpeed();
        }
        handler.removeCallbacks(positionTask);
        handler.post(positionTask);
    }

    public void pause() {
        player.pause();
    }

    public void stop() {
        handler.removeCallbacks(positionTask);
        player.stop();
    }

    public void reset() {
        handler.removeCallbacks(positionTask);
        player.reset();
    }

    public void release() {
        handler.removeCallbacks(positionTask);
        player.release();
    }

    public void seekTo(long position) {
        player.seekTo((int) position);
    }

    public long getDuration() {
        return player.getDuration();
    }

    public void setSpeed(float speed) {
        this.speed = speed;
        if (player.isPlaying()) {
            applySpeed();
        }
    }

    public void setVolume(float volume) {
        player.setVolume(volume, volume);
    }

    public void setLoop(boolean loop) {
        player.setLooping(loop);
    }

    public void setSurface(Surface surface) {
        player.setSurface(surface);
    }

    public void setDisplay(SurfaceHolder holder) {
        player.setDisplay(holder);
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        onPrepared = listener;
    }

    public void setOnRenderingStartListener(OnRenderingStartListener listener) {
        onRenderingStart = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletion = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        onError = listener;
    }

    public void setOnInfoListener(OnInfoListener listener) {
        onInfo = listener;
    }

    public void setOnLoadingStatusListener(OnLoadingStatusListener listener) {
        onLoadingStatus = listener;
    }

    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        onVideoSizeChanged = listener;
    }

    /** Setting a speed while stopped would start playback, so it waits until playing. */
    private void applySpeed() {
        try {
            player.setPlaybackParams(new PlaybackParams().setSpeed(speed));
        } catch (RuntimeException e) {
            // Speed not supported for this media: it keeps playing at the old speed.
        }
    }
}
