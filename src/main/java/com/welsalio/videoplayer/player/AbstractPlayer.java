package com.welsalio.videoplayer.player;

import android.content.res.AssetFileDescriptor;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.util.List;
import java.util.Map;

/**
 * A player engine as {@link VideoView} drives it. Each engine reports back through
 * {@link #mPlayerEventListener}, starts playing by itself once prepared and then reports
 * {@link #MEDIA_INFO_RENDERING_START}.
 */
public abstract class AbstractPlayer {

    /** The first frame is shown: playback has begun (info code shared by MediaPlayer and ijkplayer). */
    public static final int MEDIA_INFO_RENDERING_START = 3;
    /** Buffering started (info code shared by MediaPlayer and ijkplayer). */
    public static final int MEDIA_INFO_BUFFERING_START = 701;
    /** Buffering ended. */
    public static final int MEDIA_INFO_BUFFERING_END = 702;

    protected PlayerEventListener mPlayerEventListener;

    /** Options of this engine; engines read them in {@link #initPlayer()} or when preparing. */
    protected PlayerInfo info = new PlayerInfo();

    /** Whether the engine reports its embedded audio and subtitle tracks. */
    protected boolean mEnableTrack;

    protected OnEmbeddedSubtitles mOnEmbeddedSubtitles;

    public abstract void initPlayer();

    public abstract void _setDataSource(String path, Map<String, String> headers);

    public abstract void setDataSource(AssetFileDescriptor fd);

    public abstract void start();

    public abstract void pause();

    public abstract void stop();

    public abstract void prepareAsync();

    public abstract void reset();

    public abstract boolean isPlaying();

    public abstract void seekTo(long time);

    public abstract void release();

    public abstract long getCurrentPosition();

    public abstract long getDuration();

    public abstract int getBufferedPercentage();

    public abstract long getBufferedPosition();

    public abstract void setSurface(Surface surface);

    public abstract void setDisplay(SurfaceHolder holder);

    public abstract void setVolume(float v1, float v2);

    public abstract void setLooping(boolean isLooping);

    public abstract void setOptions();

    public abstract void setSpeed(float speed);

    public abstract float getSpeed();

    /** Download speed in bytes per second, where the engine knows it. */
    public abstract long getTcpSpeed();

    /** Selects one track (a subtitle or an audio track, see {@link TrackLanguage#label}). */
    public abstract void setTrackLanguage(TrackLanguage primary);

    /** Selects a subtitle track and an audio track together. */
    public abstract void setTrackLanguage(TrackLanguage primary, TrackLanguage second);

    public void setPlayerEventListener(PlayerEventListener playerEventListener) {
        mPlayerEventListener = playerEventListener;
    }

    public void setEnableTrack(boolean enableTrack) {
        mEnableTrack = enableTrack;
    }

    public void setOnEmbeddedSubtitles(OnEmbeddedSubtitles onEmbeddedSubtitles) {
        mOnEmbeddedSubtitles = onEmbeddedSubtitles;
    }

    /** Events an engine reports to its {@link VideoView}. */
    public interface PlayerEventListener {
        void onError();

        void onCompletion();

        void onInfo(int what, int extra);

        void onPrepared();

        void onVideoSizeChanged(int width, int height);
    }

    /** One embedded track of the media. */
    public static class TrackLanguage {
        public String id;
        /** The engine's index of the track. */
        public int index;
        public String name;
        /** "text" for a subtitle track, "audio" for an audio track. */
        public String label;
    }

    /** Lines of embedded subtitle text: the main line and a secondary line. */
    public static class Subtitles {
        public String subtitles;
        public String subTitling;
    }

    /** Embedded tracks and subtitle text reported by an engine while it plays. */
    public interface OnEmbeddedSubtitles {
        void onLanguage(List<TrackLanguage> subtitleTracks, List<TrackLanguage> audioTracks,
                        TrackLanguage currentSubtitle, TrackLanguage currentAudio);

        void onSubtitles(Subtitles subtitles);

        void onHide();
    }

    /** One piece of an m3u8 stream (a segment, or the playlist itself) to cache. */
    public static class M3U8Info {
        public String url;
        public int position;
        public boolean isM3u8File;
    }

    /** Per-engine options. */
    public static class PlayerInfo {
        /** Largest buffer the engine keeps. */
        public int maxBufferMs = 50;
        public boolean enableHardDecoding = true;

        /** One ijkplayer option: category (1 format, 2 codec, 3 sws, 4 player, 5 swr), name, value. */
        public static class IjkInfo {
            public int type;
            public String name;
            public String value;

            public IjkInfo(int type, String name, String value) {
                this.type = type;
                this.name = name;
                this.value = value;
            }
        }
    }
}
