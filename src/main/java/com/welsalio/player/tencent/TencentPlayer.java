/*
 * Implements AbstractPlayer on top of TencentMediaPlayer, passing each playback call through and
 * turning the ijk listener callbacks it receives into calls on the inherited mPlayerEventListener.
 * initPlayer must run first: it creates the media player, hands it the inherited info and
 * registers this object for every event. prepareAsync both prepares and begins playback in
 * TencentMediaPlayer, so start only resumes. IllegalStateException from pause, prepareAsync, start
 * and stop is reported as an error instead of being thrown.
 */
package com.welsalio.player.tencent;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.welsalio.videoplayer.ijk.RawDataSourceProvider;
import com.welsalio.videoplayer.player.AbstractPlayer;

import java.io.IOException;
import java.util.Map;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class TencentPlayer extends AbstractPlayer
        implements IMediaPlayer.OnErrorListener, IMediaPlayer.OnCompletionListener,
        IMediaPlayer.OnInfoListener, IMediaPlayer.OnBufferingUpdateListener, IMediaPlayer.OnPreparedListener,
        IMediaPlayer.OnVideoSizeChangedListener {
    private com.welsalio.player.tencent.TencentMediaPlayer mediaPlayer;
    private Context          context;
    /**
     * Last value from onBufferingUpdate, in 0 to 100 since TencentMediaPlayer clamps it.
     */
    private int        bufferedPercentage;

    public TencentPlayer(Context context) {
        this.context = context;
    }

    /**
     * Requires initPlayer to have run. An IOException is printed and reported as a player error.
     */
    @Override
    public void _setDataSource(String path, Map<String, String> headers) {
        try {
            Uri uri = Uri.parse(path);
            mediaPlayer.setDataSource(context, uri, headers);
        } catch (IOException e) {
            e.printStackTrace();
            mPlayerEventListener.onError();
        }
    }

    @Override
    public int getBufferedPercentage() {
        return bufferedPercentage;
    }

    @Override
    public long getBufferedPosition() {
        // Cached milliseconds from the last progress event.
        return mediaPlayer.getBufferPosition();
    }

    @Override
    public long getCurrentPosition() {
        return mediaPlayer.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        return mediaPlayer.getDuration();
    }

    @Override
    public float getSpeed() {
        return mediaPlayer.getSpeed();
    }

    @Override
    public long getTcpSpeed() {
        return mediaPlayer.getBufferPosition();
    }

    @Override
    public void initPlayer() {
        mediaPlayer = new com.welsalio.player.tencent.TencentMediaPlayer(context );
        // The media player reads info in prepareAsync, so the inherited info must already be set
        // when this runs.
        mediaPlayer.setInfo(info);
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnInfoListener(this);
        mediaPlayer.setOnBufferingUpdateListener(this);
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnVideoSizeChangedListener(this);
    }

    @Override
    public boolean isPlaying() {
        return mediaPlayer.isPlaying();
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer iMediaPlayer, int percent) {
        bufferedPercentage = percent;
    }

    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        mPlayerEventListener.onCompletion();
    }

    @Override
    public boolean onError(IMediaPlayer iMediaPlayer, int what, int extra) {
        // The what and extra codes are dropped; every error reaches the listener the same way.
        mPlayerEventListener.onError();
        return true;
    }

    @Override
    public boolean onInfo(IMediaPlayer iMediaPlayer, int what, int extra) {
        // Forwards the codes unchanged, for example MEDIA_INFO_BUFFERING_START with 0 or
        // MEDIA_INFO_BUFFERING_END with 1.
        mPlayerEventListener.onInfo(what, extra);
        return true;
    }

    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {
        mPlayerEventListener.onPrepared();
    }

    @Override
    public void onVideoSizeChanged(IMediaPlayer mp, int width, int height,
                                   int sar_num, int sar_den) {
        // The size is read back from the media player rather than taken from the arguments; while
        // either side is 0 no size is reported.
        int videoWidth = mp.getVideoWidth();
        int videoHeight = mp.getVideoHeight();

        if (videoWidth != 0 && videoHeight != 0) {
            mPlayerEventListener.onVideoSizeChanged(videoWidth, videoHeight);
        }
    }

    @Override
    public void pause() {
        try {
            mediaPlayer.pause();
        } catch (IllegalStateException e) {
            mPlayerEventListener.onError();
        }
    }

    @Override
    public void prepareAsync() {
        try {
            mediaPlayer.prepareAsync();
        } catch (IllegalStateException e) {
            mPlayerEventListener.onError();
        }
    }

    @Override
    public void release() {
        // Listeners are cleared first so nothing the release triggers reaches mPlayerEventListener
        // afterwards.
        mediaPlayer.setOnErrorListener(null);
        mediaPlayer.setOnCompletionListener(null);
        mediaPlayer.setOnInfoListener(null);
        mediaPlayer.setOnBufferingUpdateListener(null);
        mediaPlayer.setOnPreparedListener(null);
        mediaPlayer.setOnVideoSizeChangedListener(null);
        mediaPlayer.release();
    }

    @Override
    public void reset() {
        mediaPlayer.reset();
        // setOptions is empty here, so reset only stops playback.
        setOptions();
    }

    @Override
    public void seekTo(long time) {
        // The cast narrows to int; TencentMediaPlayer then divides by 1000, so 90500 ms seeks to
        // second 90.
        mediaPlayer.seekTo((int) time);
    }

    @Override
    public void setDataSource(AssetFileDescriptor fd) {
        try {
            // Any exception here, not only IOException, is reported as an error.
            mediaPlayer.setDataSource(new RawDataSourceProvider(fd));
        } catch (Exception e) {
            mPlayerEventListener.onError();
        }
    }

    @Override
    public void setDisplay(SurfaceHolder holder) {
        mediaPlayer.setDisplay(holder);
    }

    @Override
    public void setLooping(boolean isLooping) {
        mediaPlayer.setLooping(isLooping);
    }

    @Override
    public void setOptions() {

    }

    @Override
    public void setSpeed(float speed) {
        // Needs prepareAsync to have run, since the media player applies the rate to its live
        // player.
        mediaPlayer.setSpeed(speed);
    }

    @Override
    public void setSurface(Surface surface) {
        mediaPlayer.setSurface(surface);
    }

    @Override
    public void setTrackLanguage(TrackLanguage primary) {

    }

    @Override
    public void setTrackLanguage(TrackLanguage primary, TrackLanguage second) {

    }

    @Override
    public void setVolume(float v1, float v2) {
        // Only the first volume reaches the player, scaled there to 0 to 100.
        mediaPlayer.setVolume(v1, v2);
    }

    @Override
    public void start() {
        try {
            mediaPlayer.start();
        } catch (IllegalStateException e) {
            mPlayerEventListener.onError();
        }
    }

    @Override
    public void stop() {
        try {
            mediaPlayer.stop();
        } catch (IllegalStateException e) {
            mPlayerEventListener.onError();
        }
    }
}
