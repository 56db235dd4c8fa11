/*
 * Runs a shared-viewing room screen in which one homeowner's playback is mirrored to the other
 * members over a websocket. Startup is a chain: onInitView calls requestVideoInfo, which builds
 * the parser and then calls initView; initView builds the player (initVideoView) and the tabs
 * (updateFunction), then checkPermission, which starts the socket through a bound TogetherService.
 * When the socket connects, the activity asks for the room state, and the type-3001 reply sets the
 * role and progress, then calls requestPlay. Local player events are broadcast only by the
 * homeowner. Incoming level-8002 commands are applied only while isFollow is true. The fields
 * isPlay, videoProgress and isUpdateProgressFlag are shared between the socket handlers,
 * requestPlay's state listener and the ten-second watchdog.
 */
package com.welsalio.socket.together;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.hjmore.wuyu.R;
import com.welsalio.GlobalBaseActivity;
import com.welsalio.PlayerProvider;
import com.welsalio.app.AppConfig;
import com.welsalio.app.adapter.BasePageViewAdapter;
import com.welsalio.app.api.callback.ResultCallback;
import com.welsalio.app.api.core.NetWorkServiceFactory;
import com.welsalio.app.api.pojo.video.PlaySources;
import com.welsalio.app.api.pojo.video.VideoCover;
import com.welsalio.app.api.pojo.video.VideoInformation;
import com.welsalio.app.dkplayer.widget.component.myDanmakuView;
import com.welsalio.app.utlis.AppUtils;
import com.welsalio.app.utlis.DeviceDataUtils;
import com.welsalio.app.utlis.SharedPrefUtils;
import com.welsalio.app.utlis.StringUtils;
import com.welsalio.app.utlis.often.VideoInfo2;
import com.welsalio.app.utlis.user.EmojiUtils;
import com.welsalio.app.utlis.user.HistoryManager;
import com.welsalio.app.view.dialog.DialogHelper;
import com.welsalio.global.ThreadUtils;
import com.welsalio.global.colorful.ThemeBuilder;
import com.welsalio.global.utils.BaseLoader;
import com.welsalio.http.HttpUtils;
import com.welsalio.player.components.app_videoview.EmbeddedSubtitleView;
import com.welsalio.player.components.app_videoview.FixedStyleView;
import com.welsalio.player.components.app_videoview.LanguageView;
import com.welsalio.player.other.line.DefaultVideoParser;
import com.welsalio.player.other.line.VideoEntry;
import com.welsalio.player.other.line.VideoParser;
import com.welsalio.socket.core.AndroidWebSocketClient;
import com.welsalio.socket.core.encrptor.RsaMessageEncryptor;
import com.welsalio.socket.core.message.AndroidClientResponseMessage;
import com.welsalio.socket.core.message.AndroidClientWebSocketBinaryMessage;
import com.welsalio.socket.core.message.AndroidClientWebSocketMessage;
import com.welsalio.socket.core.message.SocketMessage;
import com.welsalio.socket.core.message.entry.RoomInfo;
import com.welsalio.socket.core.message.entry.VideoInfo;
import com.welsalio.socket.http.entry.Room;
import com.welsalio.socket.together.fragment.MessageFragment;
import com.welsalio.socket.together.fragment.SettingsFragment;
import com.welsalio.socket.together.fragment.UserListFragment;
import com.welsalio.socket.together.fragment.VideoInfoFragment;
import com.welsalio.socket.video.TogetherDanmView;
import com.welsalio.socket.video.TogetherErrorView;
import com.welsalio.socket.video.TogetherTitleView;
import com.welsalio.socket.video.TogtherVodController;
import com.welsalio.video_components.BaseGestureVideoController;
import com.welsalio.videocontroller.component.GestureView;
import com.welsalio.videocontroller.component.LoadVideoView;
import com.welsalio.videocontroller.component.PrepareView;
import com.welsalio.videocontroller.component.VideoStyleCollectionView;
import com.welsalio.videoplayer.listener.BaseVideoListener;
import com.welsalio.videoplayer.listener.OnVideoListener;
import com.welsalio.videoplayer.player.AbstractPlayer;
import com.welsalio.videoplayer.player.VideoView;

import es.dmoral.toasty.Toasty;

import io.github.rockerhieu.emojicon.EmojiconGridFragment;
import io.github.rockerhieu.emojicon.EmojiconsFragment;
import io.github.rockerhieu.emojicon.emoji.Emojicon;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.java_websocket.handshake.ServerHandshake;

/**
 * Also receives emoji panel clicks; both emoji callbacks edit the input of the MessageFragment at
 * position 0 of the page list.
 */
public class TogetherActivity extends GlobalBaseActivity implements EmojiconGridFragment.OnEmojiconClickedListener, EmojiconsFragment.OnEmojiconBackspaceClickedListener {

    // UI Widgets 
    public myDanmakuView danmakuView;
    /**
     * Created in requestVideoInfo only after the video detail is valid, so any code that uses it
     * runs after initView; it tracks the current play source, episode index and analysis engine.
     */
    public DefaultVideoParser parser;
    /**
     * Read from the "room" intent extra; its room_number is sent as a socket parameter, and the
     * 3001 reply overwrites room_number and userSize.
     */
    public Room room;
    /**
     * Built in initWebSocket and handed to the bound service, which starts it; it stays null until
     * notification permission has allowed startSocket to run.
     */
    public AndroidWebSocketClient socketClient;
    public VideoView videoView;
    public VideoInformation vodData;
    public BaseLoader loader;
    public LoadVideoView loadVideoView;
    public PrepareView prepareView;
    /**
     * Set from the server's room info on types 3001 and 3012; it decides whether player actions
     * are broadcast, which tabs and buttons show, and whether seeking is allowed.
     */
    public boolean isHomeowner = false; // 是否是房主
    // 是否跟随房主
    public boolean isFollow = true;
    // 房主是否准许成员操作
    public boolean openness = true;
    private ViewPager2 page;
    private List<Fragment> fragments = new ArrayList<>();
    private BasePageViewAdapter pageViewAdapter;
    /**
     * Position of the highlighted tab within visibilityChilds, which is also its page position in
     * the ViewPager2.
     */
    private int currentIndex = 0;
    /**
     * Gates tab clicks here and ViewPager2 swiping through setEnableSwitch.
     */
    private boolean enableSwitch = true;
    /**
     * Set by exit and onDestroy; it makes onClose ignore closes the activity started itself, and
     * it makes the play-state listener release the player instead of handling state changes.
     */
    private boolean isExit = false; // 当前activity是否关闭
    private LinearLayout tabLayout;
    /**
     * The first refusal opens the system settings; a second refusal after returning closes the
     * page.
     */
    private boolean firstOpenNotication = true; // 第一次打开
    private BaseGestureVideoController gestureVideoController;
    private VideoStyleCollectionView videoStyleCollectionView;
    /**
     * Records that bindService was called, so onDestroy only unbinds a connection that exists.
     */
    private boolean bindService = false;
    /**
     * Rebuilt by updateFunction from the tab children that are visible; updateTab casts its
     * entries to TextView by position.
     */
    private List<View> visibilityChilds;
    /**
     * Reset to false by every requestPlay and set on the first state-3 callback of that load, so
     * the seek to videoProgress happens once per load; refreshLocalVideo also reads it to tell
     * whether the current position is worth saving.
     */
    private boolean isUpdateProgressFlag = false;
    /**
     * Seek target for the next load: the server sets it on 3001 and 3017, episode changes set it
     * to 0, and refreshLocalVideo saves the live position into it before switching engine or
     * source.
     */
    private long videoProgress;
    /**
     * Desired play state, separate from the player's own state; play and pause act only when it
     * changes, and a load that reaches state 3 while it is false is paused right away.
     */
    private boolean isPlay = true; // 当前是否应处于播放状态
    private TogetherErrorView errorView;
    private TogtherVodController vodControlView;
    private GestureView gestureView;
    private MessageFragment messageFragment;
    private VideoInfoFragment videoInfoFragment;
    private UserListFragment userListFragment;
    private SettingsFragment settingsFragment;
    /**
     * Read from the intent and sent as the "token" header of the websocket handshake.
     */
    private String token;
    private String channelId = "together_id";
    /**
     * 实例化视频的socket监听器
     */
    AndroidWebSocketClient.OnSocketListener socketListener = new AndroidWebSocketClient.OnSocketListener() {

        @Override
        public void onError(Exception ex) {
        }

        @Override
        public void onClose(int code, String reason) {
            // exit sets isExit before closing the socket, so a close the activity started itself
            // is not reported as a server disconnect.
            if (!isExit) { // 如果当前界面没关闭
                handlerClose(code, reason);
            }
        }

        @Override
        public void onSuccess(ServerHandshake handshakeData) {
            Log.i("socket-测试", "连接成功"); // 连接成功后请求初始化房间信息
            // Asks for the initial room state with option type 3001, the same type whose
            // level-8001 reply handlerServiceMessage uses to set the role, progress and episode.
            socketClient.send(new AndroidClientWebSocketMessage.Builder(TogetherActivity.this)
                    .setMessageType(9001)
                    .setOptionLevel(8001)
                    .setOptionType(3001)
                    .setOptionRange(3)
                    .build());

        }

        @Override
        public void onMessage(AndroidClientResponseMessage data) {
            handlerServiceMessage(data);
        }

        // Frame layout: byte 0 holds the header length N, bytes 1..N hold a UTF-8 JSON header, and
        // everything after them is the body. Example: a 10-byte frame whose first byte is 4 gives
        // header bytes 1–4 and a 5-byte body from bytes 5–9.
        @Override
        public void onMessage(ByteBuffer binary) {
            int limit = binary.limit();
            if (limit < 1) {
                return;
            }
            // 获取前1个字节
            byte headerLength = binary.get(0);
            // A Java byte is signed, so a length byte above 127 reads as negative and the frame is
            // dropped; a header that would run past the limit is dropped too (1 + 4 = 5 ≤ 10
            // passes in the example above).
            if (headerLength < 0 || 1 + headerLength > limit) {
                return;
            }
            // 移动position到第二个字节, 指定JSON开始的位置
            binary.position(1);
            // 读取JSON内容
            byte[] headerBytes = new byte[headerLength];
            // After this read the position sits at 1 + N, so remaining() below is exactly the body
            // length.
            binary.get(headerBytes);
            // 读取音频数据: the rest of the frame after the header
            byte[] bodyBytes = new byte[binary.remaining()];
            binary.get(bodyBytes);
            // A header that cannot be parsed into the message class yields null, and the whole
            // frame is ignored.
            AndroidClientWebSocketBinaryMessage message = HttpUtils.fromJson(new String(headerBytes, StandardCharsets.UTF_8), AndroidClientWebSocketBinaryMessage.class);
            if (message == null) {
                return;
            }
            message.setBody(bodyBytes);
            handlerBinaryMessage(message);
        }

        @Override
        public void onConnectionDenied() {
        }
    };
    /**
     * Posted ten seconds after each requestPlay starts the player, and cancelled by the next
     * requestPlay, by reaching play state 3 and by onDestroy; if it still fires, the load is
     * treated as stalled and refreshLocalVideo switches engine or source.
     */
    private Runnable monitorVideoStateTask = () -> {
        // 限时任务执行刷新逻辑
        refreshLocalVideo();
    };
    /**
     * On binding, the service receives the prepared socketClient to start, plus a listener for
     * reconnection results.
     */
    ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            TogetherService.SocketBinder socketBinder = (TogetherService.SocketBinder) service;
            socketBinder.startSocketService(socketClient);
            socketBinder.setOnSocketStateListener(new TogetherService.onSocketStateListener() {
                @Override
                public boolean onDisconnect() {
                    return true;
                }

                @Override
                public void onError() {
                    // A failed connection or reconnection ends the page, after hiding the loader
                    // that handlerClose may have shown.
                    loader.dismiss();
                    Toasty.error(TogetherActivity.this, "连接失败，请检查网络").show();
                    exit();
                }

                @Override
                public void onSuccess() {
                    // Dismisses the "reconnecting" loader that handlerClose shows for close code
                    // 1006.
                    Toasty.success(TogetherActivity.this, "重连成功").show();
                    loader.dismiss();
                }
            });
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    /**
     * The socket starts only while app notifications are enabled; otherwise the settings detour
     * runs, and onActivityResult with request code 200 calls this check again.
     */
    private void checkPermission() {
        if (NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            startSocket();
        } else {
            openNotificationSettingsForApp();
        }
    }

    /**
     * 关闭当前页面
     */
    private void exit() {
        // Set before closing the socket so that the onClose callback for this close skips
        // handlerClose.
        isExit = true;
        if (socketClient != null && socketClient.isOpen()) {
            socketClient.close();
        }
        finish();
    }

    /**
     * 用于处理二进制信息
     */
    private void handlerBinaryMessage(final AndroidClientWebSocketBinaryMessage message) {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // Only type 9003 frames go to the message list, marked in the code as voice
                // messages; other binary types are dropped.
                if (message.getMessageType() == 9003) { // 如果是语音消息
                    messageFragment.addBinaryMessage(message);
                }
            }
        });
    }

    /**
     * 处理服务器关闭消息
     */
    private void handlerClose(final int code, final String reason) {
        // Code 1006 keeps the page open and shows a loader while the service reconnects; code -1
        // is ignored, per the code's note that it marks an active close; any other code shows the
        // server's reason and closes the page.
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                if (code == 1006) { // 正在重连
                    loader.show("服务断开，正在重连中...");
                } else {
                    if (code != -1) { // 如果code != -1说明当前是被动关闭（服务器关闭）
                        Toasty.warning(TogetherActivity.this, reason).show();
                        TogetherActivity.this.exit();
                    }
                }
            }
        });
    }

    /**
     * 用于处理服务器发过来的消息
     */
    private void handlerServiceMessage(final AndroidClientResponseMessage message) {
        // Messages are split by level: level 8001 is applied to every client, and level 8002
        // playback commands are applied only while isFollow is true; unknown types fall through
        // the switches with no effect.
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                SocketMessage messageBody = message.getBody();
                VideoInfo videoInfo = messageBody.videoInfo;
                RoomInfo roomInfo = messageBody.roomInfo;
                if (message.getLevel() == 8001) { // 如果是最高级别（所有人）

                    switch (message.getType()) {
                        case 3001: // 用户初次登录进房间时 初始化信息

                            // isPlay and videoProgress must be set before requestPlay, because its
                            // state listener reads them when the new load first reaches state 3 to
                            // pause or seek.
                            isPlay = videoInfo.playing;// 是否在播放
                            room.room_number = roomInfo.room_number; // 房间号
                            room.userSize = roomInfo.user_size;// 总共人数
                            isHomeowner = roomInfo.isHomeowner;// 是不是房主
                            openness = roomInfo.openness; // 房主怎么操作成员可不可以跟着一块操作（true可以 false不可以）
                            videoProgress = videoInfo.currentProgress;// 视频当前进度
                            // The server's source is selected and the parser's exchange state is
                            // reset before the episode is parsed, so the load starts from the
                            // room's source and not from the one chosen locally.
                            parser.setPlaySources(videoInfo.sourceId);
                            parser.resetExchange();
                            videoInfoFragment.updateSourceAdapter();
                            requestPlay(videoInfo.currentIndex);
                            // Rebuilds the tabs and control buttons for the role just received.
                            updateFunction();
                            // Only the homeowner gets seek and double-tap pause here; setFollow
                            // can later change this for members.
                            gestureVideoController.setCanChangePosition(isHomeowner); // 是否能拖动进度
                            gestureVideoController.setDoubleTapTogglePlayEnabled(isHomeowner); // 是否能双击暂停播放
                            break;
                        // Types 3014 and 3015 share one path: refresh the member count and post
                        // the system message the server supplies.
                        case 3014:
                        case 3015:// 房主所在房间人变多或者变少时
                            room.userSize = roomInfo.user_size;
                            videoInfoFragment.updateUserSize();
                            // 系统提示 在房间中广播
                            messageFragment.addMessage(messageBody.message);
                            break;
                        case 3007:
                            // A chat message is shown both in the message list and as a danmaku,
                            // with emoji codes converted first.
                            messageFragment.addMessage(messageBody.message);
                            addDanmaku(EmojiUtils.getEmoji(TogetherActivity.this, messageBody.message.text));
                            break;
                        case 3017:// 同步房主的剧集和播放进度
                            // If the homeowner is on another episode, the progress is stored and
                            // that episode is loaded, and requestPlay seeks on first play;
                            // otherwise it seeks directly. Example: local episode 2, server
                            // episode 3 at 60000 → load episode 3, then seek to 60000 when it
                            // reaches state 3.
                            if(parser.getCurrentSetNumberIndex()!=videoInfo.currentIndex) {
                                videoProgress = videoInfo.currentProgress;
                                requestPlay(videoInfo.currentIndex);
                            }else{
                                videoView.seekTo(videoInfo.currentProgress);
                            }

                            break;
                        case 3012: // 服务器返回房间详情
                            // Refreshes role and permissions without reloading the video, then
                            // rebuilds the tabs for the possibly new role.
                            isHomeowner = message.getBody().roomInfo.isHomeowner;
                            openness = message.getBody().roomInfo.openness;
                            gestureVideoController.setCanChangePosition(isHomeowner); // 是否能拖动进度
                            gestureVideoController.setDoubleTapTogglePlayEnabled(isHomeowner); // 是否能双击暂停播放
                            updateFunction();
                            break;
                    }
                } else if (isFollow && message.getLevel() == 8002) {// 如果是中等级别权限（所有人）
                    switch (message.getType()) {
                        case 3004:
                            // Goes through play and pause, so a repeated command that matches
                            // isPlay does nothing.
                            if (videoInfo.playing) {
                                play();
                            } else {
                                pause();
                            }
                            break;
                        case 3005:
                            // Turns the speed-up on or off for everyone following, to match the
                            // homeowner's long press.
                            speed(videoInfo.enableSpeed);
                            break;
                        case 3009:
                            // Seek commands are dropped while the desired state is paused.
                            if (isPlay) { // 如果正在播放才执行
                                videoView.seekTo(message.getBody().videoInfo.currentProgress);
                            }
                            break;
                        case 3008:
                            // A new episode always starts from 0; the seek after load goes to
                            // position 0.
                            videoProgress = 0L;
                            requestPlay(message.getBody().videoInfo.currentIndex);
                            break;
                    }
                }
            }
        });
    }

    private void initMicrophone() {
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initVideoView() {
        // Every overlay below is attached to one gesture controller, which is then set on the
        // VideoView.
        videoView = (VideoView) findViewById(R.id.video_view);
        loadVideoView = new LoadVideoView(this);
        errorView = new TogetherErrorView(this);
        togetherDanmView = new TogetherDanmView(this);
        danmakuView = new myDanmakuView(this);
        fixedStyleView = new FixedStyleView(this);
        danmakuView.setActivity(this);
        danmakuView.hide();
        gestureView = new GestureView(this);
        prepareView = new PrepareView(this);
        gestureVideoController = new BaseGestureVideoController(this);
        vodControlView = new TogtherVodController(this);
        titleView = new TogetherTitleView(this);
        subtitleView = new EmbeddedSubtitleView(this);
        languageView = new LanguageView(this);
        // In portrait the back arrow leaves the room; in landscape it only leaves fullscreen.
        titleView.findViewById(R.id.back).setOnClickListener(v -> {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                exit();
            } else {
                vodControlView.stopFullScreen();
            }
        });
        videoStyleCollectionView = new VideoStyleCollectionView(this);
        gestureVideoController.addControlComponent(loadVideoView);

        gestureVideoController.addControlComponent(vodControlView);
        gestureVideoController.addControlComponent(errorView);
        gestureVideoController.addControlComponent(titleView);
        gestureVideoController.addControlComponent(videoStyleCollectionView);
        gestureVideoController.addControlComponent(prepareView);
        gestureVideoController.addControlComponent(gestureView);
        gestureVideoController.addControlComponent(danmakuView);
        gestureVideoController.addControlComponent(subtitleView);
        gestureVideoController.addControlComponent(languageView);
        gestureVideoController.addControlComponent(togetherDanmView);
        gestureVideoController.addControlComponent(fixedStyleView);

        videoView.setVideoController(gestureVideoController);
        errorView.setOnButtonClickListener(new TogetherErrorView.OnButtonClickListener() {
            @Override
            public void retry() {
                // Retry resets the parser before reloading the same episode, so the load is parsed
                // again from the parser's reset state.
                parser.reset();
                requestPlay(parser.getCurrentSetNumberIndex());
            }
        });
        // Registers one listener for the player's user actions; onDestroy removes it again. Each
        // handler broadcasts only when this client is the homeowner.
        BaseVideoListener.setOnVideoListener(new OnVideoListener() {
            @Override
            public void onPause() {
                // Broadcast as level 8002, type 3004 with playing=false; followers handle it by
                // calling pause.
                if (isHomeowner) { // 如果是房主则通知其他人暂停播放
                    socketClient.send(new AndroidClientWebSocketMessage.Builder(TogetherActivity.this)
                            .setMessageType(9001)
                            .setOptionLevel(8002)
                            .setOptionType(3004) // 播放/暂停
                            .setOptionRange(1)
                            .setBody(new SocketMessage.Builder().buildVideoInfo()
                                    .setPlaying(false)
                                    .build())
                            .build());
                }
            }

            @Override
            public void onStart() {
                // The same type 3004 command with playing=true, which followers turn into play.
                if (isHomeowner) { // 如果是房主则通知其他人继续播放
                    socketClient.send(new AndroidClientWebSocketMessage.Builder(TogetherActivity.this)
                            .setMessageType(9001)
                            .setOptionLevel(8002)
                            .setOptionType(3004)
                            .setOptionRange(1)
                            .setBody(new SocketMessage.Builder().buildVideoInfo()
                                    .setPlaying(true)
                                    .build())
                            .build());
                }
            }

            @Override
            public void onSeekTo(long progress) {
                // Followers apply this type-3009 seek only while their isPlay is true.
                if (isHomeowner) {
                    socketClient.send(new AndroidClientWebSocketMessage.Builder(TogetherActivity.this)
                            .setMessageType(9001)
                            .setOptionLevel(8002)
                            .setOptionType(3009)
                            .setOptionRange(1)
                            .setBody(new SocketMessage.Builder().buildVideoInfo()
                                    .setProgress(progress)
                                    .build())
                            .build());
                }
            }

            @Override
            public void onProgress(int position, int progress) {
                // Progress reports go at level 8001 with type 3002 and carry the progress value
                // only.
                if (isHomeowner) {
                    socketClient.send(new AndroidClientWebSocketMessage.Builder(TogetherActivity.this)
                            .setMessageType(9001)
                            .setOptionLevel(8001)
                            .setOptionType(3002)
                            .setOptionRange(1)
                            .setBody(new SocketMessage.Builder().buildVideoInfo()
                                    .setProgress(progress)
                                    .build())
                            .build());
                }
            }

            @Override
            public void onCompleted() {
                // Moves on only if a next episode exists. Example: with 5 episodes, index 3 gives
                // 4 < 5 and advances, while index 4 stops. The homeowner only sends type 3008
                // here, so its own player loads the next episode only when a 3008 command arrives
                // back at level 8002.
                int currentIndex = parser.getCurrentSetNumberIndex();// 获取当前剧集下标
                if (currentIndex + 1 < parser.getCurrentPlaySource().maxPlaySourceSetNumber.size()) {
                    if (isHomeowner) { // 如果是房主则通知其他人播放下一集
                        socketClient.send(new AndroidClientWebSocketMessage.Builder(TogetherActivity.this)
                                .setMessageType(9001)
                                .setOptionLevel(8002)
                                .setOptionType(3008)
                                .setOptionRange(1)
                                .setBody(new SocketMessage.Builder().buildVideoInfo()
                                        .setIndex(currentIndex + 1)
                                        .build())
                                .build());
                    } else if (!isFollow) {
                        // A member who is not following advances only locally, through the member
                        // branch of updatePosition.
                        updatePosition(currentIndex + 1);
                    }
                }
            }

            @Override
            public void onLong() {
                if (isHomeowner) {
                    // The homeowner applies 2x at once and broadcasts type 3005; following members
                    // wait for that command, and non-following members speed up only locally.
                    speed(true);
                    socketClient.send(new AndroidClientWebSocketMessage.Builder(TogetherActivity.this)
                            .setMessageType(9001)
                            .setOptionLevel(8002)
                            .setOptionType(3005)
                            .setOptionRange(1)
                            .setBody(new SocketMessage.Builder().buildVideoInfo()
                                    .setEnableSpeed(true)
                                    .build())
                            .build());
                } else if (!isFollow) {
                    speed(true);
                }
            }

            @Override
            public void onLongUp() {
                if (isHomeowner) {
                    // Returns to 1x; the homeowner also broadcasts type 3005 with
                    // enableSpeed=false.
                    speed(false);
                    socketClient.send(new AndroidClientWebSocketMessage.Builder(TogetherActivity.this)
                            .setMessageType(9001)
                            .setOptionLevel(8002)
                            .setOptionType(3005)
                            .setOptionRange(1)
                            .setBody(new SocketMessage.Builder().buildVideoInfo()
                                    .setEnableSpeed(false)
                                    .build())
                            .build());
                } else if (!isFollow) { // 如果不跟随房主则只在本地恢复速度
                    speed(false);
                }
            }
        });
        // Repeats the episode-advance logic of onCompleted for the button; updateFunction shows
        // this button only to the homeowner.
        vodControlView.findViewById(R.id.next_collection).setOnClickListener(v -> {

            int currentIndex = parser.getCurrentSetNumberIndex();// 获取当前剧集下标
            if (currentIndex + 1 < parser.getCurrentPlaySource().maxPlaySourceSetNumber.size()) {
                if (isHomeowner) { // 如果是房主则通知其他人播放下一集
                    socketClient.send(new AndroidClientWebSocketMessage.Builder(TogetherActivity.this)
                            .setMessageType(9001)
                            .setOptionLevel(8002)
                            .setOptionType(3008)
                            .setOptionRange(1)
                            .setBody(new SocketMessage.Builder().buildVideoInfo()
                                    .setIndex(currentIndex + 1)
                                    .build())
                            .build());
                } else if (!isFollow) {
                    updatePosition(currentIndex + 1);
                }
            }
        });

        vodControlView.findViewById(R.id.refresh).setOnClickListener(v -> {
            // Members ask for the homeowner's episode and progress; the reply is handled as type
            // 3017 at level 8001.
            if (!isHomeowner) { // 成员请求同步房主的播放进度
                socketClient.send(new AndroidClientWebSocketMessage.Builder(TogetherActivity.this)
                        .setMessageType(9001)
                        .setOptionLevel(8001)
                        .setOptionType(3017)
                        .setOptionRange(1)
                        .build());
            }
        });


        vodControlView.findViewById(R.id.danm).setOnClickListener(v -> {

            // Selecting shows the send button and the danmaku layer only in landscape; deselecting
            // hides both in any orientation.
            v.setSelected(!v.isSelected());
            if (v.isSelected()) {
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    vodControlView.findViewById(R.id.danm_send).setVisibility(View.VISIBLE);
                    danmakuView.show();
                }
            } else {
                vodControlView.findViewById(R.id.danm_send).setVisibility(View.INVISIBLE);
                danmakuView.hide();
            }

        });
        // The send button is wired whatever the preference, since the danm toggle can show it later.
        vodControlView.findViewById(R.id.danm_send).setOnClickListener(v -> {
            // 显示弹幕输入框
            togetherDanmView.show();
            // Black text plus focus in touch mode must be in place before showSoftInput, which
            // only opens the keyboard for a focused view.
            EditText input = (EditText) togetherDanmView.findViewById(R.id.danmaku_input);
            input.setTextColor(Color.BLACK);
            //获取焦点
            input.setFocusable(true);
            input.setFocusableInTouchMode(true);
            input.requestFocus();
            /*显示输入法*/
            InputMethodManager s = (InputMethodManager)
                    getSystemService(Context.INPUT_METHOD_SERVICE);

            s.showSoftInput(input, 0);
        });
        // A value of 0 for "user_bullet_chat", which is also the default, means danmaku is on. In
        // that case the send button is shown at startup.
        if (SharedPrefUtils.getInt("user_bullet_chat", 0, this) == 0) {
            vodControlView.findViewById(R.id.danm).setSelected(true);
            vodControlView.findViewById(R.id.danm_send).setVisibility(View.VISIBLE);
            danmakuView.show();
        } else {
            vodControlView.findViewById(R.id.danm).setSelected(false);
            vodControlView.findViewById(R.id.danm_send).setVisibility(View.INVISIBLE);
            danmakuView.hide();
        }

        // The danmaku input sends through the socket as type 3007, which handlerServiceMessage
        // shows as both a chat line and a danmaku.
        togetherDanmView.setTogetherSendDanmakuListener(new TogetherDanmView.TogetherSendDanmakuListener() {
            @Override
            public void clearView() {
                EditText input = (EditText) togetherDanmView.findViewById(R.id.danmaku_input);
                InputMethodManager imm = (InputMethodManager)
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                // Hides the keyboard through the input's window token, because the focused view
                // may no longer be this one.
                imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
            }

            @Override
            public void send(String message) {
                socketClient.send(new AndroidClientWebSocketMessage.Builder(TogetherActivity.this)
                        .setMessageType(9001)
                        .setOptionRange(1)
                        .setOptionType(3007)
                        .setBody(new SocketMessage.Builder().buildTextMessage()
                                .setText(message)
                                .build()).build());
                // The keyboard is hidden before the input view is dismissed, while its window
                // token is still valid.
                clearView();
                togetherDanmView.dismiss();
            }
        });
    }


    private void initView() {

        // Runs once, after the video detail has loaded successfully.
        tabLayout = (LinearLayout) findViewById(R.id.tab_layout);
        page = (ViewPager2) findViewById(R.id.page);

        // A limit of 4 covers the most pages updateFunction ever adds, so every tab fragment stays
        // created while the user swipes.
        page.setOffscreenPageLimit(4);
        page.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                updateTab(position);
            }

        });
        visibilityChilds = new ArrayList<>();
        messageFragment = new MessageFragment();
        videoInfoFragment = new VideoInfoFragment();
        userListFragment = new UserListFragment();
        settingsFragment = new SettingsFragment();
        // The adapter is built on the fragments list that updateFunction later clears, fills and
        // hands back through setFragmentList.
        pageViewAdapter = new BasePageViewAdapter(getSupportFragmentManager(), getLifecycle(), fragments);
        page.setAdapter(pageViewAdapter);
        // The video view must exist before updateFunction, which changes buttons inside
        // vodControlView.
        initVideoView();
        updateFunction();


        // Last step, so that socket messages only arrive once the views and fragments they update
        // exist.
        checkPermission();
    }

    /**
     * 初始化websocket
     */
    private void initWebSocket() {
        // Messages go through an RSA encryptor; the room number and token identify the session.
        // The socket is not connected here, because the service starts it once bound.
        socketClient = new AndroidWebSocketClient.Builder(this)
                .setEncryptor(new RsaMessageEncryptor())
                .setURL(AppConfig.mediaServerUrl + "video_room")
                .addHeader("token", token)
                .addParam("room_number", room.room_number)
                .setSocketListener(socketListener)
                .build();
        Intent intent = new Intent(this, TogetherService.class);
        // BIND_AUTO_CREATE creates the service if needed; the flag is recorded so onDestroy can
        // unbind.
        bindService(intent, serviceConnection, Service.BIND_AUTO_CREATE);
        bindService = true;
    }


    /**
     * 打开通知权限
     */
    private void openNotificationSettingsForApp() {
        // First refusal: explain and open the app's notification settings. Second refusal, after
        // returning and checking again: explain and close the page.
        if (firstOpenNotication) {
            Toasty.error(this, "请前往设置开启通知权限，否则无法使用一起看服务").show();
            AppUtils.openNotificationSettingsForApp(this);
            firstOpenNotication = false;
        } else {
            Toasty.error(this, "未开启通知权限，无法使用一起看功能").show();
            exit();
        }

    }

    private void pause() { // 暂停
        // Guarded by isPlay so that repeated commands do not call the player again.
        if (isPlay) {
            isPlay = false;
            videoView.pause();
        }
    }

    private void play() { // 开始播放
        // Guarded by isPlay, so start is called only when the desired state changes to playing.
        if (!isPlay) {
            isPlay = true;
            videoView.start();
        }
    }

    /**
     * 用于播放解析后的视频
     */
    private void requestPlay(final int index) {
        // Cancels any pending watchdog and clears the one-time seek flag before the old player is
        // released, so nothing from the previous load acts on the new one.
        ThreadUtils.removeCallbacks(monitorVideoStateTask);
        isUpdateProgressFlag = false;
        videoView.release();
        errorView.dismiss();
        subtitleView.close();
        vodControlView.findViewById(R.id.language).setVisibility(View.GONE);
        loadVideoView.clear();

        prepareView.showLoad();
        // Clears all danmaku state so comments from the previous episode do not carry over.
        danmakuView.removeAllDanmakus(true);
        danmakuView.removeAllLiveDanmakus();
        danmakuView.release();
        danmakuView.getVbsMap().clear();
        // The listener must be set before parserPosition below, which reports its result through
        // it.
        parser.setOnParserStateListener(new VideoParser.ParserStateListener() {
            @Override
            public void error(String error) {
                // A parse failure shows the error view; its retry button resets the parser and
                // calls requestPlay again.
                errorView.show();
            }

            @Override
            public void success(VideoEntry entry) {
                // Types 1 and 3 (in either type field) use the episode's own name, while others
                // show a number. Example: index 0 gives the title suffix "第1集".
                if (vodData.type_id == 1 || vodData.type_id_1 == 1 || vodData.type_id == 3 || vodData.type_id_1 == 3) {
                    titleView.setTitle(vodData.vod_name + " " + parser.getCurrentPlaySource().data.get(index).name);
                } else {
                    titleView.setTitle(vodData.vod_name + "  第" + (index + 1) + "集");
                }
                titleView.setSource(parser.getCurrentPlaySource().data.get(index).translation_url);
                // Player core fallback order: the parsed entry, then the video, then the play
                // source; with all three empty, an "mkv" entry uses "ijk" and any other entry
                // "exo".
                String player_core = "";
                if (entry.getData() != null) {
                    player_core = entry.getData().player;
                }
                if (StringUtils.isEmpty(player_core)) {
                    player_core = vodData.player_core;
                }
                if (StringUtils.isEmpty(player_core)) {
                    player_core = parser.getCurrentPlaySource().player_core;
                }

                if (StringUtils.isEmpty(player_core)) {
                    if (entry.getData() != null && "mkv".equals(entry.getData().type)) {
                        player_core = "ijk";
                    } else {
                        player_core = "exo";
                    }
                }
                videoView.setPlayerFactory(PlayerProvider.getPlayer(player_core));

                videoView.setUrl(entry.getPlayUrl(), entry.getHeader());
                // m3u8不开启音轨切换
                if (entry.getPlayUrl() != null && !entry.getPlayUrl().contains(".m3u8")) {
                    videoView.setEnableTrack(true);
                } else {
                    videoView.setEnableTrack(false);
                }

                videoView.setOnEmbeddedSubtitles(new AbstractPlayer.OnEmbeddedSubtitles() {

                    @Override
                    public void onHide() {
                        subtitleView.close();
                    }

                    @Override
                    public void onSubtitles(AbstractPlayer.Subtitles subtitles) {
                        subtitleView.setTextView(subtitles);
                    }

                    // A track matches only when both index and id are equal; a null target or
                    // entries with a null id never match.
                    private boolean containsSubtitleLanguage(List<AbstractPlayer.TrackLanguage> languageList, AbstractPlayer.TrackLanguage trackLanguage) {
                        if (trackLanguage != null) {
                            for (int i = 0; i < languageList.size(); i++) {
                                AbstractPlayer.TrackLanguage language = languageList.get(i);
                                if (language != null && language.id != null) {
                                    if (language.index == trackLanguage.index && language.id.equals(trackLanguage.id)) {
                                        return true;
                                    }
                                }
                            }
                            return false;
                        }
                        return false;
                    }

                    private boolean containsAudioLanguage(List<AbstractPlayer.TrackLanguage> languageList, AbstractPlayer.TrackLanguage trackLanguage) {
                        if (trackLanguage != null) {
                            for (int i = 0; i < languageList.size(); i++) {
                                AbstractPlayer.TrackLanguage language = languageList.get(i);
                                if (language != null && language.id != null) {
                                    if (language.index == trackLanguage.index && language.id.equals(trackLanguage.id)) {
                                        return true;
                                    }
                                }
                            }
                            return false;
                        }
                        return false;
                    }

                    // Track picks from the language panel are applied directly to the current
                    // player.
                    private void showLanguageView(View view) {
                        languageView.setOnSelectTrackListener(new LanguageView.OnSelectTrackListener() {
                            @Override
                            public void onTrackChange(AbstractPlayer.TrackLanguage track) {
                                videoView.setTrackLanguage(track);
                            }
                        });
                        languageView.show();
                    }

                    // Keeps the previous subtitle and audio choices if the new lists still contain
                    // them; otherwise it just shows the player's current tracks. Example: previous
                    // subtitle found but audio missing → only the subtitle is applied again.
                    @Override
                    public void onLanguage(List<AbstractPlayer.TrackLanguage> subtitlesLanguage, List<AbstractPlayer.TrackLanguage> audioLanguage, AbstractPlayer.TrackLanguage subtitles, AbstractPlayer.TrackLanguage audio) {
                        languageView.setLanguage(subtitlesLanguage, audioLanguage);
                        vodControlView.findViewById(R.id.language).setVisibility(View.VISIBLE);
                        vodControlView.findViewById(R.id.language).setOnClickListener(view -> showLanguageView(view));
                        boolean isSubtitles = languageView.getCurrentSubtitleLanguage() != null && containsSubtitleLanguage(subtitlesLanguage, languageView.getCurrentSubtitleLanguage());
                        boolean isAudioSubtitles = languageView.getCurrentAudioSubtitleLanguage() != null && containsAudioLanguage(audioLanguage, languageView.getCurrentAudioSubtitleLanguage());
                        if (isSubtitles && isAudioSubtitles) {
                            videoView.setTrackLanguage(languageView.getCurrentSubtitleLanguage(), languageView.getCurrentAudioSubtitleLanguage());
                            languageView.setSubtitlesLanguage(languageView.getCurrentSubtitleLanguage());
                            languageView.setAudioLanguage(languageView.getCurrentAudioSubtitleLanguage());
                        } else if (isSubtitles) {
                            videoView.setTrackLanguage(languageView.getCurrentSubtitleLanguage());
                            languageView.setSubtitlesLanguage(languageView.getCurrentSubtitleLanguage());
                        } else if (isAudioSubtitles) {
                            videoView.setTrackLanguage(languageView.getCurrentAudioSubtitleLanguage());
                            languageView.setAudioLanguage(languageView.getCurrentAudioSubtitleLanguage());
                        } else {
                            languageView.setSubtitlesLanguage(subtitles);
                            languageView.setAudioLanguage(audio);
                        }
                    }
                });
                videoView.setOnStateChangeListener(new VideoView.OnStateChangeListener() {
                    @Override
                    public void onPlayerStateChanged(int playerState) {

                    }

                    @Override
                    public void onPlayStateChanged(int playState) {
                        // Once the page is exiting, any late state change releases the player
                        // instead of acting on it.
                        if (isExit) {
                            if (videoView != null) {
                                videoView.pause();
                                videoView.release();
                            }
                        } else if (playState == 3) { // 更新 视频进度
                            ThreadUtils.removeCallbacks(monitorVideoStateTask);
                            // A load that reaches this state while the room is paused is paused at
                            // once, keeping members in step with the homeowner.
                            if (!isPlay) {
                                videoView.pause();
                            } else {
                                showMosaic();
                                // The seek runs only on the first state-3 callback of a load.
                                // Example: a 3001 reply with progress 120000 seeks there once, and
                                // later state-3 callbacks from pausing and resuming do not seek
                                // again.
                                if (!isUpdateProgressFlag) {
                                    isUpdateProgressFlag = true;
                                    videoView.seekTo(videoProgress);
                                }
                            }
                        }
                    }
                });
                videoView.start();
                // Arms the stall check ten seconds after start.
                ThreadUtils.postDelayed(monitorVideoStateTask, 10 * 1000L);
            }
        });
        // Starts parsing the episode; the result arrives through the listener set above.
        parser.parserPosition(index);
        videoInfoFragment.updateCollect();


    }


    /**
     * 请求视频信息
     */
    private void requestVideoInfo() {
        // vod_id defaults to 0 when the intent lacks it; the request also sends the device id.
        loader.show("视频数据加载中...");
        NetWorkServiceFactory.generate().getVideoDetailedData(
                getIntent().getIntExtra("vod_id", 0),
                DeviceDataUtils.getDeviceId(this)).enqueue(new ResultCallback<VideoInformation>() {
            @Override
            public void success(VideoInformation data) {
                loader.dismiss();
                // Shared dialog for both failure cases below; it cannot be cancelled, and closing
                // it deletes the history entry and finishes the page.
                AlertDialog.Builder closePageDialog = new AlertDialog.Builder(getThis()).setTitle("提示").setCancelable(false).setPositiveButton("关闭页面", (di, which) -> onSuccessDialogClose(di, which));
                if (data == null) {
                    DialogHelper.showDialog(closePageDialog.setMessage("该视频损坏或者已被删除，请联系管理员处理"));
                    return;
                }
                List<PlaySources> vod_list_url = data.vod_play_url;
                // A video with no play sources cannot be parsed, so the page stops here.
                if (vod_list_url == null || vod_list_url.isEmpty()) {
                    DialogHelper.showDialog(closePageDialog.setMessage("该视频连接缺少播放资源"));
                    return;
                }
                // Fields are assigned only after validation, so parser, room and token are all set
                // before initView runs.
                vodData = data;
                room = (Room) getIntent().getSerializableExtra("room");
                token = getIntent().getStringExtra("token");
                parser = new DefaultVideoParser();
                parser.init(getThis(), vodData);
                parser.setEnableSteal(true, findViewById(R.id.notBeanContainer));
                // When the parser changes play source, the source list in the video-info tab is
                // refreshed, if that tab has been created.
                parser.setOnUpdatePlaySourceListener(new VideoParser.OnUpdatePlaySourceListener() {
                    @Override
                    public void onUpdate(PlaySources temp, int index, boolean succeed) {
                        if (videoInfoFragment != null) {
                            videoInfoFragment.updateSourceAdapter();
                        }
                    }
                });


                initView();
            }

            @Override
            public void error(String message) {
                loader.dismiss();
                DialogHelper.showDialog(new AlertDialog.Builder(getThis()).setTitle("提示").setMessage("视频信息请求失败，请联系管理员处理").setCancelable(false).setPositiveButton("关闭页面", (di, which) -> onErrorDialogClose(di, which)));
            }

            /**
             * 服务器连接失败后的提示窗口关闭时回调
             */
            private void onErrorDialogClose(DialogInterface dialog, int which) {
                // Both dialogs remove the history entry for VideoInfo2's id before closing the
                // page.
                HistoryManager.getInstance(getThis()).deleteHistory(VideoInfo2.getId());
                finish();
            }

            /**
             * 连接服务器成功并且再找不到视频的时候会弹出窗口提示，当提示消失时onSuccessDialogClose
             */
            private void onSuccessDialogClose(DialogInterface dialog, int which) {
                HistoryManager.getInstance(getThis()).deleteHistory(VideoInfo2.getId());
                finish();
            }
        });
    }

    // UI Widgets 

    private TogetherDanmView togetherDanmView;
    private TogetherTitleView titleView;
    private FixedStyleView fixedStyleView;
    private EmbeddedSubtitleView subtitleView;
    private LanguageView languageView;

    /**
     * 展示马赛克
     */
    private void showMosaic() {
        // Reset first, so a cover from the previous source never stays on screen.
        fixedStyleView.reset();
        // Video-level covers win: each one whose player matches the current source id is applied.
        // Example: covers for sources "a" and "b" while on "b" → only b's cover is set; with no
        // match, nothing is shown after the reset.
        if (vodData.cover_list != null && parser.getCurrentPlaySource() != null) {
            for (int i = 0; i < vodData.cover_list.size(); i++) {
                VideoCover vodCover = vodData.cover_list.get(i);
                if (vodCover.player != null && vodCover.player.equals(parser.getCurrentPlaySource().id)) {
                    fixedStyleView.showMosaic();
                    fixedStyleView.setCoverPosition(vodCover);
                }
            }
        } else {
            // Without video-level covers, the source's own cover list is used, and the mosaic is
            // cleared when that list is null too.
            if (parser.getCurrentPlaySource() != null) {
                List<VideoCover> cover = parser.getCurrentPlaySource().cover_list;
                if (cover != null) {
                    fixedStyleView.showMosaic();
                    fixedStyleView.setCoverPosition(cover);
                } else {
                    fixedStyleView.clearMosaic();
                }
            } else {
                fixedStyleView.clearMosaic();
            }

        }
    }

    /**
     * 加速
     */
    private void speed(boolean enableSpeed) {
        // Long press is a fixed 2x with an icon; release returns to 1x and removes the icon.
        if (enableSpeed) {
            videoStyleCollectionView.showSpeedIcon(2);
            videoView.setSpeed(2);
        } else {
            videoStyleCollectionView.clearSpeedIcon();
            videoView.setSpeed(1f);

        }
    }


    /**
     * 开启socket
     */
    private void startSocket() {
        initWebSocket();
    }

    private void updateTab(int newIndex) {
        // Restores the theme's default text color on the old tab and highlights the new one; both
        // indexes must be valid in visibilityChilds.
        TextView currentView = (TextView) visibilityChilds.get(currentIndex);
        currentView.setTextColor(com.welsalio.global.colorful.ThemeBuilder.getThemeStyle(R.attr.default_text_color).data);
        currentIndex = newIndex;
        TextView newView = (TextView) visibilityChilds.get(newIndex);
        newView.setTextColor(SELECT_COLOR);
    }

    private static final int UN_SELECT_COLOR = Color.BLACK;
    /**
     * Highlight color for the selected tab text.
     */
    private static final int SELECT_COLOR = Color.parseColor("#03A9F4");

    /**
     * 添加弹幕
     */
    public void addDanmaku(String msg) {
        // Adds a white danmaku sized 10dp converted to pixels for the current screen.
        danmakuView.newAddendum(msg, true, 0, Color.WHITE, AutoSizeUtils.dp2px(this, 10), 0, 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.together_layout;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 200 triggers the notification check again when returning from elsewhere,
        // giving the second-refusal path a chance to run.
        if (requestCode == 200) {
            checkPermission();
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Portrait always hides danmaku; landscape shows it again only while the
        // "user_bullet_chat" preference is 0.
        if (danmakuView != null) {
            if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                danmakuView.hide();
            } else {
                if (SharedPrefUtils.getInt("user_bullet_chat", 0, this) == 0) {
                    danmakuView.show();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Setting isExit makes any late play-state callback release the player instead of acting
        // on it.
        isExit = true;
        ThreadUtils.removeCallbacks(monitorVideoStateTask);
        if (bindService) {
            // Unbinds only when initWebSocket actually bound the service.
            unbindService(serviceConnection);
        }
        // Removes the player action listener registered in initVideoView.
        BaseVideoListener.removeOnVideoListener();
        if (videoView != null) {
            videoView.pause();
            videoView.release();
        }
    }

    @Override
    public void onEmojiconBackspaceClicked(View v) {
        // updateFunction always puts messageFragment first, so position 0 is its input field.
        EmojiconsFragment.backspace(((MessageFragment) fragments.get(0)).getInput());
    }

    @Override
    public void onEmojiconClicked(Emojicon emojicon) {
        EmojiconsFragment.input(((MessageFragment) fragments.get(0)).getInput(), emojicon);
    }

    @Override
    public void onInitView() {
        // On Android P and later the window may extend into the display cutout on the short edges.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }
        // The loader must exist before requestVideoInfo shows it.
        loader = new BaseLoader(this);
        requestVideoInfo();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled in order: a locked controller returns false without closing anything,
        // fullscreen is left, an open emoji panel is closed, and only otherwise is the room
        // closed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (gestureVideoController != null && gestureVideoController.isLock()) {
                return false;
            } else if (videoView != null && videoView.isFullScreen()) {
                vodControlView.stopFullScreen();
                return true;
            } else {
                if (fragments.size() > 0) {
                    MessageFragment messageFragment = (MessageFragment) fragments.get(0);
                    if (messageFragment.isEmoji) {
                        messageFragment.closeEmoji();
                        return true;
                    }
                }
                exit();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 在本地检查视频是否播放 如果没播放则切换下一个引擎继续播放，在开始播放十秒后检测
     */
    public void refreshLocalVideo() {
        // Save the position before switching if this load has started, so the next engine or
        // source resumes here. requestPlay keeps videoProgress and seeks to it once the new load
        // starts playing.
        if (isUpdateProgressFlag) {
            // The position is saved only after the first state-3 seek, so a load that never
            // started playing keeps the target it already had.
            videoProgress = videoView.getCurrentPosition();
        }
        // Engines for the current source are tried first, then the next source, and only when both
        // run out is the error view shown. Example: analysis index 0 with a next engine moves to
        // index 1 and reloads the same episode.
        if (parser.isNextAnalysis()) {
            parser.setAnalysis(parser.getCurrentAnalysisIndex() + 1);
            // 则对该线路进行下一引擎的播放
            requestPlay(parser.getCurrentSetNumberIndex());
        } else if (parser.isNextSource()) {
            // 不是最后一个线路，则切换到下一个线路
            parser.setPlaySources(parser.getCurrentPlaySourcesIndex() + 1);
            // 则对下一线路进行播放
            requestPlay(parser.getCurrentSetNumberIndex());
        } else {
            // 说明视频不能加载 弹出错误界面
            videoView.release();
            // Clears the loading view left by requestPlay before the error view shows.
            prepareView.clear();
            errorView.show();
        }
    }

    public void resetPlay() {
        // Reloads the current episode and keeps videoProgress, so playback resumes at the stored
        // target.
        requestPlay(parser.getCurrentSetNumberIndex());
    }

    public void setEnableSwitch(boolean enableSwitch) {
        this.enableSwitch = enableSwitch;
        // Also turns ViewPager2 swiping on or off along with tab clicks.
        page.setUserInputEnabled(enableSwitch);
    }

    public void setFollow(boolean follow) {
        isFollow = follow;
        // Not following gives the user local seek and double-tap control, while following removes
        // it; this replaces the isHomeowner-based setting made on 3001 and 3012.
        gestureVideoController.setCanChangePosition(!isFollow); // 是否能拖动进度
        gestureVideoController.setDoubleTapTogglePlayEnabled(!isFollow); // 是否能双击暂停播放
    }

    @Override
    protected void switchToPortraitMode() {
        // Unlocks first, so the back-to-portrait path is not blocked by a locked controller.
        gestureVideoController.unLock();
        if (videoView != null && videoView.isFullScreen()) {
            vodControlView.stopFullScreen();
        }
    }

    public void updateFunction() {
        // Rebuilds the pages from scratch; message, video info and settings come first in fixed
        // order, and the user list is added only for the homeowner.
        fragments.clear();
        visibilityChilds.clear();
        fragments.add(messageFragment);
        fragments.add(videoInfoFragment);
        fragments.add(settingsFragment);
        if (isHomeowner) {
            fragments.add(userListFragment);
            // Tab child 3 is shown only when its user-list page exists, so visible tab positions
            // line up with page positions. Example: a member sees three tabs for three pages, and
            // the homeowner four for four.
            tabLayout.getChildAt(3).setVisibility(View.VISIBLE);
            vodControlView.findViewById(R.id.next_collection).setVisibility(View.VISIBLE);
            vodControlView.findViewById(R.id.refresh).setVisibility(View.GONE);
        } else {
            tabLayout.getChildAt(3).setVisibility(View.GONE);
            vodControlView.findViewById(R.id.next_collection).setVisibility(View.GONE);
            vodControlView.findViewById(R.id.refresh).setVisibility(View.VISIBLE);
        }
        pageViewAdapter.setFragmentList(fragments);

        // Only visible tabs get click indexes, so a hidden tab does not shift the page positions.
        for (int i = 0; i < tabLayout.getChildCount(); i++) {
            View childView = tabLayout.getChildAt(i);
            if (childView.getVisibility() == View.VISIBLE) {
                visibilityChilds.add(childView);
            }
        }
        for (int i = 0; i < visibilityChilds.size(); i++) {
            View childView = visibilityChilds.get(i);
            if (childView instanceof TextView) {
                // The index is copied into a final local so each click lambda keeps its own tab
                // position.
                final int bindIndex = i;


                childView.setOnClickListener(v -> {
                    if (enableSwitch) {
                        page.setCurrentItem(bindIndex);
                        updateTab(bindIndex);
                    }
                });

            }
        }
        // After every rebuild, selection goes back to the first page and its tab.
        currentIndex = 0;
        page.setCurrentItem(0);
        updateTab(currentIndex);
    }

    /**
     * 切换剧集：房主通知所有成员切换，不跟随房主的成员只在本地切换
     *
     * @return 是否已切换
     */
    public boolean updatePosition(int index) {
        // Any episode change starts from position 0.
        videoProgress = 0;
        if (isHomeowner) {
            // The homeowner only broadcasts type 3008; its own player changes only when that
            // command arrives back at level 8002.
            socketClient.send(new AndroidClientWebSocketMessage.Builder(TogetherActivity.this)
                    .setMessageType(9001)
                    .setOptionLevel(8002)
                    .setOptionType(3008) // 播放剧集
                    .setOptionRange(1)
                    .setBody(new SocketMessage.Builder().buildVideoInfo()
                            .setIndex(index)
                            .build())
                    .build());
            return true;
        } else if (!isFollow) {
            // A member who is not following switches only locally.
            requestPlay(index);
            return true;
        }
        // A following member cannot change the episode, and false tells the caller nothing
        // happened.
        return false;
    }
}
