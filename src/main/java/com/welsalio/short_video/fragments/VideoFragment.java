/*
 * Plays one episode of a series as a page of the short-video screen. The fragment builds a
 * VideoView with overlay components and asks a DefaultVideoParser to resolve an address for its
 * episode index; the outcome comes back through onParserStateListener. A successful parse sets up
 * the player and arms a five-second timeout on the handler. A parser error shows the error view,
 * while a timeout or a player failure goes to playError, which tries the next parse route and then
 * the next play source. onResume and onPause set the visible flag, start or preload playback,
 * pause, and save progress, and the hosting ShortVideoActivity is called for comments, sharing,
 * feedback, sliding, the next episode and preloading.
 */
package com.welsalio.short_video.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.StringUtils;
import com.hjmore.wuyu.R;
import com.hpplay.common.utils.DeviceUtil;
import com.welsalio.GlobalBaseFragment;
import com.welsalio.app.AppConfig;
import com.welsalio.app.api.core.RetrofitClientFactory;
import com.welsalio.app.api.pojo.Result;
import com.welsalio.app.api.pojo.video.PlaySources;
import com.welsalio.app.api.pojo.video.SetNumber;
import com.welsalio.app.api.pojo.video.VideoInformation;
import com.welsalio.app.utlis.user.HistoryManager;
import com.welsalio.app.view.obj.history.HistoryVideo;
import com.welsalio.global.loader.pic.PicLoaderRegistry;
import com.welsalio.player.other.line.DefaultVideoParser;
import com.welsalio.player.other.line.VideoEntry;
import com.welsalio.player.other.line.VideoParser;
import com.welsalio.short_video.ShortVideoActivity;
import com.welsalio.short_video.componets.BaseStandardVideoController;
import com.welsalio.short_video.componets.CompleteView;
import com.welsalio.short_video.componets.ShortBottomContentView;
import com.welsalio.short_video.componets.ShortModuleView;
import com.welsalio.short_video.componets.ShortPreloadView;
import com.welsalio.short_video.componets.ShortTipsView;
import com.welsalio.short_video.componets.ShortVideoErrorView;
import com.welsalio.short_video.componets.ShortVodControlView;
import com.welsalio.short_video.danmaku.BaseDanmakuView;
import com.welsalio.short_video.danmaku.DanmakuData2;
import com.welsalio.short_video.http.ShortVideoService;
import com.welsalio.short_video.request.network_request.entry.VideoUpEntry;
import com.welsalio.short_video.sql.entry.ShortVideoHistory;
import com.welsalio.short_video.sql.tool.ShortHistoryTool;
import com.welsalio.videoplayer.controller.GestureVideoController;
import com.welsalio.videoplayer.player.VideoView;
import com.welsalio.videoplayer.util.PlayerUtils;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Random;

import es.dmoral.toasty.Toasty;

import master.flame.danmaku.ui.widget.DanmakuView;

import me.jessyan.autosize.utils.AutoSizeUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Playback flags here are shared by the parser listener, the handler callbacks, the overlay
 * listeners and the lifecycle methods, so changing one flag affects all of these paths.
 */
public class VideoFragment extends GlobalBaseFragment {
    /**
     * Series-level data: name, remarks, cover, ids and an optional player_core are read from it
     * for every episode.
     */
    private VideoInformation data;
    /**
     * Handler message that, unless removed within WAITING_TIME after a successful parse, treats
     * the address as failed and calls playError.
     */
    private static final int SWITCH_PARSING = 1;
    /**
     * 5 × 1000 = 5000 ms.
     */
    private static final int WAITING_TIME = 1000 * 5;//等待视频加载的时间
    /**
     * Handler message that asks the activity to preload the following page.
     */
    private static final int PRELOAD = 2;
    /**
     * 10 × 1000 = 10000 ms after this page's first successful start.
     */
    private static final int PRELOAD_WAITING_TIME = 1000 * 10;
    /**
     * Zero-based episode index into the current source's maxPlaySourceSetNumber list; logs and the
     * saved collection show it plus one.
     */
    private int collectIndex;
    // 视频状态
    private boolean status = false;
    /**
     * Ensures the PRELOAD message is scheduled only on the first successful start of this
     * fragment.
     */
    private boolean firstPlay = true;

    private BaseDanmakuView danmakuView;
    /**
     * Set in onDestroy; the play state listener then releases the player instead of continuing.
     */
    private boolean pageExit = false; // 页面生命周期状态
    // 加载
    private VideoView videoView;
    private BaseStandardVideoController controller;
    // 一些控制页面
    private CompleteView completeView;
    private ShortVodControlView vodControlView;
    private ShortTipsView tipsView;
    private ShortModuleView moduleView;
    private ShortBottomContentView bottomContentView;
    private ShortPreloadView preloadView;
    private ShortVideoErrorView errorView;
    // 当前播放的记录
    private long currentProgress = 0;
    // 是否可以播放
    private boolean isSeek = false, isCompletion = false, preLoad = false, isPlayable = false;
    /**
     * True after every route and source has failed. playVideo then starts without the loading
     * indicator, and onResume uses it to retry once.
     */
    private boolean isPlayError = false;
    /**
     * Limits the automatic reset in onResume, after a failed preload, to a single attempt.
     */
    private boolean firstHandlerPreLoadError = true;
    /**
     * Obtained in onInitView; saveVideo inserts into it, so onPause must not run before that.
     */
    private ShortHistoryTool tool;
    private Handler handler;
    private DefaultVideoParser parser;
    /**
     * Saved history for the series; when its position equals collectIndex, its progress is applied
     * once and then zeroed.
     */
    private HistoryVideo videoHistory;

    /**
     * Only the handler and parser are created here; every view field stays null until onInitView
     * runs initVideoView.
     */
    @SuppressLint("HandlerLeak")
    public VideoFragment(VideoInformation information, int collectIndex, List<PlaySources> playSources, HistoryVideo videoHistory) {
        handler = new Handler() {
            @Override
            public void handleMessage(@NonNull Message msg) {
                switch (msg.what) {
                    case SWITCH_PARSING:
                        // Timeout path: keeps the position reached so the next route can seek back
                        // to it through isSeek.
                        currentProgress = videoView.getVideoPlayProgress();
                        playError();
                        break;
                    case PRELOAD:
                        if (getActivity() != null) {
                            // Acts only while the fragment is attached to an activity.
                            Log.i("视频测试-发起预加载请求", "下标：" + (collectIndex + 1));
                            ((ShortVideoActivity) getActivity()).preLoad();
                        }
                        break;
                }
            }
        };
        this.data = information;
        this.collectIndex = collectIndex;
        this.videoHistory = videoHistory;
        // 初始化解析器
        this.parser = new DefaultVideoParser();
        parser.setSources(playSources);
        parser.setOnParserStateListener(onParserStateListener);
        // Restores the source used last time for this series, but only when the parser has usable
        // sources.
        if (videoHistory != null && parser.isAvailable()) {
            parser.setPlaySources(videoHistory.sourceId);
        }

    }

    public VideoFragment() {
    }

    /**
     * Hides the side buttons and bottom text; used in the activity's retracted mode.
     */
    private void hideFunction() {
        moduleView.dismiss();
        bottomContentView.dismiss();
    }

    /**
     * Fills the overlays from the episode at collectIndex of the current source. If the parser is
     * unusable or the index is past the list, it shows an error with no retry button instead.
     */
    @SuppressLint("SetTextI18n")
    private void initVideoData() {
        if (parser != null && parser.isAvailable() && collectIndex < parser.getCurrentPlaySource().maxPlaySourceSetNumber.size()) {
            SetNumber setNumber = parser.getCurrentPlaySource().maxPlaySourceSetNumber.get(collectIndex);
            // 初始化bottom
            @SuppressLint("SetTextI18n")
            TextView videoName = bottomContentView.findViewById(R.id.video_name);
            videoName.setText("@" + data.vod_name);
            TextView videoContent = bottomContentView.findViewById(R.id.video_content);
            videoContent.setText(setNumber.name + " | " + data.vod_remarks);
            // 初始化moduleView
            moduleView.setUpSize(setNumber.comment_up);
            moduleView.setCommentSize(setNumber.comment_count);
            PicLoaderRegistry.getDefaultLoader()
                    .load(data.vod_pic, (ImageView) preloadView.findViewById(R.id.vod_pic));

            // is_star equal to 1 marks the like button as already pressed.
            if (setNumber.is_star == 1) {
                moduleView.setUp(true);
            }

            moduleView.setUpSize(setNumber.star_count);
        } else {
            // The cover is hidden so the message shows, and retry is hidden because reparsing
            // cannot supply an episode that is not in the list.
            preloadView.dismiss();
            errorView.show();
            errorView.setErrorMessage("该集播放源损坏，无法播放！");
            errorView.setReuseButtonShow(false);
        }
    }

    /**
     * Builds the player and all overlay components, attaches them to the controller, wires their
     * listeners and then fills them with episode data; called once from onInitView.
     */
    private void initVideoView() {
        // 初始化View
        videoView = root.findViewById(R.id.video_view);
        videoView.setScreenScaleType(5);
        controller = new BaseStandardVideoController(getContext());
        controller.setSensingScreenDirection(false);
        controller.setFilter(true);
        // 初始化控制控件
        vodControlView = new ShortVodControlView(getContext());
        // Places the danmaku layer under a top margin, at full screen width and at most 30% of
        // screen height minus 50 dp; for a 2000 px tall screen the AT_MOST height is 600 px minus
        // 50 dp in pixels.
        danmakuView = new BaseDanmakuView(getContext(), new BaseDanmakuView.OnCustomDrawDanmakuView() {
            @Override
            public int[] draw(DanmakuView danmakuView) {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                // The 10 dp margin is converted by AutoSizeUtils, and the resulting pixel count is
                // converted again by PlayerUtils.
                params.topMargin = PlayerUtils.dp2px(getContext(), AutoSizeUtils.dp2px(getContext(),10f));
                danmakuView.setLayoutParams(params);

                int width = View.MeasureSpec.makeMeasureSpec(getResources().getDisplayMetrics().widthPixels, View.MeasureSpec.EXACTLY);

                // 获取屏幕尺寸
                DisplayMetrics displayMetrics = new DisplayMetrics();
                WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
                windowManager.getDefaultDisplay().getMetrics(displayMetrics);

                int screenHeight = displayMetrics.heightPixels;
                int targetHeight = (int) (screenHeight * 0.3) - PlayerUtils.dp2px(getContext(),50);
                int height = View.MeasureSpec.makeMeasureSpec(targetHeight, View.MeasureSpec.AT_MOST);
                return new int[]{width, height};
            }
        });
        tipsView = new ShortTipsView(getContext());
        moduleView = new ShortModuleView(getContext());
        bottomContentView = new ShortBottomContentView(getContext());
        preloadView = new ShortPreloadView(getContext());
        preloadView.setVisibilityLoading(true);
        errorView = new ShortVideoErrorView(getContext());
        completeView = new CompleteView(getContext());
        // 添加
        controller.addControlComponent(errorView);
        controller.addControlComponent(preloadView);
        controller.addControlComponent(danmakuView);
        controller.addControlComponent(vodControlView);
        controller.addControlComponent(moduleView);
        controller.addControlComponent(bottomContentView);
        controller.addControlComponent(tipsView);
        controller.addControlComponent(completeView);
        videoView.setVideoController(controller);
        // 设置监听事件
        moduleView.setOnModuleClickListener(new ShortModuleView.OnModuleClickListener() {
            @Override
            public void comment() {
                ((ShortVideoActivity) getActivity()).getCommentView().show();
            }

            @Override
            public void share() {
                ((ShortVideoActivity) getActivity()).shareShow();
            }

            @Override
            public void up() {
                videoUp();
            }
        });
        errorView.setOnButtonClickListener(new ShortVideoErrorView.OnButtonClickListener() {
            @Override
            public void onClick() {
                // Retry: the next successful start should seek to currentProgress, and parsing
                // restarts through videoReset.
                isSeek = true;
                videoReset();
            }

            @Override
            public void onFeedback() {
                ((ShortVideoActivity) getActivity()).showFeedbackWindow();
            }
        });
        controller.setOnGestureListener(new GestureVideoController.GestureListener() {
            @Override
            public void onclick() {
                // A single tap toggles between play and pause.
                if (videoView.isPlaying()) {
                    videoView.pause();
                } else {
                    videoView.start();
                }
            }

            // A double tap sends the same like toggle as the like button.
            @Override
            public void doubleClick(boolean start) {
                videoUp();
            }

            @Override
            public void onLong(boolean start) {
                // A long press plays at double speed until it is released; onPause and onResume
                // also reset the speed to 1.
                if (start) {
                    videoView.setSpeed(2f);
                } else {
                    videoView.setSpeed(1f);
                }
            }
        });
        // Two-finger gestures slide the activity's pager. On the upward gesture, a state of 1001
        // hides this page's overlays and sets the activity to retracted; any other value shows the
        // overlays and clears that mode.
        controller.setOnScaleGestureListener(new BaseStandardVideoController.OnScaleGestureListener() {
            @Override
            public void onDoubleDown() {
                if (getActivity() != null) {
                    ShortVideoActivity activity = ((ShortVideoActivity) getActivity());
                    activity.slide(false);
                }
            }

            @Override
            public void onDoubleUp(int statue) {
                if (getActivity() != null) {
                    ShortVideoActivity activity = ((ShortVideoActivity) getActivity());
                    activity.slide(true);
                    if (statue == 1001) {
                        hideFunction();
                        activity.setRetract(true);
                    } else {
                        activity.setRetract(false);
                        showFunction();
                    }
                }
            }

            @Override
            public void onScale(int value) {

            }
        });
        // 视频监听
        videoView.setVideoListener(new VideoView.VideoListener() {
            @Override
            public void onChangeScreen(boolean screenStatus) {

            }

            @Override
            public void onVideoSize(int width, int height) {
            }

            @Override
            public void onPrepared() {
            }

            @Override
            public void onError() {
                // 播放途中失败
                currentProgress = videoView.getVideoPlayProgress();
                // Progress is saved first so the next route can resume from it.
                playError();
            }

            @Override
            public void onCompletion() {

            }
        });

        // onComplete advances to the next episode. onReload passes the position where playback
        // stopped and then goes through the same failover as a player error.
        completeView.setOnVideoCompleteListener(new CompleteView.OnVideoCompleteListener() {
            @Override
            public void onComplete() {
                Log.i("视频测试", "播放完毕");
                videoCompletion();

            }

            @Override
            public void onReload(int index) {
                // 播放中途失败
                Log.i("视频测试", "播放中途失败");
                currentProgress = index;
                playError();

            }
        });

        // The comment button is visible only when the backstage config value is 1.
        if (AppConfig.backstageConfig.other.short_play_comment_status ==  1) {
            moduleView.findViewById(R.id.short_comment_button).setVisibility(View.VISIBLE);
        } else {
            moduleView.findViewById(R.id.short_comment_button).setVisibility(View.GONE);
        }
        // Runs last because it uses moduleView, bottomContentView, preloadView and errorView
        // created above.
        initVideoData();
    }

    /**
     * 播放失败时逻辑
     */
    private void playError() {
        // Fails over in order: next parse route of the current source, then next play source, then
        // gives up. With 2 routes and 3 sources while on route 1 of source 0, 1 + 1 < 2 fails and
        // source 1 is tried. isSeek makes the next successful start seek to currentProgress.
        Log.i("视频测试", "视频走了播放错误逻辑");
        isPlayable = false;
        isSeek = true;
        if (parser.getCurrentAnalysisIndex() + 1 < parser.getCurrentPlaySource().parse.size()) {
            // 更换解析器
            parser.setAnalysis(parser.getCurrentAnalysisIndex() + 1);
            playVideo();
        } else if (parser.getCurrentPlaySourcesIndex() + 1 < parser.getPlaySourceList().size()) {
            // 更换播放地址
            parser.setPlaySources(parser.getCurrentPlaySourcesIndex() + 1);
            playVideo();
        } else {
            // Every option is used up: the player is released and the error view shown.
            isPlayError = true;
            preloadView.showPic(false);
            preloadView.setVisibilityLoading(false);
            errorView.show();
            videoView.pause();
            videoView.release();
            // For a preloaded page that is not visible, the error stays hidden behind the cover;
            // isPlayError remains true, so onResume can reset once when the page is shown.
            if (isPreLoad() && !status) {
                preloadView.showPic(true);
                errorView.dismiss();
            }
        }
    }


    /**
     * Starts a parse for collectIndex, and the result arrives in onParserStateListener. The
     * loading indicator is shown unless the previous attempt failed completely, and it is skipped
     * when views are not built yet. Error and playable flags are cleared before parsing.
     */
    private void playVideo() {
        if (controller != null) {
            if (isPlayError) {
                preloadView.setVisibilityLoading(false);
            } else {
                preloadView.setVisibilityLoading(true);
            }
        }
        isPlayError = false;
        isPlayable = false;
        if (parser != null && parser.isAvailable()) {
            parser.parserPosition(collectIndex);
        }
    }

    /**
     * 保存视频
     */
    private void saveVideo() {
        // Writes position and progress to two stores. HistoryManager updates an existing entry or
        // adds one when the update returns false, and ShortHistoryTool receives a row as well.
        // Nothing is saved when the parser has no usable source.
        if (parser != null && parser.isAvailable()) {
            HistoryManager manager = HistoryManager.getInstance(getContext());
            HistoryVideo history = new HistoryVideo();
            history.typeId = data.type_id;
            history.typePid = data.type_id_1;
            history.videoId = data.vod_id;
            // The stored source id lets the constructor restore the same source on the next visit.
            history.sourceId = parser.getCurrentPlaySource().id;
            history.videoName = data.vod_name;
            history.vodPic = data.vod_pic;
            history.vodPicSlide = data.vod_pic_slide;
            history.collection = data.vod_remarks;
            history.position = collectIndex;
            history.progress = videoView.getVideoPlayProgress();
            // collection ends up as the one-based episode number; index 4 is stored as "5".
            history.collection = collectIndex + 1 + "";
            history.time = (new Date()).getTime();
            if (!manager.updateHistory(history)) {
                manager.addHistory(history);
            }
            // The short-video tab's history row reads this store.
            ShortVideoHistory shortHistory = new ShortVideoHistory();
            shortHistory.video_id = data.vod_id;
            shortHistory.type_id = data.type_id;
            shortHistory.type_pid = data.type_id_1;
            shortHistory.video_name = data.vod_name;
            shortHistory.collection = history.collection;
            shortHistory.position = collectIndex;
            // Progress is narrowed to int for this table.
            shortHistory.progress = (int) history.progress;
            shortHistory.video_pic = data.vod_pic;
            shortHistory.source_id = history.sourceId;
            shortHistory.vod_remarks = data.vod_remarks;
            tool.insert(shortHistory);
        }
    }

    private void showFunction() {
        moduleView.show();
        bottomContentView.show();
    }

    /**
     * Assembles a multi-line text with the player name and state, video size, current source and
     * route, play address, any headers, every source with its episode and route counts, and app
     * and device identifiers.
     */
    private void updateDebugInfo(String playUrl, Map<String, String> headers, int collectIndex, int playState) {
        if (parser != null && parser.getPlaySourceList() != null) {

            if (parser == null || parser.getCurrentPlaySource() == null) return;

            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder
                    .append("播放内核：")
                    .append(parser.getCurrentPlaySource().getPlayer().getName()).append("\t")
                    .append(VideoView.playState2str(playState)).append("\n")
                    .append("视频宽度: ")
                    .append(videoView.getVideoSize()[0])
                    .append(" , ")
                    .append("视频高度: ")
                    .append(videoView.getVideoSize()[1])
                    .append("\n")
                    .append("播放源：")
                    .append(parser.getCurrentPlaySource().name)
                    .append(" -> ")
                    .append("解析路线：第")
                    .append(parser.getCurrentAnalysisIndex())
                    .append("1条")
                    .append("\n")
                    .append("播放地址：")
                    .append(playUrl);

            // The headers section is added only when at least one header exists.
            if (headers != null && headers.size() != 0) {
                stringBuilder.append("\n").append("请求头：\n").append("{");
                for (Map.Entry<String, String> stringStringEntry : headers.entrySet()) {
                    stringBuilder
                            .append("\n\t")
                            .append(stringStringEntry.getKey())
                            .append(":")
                            .append(stringStringEntry.getValue());
                }
                stringBuilder.append("\n}");
            }

            stringBuilder.append("\n").append("播放源：\n").append("{");

            // One line per play source, showing name, sort value, episode count and route count.
            List<PlaySources> playSourceList = parser.getPlaySourceList();
            for (int i = 0; i < playSourceList.size(); i++) {
                PlaySources playSources = playSourceList.get(i);
                stringBuilder
                        .append("\n\t")
                        .append(playSources.name)
                        .append("(").append(playSources.sort).append(")")
                        .append("\t")
                        .append("集数：").append(playSources.data.size()).append("集")
                        .append("\t")
                        .append("解析路线：").append(playSources.parse.size()).append("条");
            }

            stringBuilder.append("\n").append("}")
                    .append("\n")
                    .append("APP_ID: ")
                    .append(AppConfig.versionName)
                    .append("\n")
                    .append("ANDROID_ID: ")
                    .append(DeviceUtil.getAndroidID(getContext()))
                    .append("\n")
                    .append("商店: ")
                    .append(AppConfig.displayName)
                    .append("\n")
                    .append("友盟渠道: ")
                    .append(AppConfig.environmentName);

        }
    }

    /**
     * isCompletion ensures one completion advances the episode only once; onResume clears it. The
     * player is rewound and paused, so the page starts from the beginning if shown again.
     */
    private void videoCompletion() {
        if (!isCompletion) {
            isCompletion = true;
            ShortVideoActivity activity = (ShortVideoActivity) getActivity();
            if (activity != null) {
                activity.nextCollect();
            }
            videoView.seekTo(0);
            videoView.pause();
        }
    }

    /**
     * Resets the parser, puts the cover back over the dismissed error view and starts a new parse.
     */
    private void videoReset() {
        parser.reset();
        preloadView.showPic(true);
        errorView.dismiss();
        playVideo();
    }

    /**
     * Starts parsing in the background for a page not yet shown. Repeat calls do nothing while
     * preLoad stays true; release clears the flag.
     */
    public void enablePreLoad() {
        if (!isPreLoad()) {
            Log.i("视频测试", "第" + (collectIndex + 1) + "集进行预加载");
            preLoad = true;
            playVideo();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_fragment;
    }

    /**
     * True once playback was started by preload or by onResume, until release.
     */
    public boolean isPreLoad() {
        return preLoad;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Player state callbacks that arrive after this release the player.
        pageExit = true;
        // Drops the pending timeout so playError cannot run after destruction.
        if (handler != null) {
            handler.removeMessages(SWITCH_PARSING);
        }
        if (videoView != null) {
            videoView.release();
        }
    }

    @Override
    public void onInitView() {
        // Must exist before any onPause, since saveVideo inserts into it.
        tool = ShortHistoryTool.getInstance(getContext());
        initVideoView();
    }


    /**
     * Clearing status makes the state listener force-pause any player that prepares while hidden.
     * The pending preload request is cancelled, the long-press speed is reset, and progress is
     * saved.
     */
    @Override
    public void onPause() {
        super.onPause();
        status = false;
        if (handler != null) {
            handler.removeMessages(PRELOAD);
        }
        if (videoView != null) {
            videoView.setSpeed(1f);
            videoView.forcePause();
        }
        saveVideo();
    }

    /**
     * Clears the completion guard and marks the page visible. A prepared player resumes and its
     * timeout is dropped. A page not loaded yet starts parsing now, and a page whose preload
     * failed gets one automatic reset. The overlays follow the activity's retracted mode.
     */
    @Override
    public void onResume() {
        super.onResume();
        isCompletion = false;
        status = true;
        // 恢复播放
        if (isPlayable) {
            videoView.setSpeed(1f);
            preloadView.showPic(false);
            handler.removeMessages(SWITCH_PARSING);
            videoView.start();
        }
        // 恢复预加载
        if (!isPreLoad()) {
            preLoad = true;
            // 开始播放
            playVideo();
        } else if (isPlayError && firstHandlerPreLoadError) {
            // 预加载失败后再次进入视频
            firstHandlerPreLoadError = false;

            videoReset();
        }

        if (getActivity() != null) {
            if (((ShortVideoActivity) getActivity()).isRetract()) {
                hideFunction();
            } else {
                showFunction();
            }
        }

    }


    /**
     * Returns the page to an unloaded state: preLoad and isPlayable are cleared, so a later
     * enablePreLoad or onResume parses again. The cover is shown and the player released only when
     * views exist.
     */
    public void release() {
        Log.i("视频测试", "第" + (collectIndex + 1) + "集进行被释放资源");
        preLoad = false;
        isPlayable = false;
        parser.reset();
        handler.removeMessages(SWITCH_PARSING);
        if (videoView != null) {
            preloadView.show();
            videoView.pause();
            videoView.release();
            controller.updateHalf();
        }
    }

    /**
     * Sends a like toggle for this series and episode. On code 200 the count comes from the
     * response and the button state is flipped locally. Any other result, or a network failure,
     * shows a toast, but only while the fragment still has a context.
     */
    public void videoUp() {
        Call<Result<VideoUpEntry>> call = RetrofitClientFactory.create(ShortVideoService.class).videoUp(data.vod_id, collectIndex);
        call.enqueue(new Callback<Result<VideoUpEntry>>() {
            @Override
            public void onResponse(Call<Result<VideoUpEntry>> call, Response<Result<VideoUpEntry>> response) {
                Result<VideoUpEntry> body = response.body();
                if (body != null && body.code == 200) {
                    moduleView.setUpSize(body.data.vod_like_num);
                    moduleView.setUp(!moduleView.isUp());
                } else if (getContext() != null) {
                    Toasty.error(getContext(), "服务器异常").show();
                }
            }

            @Override
            public void onFailure(Call<Result<VideoUpEntry>> call, Throwable t) {
                if (getContext() != null) {
                    Toasty.error(getContext(), "服务器异常").show();
                }
            }
        });
    }

    /**
     * Receives the outcome of each parse started by playVideo.
     */
    VideoParser.ParserStateListener onParserStateListener = new VideoParser.ParserStateListener() {

        @Override
        public void error(String message) {
            Log.i("视频测试-测试视频地址-错误", message);
            // No usable address: the timeout is cancelled and the player released, leaving the
            // error view with its retry button.
            handler.removeMessages(SWITCH_PARSING);
            preloadView.showPic(false);
            videoView.pause();
            videoView.release();
            errorView.show();

        }

        @Override
        public void success(VideoEntry entry) {
            Log.i("视频测试-视频地址", entry.getPlayUrl());
            Log.i("视频测试-请求头", entry.getHeader() == null ? "null" : entry.getHeader().toString());
            // Arms the 5000 ms timeout; states 2 and 3 remove it, and otherwise SWITCH_PARSING
            // calls playError.
            handler.sendEmptyMessageDelayed(SWITCH_PARSING, WAITING_TIME);
            // A player_core set on the series overrides the player of the current source.
            if (!StringUtils.isEmpty(data.player_core)) {
                videoView.setPlayerFactory(PlaySources.getPlayer(data.player_core));
            } else {
                videoView.setPlayerFactory(parser.getCurrentPlaySource().getPlayer());
            }
            videoView.setUrl(entry.getPlayUrl(), entry.getHeader());
            // Each parsed address gets a new state listener that captures this entry for the debug
            // text.
            videoView.setOnStateChangeListener(new VideoView.OnStateChangeListener() {
                @Override
                public void onPlayerStateChanged(int playerState) {

                }

                @Override
                public void onPlayStateChanged(int playState) {

                    updateDebugInfo(entry.getPlayUrl(), entry.getHeader(), collectIndex + 1, playState);

                    // 可以播放
                    if (playState == 2) {
                        Log.i("视频测试-准备播放", "下标：" + (collectIndex + 1) + "可以播放");
                        // State 2 clears errors and the timeout and marks the page playable even
                        // when hidden, so onResume can start it directly.
                        isPlayError = false;
                        isPlayable = true;
                        preloadView.showPic(false);
                        errorView.dismiss();
                        handler.removeMessages(SWITCH_PARSING);
                    }

                    // Nothing is kept playing after the fragment is destroyed.
                    if (pageExit) {
                        videoView.forcePause();
                        videoView.release();
                        return;
                    }
                    // Hidden pages, such as preloaded ones, stay paused after they prepare.
                    if (!status) {
                        videoView.forcePause();
                        return;
                    }
                    if (playState == 3) {
                        // 视频播放成功
                        handler.removeMessages(SWITCH_PARSING);
                        preloadView.showPic(false);
                        errorView.dismiss();
                        // 判断位置
                        if (videoHistory != null && videoHistory.position == collectIndex && videoHistory.progress != 0) {
                            // The history position is applied once per fragment and then zeroed,
                            // so later restarts do not jump back.
                            videoView.seekTo(videoHistory.progress);
                            videoHistory.progress = 0;
                        }
                        // After a failover or a retry, playback continues from the saved position,
                        // which is then reset to 0.
                        if (isSeek) {
                            isSeek = false;
                            videoView.seekTo(currentProgress);
                            currentProgress = 0;
                        }
                        // 预加载下一个视频-只加载一次
                        if (firstPlay) {
                            // Only the first successful start schedules the next page's preload,
                            // 10000 ms later; onPause cancels it if the page is left sooner.
                            firstPlay = false;
                            handler.sendEmptyMessageDelayed(PRELOAD, PRELOAD_WAITING_TIME);
                            Log.i("视频测试-准备预加载请求", "下标：" + (collectIndex + 1));
                        }
                        // 刷新解析
                        parser.resetExchange();
                    }
                }
            });
            // Starts right away; the state callback decides from pageExit and status whether
            // playback continues.
            videoView.start();
        }
    };

    /**
     * Text colours, one picked at random for each danmaku.
     */
    private static final String colors[] = {"#FFFFFF", "#FFFF00", "#FFCC00", "#FF0000", "#CCFFFF", "#CC6600", "#3333FF"};

    /**
     * Each run starts a worker thread that sends ten danmaku at random 0–99 ms gaps through the
     * handler, then reposts itself after 1000 ms while status is true.
     */
    private Runnable danmakuThread = new Runnable() {
        @Override
        public void run() {
            Thread thread = new Thread(new Runnable() {
                private void sendRandomDanmaku(Random random, DanmakuData2.Builder builder) {
                    // position runs from 0 to 9: values 2 to 9 (8 in 10) give type 1, 1 gives type
                    // 5 and 0 gives type 4.
                    int position = random.nextInt(10);
                    // 大多滚动，少数置顶或置底
                    int typeId =
                            position >= 2 ? 1 :
                                    position >= 1 ? 5 : 4;

                    builder.setPosition(typeId);
                    builder.setColor(colors[random.nextInt(colors.length)]);

                    DanmakuData2 data = builder.build();
                    danmakuView.sendDanmaku(data);

                }

                @Override
                public void run() {
                    // 发送弹幕
                    Random random = new Random();
                    for (int i = 0; i < 10; i++) {
                        try {
                            int milliseconds = random.nextInt(100);
                            Thread.sleep(milliseconds);
                            // The builder is created on the worker thread, but it is built and
                            // sent on the handler's thread through post.
                            DanmakuData2.Builder builder = (new DanmakuData2.Builder()).setText("下饭视频NB！！！");
                            // 发送到主线程
                            handler.post(() -> sendRandomDanmaku(random, builder));
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    // 1秒后再次发送

                    if (status) {
                        // Reschedules only while the page is visible; otherwise any pending runs
                        // are removed.
                        handler.postDelayed(danmakuThread, 1000);
                    } else {
                        handler.removeCallbacks(danmakuThread);
                    }
                }
            });
            thread.start();

        }
    };


}
