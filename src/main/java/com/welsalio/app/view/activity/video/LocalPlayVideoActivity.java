/*
 * Plays a local video file in a VideoView, with danmaku comments read from a local file, an
 * optional collection of downloaded entries, a choice of player core, and casting through
 * LelinkSourceSDK. onInitView opens the "ll_user_setting" preferences, builds every controller
 * component, applies the saved danmaku settings and core, and starts the URL taken from the
 * intent. It then calls setupExtraControls, which wires the title and collection buttons, may load
 * an "originalData" entry, and forces landscape full screen. Reloads, retries and casting all use
 * videoURL. isExit turns false in onDestroy, which stops late callbacks. isScreen and isExitScreen
 * decide what the back key does.
 */
package com.welsalio.app.view.activity.video;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import com.downloader.entry.VideoDownEntity;
import com.downloader.util.DownloadFileUtil;
import com.google.common.reflect.TypeToken;
import com.hjmore.wuyu.R;
import com.hpplay.sdk.source.api.INewPlayerListener;
import com.hpplay.sdk.source.api.LelinkPlayerInfo;
import com.hpplay.sdk.source.api.LelinkSourceSDK;
import com.hpplay.sdk.source.bean.CastBean;
import com.hpplay.sdk.source.bean.MediaAssetBean;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.welsalio.PlayerProvider;
import com.welsalio.app.api.core.NetWorkServiceFactory;
import com.welsalio.app.api.pojo.video.VideoBulletScreen;
import com.welsalio.app.api.pojo.video.VideoCover;
import com.welsalio.app.api.pojo.video.VideoInformation;
import com.welsalio.app.dkplayer.activity.BaseActivity;
import com.welsalio.app.dkplayer.util.ContentUriResolver;
import com.welsalio.app.dkplayer.widget.component.myDanmakuView;
import com.welsalio.app.utlis.SharedPrefUtils;
import com.welsalio.app.utlis.StringUtils;
import com.welsalio.app.utlis.often.DataLoadError;
import com.welsalio.app.utlis.often.LoadView;
import com.welsalio.app.view.activity.video.listener.CastController;
import com.welsalio.app.view.activity.video.listener.OnUserStopCastListener;
import com.welsalio.app.view.activity.video.manager.PlayerListenerManager;
import com.welsalio.app.view.activity.video.manager.UIListenerManager;
import com.welsalio.app.view.ad.adapter.video.FeedbackAdapter;
import com.welsalio.app.view.ad.adapter.video.LocalSeekDeviceAdapter;
import com.welsalio.app.view.ad.adapter.video.VerticalSeekDeviceAdapter;
import com.welsalio.app.view.ad.adapter.video.collection.LocalCollectionAdapter;
import com.welsalio.app.view.fragment.video.DetailsFragment;
import com.welsalio.app.view.obj.screen.LocalScreenControl;
import com.welsalio.global.ThreadUtils;
import com.welsalio.global.utils.DanmakuUtils;
import com.welsalio.http.GsonSingleton;
import com.welsalio.player.aliyun.AliPlayerFactory;
import com.welsalio.player.components.app_videoview.EmbeddedSubtitleView;
import com.welsalio.player.components.app_videoview.FixedStyleView;
import com.welsalio.player.components.app_videoview.LanguageView;
import com.welsalio.player.components.app_videoview.SelectPlayerView;
import com.welsalio.player.tencent.TencentPlayerFactory;
import com.welsalio.videocontroller.adapter.ColorAdapter;
import com.welsalio.videocontroller.adapter.PlayCoreAdapter;
import com.welsalio.videocontroller.component.BulletView;
import com.welsalio.videocontroller.component.CompleteView;
import com.welsalio.videocontroller.component.DoubleSpeedVIew;
import com.welsalio.videocontroller.component.ErrorView;
import com.welsalio.videocontroller.component.LoadVideoView;
import com.welsalio.videocontroller.component.LocalGestureView;
import com.welsalio.videocontroller.component.LocalScreenSearchDeviceView;
import com.welsalio.videocontroller.component.LocalScreenView;
import com.welsalio.videocontroller.component.LocalStandardVideoController;
import com.welsalio.videocontroller.component.LocalTitleView;
import com.welsalio.videocontroller.component.LocalUserSelectCollectionView;
import com.welsalio.videocontroller.component.LocalVodControlView;
import com.welsalio.videocontroller.component.MyDiyView2;
import com.welsalio.videocontroller.component.MyDiyView3;
import com.welsalio.videocontroller.component.MyLocalDiyView;
import com.welsalio.videocontroller.component.PrepareView;
import com.welsalio.videocontroller.component.SelectPlayCoreView;
import com.welsalio.videocontroller.component.TitleErrorView;
import com.welsalio.videocontroller.component.VideoStyleCollectionView;
import com.welsalio.videoplayer.controller.GestureVideoController;
import com.welsalio.videoplayer.exo.ExoMediaPlayerFactory;
import com.welsalio.videoplayer.ijk.IjkPlayerFactory;
import com.welsalio.videoplayer.player.AbstractPlayer;
import com.welsalio.videoplayer.player.AndroidMediaPlayerFactory;
import com.welsalio.videoplayer.player.PlayerFactory;
import com.welsalio.videoplayer.player.ProgressManager;
import com.welsalio.videoplayer.player.VideoView;
import com.welsalio.videoplayer.util.L;
import com.welsalio.videoplayer.util.PlayerUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import es.dmoral.toasty.Toasty;

/**
 * 播放本地视频Activity
 */
public class LocalPlayVideoActivity extends BaseActivity<VideoView> implements View.OnClickListener {

    private static final String TAG = "FastMirrorActivity";
    private final static int SELECT_COLOR = Color.parseColor("#37afec");
    private final static int INITIALIZATION = 2;
    public BulletView bulletView;
    public CompleteView completeView;
    public String collection;
    public ErrorView errorView;
    public String source;
    public Map<String, String> headers;
    public LoadView load;
    public SeekBar iphoneProgress;
    /**
     * Last progress handed to saveProgress by the ProgressManager that onInitView installs second.
     * The core-switch listener seeks to this value after reloading.
     */
    public long videoProcess;
    public LoadVideoView loadVideoView;
    public TextView recordCollection;
    /**
     * Starts true and is cleared only in onDestroy. The error retry, the danmaku loader and
     * finishScreen's one-shot state listener read it, so they do nothing once the activity is
     * destroyed.
     */
    public boolean isExit = true;
    /**
     * Set in selectDeviceStartScreen only when "screen_patten" is on, and cleared in finishScreen.
     * exit() uses it to choose between ending the cast and closing the activity.
     */
    public boolean isScreen = false;
    public boolean isDownLoad = false;
    /**
     * When true, onLoading starts the cast at 0 instead of the local position. In this class it is
     * only reset to false, in finishScreen.
     */
    public boolean isScreenNext = false;
    /**
     * 标题
     */
    LocalTitleView titleView;
    VideoInformation videoData;

    /**
     * 底部控制器
     */
    LocalVodControlView vodControlView;
    /**
     * Shows the speed icon while a long press holds the long-press speed, and clears it on
     * release.
     */
    public VideoStyleCollectionView styleCollectionView;

    LocalStandardVideoController controller;

    private NetWorkServiceFactory api;
    /**
     * 视频路径
     */
    private String videoURL;
    /*投屏界面*/
    LocalScreenView localScreenView;
    private FixedStyleView fixedStyleView;
    private MyLocalDiyView myDiyView;
    private MyDiyView2 myDiyView2;
    private MyDiyView3 myDiyView3;
    /**
     * The "ll_user_setting" preferences, opened in onInitView before initDanmakuView reads them.
     * They hold the danmaku settings, the "user_bullet_chat" on/off flag and the "local_play_core"
     * index.
     */
    private SharedPreferences sp;
    private ViewGroup mBrowseContainer;
    /**
     * Replaced on every init() call. Its stop-cast callback runs init() again, so each stop
     * installs a new controller with a new listener.
     */
    private CastController mMediaController;
    private PrepareView prepareView;
    private SelectPlayerView selectPlayerView;
    private LanguageView languageView;
    private EmbeddedSubtitleView subtitleView;
    private DoubleSpeedVIew doubleSpeedVIew;
    private SelectPlayCoreView selectPlayCoreView;
    private LocalUserSelectCollectionView collectionView;
    private LocalCollectionAdapter collectionAdapter;
    private RecyclerView verticalDeviceContent;
    private RecyclerView deviceContent;
    private VerticalSeekDeviceAdapter verticalSeekDeviceAdapter;
    private LocalSeekDeviceAdapter seekDeviceAdapter;
    private myDanmakuView myDanmakuView;
    private LocalScreenSearchDeviceView searchDeviceView;
    private List<Fragment> uiList = new ArrayList<>();
    private DetailsFragment detailsFragment;
    private TextView detailButton;
    private TextView recommendButton;
    public TitleErrorView titleErrorView;
    /**
     * Index of the chosen player core. updatePlayCore sets it, and the core picker compares
     * against it so that choosing the same core again is ignored.
     */
    private int selectIndex;
    /**
     * Collection entries from the "data" extra. It stays null unless the "collection" extra is
     * true, and autoPlayNextCollection returns early in that case.
     */
    private List<VideoDownEntity> downLoadVideoData;
    /**
     * Created in setupExtraControls. positionHandler and the cast seek bar listener write to its
     * views, so they must not fire before it exists.
     */
    private LocalScreenControl screenFunction;
    /**
     * Position of the playing entry in downLoadVideoData, first read from the "position" extra and
     * then changed by switchCollection and autoPlayNextCollection.
     */
    private int selectCollectionIndex;
    private FeedbackAdapter feedbackAdapter;
    protected RecyclerView feedbackList;
    private DataLoadError loadError;
    private ViewPager2 videoContent;
    /**
     * Registered with UIListenerManager in onInitView and again in finishScreen. Of its callbacks,
     * only the device list update does anything.
     */
    private final IUIUpdateListener mUIListener = new IUIUpdateListener() {

        @Override
        public void onUpdateDevices(List<LelinkServiceInfo> deviceList) {
            // The list goes only to the adapter for the current orientation; the other adapter
            // keeps its old list. This screen builds no portrait list, so the player's list takes
            // it in portrait too. updateInfo runs on the calling thread, while
            // notifyDataSetChanged is posted to the UI thread.
            if (verticalSeekDeviceAdapter != null && getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                verticalSeekDeviceAdapter.updateInfo(deviceList);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        verticalSeekDeviceAdapter.notifyDataSetChanged();
                    }
                });

            } else {
                seekDeviceAdapter.updateInfo(deviceList);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        seekDeviceAdapter.notifyDataSetChanged();
                    }
                });

            }
        }

        //连接连接，断开连接等回调
        @Override
        public void onConnect(LelinkServiceInfo info) {
        }

        @Override
        public void onDisconnect(LelinkServiceInfo info) {
        }

        @Override
        public void onBindSuccess() {
        }

        @Override
        public void onNetChanged() {
        }
    };

    /**
     * Added with addOnStateChangeListener, so it lives alongside the one-shot listeners that are
     * installed and cleared through setOnStateChangeListener.
     */
    private VideoView.OnStateChangeListener mOnStateChangeListener = new VideoView.SimpleOnStateChangeListener() {
        @Override
        public void onPlayStateChanged(int playState) {
            // On play state 3 it only reads the video size into L.d. On state 5 it drops every
            // callback and message queued on mHandler.
            if (playState == 3) {
                int[] videoSize = mVideoView.getVideoSize();
                L.d("视频宽：" + videoSize[0]);
                L.d("视频高：" + videoSize[1]);
            } else if (playState == 5) {
                mHandler.removeCallbacksAndMessages(null);
            }
        }

        @Override
        public void onPlayerStateChanged(int playerState) {
        }
    };

    private Handler mHandler = new Handler();

    private int playIndex = 0;
    private String[] mCurrentUrls;
    private int mCurrentIndex = 0;
    /**
     * Cast player callbacks. selectDeviceStartScreen registers this object with
     * PlayerListenerManager, and finishScreen replaces it with null. onError and onStop both hand
     * playback back to the local player through finishScreen.
     */
    private INewPlayerListener iNewPlayerListener = new INewPlayerListener() {
        @Override
        public void onPause(CastBean castBean) {
            Log.i("onPause", "回调啦");
        }

        @Override
        public void onPositionUpdate(CastBean castBean, long l, long l1) {
            // The first long is used as the seek bar maximum and as the duration text, and the
            // second as the progress and position text. The text views are updated later through
            // positionHandler.
            iphoneProgress.setMax((int) l);
            iphoneProgress.setProgress((int) l1);
            positionText = PlayerUtils.stringScheduleForTime((int) l1);
            durationText = PlayerUtils.stringScheduleForTime((int) l);
            // positionHandler was built with the no-argument Handler constructor while the
            // activity was being constructed. Its messages are therefore handled on that thread's
            // looper, not on the thread that calls this method.
            positionHandler.sendEmptyMessage(0);
        }

        @Override
        public void onLoading(CastBean castBean) {
            // When the cast starts loading, it is moved to the local playback second, or to 0 when
            // isScreenNext is set. The listener installed through setOnStateChangeListener is then
            // cleared. Example: local playback at 95 s makes seekTo(95) on the cast.
            int currentPosition = mVideoView.getVideoPlayProgressSecond();
            if (isScreenNext) {
                currentPosition = 0;
            }
            LelinkSourceSDK.getInstance().seekTo(currentPosition);
            mVideoView.setOnStateChangeListener(null);
        }

        @Override
        public void onSeekComplete(CastBean castBean, int i) {
            Log.i("onSeekComplete", "回调啦");
        }

        @Override
        public void onInfo(CastBean castBean, int i, int i1) {
            Log.i("onInfo1", "回调啦");
        }

        @Override
        public void onError(CastBean castBean, int i, int i1) {
            Log.i("onError", "回调啦");
            finishScreen();
        }

        @Override
        public void onInfo(CastBean castBean, int i, String s) {
            Log.i("onInfo2", "回调啦");
        }

        @Override
        public void onVolumeChanged(CastBean castBean, float volume) {
            Log.i("onVolumeChanged", "回调啦");
        }

        @Override
        public void onStart(CastBean castBean) {
            Log.i("onStart", "回调啦");
        }

        @Override
        public void onStop(CastBean castBean) {
            finishScreen();
        }

        @Override
        public void onCompletion(CastBean castBean, int i) {
            Log.i("onCompletion", "回调啦");
        }
    };

    /**
     * The message content is ignored. Each message copies the latest positionText and durationText
     * into screenFunction's labels, so if several updates arrive before it runs, only the newest
     * values appear.
     */
    private Handler positionHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            screenFunction.scheduleText.setText(positionText);
            screenFunction.durationText.setText(durationText);
        }
    };
    /**
     * Written by onPositionUpdate just before it sends the message that positionHandler reads.
     */
    String positionText;
    String durationText;
    /**
     * Attached to iphoneProgress in setupExtraControls. Only the end of a drag sends a seek, so
     * moving the thumb does not flood the cast SDK.
     */
    private final SeekBar.OnSeekBarChangeListener mProgressChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            Log.i("onProgressChanged", "调用啦");
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // Starting a drag sets screenFunction.paused to false and mirrors that on the
            // play/stop button before any seek happens.
            screenFunction.paused = false;
            screenFunction.playStopButton.setSelected(screenFunction.paused);
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // The seek uses the seek bar value, which is in the unit onPositionUpdate reported, so
            // it is passed to the SDK unchanged.
            int progress = seekBar.getProgress();
            LelinkSourceSDK.getInstance().seekTo(progress);
        }
    };

    //创建合集按钮
    private void createCollectionButton() {
        // Needs downLoadVideoData and selectCollectionIndex first; setupExtraControls reads both
        // extras before calling this. A click on an entry switches to that entry and then hides
        // the collection panel.
        collectionAdapter = new LocalCollectionAdapter(this, downLoadVideoData
                , selectCollectionIndex);
        collectionView.getCollectionListRv().setAdapter(collectionAdapter);
        collectionAdapter.setClickListener(new LocalCollectionAdapter.LocalCollectionButtonClickListener() {
            @Override
            public void click(int selectCollectIndex) {
                switchCollection(selectCollectIndex);
                collectionView.clear();
            }
        });
    }

    /**
     * True for the 3 seconds after a first back press. exitScreen's delayed message sets it back
     * to false.
     */
    private boolean isExitScreen = false;
    Handler exitScreen = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            isExitScreen = false;
        }
    };

    //退出
    private void exit() {
        // Two presses within 3000 ms are needed. The first press shows a toast and queues the
        // reset; the second, while the flag is still true, ends the cast when isScreen is set or
        // finishes the activity otherwise. Example: presses at 0 s and 2 s exit, while presses at
        // 0 s and 4 s only show the toast twice. The queued reset is not removed, so the flag
        // clears on schedule even after finishScreen.
        if (isScreen) {
            if (!isExitScreen) {
                isExitScreen = true;
                Toast.makeText(this, "在三秒内再点击一次退出投屏", Toast.LENGTH_SHORT).show();
                exitScreen.sendEmptyMessageDelayed(0, 3000);
            } else {
                finishScreen();
            }
        } else {
            if (!isExitScreen) {
                isExitScreen = true;
                Toast.makeText(this, "在三秒内再点击退出视频", Toast.LENGTH_SHORT).show();
                exitScreen.sendEmptyMessageDelayed(0, 3000);
            } else {
                finish();
            }
        }
    }

    //关闭横屏
    private void exitPlayerHorizontal() {
        // Requests portrait first, then leaves full screen through the title view's control
        // wrapper.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        titleView.getmControlWrapper().stopFullScreen();
    }

    /**
     * Runs at the end of onInitView, after the controller, the views and videoURL have been set. A
     * long press changes the speed only while vodControlView reports playing: holding applies
     * longPressSpeed and shows its icon, and releasing restores the previous speed and clears the
     * icon.
     */
    private void setupExtraControls() {
        controller.setOnLongListener(new GestureVideoController.VideoOnLongListener() {
            @Override
            public void onLong(MotionEvent event, boolean isLong) {
                if (vodControlView.isPlay()) {
                    if (isLong) {
                        doubleSpeedVIew.setVideoSpeed(doubleSpeedVIew.longPressSpeed);
                        styleCollectionView.showSpeedIcon(doubleSpeedVIew.longPressSpeed);
                    } else {
                        doubleSpeedVIew.recoveryVideoSpeed();
                        styleCollectionView.clearSpeedIcon();
                    }
                }
            }
        });

        screenFunction = new LocalScreenControl(this);
        // Closing the vertical device search resumes local playback and hides that layout.
        findViewById(R.id.clear_vertical).setOnClickListener(v -> {
            mVideoView.start();
            screenFunction.clearVerticalSearchDeviceLayout();
        });

        findViewById(R.id.stop_screen).setOnClickListener(v -> finishScreen());
        iphoneProgress = localScreenView.findViewById(R.id.seekBar_v);
        iphoneProgress.setOnSeekBarChangeListener(mProgressChangeListener);
        mBrowseContainer = findViewById(R.id.browseContainer);

        mCurrentUrls = LocalVideoHolder.getInstance().getDrama_1080();
        mCurrentIndex = 0;
        // In this activity the title bar's screen button only shows an error toast. Casting starts
        // from the device list adapter's item listener set in onInitView.
        titleView.findViewById(cn.haorui.sdk.R.id.screen).setOnClickListener(view -> {
            Toasty.error(LocalPlayVideoActivity.this, "本地视频暂时无法使用投屏功能").show();
        });

        titleView.findViewById(R.id.back).setOnClickListener(view -> {
            finish();
        });
        titleView.findViewById(R.id.iv_option).setOnClickListener(LocalPlayVideoActivity.this);

        init();

        // Without the "collection" extra, the select button is hidden. With it, both the next and
        // select buttons are shown, and the entries and start index are read from "data" and
        // "position". Here the next button appears even when "position" is the last index; its
        // click then finishes the activity through autoPlayNextCollection. The select listener set
        // here is replaced later in onInitView by one that also scrolls the list.
        if(!getIntent().getBooleanExtra("collection",false)){
            vodControlView.findViewById(R.id.select_collection).setVisibility(View.GONE);
        } else {
            vodControlView.findViewById(R.id.next_collection).setVisibility(View.VISIBLE);
            vodControlView.findViewById(R.id.next_collection).setOnClickListener(v -> autoPlayNextCollection());

            vodControlView.findViewById(R.id.select_collection).setVisibility(View.VISIBLE);
            vodControlView.findViewById(R.id.select_collection).setOnClickListener(
                    v -> collectionView.show());
            downLoadVideoData = (List<VideoDownEntity>) getIntent().getSerializableExtra("data");
            selectCollectionIndex = getIntent().getIntExtra("position", 0);
            createCollectionButton();

        }
        // videoURL starts from the "path" extra (without one, from the URL onInitView started),
        // setPlayInfo replaces it with the entry's file, and it is what retry, core switching and
        // casting reload; the first playback in onInitView uses the "url" extra.
        if (getIntent().hasExtra("path")) {
            videoURL = getIntent().getStringExtra("path");
        }
        titleView.setTitle(getIntent().getStringExtra("title"));
        // The "originalData" entry, when present, is loaded right away, replacing the URL started
        // in onInitView.
        VideoDownEntity originalData = (VideoDownEntity) getIntent().getSerializableExtra("originalData");
        // setPlayInfo releases the player before loading the entry's file, so the earlier URL
        // stops.
        if (originalData != null) {
            setPlayInfo(originalData);
        }
        // Landscape full screen is forced last, after every title and collection control has been
        // wired.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        mVideoView.startFullScreen();
    }


    /**
     * Ends casting and resumes local playback. It detaches the stop button and the cast player
     * listener, stops the device browse, re-registers the UI and browse listeners, and stops the
     * cast. It then restarts videoURL locally with a one-shot listener that seeks to the cast
     * position. If the activity is already destroyed, that listener releases and pauses instead.
     */
    private void finishScreen() {
        isScreen = false;
        localScreenView.findViewById(R.id.stop_projection_button).setOnClickListener(null);
        localScreenView.clear();
        PlayerListenerManager.getInstance().addPlayerListener(null);
        LelinkSourceSDK.getInstance().stopBrowse();
        UIListenerManager factory = UIListenerManager.getInstance();
        factory.addUIListener(mUIListener);
        LelinkSourceSDK.getInstance().setBrowseResultListener(factory.getBrowseListener());

        LelinkSourceSDK.getInstance().stopPlay();
        mVideoView.release();
        mVideoView.setUrl(videoURL, headers);
        mVideoView.start();
        mVideoView.setOnStateChangeListener(new VideoView.OnStateChangeListener() {
            @Override
            public void onPlayerStateChanged(int playerState) {
            }

            @Override
            public void onPlayStateChanged(int playState) {
                if (!isExit) {
                    mVideoView.release();
                    mVideoView.pause();
                    return;
                }

                if (playState == 3) {
                    // The cast seek bar holds the unit onPositionUpdate reported, and it is
                    // multiplied by 1000 for the local seek. Example: progress 90 gives
                    // seekTo(90000).
                    long currentPosition = iphoneProgress.getProgress() * 1000;
                    mVideoView.seekTo(currentPosition);
                    mVideoView.setOnStateChangeListener(null);
                }
            }
        });
        isScreen = false;
        isScreenNext = false;
        screenFunction.clearScreenDialog();
        // Both paths out of casting come back to landscape full screen, matching the orientation
        // setupExtraControls set on entry.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        titleView.getmControlWrapper().startFullScreen();
    }

    /**
     * The index is not read; each call returns AliPlayerFactory.create(). The index passed to
     * updatePlayCore therefore changes only the picker selection and the core label.
     */
    private PlayerFactory getPlayFactory(int index) {
        return AliPlayerFactory.create();
    }

    /**
     * Maps a core name to its factory. equals is called on the literal, so a null or unknown name
     * falls through to IjkPlayerFactory. Example: "exo" gives ExoMediaPlayerFactory, and "vlc"
     * gives Ijk.
     */
    private PlayerFactory getPlayFactory(String name) {
        if ("ijk".equals(name)) {
            return IjkPlayerFactory.create();
        } else if ("exo".equals(name)) {
            return ExoMediaPlayerFactory.create();
        } else if ("media".equals(name)) {
            return AndroidMediaPlayerFactory.create();
        } else if ("aliyun".equals(name)) {
            return AliPlayerFactory.create();
        } else if ("tencent".equals(name)) {
            return TencentPlayerFactory.create();
        }
        return IjkPlayerFactory.create();
    }

    /**
     * When the user stops casting, the controller renders the local view, becomes clickable again
     * and stops the cast. init() is then re-entered, which replaces mMediaController.
     */
    private void init() {
        mMediaController = new CastController(this);
        mMediaController.setOnUserStopCastListener(new OnUserStopCastListener() {
            @Override
            public void onStopCast() {
                mMediaController.renderLocal();
                mMediaController.setClickable(true);
                LelinkSourceSDK.getInstance().stopPlay();
                init();
            }
        });
    }

    /**
     * 初始化弹幕
     */
    private void initDanmakuView() {
        /*设置弹幕view所在位置*/
        myDanmakuView.setActivity(this);
        // A "user_bullet_chat" value of 0, or a missing key, means danmaku are on. Any other value
        // hides them and the bullet settings view. onClick writes 1 and 0, and setPlayInfo reads
        // the flag again when comments arrive.
        if (sp.getInt("user_bullet_chat", 0) == 0) {
            vodControlView.findViewById(R.id.danm).setSelected(true);
            myDanmakuView.show();
            bulletView.setVisibility(View.VISIBLE);
        } else {
            vodControlView.findViewById(R.id.danm).setSelected(false);
            myDanmakuView.hide();
            bulletView.setVisibility(View.GONE);
        }
        // Each settings change is committed synchronously to sp, then applied to the views. Shield
        // type 0 is rolling, 1 is top and 2 is bottom; any other type changes nothing. Position
        // and colour go only to bulletView, while display count goes only to myDanmakuView.
        bulletView.setSelectListener(new ColorAdapter.SelectColorListener() {
            @Override
            public void selectPosition(int position) {
                sp.edit().putInt("user_bullet_position", position).commit();
            }

            @Override
            public void shieldType(int type, boolean select) {
                switch (type) {
                    case 0:
                        sp.edit().putBoolean("user_bullet_shield_roll", select).commit();
                        bulletView.setShieldRoll(select);
                        myDanmakuView.setRollVisibility(select);
                        break;
                    case 1:
                        sp.edit().putBoolean("user_bullet_shield_top", select).commit();
                        bulletView.setShieldTop(select);
                        myDanmakuView.setTopVisibility(select);
                        break;
                    case 2:
                        sp.edit().putBoolean("user_bullet_shield_bottom", select).commit();
                        bulletView.setShieldBottom(select);
                        myDanmakuView.setBottomVisibility(select);
                        break;
                }

            }

            @Override
            public void select(String color) {
                sp.edit().putString("user_bullet_color", color).commit();
                bulletView.setColor(color);
            }

            @Override
            public void speed(int speed) {
                sp.edit().putInt("user_bullet_speed", speed).commit();
                myDanmakuView.setSpeed(speed);
            }

            @Override
            public void transparency(int transparency) {
                sp.edit().putInt("user_bullet_transparent", transparency).commit();
                bulletView.setTransparent(transparency);
                myDanmakuView.setTransparency(transparency);
            }

            @Override
            public void display(int display) {
                sp.edit().putInt("user_bullet_display", display).commit();
                myDanmakuView.setMaximumLines(display);
            }

            @Override
            public void addKeyword(Set<String> keyword, String action) {
                sp.edit().putStringSet("user_bullet_shield_keyword", keyword).commit();
                myDanmakuView.setKeyword(keyword);
            }

            @Override
            public void textSize(int textSize) {
                sp.edit().putInt("user_bullet_text_size", textSize).commit();
                bulletView.setTextSize(textSize);
                myDanmakuView.setTextSize(textSize);
            }
        });

        // These defaults apply when a key is absent. Each getter below also receives the same
        // default, so the contains checks do not change the result. A missing keyword set stays
        // null and is passed to both views as null.
        int display=1;
        int speed = 1;
        int transparency = 100;
        boolean isShieldRoll = false;
        boolean isShieldTop = false;
        boolean isShieldBottom =false;
        String color = "#FFFFFF";
        int textSize=20;
        int position=0;
        Set<String> keyword =null;
        if (sp.contains("user_bullet_color")) {
            color = sp.getString("user_bullet_color", "#FFFFFF");
        }
        if (sp.contains("user_bullet_display")) {
            display = sp.getInt("user_bullet_display", 1);
        }
        if (sp.contains("user_bullet_position")) {
            position = sp.getInt("user_bullet_position", 0);
        }
        if (sp.contains("user_bullet_text_size")) {
            textSize = sp.getInt("user_bullet_text_size", 20);
        }

        if (sp.contains("user_bullet_speed")) {
            speed = sp.getInt("user_bullet_speed", 1);
        }
        if (sp.contains("user_bullet_transparent")) {
            transparency = sp.getInt("user_bullet_transparent", 100);
        }
        if (sp.contains("user_bullet_shield_roll")) {
            isShieldRoll = sp.getBoolean("user_bullet_shield_roll", false);
        }
        if (sp.contains("user_bullet_shield_top")) {
            isShieldTop = sp.getBoolean("user_bullet_shield_top", false);
        }
        if (sp.contains("user_bullet_shield_bottom")) {
            isShieldBottom = sp.getBoolean("user_bullet_shield_bottom", false);
        }
        if (sp.contains("user_bullet_shield_keyword")) {
            keyword = sp.getStringSet("user_bullet_shield_keyword", null);
        }

        /*视频控制器*/
        bulletView.setDisplay(display);
        bulletView.setPosition(position);
        bulletView.setColor(color);
        bulletView.setTextSize(textSize);
        bulletView.setSpeed(speed);
        bulletView.setTransparent(transparency);
        bulletView.setShieldRoll(isShieldRoll);
        bulletView.setShieldTop(isShieldTop);
        bulletView.setShieldBottom(isShieldBottom);
        bulletView.setKeywordList(keyword);
        /*弹幕view设置*/
        myDanmakuView.setKeyword(keyword);
        myDanmakuView.setTextSize(textSize);
        myDanmakuView.setMaximumLines(display);
        myDanmakuView.setSpeed(speed);
        myDanmakuView.setTransparency(transparency);
        myDanmakuView.setRollVisibility(isShieldRoll);
        myDanmakuView.setTopVisibility(isShieldTop);
        myDanmakuView.setBottomVisibility(isShieldBottom);
    }

    /**
     * Loads one downloaded entry in place of whatever is playing. Danmaku, the danmaku map,
     * subtitles and the language button are cleared first, so nothing from the previous entry
     * remains. The player is then released and rebuilt with the core chosen below. Danmaku are
     * read off the UI thread and handed back once grouped.
     */
    private void setPlayInfo(VideoDownEntity entry) {
        myDanmakuView.hide();
        myDanmakuView.getVbsMap().clear();
        subtitleView.close();
        vodControlView.findViewById(R.id.language).setVisibility(View.GONE);
        titleView.setTitle(entry.getName());
        mVideoView.release();
        mVideoView.setEnableTrack(true);
        fixedStyleView.reset();
        // The cover field is JSON for a list of VideoCover. A parsed list turns the mosaic on at
        // those positions, and a null parse turns it off. An empty cover field leaves the view as
        // fixedStyleView.reset() left it.
        if (!StringUtils.isEmpty(entry.getCover())) {
            List<VideoCover> coverList = GsonSingleton.getInstance().fromJson(entry.getCover(),
                    new TypeToken<List<VideoCover>>() {
                    }.getType());
            if (coverList != null) {
                fixedStyleView.setCoverPosition(coverList);
                fixedStyleView.showMosaic();
            } else {
                fixedStyleView.clearMosaic();
            }
        }
        mVideoView.setOnEmbeddedSubtitles(new AbstractPlayer.OnEmbeddedSubtitles() {

            private void showLanguageSelector(View v) {
                languageView.setOnSelectTrackListener(new LanguageView.OnSelectTrackListener() {
                    @Override
                    public void onTrackChange(AbstractPlayer.TrackLanguage language) {
                        mVideoView.setTrackLanguage(language);
                    }
                });
                languageView.show();
            }

            // Fires when the stream reports tracks. Only then does the language button appear, and
            // a track chosen in languageView is applied to the running player.
            @Override
            public void onLanguage(final List<AbstractPlayer.TrackLanguage> audioLanguage, final List<AbstractPlayer.TrackLanguage> subtitleLanguage, AbstractPlayer.TrackLanguage currentAudioLanguage, AbstractPlayer.TrackLanguage currentSubtitleLanguage) {
                languageView.setLanguage(audioLanguage, subtitleLanguage);
                vodControlView.findViewById(R.id.language).setVisibility(View.VISIBLE);
                vodControlView.findViewById(R.id.language).setOnClickListener(v -> showLanguageSelector(v));
            }

            @Override
            public void onSubtitles(AbstractPlayer.Subtitles subtitles) {
                subtitleView.setTextView(subtitles);
            }

            @Override
            public void onHide() {
                subtitleView.close();
            }
        });
        // A player id already chosen in selectPlayerView wins. Otherwise the entry's player_core
        // is used and recorded as the selection. This factory replaces the one updatePlayCore(0)
        // set in switchCollection.
        if (selectPlayerView.getSelectPlayerId() != null) {
            mVideoView.setPlayerFactory(getPlayFactory(selectPlayerView.getSelectPlayerId()));
        } else {
            mVideoView.setPlayerFactory(getPlayFactory(entry.getPlayer_core()));
            selectPlayerView.setPlayerId(entry.getPlayer_core());
        }
        // The file played comes from the entry's videoId through DownloadFileUtil and is kept in
        // videoURL.
        File path = DownloadFileUtil.getDownloadPath(entry.getVideoId());
        videoURL = path.getPath();
        mVideoView.setUrl(path.getPath());
        mVideoView.start();
        // The work runs through ThreadUtils.fromPost. Only the final map merge and show/hide
        // happen on the UI thread.
        ThreadUtils.fromPost(new Runnable() {
            @Override
            public void run() {
                List<VideoBulletScreen> barrages = DanmakuUtils.getLocalDanmaku(LocalPlayVideoActivity.this, entry.getLocalDanmakuFileName());
                // Skipped after onDestroy, and when the file yields no comments, so a missing or
                // empty danmaku file leaves the cleared map empty.
                if (!isExit) {
                    return;
                }
                if (barrages == null || barrages.isEmpty()) {
                    return;
                }
                // Comments are grouped by delay_time; several with the same delay_time share one
                // list in file order. They go to the view's map on the UI thread, and only while
                // this entry is still the one loaded.
                Map<String, List<VideoBulletScreen>> screenMap = new HashMap<>();
                for (int i = 0; i < barrages.size(); i++) {
                    VideoBulletScreen barrage = barrages.get(i);
                    if (screenMap.containsKey(barrage.delay_time)) {
                        screenMap.get(barrage.delay_time).add(barrage);
                    } else {
                        List<VideoBulletScreen> screenList = new ArrayList<>();
                        screenList.add(barrage);
                        screenMap.put(barrage.delay_time, screenList);
                    }
                }
                runOnUiThread(() -> {
                    if (!isExit || !path.getPath().equals(videoURL)) return;
                    myDanmakuView.getVbsMap().putAll(screenMap);
                    // The on/off flag is read at delivery time, so a toggle made while the file
                    // was loading is respected.
                    if (sp.getInt("user_bullet_chat", 0) == 0) {
                        myDanmakuView.show();
                    } else {
                        myDanmakuView.hide();
                    }
                });
            }
        });
    }

    private void switchCollection(int index) {
        // Switching resets the core to index 0 and sets the next button from the new index.
        // Example: with 3 entries, index 2 hides the button and removes its listener. The title is
        // cleared before setPlayInfo writes the entry name, and the adapter then highlights the
        // new index.
        selectCollectionIndex = index;
        updatePlayCore(0);
        if (selectCollectionIndex == downLoadVideoData.size() - 1) {
            vodControlView.findViewById(R.id.next_collection).setVisibility(View.GONE);
            vodControlView.findViewById(R.id.next_collection).setOnClickListener(null);
        } else {
            vodControlView.findViewById(R.id.next_collection).setVisibility(View.VISIBLE);
            vodControlView.findViewById(R.id.next_collection).setOnClickListener(v -> autoPlayNextCollection());
        }
        titleView.setTitle("");
        setPlayInfo(downLoadVideoData.get(selectCollectionIndex));
        collectionAdapter.setSelectCollection(selectCollectionIndex);
        collectionAdapter.notifyDataSetChanged();
    }

    private void updatePlayCore(int index) {
        // Called from onInitView with the saved "local_play_core" before the controller exists,
        // and again when switching entries or cores. The core label shown comes from
        // selectPlayCoreView's entry at this index.
        selectIndex = index;
        mVideoView.setPlayerFactory(getPlayFactory(selectIndex));
        selectPlayCoreView.setSelectIndex(selectIndex);
        vodControlView.updateCore(selectPlayCoreView.getPlayCore(selectIndex).coreName);
    }

    //自动播放下一个合集
    public void autoPlayNextCollection() {
        // Without a collection, the end of playback does nothing. The last entry finishes the
        // activity, and any other entry plays the next one. Example: 3 entries at index 1 move to
        // index 2; at index 2 the activity finishes.
        if (downLoadVideoData == null) {
            return;
        }
        if (selectCollectionIndex == downLoadVideoData.size() - 1) {
            finish();
        } else {
            switchCollection(++selectCollectionIndex);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void updateStyle(TextView textView) {
        // recordCollection must already point at a TextView. Its highlight is swapped to textView,
        // which then becomes the recorded one.
        recordCollection.setBackground(getDrawable(R.drawable.
                speed_play_video_collection_style));
        recordCollection.setTextColor(Color.WHITE);
        recordCollection = textView;
        recordCollection.setBackground(getDrawable(R.drawable.
                speed_sources_button_select_style));
        recordCollection.setTextColor(Color.parseColor("#3cabea"));
    }

    //清空键盘
    public void clearKeyboard() {
        // Hides the keyboard only when the input method is active and some view holds focus,
        // because the window token comes from that view.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm.isActive() && getCurrentFocus() != null) {
//表示软键盘打开
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.local_activity_play_video;
    }

    public VideoView<AbstractPlayer> getVideoView() {
        return mVideoView;
    }

    public void addDanmakuWithDrawable(View view) {

    }

    /**
     * 清除反馈窗口
     */
    public void clearFeedbackWindow() {
        // Hides and animates the feedback panel, detaches its close and submit listeners, empties
        // the text field and closes the keyboard.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.feedback_clear);
        findViewById(R.id.feedback_layout).setVisibility(View.GONE);
        findViewById(R.id.feedback_layout).startAnimation(animation);
        findViewById(R.id.clear_feedback).setOnClickListener(null);
        ((EditText) findViewById(R.id.user_feedback_content)).setText("");
        findViewById(R.id.submit).setOnClickListener(null);
        clearKeyboard();
    }

    /**
     * 展示反馈窗口
     */
    public void showFeedbackWindow() {
        feedbackAdapter.notifyDataSetChanged();
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.feedback_start);
        findViewById(R.id.feedback_layout).setVisibility(View.VISIBLE);
        findViewById(R.id.feedback_layout).startAnimation(animation);
        findViewById(R.id.clear_feedback).setOnClickListener(view -> {
            clearFeedbackWindow();
        });

        findViewById(R.id.submit).setOnClickListener(v -> {
            // The text is read before clearFeedbackWindow runs, because that method empties the
            // field.
            String content = (((EditText) findViewById(R.id.user_feedback_content)).getText().toString());
            clearFeedbackWindow();

        });
    }

    @Override
    public void onClick(View v) {
        // Of the views routed here, only iv_option and danm act. iv_option opens myDiyView and
        // hides the controller. danm flips its own selected state and stores 1 (off) or 0 (on)
        // under "user_bullet_chat". The other ids that use this listener fall through with no
        // effect.
        int id = v.getId();
        if (id == R.id.iv_option) {//标题右侧选项
            myDiyView.show();
            controller.hide();
        } else if (id == R.id.danm) {//弹幕控制
            if (v.isSelected()) {
                sp.edit().putInt("user_bullet_chat", 1).commit();
                myDanmakuView.hide();
                v.setSelected(false);
            } else {
                sp.edit().putInt("user_bullet_chat", 0).commit();
                myDanmakuView.show();
                v.setSelected(true);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // isExit is cleared right after super.onDestroy, so pending danmaku loads, retries and
        // one-shot listeners bail out. Casting keeps playing unless "exit_screen" is set. The SDK
        // is unbound, and the local player is paused and released.
        super.onDestroy();
        isExit = false;
        boolean exitScreenWithFinish = getSharedPreferences("ll_user_setting", MODE_PRIVATE).getBoolean("exit_screen",false);
        if (exitScreenWithFinish) {
            LelinkSourceSDK.getInstance().stopPlay();
        }
        LelinkSourceSDK.getInstance().unBindSdk();
        if (mVideoView != null) {
            mVideoView.pause();
            mVideoView.release();
        }
    }

    @Override
    public void onInitView() {
        // The order matters here. sp must exist before initDanmakuView and updatePlayCore read it,
        // and all components must exist before they are added to the controller.
        // setupExtraControls runs only after mVideoView, controller and videoURL are set. On
        // Android P and later, content is allowed into the display cutout on the short edges.
        super.onInitView();
        //检测版本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }

        sp = getSharedPreferences("ll_user_setting", MODE_PRIVATE);
        View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        UIListenerManager.getInstance().addUIListener(mUIListener);
        Intent intent = getIntent();
        mVideoView = findViewById(R.id.player);

        doubleSpeedVIew = new DoubleSpeedVIew(this);
        // The long-press speed comes from "video_long_speed", with 4 when it is unset.
        doubleSpeedVIew.setLongSpeed(SharedPrefUtils.getInt("video_long_speed", 4, this));
        localScreenView = new LocalScreenView(this);
        fixedStyleView = new FixedStyleView(this);
        //标题
        titleView = new LocalTitleView(this);
        myDiyView = new MyLocalDiyView(this);
        prepareView = new PrepareView(this);
        completeView = new CompleteView(this);
        selectPlayerView = new SelectPlayerView(this);
        languageView = new LanguageView(this);
        errorView = new ErrorView(this);
        titleErrorView = new TitleErrorView(this);
        myDiyView2 = new MyDiyView2(this);
        myDiyView3 = new MyDiyView3(this);
        styleCollectionView = new VideoStyleCollectionView(this);
        collectionView = new LocalUserSelectCollectionView(this);
        searchDeviceView = new LocalScreenSearchDeviceView(this);
        loadVideoView = new LoadVideoView(this);

        subtitleView = new EmbeddedSubtitleView(this);
        vodControlView = new LocalVodControlView(this);

        myDanmakuView = new myDanmakuView(this);
        bulletView = new BulletView(this);
        initDanmakuView();
        selectPlayCoreView = new SelectPlayCoreView(this);
        updatePlayCore(sp.getInt("local_play_core", 0));
        if (intent != null) {
            controller = new LocalStandardVideoController(this);
            controller.addControlComponent(prepareView);
            controller.addControlComponent(completeView);
            controller.addControlComponent(errorView);
            controller.addControlComponent(titleErrorView);
            controller.addControlComponent(bulletView);
            controller.addControlComponent(myDiyView);
            controller.addControlComponent(languageView);
            controller.addControlComponent(doubleSpeedVIew);
            controller.addControlComponent(collectionView);
            controller.addControlComponent(searchDeviceView);
            controller.addControlComponent(myDiyView2);
            controller.addControlComponent(myDiyView3);
            controller.addControlComponent(selectPlayCoreView);
            controller.addControlComponent(selectPlayerView);
            controller.addControlComponent(titleView);
            controller.addControlComponent(subtitleView);
            controller.addControlComponent(localScreenView);
            controller.addControlComponent(styleCollectionView);
            controller.addControlComponent(myDanmakuView);
            prepareView.setClickStart();
            LocalGestureView gestureView = new LocalGestureView(this);
            controller.addControlComponent(gestureView);
            controller.addControlComponent(vodControlView);
            controller.addControlComponent(fixedStyleView);

            myDiyView3.findViewById(R.id.stop_projection_button).setOnClickListener(v -> finishScreen());
            mVideoView.setVideoController(controller);
            vodControlView.findViewById(R.id.speed).setOnClickListener(v -> doubleSpeedVIew.show());
            String url = intent.getStringExtra("url");
            // Without a "url" extra, an ACTION_VIEW intent has its data URI resolved to a file
            // path. This covers a file opened from another app. Any other intent without "url"
            // gives a null URL.
            if (TextUtils.isEmpty(url) && Intent.ACTION_VIEW.equals(intent.getAction())) {
                url = ContentUriResolver.getFileFromContentUri(this, intent.getData());
            }
            mVideoView.setUrl(url);
            videoURL = url;

            // This manager saves nothing and always restarts from 0. It is replaced further down
            // by the one that records videoProcess.
            mVideoView.setProgressManager(new ProgressManager() {
                @Override
                public void saveProgress(String url, long progress) {

                }

                @Override
                public long getSavedProgress(String url) {
                    return 0;
                }
            });

            mVideoView.addOnStateChangeListener(mOnStateChangeListener);
            mVideoView.start();
        }
        setupExtraControls();
        // Device search results are listed in a single column. Picking a device starts casting
        // videoURL through selectDeviceStartScreen.
        deviceContent = searchDeviceView.getView().findViewById(R.id.device_content);
        deviceContent.setLayoutManager(new StaggeredGridLayoutManager(1,
                StaggeredGridLayoutManager.VERTICAL));
        seekDeviceAdapter = new LocalSeekDeviceAdapter(this);
        deviceContent.setAdapter(seekDeviceAdapter);
        seekDeviceAdapter.setInfoItemListener(info -> selectDeviceStartScreen(info));
        vodControlView.findViewById(R.id.bullet_setting).setOnClickListener(v -> bulletView.show());
        //监听播放进度
        mVideoView.setProgressManager(new ProgressManager() {
            @Override
            public void saveProgress(String url, long progress) {
                videoProcess = progress;
            }

            @Override
            public long getSavedProgress(String url) {
                return 0;
            }
        });

        myDiyView.findViewById(R.id.hzh).setOnClickListener(this);
        //播放错误重试按钮
        errorView.setErrorListener(() -> {
            if (!isExit) {
                return;
            }

            mVideoView.setPlayerFactory(IjkPlayerFactory.create());
            mVideoView.release();
            mVideoView.setUrl(videoURL);
            mVideoView.start();
        });
        completeView.setListener(new CompleteView.PlayVideoEndListener() {
            @Override
            public void end() {
                autoPlayNextCollection();
            }

            @Override
            public void reload(int index) {

            }
        });

        vodControlView.findViewById(R.id.danm).setOnClickListener(this);
        vodControlView.findViewById(R.id.danm_send).setOnClickListener(this);
        vodControlView.findViewById(R.id.player).setVisibility(View.VISIBLE);
        vodControlView.findViewById(R.id.player).setOnClickListener(v -> selectPlayerView.show());
        selectPlayerView.setOnSelectPlayerIdListener(new SelectPlayerView.OnSelectPlayerIdListener() {

            @Override
            public void onSelectPlayerId(String playerId) {
                // A new player id reloads videoURL with PlayerProvider's factory. Unlike a core
                // switch, no seek follows, so playback restarts from the beginning.
                mVideoView.setPlayerFactory(PlayerProvider.getPlayer(playerId));
                mVideoView.release();
                mVideoView.setUrl(videoURL);
                mVideoView.start();
            }
        });

        // This replaces the listener set in setupExtraControls. After 300 ms, by which time the
        // panel is shown, the list scrolls to the selected entry. Without a collection, the button
        // was set to GONE earlier.
        vodControlView.findViewById(R.id.select_collection).setOnClickListener(v -> {
            collectionView.show();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    collectionView.getCollectionListRv()
                            .scrollToPosition(collectionAdapter.getSelectCollection());
                }
            }, 300);

        });

        vodControlView.setSelectPlayCoreListener(new LocalVodControlView.SelectPlayCoreListener() {
            @Override
            public void core() {
                selectPlayCoreView.show();
            }
        });
        selectPlayCoreView.setListener(new PlayCoreAdapter.SelectSpeedListener() {
            @Override
            public void onSelect(SelectPlayCoreView.PlayCore playCore, int select) {
                // Choosing the current core again does nothing. Otherwise the choice is stored
                // under "local_play_core", the video is reloaded and, on the first state 3, seeked
                // to videoProcess.
                if (select != selectIndex) {
                    selectIndex = select;
                    sp.edit().putInt("local_play_core", selectIndex).commit();
                    // updatePlayCore stores the index again and refreshes the core label before
                    // the reload.
                    updatePlayCore(select);
                    mVideoView.release();
                    mVideoView.setUrl(videoURL);
                    mVideoView.start();
                    mVideoView.setOnStateChangeListener(new VideoView.OnStateChangeListener() {
                        @Override
                        public void onPlayerStateChanged(int playerState) {

                        }

                        @Override
                        public void onPlayStateChanged(int playState) {
                            if (playState == 3) {
                                mVideoView.seekTo(videoProcess);
                                mVideoView.setOnStateChangeListener(null);
                            }
                        }
                    });
                }

            }
        });

        myDiyView2.findViewById(R.id.btn_pop_danmaku).setOnClickListener(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // super is not called and false is returned, so the back key works only through exit(),
        // and it does nothing while the controller is locked. The volume keys change the cast
        // volume through the SDK. Any other key first closes the SDK's browse UI if it is showing,
        // and that case alone returns true.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (controller.isLock()) {
                    return false;
                }
                exit();
                return false;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                LelinkSourceSDK.getInstance().subVolume();
                return false;
            case KeyEvent.KEYCODE_VOLUME_UP:
                LelinkSourceSDK.getInstance().addVolume();
                return false;
        }
        if (LelinkSourceSDK.getInstance().isBrowseShowing()) {
            LelinkSourceSDK.getInstance().dismissBrowserUI();
            return true;
        }
        return false;
    }

    @Override
    protected void onPause() {
        // The player is released only when pausing finds it in play state 1.
        super.onPause();
        if (mVideoView.getCurrentPlayState() == 1) {
            mVideoView.release();
        }
    }

    /**
     * The stop button and the cast listener are wired first, then the search views are hidden and
     * the browse is stopped. The cast is then started with the local file at videoURL, which is
     * also stored in LocalVideoHolder, and the device chosen. Local playback pauses. The cast
     * screen and isScreen turn on only with "screen_patten" enabled. Without it, a back press
     * finishes the activity instead of ending the cast.
     */
    public void selectDeviceStartScreen(LelinkServiceInfo info) {
        localScreenView.findViewById(R.id.stop_projection_button).setOnClickListener(v ->
        {
            finishScreen();
        });
        PlayerListenerManager.getInstance().addPlayerListener(iNewPlayerListener);
        searchDeviceView.clear();
        screenFunction.clearVerticalSearchDeviceLayout();
        LelinkSourceSDK.getInstance().stopBrowse();
        MediaAssetBean mediaAsset = new MediaAssetBean();
        mediaAsset.setName("加载资源中...");
        LocalVideoHolder.getInstance().setLocalVideo(videoURL);
        LelinkPlayerInfo lelinkPlayerInfo = new LelinkPlayerInfo();
        // The media type 102 and the local path tell the SDK to cast the file from this device,
        // and a placeholder name is shown while it loads.
        lelinkPlayerInfo.setType(102);

        lelinkPlayerInfo.setLelinkServiceInfo(info);
        lelinkPlayerInfo.setMediaAsset(mediaAsset);
        lelinkPlayerInfo.setLocalPath(videoURL);
        LelinkSourceSDK.getInstance().startPlayMedia(lelinkPlayerInfo);

        mVideoView.pause();
        SharedPreferences sharedPreferences = getSharedPreferences("ll_user_setting", MODE_PRIVATE);
        boolean isOpenPatten = sharedPreferences.getBoolean("screen_patten", false);
        if (isOpenPatten) {
            isScreen = true;
            localScreenView.show();
        }

    }
}
