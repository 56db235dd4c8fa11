/*
 * Adapts a Tencent TXVodPlayer to ijk's AbstractMediaPlayer interface so the rest of the player
 * stack can drive it. Data source, headers, surface, looping and PlayerInfo are kept in fields
 * until prepareAsync, which builds a new TXVodPlayer from them and starts playback at once. The
 * player's event codes are then turned into the inherited notifyOn* callbacks, and the progress
 * event caches position and buffer values for the getters. Most other calls act on that player
 * directly, so they need prepareAsync to have run first.
 */
package com.welsalio.player.tencent;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.aliyun.player.source.UrlSource;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.welsalio.videoplayer.player.AbstractPlayer;

import java.io.FileDescriptor;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import tv.danmaku.ijk.media.player.AbstractMediaPlayer;
import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.MediaInfo;
import tv.danmaku.ijk.media.player.misc.ITrackInfo;

public class TencentMediaPlayer extends AbstractMediaPlayer {
    private Context context;
    private TXVodPlayer player;
    private long netSpeed;
    /**
     * Owned by this object; setDataSource with a map replaces its contents, and prepareAsync
     * passes it into the player's config.
     */
    private Map<String, String> headers;
    /** The last surface given, handed to each player that prepareAsync creates. */
    private Surface surface;

    /**
     * Milliseconds, written only by the progress event, so they hold the last reported values and
     * stay 0 until playback reports progress.
     */
    private long currentPosition = 0;
    private long bufferPosition = 0;
    private float speed = 1.0f;
    protected boolean looping = false;
    protected UrlSource urlSource;
    protected String dataSource;
    /** Buffer size and hardware decoding, read by prepareAsync. */
    protected AbstractPlayer.PlayerInfo info;


    public TencentMediaPlayer(Context context) {
        this.context = context;
        headers = new HashMap<>();
    }

    @Override
    public int getAudioSessionId() {
        return 0;
    }

    @Override
    public long getBufferPosition() {
        return bufferPosition;
    }

    @Override
    public long getCurrentPosition() {
        return currentPosition;

    }

    @Override
    public String getDataSource() {
        return dataSource;
    }

    @Override
    public long getDuration() {
        // Scales the player's duration by 1000 to milliseconds, the unit seekTo divides back out;
        // for example 12.5 becomes 12500.
        return (long) (player.getDuration() * 1000);
    }

    @Override
    public MediaInfo getMediaInfo() {
        return null;
    }

    public void setInfo(AbstractPlayer.PlayerInfo info) {
        this.info = info;
    }

    public float getSpeed() {
        return speed;
    }

    @Override
    public ITrackInfo[] getTrackInfo() {
        return new ITrackInfo[0];
    }

    @Override
    public int getVideoHeight() {
        return player.getHeight();
    }

    @Override
    public int getVideoSarDen() {
        return 0;
    }

    @Override
    public int getVideoSarNum() {
        return 0;
    }

    @Override
    public int getVideoWidth() {
          return player.getWidth();
    }

    @Override
    public boolean isLooping() {
        return looping;
    }

    @Override
    public boolean isPlayable() {
        return player.isPlaying();
    }

    @Override
    public boolean isPlaying() {
        return player.isPlaying();
    }

    @Override
    public void pause() throws IllegalStateException {
        player.pause();
    }

    @Override
    public void prepareAsync() throws IllegalStateException {
        // A fresh player each call, so looping, headers, buffer size, decoding mode and surface
        // set earlier take effect here; a later setLooping does not reach this player.
        player = new TXVodPlayer(context);
        player.setLoop(looping);

        // 设置请求头
        TXVodPlayConfig config = new TXVodPlayConfig();
        config.setHeaders(headers);
        // info must have been set through setInfo before this call.
        config.setMaxBufferSize(info.maxBufferMs);
        player.setConfig(config);
        player.stopPlay(true);
        player.enableHardwareDecode(info.enableHardDecoding);
        player.setSurface(surface);
        player.setVodListener(new ITXVodPlayListener() {
            @Override
            public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {
                netSpeed = bundle.getInt("NET_SPEED");
            }

            @Override
            public void onPlayEvent(TXVodPlayer player, int event, Bundle param) {
                switch (event) {
                    //准备完成
                    case 2013:
                        // Size goes out with a sample aspect ratio of 1:1; TencentPlayer ignores
                        // it while width or height is still 0.
                        notifyOnPrepared();
                        notifyOnVideoSizeChanged(player.getWidth(), player.getHeight(), 1, 1);
                        break;
                    //播放中
                    case 2005:
                        // Buffer percentage is playable time over total time: 30000 ms playable of
                        // 120000 gives 30000*100/120000 = 25. A negative playable time counts as
                        // 0, a zero duration gives 0 instead of dividing by zero, and the result
                        // is capped at 100.
                        currentPosition = param.getInt("EVT_PLAY_PROGRESS_MS");
                        bufferPosition = param.getInt("EVT_PLAYABLE_DURATION_MS");
                        long duration = param.getInt("EVT_PLAY_DURATION_MS");
                        bufferPosition = bufferPosition < 0 ? 0 : bufferPosition;
                        long percent = duration > 0 ? bufferPosition * 100 / duration : 0;
                        percent = percent >= 100 ? 100 : percent;
                        notifyOnBufferingUpdate((int) percent);
                        break;
                    //播放结束
                    case 2006:
                        notifyOnCompletion();
                        break;
                    //加载中
                    case 2007:
                        notifyOnInfo(IMediaPlayer.MEDIA_INFO_BUFFERING_START, 0);
                        break;
                    //加载结束
                    case 2014:
                        notifyOnInfo(IMediaPlayer.MEDIA_INFO_BUFFERING_END, 1);
                        break;
                    //播放失败
                    case -2301:
                        Log.i("状态", "连接超时");
                        // Every failure code below reports the same (1, 1) pair, so listeners
                        // cannot tell them apart. 2106 is none: playback goes on in software.
                        notifyOnError(1, 1);
                        break;
                    case -5:
                        notifyOnError(1, 1);
                        break;
                    case 2106:
                        Log.i("状态", "硬解启动失败，采用软解。");
                        break;
                    case 2101:
                        Log.i("状态", "视频解码失败");
                        notifyOnError(1, 1);
                        break;
                    case 2102:
                        Log.i("状态", "影评解码失败");
                        notifyOnError(1, 1);
                        break;
                    //拖动完成
                    case 2019:
                        notifyOnSeekComplete();
                        break;
                    //开始渲染画面
                    case 2003:
                        notifyOnInfo(IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
                        break;

                    default:
                        break;
                }
            }
        });
        // Playback starts here rather than in start, using the string kept by setDataSource.
        player.startVodPlay(dataSource);
    }

    @Override
    public void release() {
        // Does nothing before prepareAsync has created a player; afterwards it stops playback
        // through reset, and the player object is kept.
        if (player != null) {
            reset();
        }
    }

    @Override
    public void reset() {
        player.stopPlay(true);
    }

    @Override
    public void seekTo(long time) throws IllegalStateException {
        // Milliseconds to whole seconds, dropping the remainder: 65432 becomes 65.
        long temp = time / 1000;
        player.seek(temp);
    }

    @Override
    public void setAudioStreamType(int streamType) {

    }

    @Override
    public void setDataSource(Context context, Uri url) throws IOException, IllegalArgumentException, SecurityException, IllegalStateException {
        // dataSource is what prepareAsync plays; the headers in use stay whatever was stored
        // before.
        dataSource = url.toString();
        UrlSource source = new UrlSource();
        source.setUri(url.toString());
        urlSource = source;
    }

    @Override
    public void setDataSource(Context context, Uri url, Map<String, String> headers) throws IOException, IllegalArgumentException, SecurityException, IllegalStateException {
        // A null map keeps the headers from the previous call; a non-null one replaces them all.
        if (headers != null) {
            this.headers.clear();
            this.headers.putAll(headers);
        }
        setDataSource(context, url);
    }

    @Override
    public void setDataSource(FileDescriptor fd) throws IOException, IllegalArgumentException, IllegalStateException {

    }

    @Override
    public void setDataSource(String path) throws IOException, IllegalArgumentException, SecurityException, IllegalStateException {
        setDataSource(context, Uri.parse(path));
    }

    @Override
    public void setDisplay(SurfaceHolder sh) {
        // A null holder clears the stored surface.
        if (sh == null) {
            setSurface(null);
        } else {
            setSurface(sh.getSurface());
        }
    }

    @Override
    public void setKeepInBackground(boolean b) {

    }

    @Override
    public void setLogEnabled(boolean isOpenLog) {

    }

    @Override
    public void setLooping(boolean isLooming) {
        looping = isLooming;
    }

    @Override
    public void setScreenOnWhilePlaying(boolean screenOn) {

    }

    public void setSpeed(float speed) {
        this.speed = speed;
        // Needs a player; the speed is also kept for getSpeed.
        player.setRate(speed);
    }

    @Override
    public void setSurface(Surface surface) {
        // With no player yet, only the field changes and prepareAsync applies it later.
        this.surface = surface;
        if (player != null) {
            player.setSurface(surface);
        }
    }

    @Override
    public void setVolume(float v1, float v2) {
        // Only v1 is used, and without a player the value is dropped, not stored for later.
        if (player != null) {
            // The player takes 0 to 100. For example, 0.5f becomes 50.
            player.setAudioPlayoutVolume((int) (v1 * 100));
        }
    }

    @Override
    public void setWakeMode(Context context, int mode) {

    }

    @Override
    public void start() throws IllegalStateException {
        // prepareAsync already started playback, so this goes on from the paused position.
        player.resume();
    }

    @Override
    public void stop() throws IllegalStateException {
        // Stops with false where reset passes true; both need a player.
        player.stopPlay(false);
    }
}
