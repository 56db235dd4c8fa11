/*
 * Adapts the platform MediaPlayer to AbstractPlayer. initPlayer creates the player and registers
 * this object for each of its callbacks, which forward to mPlayerEventListener. After that, data
 * source, prepareAsync, start, pause, stop and seek go through wrappers that turn exceptions into
 * onError instead of throwing. Once prepared, onPrepared starts playback, reports tracks when
 * enabled, then raises the prepared and rendering-start events. The requested speed lives in
 * mSpeed and reaches the player only while it plays, and the last buffering percent backs the
 * buffered position.
 */
package com.welsalio.videoplayer.player;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.media.TimedText;
import android.net.Uri;
import android.os.Build;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Engine over the platform's {@link MediaPlayer}. It reports the embedded audio and timed-text
 * tracks when tracks are enabled, and their subtitle text while it plays.
 */
public class AndroidMediaPlayer extends AbstractPlayer implements MediaPlayer.OnErrorListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnInfoListener,
        MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnPreparedListener,
        MediaPlayer.OnVideoSizeChangedListener, MediaPlayer.OnTimedTextListener {

    /**
     * Null until initPlayer, so initPlayer must come before any other call; release frees the
     * player but leaves this reference set.
     */
    protected MediaPlayer mMediaPlayer;
    /**
     * The application context, so the engine keeps no reference to an activity.
     */
    private final Context mAppContext;
    /**
     * Last percent from onBufferingUpdate, from 0 to 100; reset sets it back to 0.
     */
    private int mBufferedPercent;
    /**
     * Requested speed, 1 being normal; it is kept even while the player cannot apply it yet.
     */
    private float mSpeed = 1f;

    public AndroidMediaPlayer(Context context) {
        mAppContext = context.getApplicationContext();
    }

    @Override
    public void initPlayer() {
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        // The callbacks use mPlayerEventListener without a null check, so the event listener must
        // be set before a data source is opened or preparing begins.
        mMediaPlayer.setOnErrorListener(this);
        mMediaPlayer.setOnCompletionListener(this);
        mMediaPlayer.setOnInfoListener(this);
        mMediaPlayer.setOnBufferingUpdateListener(this);
        mMediaPlayer.setOnPreparedListener(this);
        mMediaPlayer.setOnVideoSizeChangedListener(this);
        mMediaPlayer.setOnTimedTextListener(this);
    }

    @Override
    public void _setDataSource(String path, Map<String, String> headers) {
        try {
            // A uri that cannot be opened, or a call in the wrong state, is reported as an error
            // rather than thrown.
            mMediaPlayer.setDataSource(mAppContext, Uri.parse(path), headers);
        } catch (Exception e) {
            mPlayerEventListener.onError();
        }
    }

    @Override
    public void setDataSource(AssetFileDescriptor fd) {
        try {
            // Plays only the descriptor's slice, from its start offset for its length.
            mMediaPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
        } catch (Exception e) {
            mPlayerEventListener.onError();
        }
    }

    @Override
    public void start() {
        try {
            mMediaPlayer.start();
            // A speed chosen while stopped is applied once playing, since setting it earlier
            // would start playback by itself.
            applySpeed();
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
        // Returns the player to idle, then clears the surface and restores full volume, so a mute
        // from the last session does not carry over; VideoView reapplies mute in onPrepared.
        mMediaPlayer.reset();
        mMediaPlayer.setSurface(null);
        mMediaPlayer.setVolume(1, 1);
        mBufferedPercent = 0;
    }

    @Override
    public boolean isPlaying() {
        return mMediaPlayer.isPlaying();
    }

    @Override
    public void seekTo(long time) {
        try {
            // MediaPlayer takes int milliseconds, so a position above 2147483647 ms overflows in
            // this cast.
            mMediaPlayer.seekTo((int) time);
        } catch (IllegalStateException e) {
            mPlayerEventListener.onError();
        }
    }

    @Override
    public void release() {
        // The listeners are cleared before release, so no late callback reaches the event
        // listener.
        mMediaPlayer.setOnErrorListener(null);
        mMediaPlayer.setOnCompletionListener(null);
        mMediaPlayer.setOnInfoListener(null);
        mMediaPlayer.setOnBufferingUpdateListener(null);
        mMediaPlayer.setOnPreparedListener(null);
        mMediaPlayer.setOnVideoSizeChangedListener(null);
        mMediaPlayer.setOnTimedTextListener(null);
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
        // Derived from the last buffering percent: a duration of 200000 ms at 40 percent gives
        // 80000 ms.
        return getDuration() * mBufferedPercent / 100;
    }

    @Override
    public void setSurface(Surface surface) {
        try {
            mMediaPlayer.setSurface(surface);
        } catch (Exception e) {
            mPlayerEventListener.onError();
        }
    }

    @Override
    public void setDisplay(SurfaceHolder holder) {
        try {
            mMediaPlayer.setDisplay(holder);
        } catch (Exception e) {
            mPlayerEventListener.onError();
        }
    }

    @Override
    public void setVolume(float v1, float v2) {
        mMediaPlayer.setVolume(v1, v2);
    }

    @Override
    public void setLooping(boolean isLooping) {
        mMediaPlayer.setLooping(isLooping);
    }

    /**
     * MediaPlayer takes no extra options here, so nothing is set.
     */
    @Override
    public void setOptions() {
    }

    @Override
    public void setSpeed(float speed) {
        mSpeed = speed;
        // Applied at once only while playing; otherwise start applies the stored value.
        if (isPlaying()) {
            applySpeed();
        }
    }

    private void applySpeed() {
        // PlaybackParams needs API 23; on older versions the speed is stored but never applied,
        // and getSpeed still reports it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                mMediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(mSpeed));
            } catch (Exception e) {
                // The media does not support this speed: playback continues at the old one.
            }
        }
    }

    @Override
    public float getSpeed() {
        return mSpeed;
    }

    @Override
    public long getTcpSpeed() {
        // MediaPlayer does not report its download speed.
        return 0;
    }

    @Override
    public void setTrackLanguage(TrackLanguage primary) {
        selectTrack(primary);
    }

    @Override
    public void setTrackLanguage(TrackLanguage primary, TrackLanguage second) {
        // The two tracks are selected independently, so a null or failing one leaves the other
        // selection in place.
        selectTrack(primary);
        selectTrack(second);
    }

    private void selectTrack(TrackLanguage track) {
        if (track == null) {
            return;
        }
        try {
            // The index is the track's position in getTrackInfo's array, as reportTracks sets it.
            mMediaPlayer.selectTrack(track.index);
        } catch (RuntimeException e) {
            // The track is gone or cannot be selected in this state: the current one stays.
        }
    }

    /**
     * Reports the timed-text and audio tracks of the prepared media to the subtitle listener.
     */
    private void reportTracks() {
        MediaPlayer.TrackInfo[] infos;
        try {
            // Without a prepared player getTrackInfo can throw, and then nothing is reported.
            infos = mMediaPlayer.getTrackInfo();
        } catch (RuntimeException e) {
            return;
        }
        if (infos == null) {
            return;
        }
        List<TrackLanguage> subtitles = new ArrayList<>();
        List<TrackLanguage> audios = new ArrayList<>();
        TrackLanguage currentSubtitle = null;
        TrackLanguage currentAudio = null;
        // Indices of the selected text and audio tracks, or -1 when none is known; they mark the
        // current entries below.
        int selectedText = selectedTrack(MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_TIMEDTEXT);
        int selectedAudio = selectedTrack(MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_AUDIO);
        for (int i = 0; i < infos.length; i++) {
            int type = infos[i].getTrackType();
            boolean text = type == MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_TIMEDTEXT;
            // Video and other track types are skipped, but i still counts them, so each index is
            // the player's own track number: tracks [video, audio, text] give audio 1 and text 2.
            if (!text && type != MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_AUDIO) {
                continue;
            }
            TrackLanguage track = new TrackLanguage();
            track.index = i;
            track.id = String.valueOf(i);
            track.name = infos[i].getLanguage();
            track.label = text ? "text" : "audio";
            if (text) {
                subtitles.add(track);
                if (i == selectedText) {
                    currentSubtitle = track;
                }
            } else {
                audios.add(track);
                if (i == selectedAudio) {
                    currentAudio = track;
                }
            }
        }
        // Media with neither text nor audio tracks reports nothing.
        if (!subtitles.isEmpty() || !audios.isEmpty()) {
            mOnEmbeddedSubtitles.onLanguage(subtitles, audios, currentSubtitle, currentAudio);
        }
    }

    private int selectedTrack(int type) {
        try {
            return mMediaPlayer.getSelectedTrack(type);
        } catch (RuntimeException e) {
            return -1;
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Returning true marks the error as handled, so MediaPlayer does not also call
        // onCompletion.
        mPlayerEventListener.onError();
        return true;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        mPlayerEventListener.onCompletion();
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        // Info codes pass through unchanged; VideoView acts only on rendering start and on
        // buffering start and end.
        mPlayerEventListener.onInfo(what, extra);
        return true;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        mBufferedPercent = percent;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Engines play by themselves once prepared, so playback starts here, before VideoView's
        // onPrepared, which may then pause it.
        start();
        // Tracks are read only after prepare, and only when enabled and a subtitle listener is
        // set, since reportTracks calls that listener directly.
        if (mEnableTrack && mOnEmbeddedSubtitles != null) {
            reportTracks();
        }
        mPlayerEventListener.onPrepared();
        // MediaPlayer reports its first frame only when it draws to a surface (never for audio),
        // so playback is reported as begun here; a later report of its own is ignored.
        mPlayerEventListener.onInfo(MEDIA_INFO_RENDERING_START, 0);
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        // A zero width or height, which means the size is not known, is dropped so the render view
        // never gets an empty size.
        if (width != 0 && height != 0) {
            mPlayerEventListener.onVideoSizeChanged(width, height);
        }
    }

    @Override
    public void onTimedText(MediaPlayer mp, TimedText text) {
        if (mOnEmbeddedSubtitles == null) {
            return;
        }
        // A missing cue or a cue without text hides the subtitle; otherwise only the main line is
        // filled, and subTitling stays null.
        if (text == null || text.getText() == null) {
            mOnEmbeddedSubtitles.onHide();
        } else {
            Subtitles subtitles = new Subtitles();
            subtitles.subtitles = text.getText();
            mOnEmbeddedSubtitles.onSubtitles(subtitles);
        }
    }
}
