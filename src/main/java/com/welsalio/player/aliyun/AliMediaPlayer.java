/*
 * Adapts the Aliyun AliPlayer to the AbstractPlayer engine interface. Control calls go straight
 * through, and the player's callbacks become mPlayerEventListener events. Besides the position
 * values, this class keeps its own playing flag and speed, updated both by the calls it makes and
 * by the callbacks it receives. initPlayer must run before any method that drives the player,
 * since those methods use the instance it creates. reset zeroes the kept state.
 */
package com.welsalio.player.aliyun;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.source.UrlSource;
import com.welsalio.videoplayer.player.AbstractPlayer;

import java.util.Map;

/**
 * Engine over the Aliyun player. That player has no position or playing queries: it reports the
 * position and the buffered position as info, which this class keeps.
 */
public class AliMediaPlayer extends AbstractPlayer implements IPlayer.OnPreparedListener,
        IPlayer.OnRenderingStartListener, IPlayer.OnCompletionListener, IPlayer.OnErrorListener,
        IPlayer.OnInfoListener, IPlayer.OnLoadingStatusListener, IPlayer.OnVideoSizeChangedListener {

    /**
     * The application context is kept so that the engine doesn't hold an Activity.
     */
    private final Context mAppContext;
    private AliPlayer mMediaPlayer;
    /**
     * Set by start and onPrepared. Cleared by pause, stop, reset, release, completion and error.
     */
    private boolean mPlaying;
    /**
     * Holds the latest CurrentPosition info value, or the target of the last seek, whichever came
     * later.
     */
    private long mCurrentPosition;
    private long mBufferedPosition;
    /**
     * Returned by getSpeed. It starts at normal speed, 1.
     */
    private float mSpeed = 1f;

    public AliMediaPlayer(Context context) {
        mAppContext = context.getApplicationContext();
    }

    @Override
    public void initPlayer() {
        mMediaPlayer = com.aliyun.player.AliPlayerFactory.createAliPlayer(mAppContext);
        // With auto play on, the player starts by itself once it is prepared, which is why
        // onPrepared marks it as playing.
        mMediaPlayer.setAutoPlay(true);
        // Registering this object for every callback routes all player events through the on*
        // methods below.
        mMediaPlayer.setOnPreparedListener(this);
        mMediaPlayer.setOnRenderingStartListener(this);
        mMediaPlayer.setOnCompletionListener(this);
        mMediaPlayer.setOnErrorListener(this);
        mMediaPlayer.setOnInfoListener(this);
        mMediaPlayer.setOnLoadingStatusListener(this);
        mMediaPlayer.setOnVideoSizeChangedListener(this);
    }

    /** Request headers are not passed to this engine. */
    @Override
    public void _setDataSource(String path, Map<String, String> headers) {
        UrlSource source = new UrlSource();
        source.setUri(path);
        mMediaPlayer.setDataSource(source);
    }

    /** This engine plays addresses only. */
    @Override
    public void setDataSource(AssetFileDescriptor fd) {
        // Reports an error at once instead of playing the descriptor.
        mPlayerEventListener.onError();
    }

    @Override
    public void start() {
        mMediaPlayer.start();
        mPlaying = true;
    }

    @Override
    public void pause() {
        mMediaPlayer.pause();
        mPlaying = false;
    }

    @Override
    public void stop() {
        mMediaPlayer.stop();
        mPlaying = false;
    }

    @Override
    public void prepareAsync() {
        // Readiness is reported through onPrepared, and with auto play on, playback starts there.
        mMediaPlayer.prepare();
    }

    @Override
    public void reset() {
        mMediaPlayer.reset();
        mPlaying = false;
        // The positions are zeroed so that a new source does not start out showing the old
        // progress.
        mCurrentPosition = 0;
        mBufferedPosition = 0;
    }

    @Override
    public boolean isPlaying() {
        return mPlaying;
    }

    @Override
    public void seekTo(long time) {
        mMediaPlayer.seekTo(time);
        // The position is updated at once, so getCurrentPosition returns the target before the
        // next position info arrives.
        mCurrentPosition = time;
    }

    @Override
    public void release() {
        mPlaying = false;
        mMediaPlayer.release();
    }

    @Override
    public long getCurrentPosition() {
        return mCurrentPosition;
    }

    @Override
    public long getDuration() {
        return mMediaPlayer.getDuration();
    }

    @Override
    public int getBufferedPercentage() {
        long duration = getDuration();
        // Gives the buffered share of the duration as a whole percent. For example, 30000 buffered
        // of 120000 gives 25. A duration of 0 or less gives 0 instead of a division by zero.
        return duration > 0 ? (int) (mBufferedPosition * 100 / duration) : 0;
    }

    @Override
    public long getBufferedPosition() {
        return mBufferedPosition;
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
        // The player takes a single volume, so the left and right values are averaged. For
        // example, 1.0 and 0.5 give 0.75.
        mMediaPlayer.setVolume((v1 + v2) / 2);
    }

    @Override
    public void setLooping(boolean isLooping) {
        mMediaPlayer.setLoop(isLooping);
    }

    @Override
    public void setOptions() {
    }

    @Override
    public void setSpeed(float speed) {
        mSpeed = speed;
        mMediaPlayer.setSpeed(speed);
    }

    @Override
    public float getSpeed() {
        return mSpeed;
    }

    @Override
    public long getTcpSpeed() {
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
    public void onPrepared() {
        // The player starts by itself once prepared (auto play).
        mPlaying = true;
        mPlayerEventListener.onPrepared();
    }

    @Override
    public void onRenderingStart() {
        // The first rendered frame is passed on as the rendering-start info.
        mPlayerEventListener.onInfo(MEDIA_INFO_RENDERING_START, 0);
    }

    @Override
    public void onCompletion() {
        mPlaying = false;
        mPlayerEventListener.onCompletion();
    }

    @Override
    public void onError(ErrorInfo errorInfo) {
        mPlaying = false;
        mPlayerEventListener.onError();
    }

    @Override
    public void onInfo(InfoBean infoBean) {
        // Only the position and buffered-position codes are kept, and every other info code is
        // ignored.
        if (infoBean.getCode() == InfoCode.CurrentPosition) {
            mCurrentPosition = infoBean.getExtraValue();
        } else if (infoBean.getCode() == InfoCode.BufferedPosition) {
            mBufferedPosition = infoBean.getExtraValue();
        }
    }

    @Override
    public void onLoadingBegin() {
        // Loading begin and end are reported as buffering start and end.
        mPlayerEventListener.onInfo(MEDIA_INFO_BUFFERING_START, 0);
    }

    @Override
    public void onLoadingEnd() {
        mPlayerEventListener.onInfo(MEDIA_INFO_BUFFERING_END, 0);
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
        // A size with a zero side is never passed on.
        if (width != 0 && height != 0) {
            mPlayerEventListener.onVideoSizeChanged(width, height);
        }
    }
}
