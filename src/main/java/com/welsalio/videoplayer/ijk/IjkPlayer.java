/*
 * Adapts ijkplayer's IjkMediaPlayer to the AbstractPlayer contract. initPlayer registers this
 * object as every native listener, and the callbacks are forwarded to mPlayerEventListener.
 * initPlayer must run before any other call, since each method uses mMediaPlayer. Exceptions from
 * setting a source, and IllegalStateException from start, pause, stop, prepareAsync and seekTo,
 * are caught and reported as error events instead of being thrown. Buffering progress is kept in
 * one field, fed by the buffering callback; both the buffered percentage and the buffered position
 * are read from it.
 */
package com.welsalio.videoplayer.ijk;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.welsalio.videoplayer.player.AbstractPlayer;

import java.util.Map;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * Engine over ijkplayer's {@link IjkMediaPlayer}.
 */
public class IjkPlayer extends AbstractPlayer implements IMediaPlayer.OnErrorListener,
        IMediaPlayer.OnCompletionListener, IMediaPlayer.OnInfoListener,
        IMediaPlayer.OnBufferingUpdateListener, IMediaPlayer.OnPreparedListener,
        IMediaPlayer.OnVideoSizeChangedListener {

    /**
     * Protected, so a subclass can reach the native player directly.
     */
    protected IjkMediaPlayer mMediaPlayer;
    private final Context mAppContext;
    /**
     * The last percent from onBufferingUpdate; it is 0 after reset until the next update arrives.
     */
    private int mBufferedPercent;

    public IjkPlayer(Context context) {
        mAppContext = context.getApplicationContext();
    }

    @Override
    public void initPlayer() {
        mMediaPlayer = new IjkMediaPlayer();
        mMediaPlayer.setOnErrorListener(this);
        mMediaPlayer.setOnCompletionListener(this);
        mMediaPlayer.setOnInfoListener(this);
        mMediaPlayer.setOnBufferingUpdateListener(this);
        mMediaPlayer.setOnPreparedListener(this);
        mMediaPlayer.setOnVideoSizeChangedListener(this);
    }

    @Override
    public void _setDataSource(String path, Map<String, String> headers) {
        try {
            // Any exception here becomes an error event, so after this call returns the caller
            // cannot assume that a source was set.
            mMediaPlayer.setDataSource(mAppContext, Uri.parse(path), headers);
        } catch (Exception e) {
            mPlayerEventListener.onError();
        }
    }

    @Override
    public void setDataSource(AssetFileDescriptor fd) {
        try {
            // The descriptor is wrapped in RawDataSourceProvider and handed over as a custom data
            // source; failures become error events just as for paths.
            mMediaPlayer.setDataSource(new RawDataSourceProvider(fd));
        } catch (Exception e) {
            mPlayerEventListener.onError();
        }
    }

    @Override
    public void start() {
        try {
            // IllegalStateException means the native player is in the wrong state for this call.
            // It is reported through the listener rather than thrown to the caller.
            mMediaPlayer.start();
        } catch (IllegalStateException e) {
            mPlayerEventListener.onError();
        }
    }

    @Override
    public void pause() {
        try {
            mMediaPlayer.pause();
        } catch (IllegalStateException e) {
            mPlayerEventListener.onError();
        }
    }

    @Override
    public void stop() {
        try {
            mMediaPlayer.stop();
        } catch (IllegalStateException e) {
            mPlayerEventListener.onError();
        }
    }

    @Override
    public void prepareAsync() {
        try {
            mMediaPlayer.prepareAsync();
        } catch (IllegalStateException e) {
            mPlayerEventListener.onError();
        }
    }

    @Override
    public void reset() {
        // Not guarded, unlike the state calls. The buffered percent is cleared with it so progress
        // from the old source is not reported.
        mMediaPlayer.reset();
        mBufferedPercent = 0;
    }

    @Override
    public boolean isPlaying() {
        return mMediaPlayer.isPlaying();
    }

    @Override
    public void seekTo(long time) {
        try {
            mMediaPlayer.seekTo(time);
        } catch (IllegalStateException e) {
            mPlayerEventListener.onError();
        }
    }

    @Override
    public void release() {
        // Listeners are detached before release so that no native callback reaches
        // mPlayerEventListener during or after teardown.
        mMediaPlayer.setOnErrorListener(null);
        mMediaPlayer.setOnCompletionListener(null);
        mMediaPlayer.setOnInfoListener(null);
        mMediaPlayer.setOnBufferingUpdateListener(null);
        mMediaPlayer.setOnPreparedListener(null);
        mMediaPlayer.setOnVideoSizeChangedListener(null);
        mMediaPlayer.release();
    }

    @Override
    public long getCurrentPosition() {
        return mMediaPlayer.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        return mMediaPlayer.getDuration();
    }

    @Override
    public int getBufferedPercentage() {
        return mBufferedPercent;
    }

    @Override
    public long getBufferedPosition() {
        // Derived from the last percent: a 120000 ms video at 25 percent gives 120000 * 25 / 100 =
        // 30000 ms. Multiplying first keeps the long arithmetic exact to the millisecond.
        return getDuration() * mBufferedPercent / 100;
    }

    @Override
    public void setSurface(Surface surface) {
        mMediaPlayer.setSurface(surface);
    }

    @Override
    public void setDisplay(SurfaceHolder holder) {
        mMediaPlayer.setDisplay(holder);
    }

    @Override
    public void setVolume(float v1, float v2) {
        mMediaPlayer.setVolume(v1, v2);
    }

    @Override
    public void setLooping(boolean isLooping) {
        mMediaPlayer.setLooping(isLooping);
    }

    @Override
    public void setOptions() {
    }

    @Override
    public void setSpeed(float speed) {
        mMediaPlayer.setSpeed(speed);
    }

    @Override
    public float getSpeed() {
        return mMediaPlayer.getSpeed(1f);
    }

    @Override
    public long getTcpSpeed() {
        return mMediaPlayer.getTcpSpeed();
    }

    /** Track switching is not offered for this engine. */
    @Override
    public void setTrackLanguage(TrackLanguage primary) {
    }

    @Override
    public void setTrackLanguage(TrackLanguage primary, TrackLanguage second) {
    }

    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        mPlayerEventListener.onError();
        // Returning true tells ijkplayer the error was handled.
        return true;
    }

    @Override
    public void onCompletion(IMediaPlayer mp) {
        mPlayerEventListener.onCompletion();
    }

    @Override
    public boolean onInfo(IMediaPlayer mp, int what, int extra) {
        // Info codes and extras pass through unchanged, so listeners read ijkplayer's own values.
        mPlayerEventListener.onInfo(what, extra);
        return true;
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer mp, int percent) {
        // This is the only place the percent grows; nothing here lowers it except reset.
        mBufferedPercent = percent;
    }

    @Override
    public void onPrepared(IMediaPlayer mp) {
        mPlayerEventListener.onPrepared();
    }

    @Override
    public void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sarNum, int sarDen) {
        // Zero sizes are skipped, so the listener never receives a 0-by-0 video size; the
        // aspect-ratio arguments are not forwarded.
        if (width != 0 && height != 0) {
            mPlayerEventListener.onVideoSizeChanged(width, height);
        }
    }
}
