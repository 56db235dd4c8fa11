/*
 * Adapts ExoPlayer to the AbstractPlayer engine contract, turning its playback-state callbacks
 * into the prepared, info, completion and error events of mPlayerEventListener. The expected order
 * is initPlayer, then _setDataSource, then prepareAsync. The source is only stored until
 * prepareAsync builds a media source that can load over HTTP with the saved headers. Two flags are
 * shared by prepareAsync, reset and the listener callbacks, and they decide whether a READY state
 * means "prepared" or "buffering ended".
 */
package com.welsalio.videoplayer.exo;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.view.Surface;
import android.view.SurfaceHolder;

import androidx.annotation.NonNull;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.video.VideoSize;
import com.welsalio.videoplayer.player.AbstractPlayer;

import java.util.Map;

/**
 * Engine over ExoPlayer. It plays as soon as it is ready and reports its first ready state as
 * prepared, later buffering as buffering info.
 */
public class ExoMediaPlayer extends AbstractPlayer implements Player.Listener {

    private final Context mAppContext;
    private ExoPlayer mMediaPlayer;
    private MediaItem mMediaItem;
    private Map<String, String> mHeaders;
    /**
     * True from prepareAsync until the first READY state or an error. While it is set, every other
     * state is ignored, so the initial loading never reaches the listener as buffering info.
     */
    private boolean mPreparing;
    /**
     * Set on BUFFERING after preparation, so only a READY that ends a stall sends buffering end. A
     * READY that follows a plain resume sends nothing.
     */
    private boolean mBuffering;

    public ExoMediaPlayer(Context context) {
        mAppContext = context.getApplicationContext();
    }

    @Override
    public void initPlayer() {
        mMediaPlayer = new ExoPlayer.Builder(mAppContext).build();
        mMediaPlayer.addListener(this);
    }

    @Override
    public void _setDataSource(String path, Map<String, String> headers) {
        // Nothing is loaded here; prepareAsync reads both fields later, so a source set after
        // prepareAsync takes effect only on the next prepareAsync.
        mMediaItem = MediaItem.fromUri(Uri.parse(path));
        mHeaders = headers;
    }

    /** This engine plays addresses only. */
    @Override
    public void setDataSource(AssetFileDescriptor fd) {
        mPlayerEventListener.onError();
    }

    @Override
    public void start() {
        // ExoPlayer has no separate start call; play-when-ready begins or resumes playback
        // whenever the player is ready.
        mMediaPlayer.setPlayWhenReady(true);
    }

    @Override
    public void pause() {
        mMediaPlayer.setPlayWhenReady(false);
    }

    @Override
    public void stop() {
        mMediaPlayer.stop();
    }

    @Override
    public void prepareAsync() {
        // Calling prepareAsync before any _setDataSource reports an error instead of preparing an
        // empty player.
        if (mMediaItem == null) {
            mPlayerEventListener.onError();
            return;
        }
        DefaultHttpDataSource.Factory http = new DefaultHttpDataSource.Factory()
                .setAllowCrossProtocolRedirects(true);
        if (mHeaders != null) {
            http.setDefaultRequestProperties(mHeaders);
        }
        // DefaultDataSource uses the HTTP factory only for network schemes, so file, asset and
        // content URIs still open without the headers.
        DefaultDataSource.Factory dataSource = new DefaultDataSource.Factory(mAppContext, http);
        mMediaPlayer.setMediaSource(new DefaultMediaSourceFactory(dataSource).createMediaSource(mMediaItem));
        // Set before prepare() so the next READY state is read as the end of preparation.
        mPreparing = true;
        // Playback begins by itself once preparation ends, with no start() call needed.
        mMediaPlayer.setPlayWhenReady(true);
        mMediaPlayer.prepare();
    }

    @Override
    public void reset() {
        // The ExoPlayer instance is kept for the next source. The flags are cleared so a later
        // prepareAsync starts fresh; mMediaItem and mHeaders stay as they were.
        mMediaPlayer.stop();
        mMediaPlayer.clearMediaItems();
        mMediaPlayer.setVideoSurface(null);
        mPreparing = false;
        mBuffering = false;
    }

    @Override
    public boolean isPlaying() {
        int state = mMediaPlayer.getPlaybackState();
        // BUFFERING with play-when-ready set still counts as playing, so a stall in mid-play does
        // not read as paused.
        return (state == Player.STATE_READY || state == Player.STATE_BUFFERING) && mMediaPlayer.getPlayWhenReady();
    }

    @Override
    public void seekTo(long time) {
        mMediaPlayer.seekTo(time);
    }

    @Override
    public void release() {
        mMediaPlayer.removeListener(this);
        mMediaPlayer.release();
    }

    @Override
    public long getCurrentPosition() {
        return mMediaPlayer.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        long duration = mMediaPlayer.getDuration();
        // ExoPlayer reports a negative unset value while the duration is unknown, for example
        // before preparation; callers get 0 instead.
        return duration < 0 ? 0 : duration;
    }

    @Override
    public int getBufferedPercentage() {
        return mMediaPlayer.getBufferedPercentage();
    }

    @Override
    public long getBufferedPosition() {
        return mMediaPlayer.getBufferedPosition();
    }

    @Override
    public void setSurface(Surface surface) {
        mMediaPlayer.setVideoSurface(surface);
    }

    @Override
    public void setDisplay(SurfaceHolder holder) {
        mMediaPlayer.setVideoSurfaceHolder(holder);
    }

    @Override
    public void setVolume(float v1, float v2) {
        // ExoPlayer has one volume, so left and right are averaged: 1.0 and 0.5 give 0.75.
        mMediaPlayer.setVolume((v1 + v2) / 2);
    }

    @Override
    public void setLooping(boolean isLooping) {
        // REPEAT_MODE_ALL repeats the whole item list, which here is the single item set by
        // prepareAsync.
        mMediaPlayer.setRepeatMode(isLooping ? Player.REPEAT_MODE_ALL : Player.REPEAT_MODE_OFF);
    }

    @Override
    public void setOptions() {
    }

    @Override
    public void setSpeed(float speed) {
        mMediaPlayer.setPlaybackParameters(new PlaybackParameters(speed));
    }

    @Override
    public float getSpeed() {
        return mMediaPlayer.getPlaybackParameters().speed;
    }

    @Override
    public long getTcpSpeed() {
        // This engine measures no network speed, so callers always read 0.
        return 0;
    }

    /** Track switching is not offered for this engine. */
    @Override
    public void setTrackLanguage(TrackLanguage primary) {
    }

    @Override
    public void setTrackLanguage(TrackLanguage primary, TrackLanguage second) {
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        // While preparing, only READY matters: it clears the flag, reports prepared and then
        // reports rendering start with extra 0.
        if (mPreparing) {
            if (playbackState == Player.STATE_READY) {
                mPreparing = false;
                mPlayerEventListener.onPrepared();
                mPlayerEventListener.onInfo(MEDIA_INFO_RENDERING_START, 0);
            }
            return;
        }
        if (playbackState == Player.STATE_BUFFERING) {
            mBuffering = true;
            // The buffered percentage travels as the info extra for both buffering start and end.
            mPlayerEventListener.onInfo(MEDIA_INFO_BUFFERING_START, mMediaPlayer.getBufferedPercentage());
        } else if (playbackState == Player.STATE_READY && mBuffering) {
            mBuffering = false;
            mPlayerEventListener.onInfo(MEDIA_INFO_BUFFERING_END, mMediaPlayer.getBufferedPercentage());
        } else if (playbackState == Player.STATE_ENDED) {
            mPlayerEventListener.onCompletion();
        }
    }

    @Override
    public void onPlayerError(@NonNull PlaybackException error) {
        // Clearing the flag stops later state changes from being swallowed by the preparing branch
        // after a failed preparation.
        mPreparing = false;
        mPlayerEventListener.onError();
    }

    @Override
    public void onVideoSizeChanged(@NonNull VideoSize videoSize) {
        // Zero sizes are skipped, so the listener never receives a 0-by-0 video size.
        if (videoSize.width != 0 && videoSize.height != 0) {
            mPlayerEventListener.onVideoSizeChanged(videoSize.width, videoSize.height);
        }
    }
}
