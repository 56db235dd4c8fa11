/*
 * Drives one engine through the play states held in mCurrentPlayState. start obtains the engine
 * from the factory, or from VideoViewManager's config when none is set, attaches a new texture
 * render view, sets the url and prepares it asynchronously. Engine callbacks then move the state
 * on through onPrepared, onInfo, onCompletion and onError. Each change goes to the controller and
 * to a copy of the state listener list, and start, pause, seek and completion also go to
 * BaseVideoListener. The position is kept in mCurrentPosition, read from the ProgressManager on
 * start and saved on pause, forcePause and release, while full screen moves the container between
 * this view and the window's decor view.
 */
package com.welsalio.videoplayer.player;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welsalio.videoplayer.controller.GestureVideoController;
import com.welsalio.videoplayer.listener.BaseVideoListener;
import com.welsalio.videoplayer.listener.OnVideoListener;
import com.welsalio.videoplayer.render.TextureRenderView;
import com.welsalio.videoplayer.util.L;
import com.welsalio.videoplayer.util.PlayerUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The video widget: it owns the player engine made by its {@link PlayerFactory}, the render view
 * and the controller, and moves through the play states -1 error, 0 idle, 1 preparing,
 * 2 prepared, 3 playing, 4 paused, 5 completed, 6 buffering, 7 buffered (8 start aborted is
 * reserved) and the player states 10 normal, 11 full screen (12 tiny screen is reserved).
 */
public class VideoView<P extends AbstractPlayer> extends FrameLayout implements AbstractPlayer.PlayerEventListener {

    /**
     * Null before the first start and again after release.
     */
    protected P mMediaPlayer;
    /**
     * Optional; when null, startPlay uses the factory from VideoViewManager's config.
     */
    protected PlayerFactory<P> mPlayerFactory;
    @Nullable
    protected GestureVideoController mVideoController;
    /**
     * Holds the render view at index 0 with the controller above it; this container is what moves
     * into the decor view in full screen.
     */
    protected final FrameLayout mPlayerContainer;
    protected TextureRenderView mRenderView;

    protected String mUrl;
    protected Map<String, String> mHeaders;
    /** The last known position in ms; also where the next start resumes. */
    protected long mCurrentPosition;
    /**
     * One of the play states listed above; 0, idle, at construction.
     */
    protected int mCurrentPlayState = 0;
    protected boolean mIsFullScreen;
    protected boolean mIsMute;
    protected boolean mMirror;
    /**
     * Handed to each new render view; setScreenScaleType lists the values.
     */
    protected int mScreenScaleType;
    /**
     * Filled by onVideoSizeChanged and returned as the same array by getVideoSize, so holders of
     * it see later sizes.
     */
    protected int[] mVideoSize = {0, 0};
    /** Set by {@link #forcePause()} while preparing: stay paused once prepared. */
    private boolean mPauseOnPrepared;

    protected boolean mEnableTrack;
    protected AbstractPlayer.OnEmbeddedSubtitles mOnEmbeddedSubtitles;
    protected ProgressManager mProgressManager;
    protected VideoListener mVideoListener;
    protected final List<OnStateChangeListener> mOnStateChangeListeners = new ArrayList<>();

    public VideoView(@NonNull Context context) {
        this(context, null);
    }

    public VideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPlayerContainer = new FrameLayout(getContext());
        mPlayerContainer.setBackgroundColor(Color.BLACK);
        // The container fills this view and paints black behind the picture.
        addView(mPlayerContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    // ---- source and engine -------------------------------------------------------------------

    public void setUrl(String url) {
        setUrl(url, null);
    }

    public void setUrl(String url, Map<String, String> headers) {
        mUrl = url;
        mHeaders = headers;
    }

    @SuppressWarnings("unchecked")
    public void setPlayerFactory(PlayerFactory playerFactory) {
        mPlayerFactory = playerFactory;
    }

    /** Whether the engine reports embedded tracks (off for m3u8 streams). */
    public void setEnableTrack(boolean enableTrack) {
        mEnableTrack = enableTrack;
    }

    public void setOnEmbeddedSubtitles(AbstractPlayer.OnEmbeddedSubtitles onEmbeddedSubtitles) {
        mOnEmbeddedSubtitles = onEmbeddedSubtitles;
        // Also handed to a running engine, since startPlay sets it only on engines it creates.
        if (mMediaPlayer != null) {
            mMediaPlayer.setOnEmbeddedSubtitles(onEmbeddedSubtitles);
        }
    }

    public void setTrackLanguage(AbstractPlayer.TrackLanguage trackLanguage) {
        if (mMediaPlayer != null) {
            mMediaPlayer.setTrackLanguage(trackLanguage);
        }
    }

    public void setTrackLanguage(AbstractPlayer.TrackLanguage subtitle, AbstractPlayer.TrackLanguage audio) {
        if (mMediaPlayer != null) {
            mMediaPlayer.setTrackLanguage(subtitle, audio);
        }
    }

    public void setProgressManager(ProgressManager progressManager) {
        mProgressManager = progressManager;
    }

    // ---- control -----------------------------------------------------------------------------

    /** Starts playing the url, or resumes when paused. */
    public void start() {
        // Idle or an aborted start builds a new engine; otherwise playback resumes only from a
        // playback state with the engine stopped, so a second call while playing does nothing.
        if (mCurrentPlayState == 0 || mCurrentPlayState == 8) {
            startPlay();
        } else if (isInPlaybackState() && !mMediaPlayer.isPlaying()) {
            mMediaPlayer.start();
            setPlayState(3);
            OnVideoListener listener = BaseVideoListener.get();
            if (listener != null) {
                listener.onStart();
            }
        }
    }

    private void startPlay() {
        // Without a url nothing happens and the state stays as it was.
        if (mUrl == null || mUrl.isEmpty()) {
            return;
        }
        if (mProgressManager != null) {
            // The saved position replaces any value set by skipPositionWhenPlay when a
            // ProgressManager is present.
            mCurrentPosition = mProgressManager.getSavedProgress(mUrl);
        }
        PlayerFactory<P> factory = mPlayerFactory != null ? mPlayerFactory : VideoViewManager.getConfig().mPlayerFactory;
        mMediaPlayer = factory.createPlayer(getContext());
        // Listener, track flag and subtitle listener are set before initPlayer and prepare, so the
        // engine's first callbacks find them.
        mMediaPlayer.setPlayerEventListener(this);
        mMediaPlayer.setEnableTrack(mEnableTrack);
        mMediaPlayer.setOnEmbeddedSubtitles(mOnEmbeddedSubtitles);
        mMediaPlayer.initPlayer();
        // setOptions follows initPlayer, which creates the engine's underlying player.
        mMediaPlayer.setOptions();
        addDisplay();
        startPrepare();
    }

    private void addDisplay() {
        // The old render view is removed and released first, so a replay draws to a new surface.
        removeDisplay();
        mRenderView = new TextureRenderView(getContext());
        mRenderView.attachToPlayer(mMediaPlayer);
        mRenderView.setScaleType(mScreenScaleType);
        // An x scale of -1 mirrors the picture horizontally.
        mRenderView.setScaleX(mMirror ? -1 : 1);
        // Index 0 keeps the picture below a controller already in the container.
        mPlayerContainer.addView(mRenderView, 0, new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    private void removeDisplay() {
        if (mRenderView != null) {
            mPlayerContainer.removeView(mRenderView);
            mRenderView.release();
            mRenderView = null;
        }
    }

    private void startPrepare() {
        // A forcePause from an earlier prepare must not carry over to this one.
        mPauseOnPrepared = false;
        setPlayState(1);
        // The screen mode is reported again so the controller and listeners match it.
        setPlayerState(mIsFullScreen ? 11 : 10);
        mMediaPlayer._setDataSource(mUrl, mHeaders);
        // A failing setDataSource calls onError and sets state -1, so prepareAsync is skipped.
        if (mCurrentPlayState == 1) {
            mMediaPlayer.prepareAsync();
        }
    }

    /** Plays the current url again, from the start when {@code resetPosition}. */
    public void replay(boolean resetPosition) {
        // Without resetPosition, onPrepared seeks back to mCurrentPosition.
        if (resetPosition) {
            mCurrentPosition = 0;
        }
        // After release there is no engine, so this falls back to a full start, which also reads
        // the saved progress.
        if (mMediaPlayer == null) {
            startPlay();
            return;
        }
        addDisplay();
        // The engine is reset and reused, keeping its listeners and track settings.
        mMediaPlayer.reset();
        mMediaPlayer.setOptions();
        startPrepare();
    }

    public void pause() {
        // Only a playing engine pauses, so the state, saved progress and onPause happen once per
        // pause.
        if (isInPlaybackState() && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            setPlayState(4);
            saveProgress();
            OnVideoListener listener = BaseVideoListener.get();
            if (listener != null) {
                listener.onPause();
            }
        }
    }

    /**
     * Pauses in any state that has a player, and keeps a preparing player from starting. A player
     * already paused is left as it is, so a listener that pauses on every state change ends.
     */
    public void forcePause() {
        // A preparing engine cannot be paused yet; onPrepared reads this flag.
        if (mCurrentPlayState == 1) {
            mPauseOnPrepared = true;
        } else if (isInPlaybackState() && mCurrentPlayState != 4) {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.pause();
            }
            setPlayState(4);
            saveProgress();
        }
    }

    public void release() {
        // Idle means no engine and nothing to save.
        if (mCurrentPlayState == 0) {
            return;
        }
        // Progress is saved before the engine goes, since getCurrentPosition reads the engine.
        saveProgress();
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        removeDisplay();
        // Cleared so the next start begins at 0 unless saved progress says otherwise.
        mCurrentPosition = 0;
        setPlayState(0);
    }

    /** Where the next start of the url begins, in ms. */
    public void skipPositionWhenPlay(long position) {
        mCurrentPosition = position;
    }

    public void seekTo(long pos) {
        // Ignored while idle, preparing, completed or in error; skipPositionWhenPlay sets the
        // start point for those.
        if (isInPlaybackState()) {
            mMediaPlayer.seekTo(pos);
            mCurrentPosition = pos;
            OnVideoListener listener = BaseVideoListener.get();
            if (listener != null) {
                listener.onSeekTo(pos);
            }
        }
    }

    public void setSpeed(float speed) {
        // Outside playback the speed is dropped, not stored for later.
        if (isInPlaybackState()) {
            mMediaPlayer.setSpeed(speed);
        }
    }

    public float getSpeed() {
        return isInPlaybackState() ? mMediaPlayer.getSpeed() : 1f;
    }

    public boolean isPlaying() {
        return isInPlaybackState() && mMediaPlayer.isPlaying();
    }

    public void setMute(boolean isMute) {
        mIsMute = isMute;
        if (mMediaPlayer != null) {
            // The flag is stored even without an engine, and onPrepared applies it to each new
            // session.
            float volume = isMute ? 0f : 1f;
            mMediaPlayer.setVolume(volume, volume);
        }
    }

    public boolean isMute() {
        return mIsMute;
    }

    public void setMirrorRotation(boolean enable) {
        mMirror = enable;
        if (mRenderView != null) {
            mRenderView.setScaleX(enable ? -1 : 1);
        }
    }

    /** 0 default, 1 16:9, 2 4:3, 3 match parent, 4 original, 5 center crop. */
    public void setScreenScaleType(int screenScaleType) {
        mScreenScaleType = screenScaleType;
        if (mRenderView != null) {
            mRenderView.setScaleType(screenScaleType);
        }
    }

    // ---- queries -----------------------------------------------------------------------------

    private boolean isInPlaybackState() {
        // Playback states are 2, 3, 4, 6 and 7; error, idle, preparing, completed and aborted
        // start are left out.
        return mMediaPlayer != null && mCurrentPlayState != -1 && mCurrentPlayState != 0
                && mCurrentPlayState != 1 && mCurrentPlayState != 5 && mCurrentPlayState != 8;
    }

    public long getDuration() {
        return isInPlaybackState() ? mMediaPlayer.getDuration() : 0;
    }

    /** The position in ms; outside playback the last known one. */
    public long getCurrentPosition() {
        if (isInPlaybackState()) {
            // In playback the engine's value refreshes the cached position, which later reads
            // outside playback return.
            mCurrentPosition = mMediaPlayer.getCurrentPosition();
        }
        return mCurrentPosition;
    }

    public long getVideoPlayProgress() {
        return getCurrentPosition();
    }

    public int getVideoPlayProgressSecond() {
        // Truncated to whole seconds: 90500 ms gives 90.
        return (int) (getCurrentPosition() / 1000);
    }

    public long getBufferedPosition() {
        return mMediaPlayer != null ? mMediaPlayer.getBufferedPosition() : 0;
    }

    public int getBufferedPercentage() {
        return mMediaPlayer != null ? mMediaPlayer.getBufferedPercentage() : 0;
    }

    /** [0] width, [1] height of the video. */
    public int[] getVideoSize() {
        return mVideoSize;
    }

    public int getCurrentPlayState() {
        return mCurrentPlayState;
    }

    private void saveProgress() {
        if (mProgressManager != null && mUrl != null) {
            long position = getCurrentPosition();
            // A position of 0 is not written, so an older saved value stays; completion writes 0
            // itself.
            if (position > 0) {
                mProgressManager.saveProgress(mUrl, position);
            }
        }
    }

    // ---- full screen -------------------------------------------------------------------------

    public boolean isFullScreen() {
        return mIsFullScreen;
    }

    /** Moves the picture and controller over the whole window in landscape. */
    public void startFullScreen() {
        Activity activity = PlayerUtils.scanForActivity(getContext());
        // Needs an activity reachable from the context, and a second call while full screen does
        // nothing.
        if (mIsFullScreen || activity == null) {
            return;
        }
        mIsFullScreen = true;
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        // Hides the status and navigation bars; sticky immersive mode lets a swipe show them
        // briefly.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        // The container must leave this view before the decor view can take it, since a view has a
        // single parent.
        removeView(mPlayerContainer);
        decorView.addView(mPlayerContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setPlayerState(11);
        if (mVideoListener != null) {
            mVideoListener.onChangeScreen(true);
        }
    }

    /** Puts the picture and controller back into this view in portrait. */
    public void stopFullScreen() {
        Activity activity = PlayerUtils.scanForActivity(getContext());
        if (!mIsFullScreen || activity == null) {
            return;
        }
        mIsFullScreen = false;
        // Always returns to portrait, whatever the orientation was before full screen.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        decorView.removeView(mPlayerContainer);
        addView(mPlayerContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setPlayerState(10);
        if (mVideoListener != null) {
            mVideoListener.onChangeScreen(false);
        }
    }

    // ---- controller and listeners ------------------------------------------------------------

    public void setVideoController(@Nullable GestureVideoController videoController) {
        // The old controller is removed first, so only one sits in the container.
        if (mVideoController != null) {
            mPlayerContainer.removeView(mVideoController);
        }
        mVideoController = videoController;
        if (videoController != null) {
            // The controller gets this view to drive playback through.
            videoController.setMediaPlayer(this);
            mPlayerContainer.addView(videoController, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    /** Replaces every state listener; null only clears them. */
    public void setOnStateChangeListener(@Nullable OnStateChangeListener listener) {
        mOnStateChangeListeners.clear();
        if (listener != null) {
            mOnStateChangeListeners.add(listener);
        }
    }

    public void addOnStateChangeListener(OnStateChangeListener listener) {
        mOnStateChangeListeners.add(listener);
    }

    public void setVideoListener(VideoListener videoListener) {
        mVideoListener = videoListener;
    }

    protected void setPlayState(int playState) {
        mCurrentPlayState = playState;
        L.d("play state: " + playState2str(playState));
        if (mVideoController != null) {
            mVideoController.setPlayState(playState);
        }
        // Iterates a copy, so a listener may add or replace listeners during the call.
        for (OnStateChangeListener listener : new ArrayList<>(mOnStateChangeListeners)) {
            listener.onPlayStateChanged(playState);
        }
    }

    protected void setPlayerState(int playerState) {
        if (mVideoController != null) {
            mVideoController.setPlayerState(playerState);
        }
        for (OnStateChangeListener listener : new ArrayList<>(mOnStateChangeListeners)) {
            listener.onPlayerStateChanged(playerState);
        }
    }

    // ---- engine events -----------------------------------------------------------------------

    /**
     * Engines start by themselves once prepared; the play state turns to playing when the first
     * frame is rendered ({@link AbstractPlayer#MEDIA_INFO_RENDERING_START}).
     */
    @Override
    public void onPrepared() {
        // Muted and moved to the resume position before the listeners, which may pause it.
        if (mIsMute) {
            mMediaPlayer.setVolume(0f, 0f);
        }
        if (mCurrentPosition > 0) {
            mMediaPlayer.seekTo(mCurrentPosition);
        }
        setPlayState(2);
        if (mVideoListener != null) {
            mVideoListener.onPrepared();
        }
        // A listener may have paused or released the player in state 2.
        if (mCurrentPlayState != 2 || mMediaPlayer == null) {
            return;
        }
        // A forcePause arrived while preparing: the engine, which started by itself, is paused
        // here and the state becomes paused.
        if (mPauseOnPrepared) {
            mPauseOnPrepared = false;
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.pause();
            }
            setPlayState(4);
        }
    }

    @Override
    public void onError() {
        // Error state leaves playback, so later start, pause and seek calls do nothing until
        // replay or release.
        setPlayState(-1);
        if (mVideoListener != null) {
            mVideoListener.onError();
        }
    }

    @Override
    public void onCompletion() {
        // Completion clears the resume point, so the next start begins at 0.
        mCurrentPosition = 0;
        if (mProgressManager != null && mUrl != null) {
            mProgressManager.saveProgress(mUrl, 0);
        }
        setPlayState(5);
        if (mVideoListener != null) {
            mVideoListener.onCompletion();
        }
        OnVideoListener listener = BaseVideoListener.get();
        if (listener != null) {
            listener.onCompleted();
        }
    }

    @Override
    public void onInfo(int what, int extra) {
        if (what == AbstractPlayer.MEDIA_INFO_RENDERING_START) {
            // Only the first frame after prepare moves to playing; when a listener or forcePause
            // already paused, the state stays.
            if (mCurrentPlayState == 2) {
                setPlayState(3);
            }
        } else if (what == AbstractPlayer.MEDIA_INFO_BUFFERING_START) {
            setPlayState(6);
        } else if (what == AbstractPlayer.MEDIA_INFO_BUFFERING_END) {
            setPlayState(7);
        }
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
        // Updated in place, so the array returned by getVideoSize follows the change.
        mVideoSize[0] = width;
        mVideoSize[1] = height;
        if (mRenderView != null) {
            mRenderView.setVideoSize(width, height);
        }
        if (mVideoListener != null) {
            mVideoListener.onVideoSize(width, height);
        }
    }

    /** A readable name of a play state, for debug text. */
    public static String playState2str(int playState) {
        switch (playState) {
            case -1:
                return "STATE_ERROR";
            case 0:
                return "STATE_IDLE";
            case 1:
                return "STATE_PREPARING";
            case 2:
                return "STATE_PREPARED";
            case 3:
                return "STATE_PLAYING";
            case 4:
                return "STATE_PAUSED";
            case 5:
                return "STATE_PLAYBACK_COMPLETED";
            case 6:
                return "STATE_BUFFERING";
            case 7:
                return "STATE_BUFFERED";
            case 8:
                return "STATE_START_ABORT";
            default:
                // Unknown codes keep their number in the text.
                return "STATE_UNKNOWN(" + playState + ")";
        }
    }

    public interface OnStateChangeListener {
        void onPlayerStateChanged(int playerState);

        void onPlayStateChanged(int playState);
    }

    /** An {@link OnStateChangeListener} that ignores both; override what is needed. */
    public static class SimpleOnStateChangeListener implements OnStateChangeListener {
        @Override
        public void onPlayerStateChanged(int playerState) {
        }

        @Override
        public void onPlayStateChanged(int playState) {
        }
    }

    public interface VideoListener {
        void onPrepared();

        void onVideoSize(int width, int height);

        void onError();

        void onCompletion();

        void onChangeScreen(boolean isFullScreen);
    }
}
