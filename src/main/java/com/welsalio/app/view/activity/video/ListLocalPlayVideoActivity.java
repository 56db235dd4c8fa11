/*
 * Plays a list of downloaded videos from local storage, passed in the launching intent, in one
 * player screen with a list of entries below it. onInitView reads the intent and the saved
 * preferences, then initPlayer builds the controller, adds its overlay components and wires their
 * listeners, and only after that _initView fills the list and starts playback, because switching
 * needs the collection adapter and control views made earlier. Each switch goes through
 * switchCollection, which keeps selectIndex, the counters, both adapters and the next button in
 * step, then setPlayInfo rebuilds the player, tracks, mosaic and danmaku for the chosen entry.
 * Danmaku settings persist in the "ll_user_setting" preferences, and danmaku is hidden when
 * leaving full screen. The isExit and isStop flags let late danmaku loads, error retries and
 * lifecycle callbacks stand down after the screen pauses or is destroyed.
 */
package com.welsalio.app.view.activity.video;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.downloader.entry.VideoDownEntity;
import com.downloader.util.DownloadFileUtil;
import com.google.common.reflect.TypeToken;
import com.hjmore.wuyu.R;
import com.welsalio.GlobalBaseActivity;
import com.welsalio.PlayerProvider;
import com.welsalio.app.adapter.BaseAdapter;
import com.welsalio.app.api.pojo.video.VideoBulletScreen;
import com.welsalio.app.api.pojo.video.VideoCover;
import com.welsalio.app.dkplayer.widget.component.myDanmakuView;
import com.welsalio.app.utlis.DeviceDataUtils;
import com.welsalio.app.utlis.SharedPrefUtils;
import com.welsalio.app.utlis.StringUtils;
import com.welsalio.app.view.ad.adapter.video.collection.LocalCollectionAdapter;
import com.welsalio.global.ThreadUtils;
import com.welsalio.global.utils.DanmakuUtils;
import com.welsalio.global.window.PopWindow;
import com.welsalio.http.GsonSingleton;
import com.welsalio.player.components.app_videoview.EmbeddedSubtitleView;
import com.welsalio.player.components.app_videoview.FixedStyleView;
import com.welsalio.player.components.app_videoview.LanguageView;
import com.welsalio.player.components.app_videoview.SelectPlayerView;
import com.welsalio.videocontroller.adapter.ColorAdapter;
import com.welsalio.videocontroller.component.BulletView;
import com.welsalio.videocontroller.component.CompleteView;
import com.welsalio.videocontroller.component.DoubleSpeedVIew;
import com.welsalio.videocontroller.component.ErrorView;
import com.welsalio.videocontroller.component.LocalGestureView;
import com.welsalio.videocontroller.component.LocalStandardVideoController;
import com.welsalio.videocontroller.component.LocalTitleView;
import com.welsalio.videocontroller.component.LocalUserSelectCollectionView;
import com.welsalio.videocontroller.component.LocalVodControlView;
import com.welsalio.videocontroller.component.MyLocalDiyView;
import com.welsalio.videocontroller.component.PrepareView;
import com.welsalio.videocontroller.component.VideoStyleCollectionView;
import com.welsalio.videoplayer.player.AbstractPlayer;
import com.welsalio.videoplayer.player.PlayerFactory;
import com.welsalio.videoplayer.player.VideoView;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * @Funtion 本地离线观看
 */
public class ListLocalPlayVideoActivity extends GlobalBaseActivity {

    /**
     * isExit turns true in onDestroy and stops late danmaku loads and error retries; isStop marks
     * a pause so onResume can keep the player paused.
     */
    private boolean isExit, isStop;
    private SharedPreferences sp;

    /**
     * Entry passed as video_data; it only supplies the name shown above the list, while playback
     * starts from dataList at selectIndex.
     */
    private VideoDownEntity currentVideoData;
    /**
     * Entry most recently given to setPlayInfo; compared by reference to drop danmaku that finish
     * loading after a switch, and replayed when the user picks another player.
     */
    private VideoDownEntity currentVideoDownEntity;
    private List<VideoDownEntity> dataList;
    /**
     * Index into dataList of the playing entry; it starts at 0, so the first list entry plays
     * first.
     */
    private int selectIndex;
    private boolean flag = true;

    private TextView vod_name;
    private TextView current_number;
    private TextView total_number;
    private RecyclerView listView;

    private VideoView player;


    LocalTitleView titleView;
    private MyLocalDiyView myDiyView;
    private LocalVodControlView vodControlView;
    public VideoStyleCollectionView styleCollectionView;
    private myDanmakuView myDanmakuView;
    public CompleteView completeView;
    public BulletView bulletView;
    private DoubleSpeedVIew doubleSpeedVIew;
    private LocalUserSelectCollectionView collectionView;
    private PrepareView prepareView;
    public ErrorView errorView;
    private FixedStyleView fixedStyleView;
    private SelectPlayerView selectPlayerView;
    private EmbeddedSubtitleView subtitleView;
    private LanguageView languageView;
    private LocalStandardVideoController controller;

    private LocalVideoAdapter localAdapter;
    private LocalCollectionAdapter collectionAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.list_local_playvideo_activity;
    }

    @Override
    public void onInitView() {

        // 竖屏适配挖孔屏、刘海屏
        if (Build.VERSION.SDK_INT >= 28) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }

        // 刷新控件
        TwinklingRefreshLayout reLayout = findViewById(R.id.re_layout);
        reLayout.setPureScrollModeOn();

        Intent intent = getIntent();
        // Without an intent nothing below runs, so sp, dataList and the player stay unset.
        if (intent == null) {
            return;
        }
        // Must be assigned before initPlayer, because initDanmakuView reads the danmaku settings
        // from it.
        sp = this.getSharedPreferences("ll_user_setting", Context.MODE_PRIVATE);
        currentVideoData = (VideoDownEntity) intent.getSerializableExtra("video_data");
        dataList = (List<VideoDownEntity>) intent.getSerializableExtra("data_list");

        vod_name = findViewById(R.id.vod_name);
        current_number = findViewById(R.id.current_number);
        total_number = findViewById(R.id.total_number);
        listView = findViewById(R.id.list_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        listView.setLayoutManager(layoutManager);
        // initPlayer has to run before _initView: the first switchCollection uses the collection
        // adapter and the control views that initPlayer creates.
        initPlayer();
        _initView();
    }


    private void initPlayer() {

        player = findViewById(R.id.player);
        doubleSpeedVIew = new DoubleSpeedVIew(this);
        // Long-press speed comes from a saved preference, 4 when none is stored.
        doubleSpeedVIew.setLongSpeed(SharedPrefUtils.getInt("video_long_speed", 4, this));

        titleView = new LocalTitleView(this);
        myDiyView = new MyLocalDiyView(this);
        completeView = new CompleteView(this);
        selectPlayerView = new SelectPlayerView(this);

        errorView = new ErrorView(this);
        prepareView = new PrepareView(this);
        styleCollectionView = new VideoStyleCollectionView(this);
        collectionView = new LocalUserSelectCollectionView(this);
        vodControlView = new LocalVodControlView(this);
        myDanmakuView = new myDanmakuView(this);
        bulletView = new BulletView(this);

        controller = new LocalStandardVideoController(this);
        subtitleView = new EmbeddedSubtitleView(this);
        // 选择轨道语言对话框
        languageView = new LanguageView(this);
        fixedStyleView = new FixedStyleView(this);
        // Runs after vodControlView, bulletView and myDanmakuView exist, since it sets their state
        // from the saved settings.
        initDanmakuView();
        // The controller receives each overlay component here, in this order, with the gesture
        // view added last.
        controller.addControlComponent(prepareView);
        controller.addControlComponent(completeView);
        controller.addControlComponent(errorView);
        controller.addControlComponent(bulletView);
        controller.addControlComponent(myDiyView);
        controller.addControlComponent(doubleSpeedVIew);
        controller.addControlComponent(collectionView);
        controller.addControlComponent(styleCollectionView);
        controller.addControlComponent(subtitleView);
        controller.addControlComponent(languageView);
        controller.addControlComponent(selectPlayerView);
        controller.addControlComponent(titleView);
        controller.addControlComponent(myDanmakuView);
        controller.addControlComponent(vodControlView);
        controller.addControlComponent(fixedStyleView);
        LocalGestureView gestureView = new LocalGestureView(this);
        controller.addControlComponent(gestureView);

        player.setVideoController(controller);
        _initPlayer();
    }

    private void _initPlayer() {
        player.setVideoListener(new VideoView.VideoListener() {
            @Override
            public void onPrepared() {
            }

            @Override
            public void onVideoSize(int width, int height) {

            }

            @Override
            public void onError() {
            }

            @Override
            public void onChangeScreen(boolean isFullScreen) {
                // Entering full screen shows danmaku only if the danmaku toggle is selected;
                // leaving always hides it, so in portrait it stays off.
                if (isFullScreen) {
                    if (vodControlView.findViewById(R.id.danm).isSelected()) {
                        myDanmakuView.show();
                    }
                } else {
                    myDanmakuView.hide();
                }
            }

            @Override
            public void onCompletion() {
                // Completion advances to the next entry, or leaves full screen when the last entry
                // ends.
                autoPlayNextCollection();
            }
        });

        titleView.findViewById(cn.haorui.sdk.R.id.screen).setVisibility(View.GONE);

        titleView.findViewById(R.id.iv_option).setOnClickListener(v -> {
            myDiyView.show();
            controller.hide();
        });

        titleView.findViewById(R.id.back).setOnClickListener(v -> {
            // Back in the title bar leaves full screen first; only outside full screen does it
            // close the screen.
            if (player.isFullScreen()) {
                exitPlayerHorizontal();
            } else {
                finish();
            }
        });

        selectPlayerView.setOnSelectPlayerIdListener(new SelectPlayerView.OnSelectPlayerIdListener() {
            @Override
            public void onSelectPlayerId(String playerId) {
                // Replays the current entry; setPlayInfo prefers the id held by selectPlayerView
                // over the entry's own player core.
                setPlayInfo(currentVideoDownEntity);
            }
        });
        //显示下一集、选集和播放器选择按钮
        vodControlView.findViewById(R.id.next_collection).setVisibility(View.VISIBLE);
        vodControlView.findViewById(R.id.next_collection).setOnClickListener(v -> autoPlayNextCollection());
        vodControlView.findViewById(R.id.select_collection).setVisibility(View.VISIBLE);
        vodControlView.findViewById(R.id.select_collection).setOnClickListener(v -> collectionView.show());
        vodControlView.findViewById(R.id.player).setVisibility(View.VISIBLE);
        vodControlView.findViewById(R.id.player).setOnClickListener(v -> selectPlayerView.show());
        createCollectionButton();

        errorView.setErrorListener(() -> {
            // Retries by reloading the current entry, unless the activity is being destroyed.
            if (isExit) {
                return;
            }
            switchCollection(selectIndex);
        });
        vodControlView.findViewById(R.id.speed).setOnClickListener(v -> doubleSpeedVIew.show());

        controller.setOnLongListener((event, isLong) -> {
            // Long-press speed applies only while playing; releasing restores the previous speed
            // and clears the speed icon.
            if (vodControlView.isPlay()) {
                if (isLong) {
                    doubleSpeedVIew.setVideoSpeed(doubleSpeedVIew.longPressSpeed);
                    styleCollectionView.showSpeedIcon(doubleSpeedVIew.longPressSpeed);
                } else {
                    doubleSpeedVIew.recoveryVideoSpeed();
                    styleCollectionView.clearSpeedIcon();
                }
            }
        });

        vodControlView.findViewById(R.id.fullscreen).setOnClickListener(v -> {
            //开启横屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            player.startFullScreen();
        });

        vodControlView.findViewById(R.id.bullet_setting).setOnClickListener(v -> bulletView.show());
        vodControlView.findViewById(R.id.danm).setOnClickListener(v -> {
            // Stores 1 for hidden and 0 for shown under user_bullet_chat, the same meaning
            // initDanmakuView reads; commit() writes synchronously before the view changes.
            if (v.isSelected()) {
                sp.edit().putInt("user_bullet_chat", 1).commit();
                myDanmakuView.hide();
                v.setSelected(false);
            } else {
                sp.edit().putInt("user_bullet_chat", 0).commit();
                myDanmakuView.show();
                v.setSelected(true);
            }
        });

        //弹出选集列表并滚动到当前集
        vodControlView.findViewById(R.id.select_collection).setOnClickListener(v -> {
            collectionView.show();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    collectionView.getCollectionListRv().scrollToPosition(collectionAdapter.getSelectCollection());
                }
            }, 300);
        });

    }

    /**
     * Maps a player id to its factory through PlayerProvider; used for both an entry's own core
     * and a user-selected player.
     */
    private PlayerFactory getPlayFactory(String playerId) {
        return PlayerProvider.getPlayer(playerId);
    }


    private void initDanmakuView() {
        myDanmakuView.setActivity(this);

        // 0为显示，1为隐藏弹幕
        if (sp.getInt("user_bullet_chat", 0) == 0) {
            // The toggle state set here is what onChangeScreen checks when entering full screen.
            vodControlView.findViewById(R.id.danm).setSelected(true);

            myDanmakuView.show();
            bulletView.setVisibility(View.VISIBLE);
        } else {
            vodControlView.findViewById(R.id.danm).setSelected(false);

            myDanmakuView.hide();
            bulletView.setVisibility(View.GONE);
        }

        // Each settings callback saves its value under a user_bullet_ key and applies it to the
        // settings panel, the danmaku view or both, so the values read back below survive a
        // restart.
        bulletView.setSelectListener(new ColorAdapter.SelectColorListener() {
            @Override
            public void textSize(int size) {
                sp.edit().putInt("user_bullet_text_size", size).commit();
                bulletView.setTextSize(size);
                myDanmakuView.setTextSize(size);
            }

            @Override
            public void selectPosition(int position) {
                sp.edit().putInt("user_bullet_position", position).commit();
            }

            @Override
            public void shieldType(int position, boolean isShield) {
                // Positions 0, 1 and 2 map to rolling, top and bottom danmaku; any other position
                // is ignored.
                switch (position) {
                    case 0:
                        sp.edit().putBoolean("user_bullet_shield_roll", isShield).commit();
                        bulletView.setShieldRoll(isShield);
                        myDanmakuView.setRollVisibility(isShield);
                        break;
                    case 1:
                        sp.edit().putBoolean("user_bullet_shield_top", isShield).commit();
                        bulletView.setShieldTop(isShield);
                        myDanmakuView.setTopVisibility(isShield);
                        break;
                    case 2:
                        sp.edit().putBoolean("user_bullet_shield_bottom", isShield).commit();
                        bulletView.setShieldBottom(isShield);
                        myDanmakuView.setBottomVisibility(isShield);
                        break;
                }
            }

            @Override
            public void display(int value) {
                sp.edit().putInt("user_bullet_display", value).commit();
                myDanmakuView.setMaximumLines(value);
            }

            @Override
            public void speed(int value) {
                sp.edit().putInt("user_bullet_speed", value).commit();
                myDanmakuView.setSpeed(value);
            }

            @Override
            public void transparency(int value) {
                sp.edit().putInt("user_bullet_transparent", value).commit();
                bulletView.setTransparent(value);
                myDanmakuView.setTransparency(value);
            }

            @Override
            public void select(String color) {
                sp.edit().putString("user_bullet_color", color).commit();
                bulletView.setColor(color);
            }

            @Override
            public void addKeyword(Set<String> keyword, String lastKeyword) {
                sp.edit().putStringSet("user_bullet_shield_keyword", keyword).commit();
                myDanmakuView.setKeyword(keyword);
            }
        });

        // Saved values, or defaults such as white, size 20 and transparency 100 when nothing is
        // stored, are pushed to both views.
        String color = sp.getString("user_bullet_color", "#FFFFFF");
        int textSize = sp.getInt("user_bullet_text_size", 20);
        int position = sp.getInt("user_bullet_position", 0);
        int display = sp.getInt("user_bullet_display", 1);
        int speed = sp.getInt("user_bullet_speed", 1);
        int transparent = sp.getInt("user_bullet_transparent", 100);
        boolean shieldRoll = sp.getBoolean("user_bullet_shield_roll", false);
        boolean shieldTop = sp.getBoolean("user_bullet_shield_top", false);
        boolean shieldBottom = sp.getBoolean("user_bullet_shield_bottom", false);
        // keyword is null when no set has been saved, and that null is passed as is to both views.
        Set<String> keyword = sp.getStringSet("user_bullet_shield_keyword", null);

        bulletView.setDisplay(display);
        bulletView.setPosition(position);
        bulletView.setColor(color);
        bulletView.setTextSize(textSize);
        bulletView.setSpeed(speed);
        bulletView.setTransparent(transparent);
        bulletView.setShieldRoll(shieldRoll);
        bulletView.setShieldTop(shieldTop);
        bulletView.setShieldBottom(shieldBottom);
        bulletView.setKeywordList(keyword);

        myDanmakuView.setKeyword(keyword);
        myDanmakuView.setTextSize(textSize);
        myDanmakuView.setMaximumLines(display);
        myDanmakuView.setSpeed(speed);
        myDanmakuView.setTransparency(transparent);
        myDanmakuView.setRollVisibility(shieldRoll);
        myDanmakuView.setTopVisibility(shieldTop);
        myDanmakuView.setBottomVisibility(shieldBottom);
        // Ends hidden whatever the toggle says; danmaku appears once full screen is entered or the
        // toggle is pressed.
        myDanmakuView.hide();
    }

    private void _initView() {
        vod_name.setText(currentVideoData.getName());
        total_number.setText("/" + dataList.size());
        localAdapter = new LocalVideoAdapter(this, dataList);
        listView.setAdapter(localAdapter);
        switchCollection(selectIndex);
    }


    /**
     * 创建集数按钮
     */
    private void createCollectionButton() {
        // Built with selectIndex still at 0; later switches update its selection. Tapping a button
        // switches entry and closes the list.
        collectionAdapter = new LocalCollectionAdapter(this, dataList, selectIndex);
        collectionView.getCollectionListRv().setAdapter(collectionAdapter);
        collectionAdapter.setClickListener(new LocalCollectionAdapter.LocalCollectionButtonClickListener() {
            @Override
            public void click(int position) {
                switchCollection(position);
                collectionView.clear();
            }
        });
    }

    /**
     * Refreshes the counters, both adapters' highlights and the next button after the list
     * changes, without restarting playback. Example: with 5 entries, deleting entry 1 while index
     * 3 plays moves selectIndex to 2, so the counter reads 3/4 and the next button stays visible.
     */
    private void updateView() {
        current_number.setText(String.valueOf(selectIndex + 1));
        total_number.setText("/" + dataList.size());

        collectionAdapter.setSelectCollection(selectIndex);
        collectionAdapter.notifyDataSetChanged();

        localAdapter.setSelectIndex(selectIndex);
        localAdapter.notifyDataSetChanged();


        if (selectIndex == (dataList.size() - 1)) {
            vodControlView.findViewById(R.id.next_collection).setVisibility(View.GONE);
            vodControlView.findViewById(R.id.next_collection).setOnClickListener(null);

        } else {
            vodControlView.findViewById(R.id.next_collection).setVisibility(View.VISIBLE);
            vodControlView.findViewById(R.id.next_collection).setOnClickListener(v -> autoPlayNextCollection());
        }
    }

    /**
     * Only the upper end is clamped here; updatePlayCore clamps both ends. Example: with 5
     * entries, number 7 becomes 4, the counter shows 5/5 and the next button is hidden because 4
     * is the last index.
     */
    private void switchCollection(int number) {

        if (number >= dataList.size()) {
            number = dataList.size() - 1;
        }
        selectIndex = number;
        updatePlayCore(selectIndex);
        // updatePosition sets selectIndex again from number and rewrites the one-based counter.
        updatePosition(number);

        if (selectIndex == (dataList.size() - 1)) {
            vodControlView.findViewById(R.id.next_collection).setVisibility(View.GONE);
            vodControlView.findViewById(R.id.next_collection).setOnClickListener(null);
        } else {
            vodControlView.findViewById(R.id.next_collection).setVisibility(View.VISIBLE);
            vodControlView.findViewById(R.id.next_collection).setOnClickListener(v -> autoPlayNextCollection());
        }

        // setPlayInfo releases the player and sets the factory again, so its choice is the one
        // that plays.
        setPlayInfo(dataList.get(selectIndex));
        collectionAdapter.setSelectCollection(selectIndex);
        collectionAdapter.notifyDataSetChanged();

        localAdapter.setSelectIndex(selectIndex);
        localAdapter.notifyDataSetChanged();
    }

    /**
     * 设置播放参数
     */
    private void setPlayInfo(VideoDownEntity info) {
        // The previous entry's danmaku and subtitles are cleared before anything new loads, so
        // nothing from the old entry shows over the new one.
        currentVideoDownEntity = info;
        //隐藏弹幕
        myDanmakuView.hide();
        myDanmakuView.getVbsMap().clear();
        myDanmakuView.removeAllDanmakus(true);
        myDanmakuView.removeAllLiveDanmakus();
        subtitleView.close();
        player.setEnableTrack(true);

        // The language button stays hidden until the player reports its tracks through onLanguage.
        vodControlView.findViewById(R.id.language).setVisibility(View.GONE);
        player.setOnEmbeddedSubtitles(new AbstractPlayer.OnEmbeddedSubtitles() {
            @Override
            public void onLanguage(List<AbstractPlayer.TrackLanguage> subtitleLanguages,
                                   List<AbstractPlayer.TrackLanguage> audioLanguages,
                                   AbstractPlayer.TrackLanguage currentSubtitleLanguage,
                                   AbstractPlayer.TrackLanguage currentAudioSubtitleLanguage) {//添加语言
                languageView.setLanguage(subtitleLanguages, audioLanguages);
                vodControlView.findViewById(R.id.language).setVisibility(View.VISIBLE);
                vodControlView.findViewById(R.id.language).setOnClickListener(v -> {
                    showLanguageSelector(v);
                });
                // Tracks picked for an earlier entry are reapplied when the new entry has a track
                // with the same index and id; otherwise the player's current tracks are only shown
                // as selected in the selector. Example: a subtitle chosen at index 2 is kept only
                // if the new subtitle list holds a track at index 2 with an equal id.
                boolean subtitleSet = false;
                boolean audioSet = false;
                if (languageView.getCurrentSubtitleLanguage() != null && containsSubtitleTrack(subtitleLanguages, languageView.getCurrentSubtitleLanguage())) {
                    subtitleSet = true;
                }
                if (languageView.getCurrentAudioSubtitleLanguage() != null && containsAudioTrack(audioLanguages, languageView.getCurrentAudioSubtitleLanguage())) {
                    audioSet = true;
                }
                // When both are found they are set in one call; when only one is found only that
                // one is set.
                if (subtitleSet && audioSet) {
                    player.setTrackLanguage(languageView.getCurrentSubtitleLanguage(), languageView.getCurrentAudioSubtitleLanguage());
                    languageView.setSubtitlesLanguage(languageView.getCurrentSubtitleLanguage());
                    languageView.setAudioLanguage(languageView.getCurrentAudioSubtitleLanguage());
                } else if (subtitleSet) {
                    player.setTrackLanguage(languageView.getCurrentSubtitleLanguage());
                    languageView.setSubtitlesLanguage(languageView.getCurrentSubtitleLanguage());
                } else if (audioSet) {
                    player.setTrackLanguage(languageView.getCurrentAudioSubtitleLanguage());
                    languageView.setAudioLanguage(languageView.getCurrentAudioSubtitleLanguage());
                } else {
                    languageView.setSubtitlesLanguage(currentSubtitleLanguage);
                    languageView.setAudioLanguage(currentAudioSubtitleLanguage);
                }
            }

            // Null entries and entries with a null id never match; a match needs an equal index
            // and an equal id.
            private boolean containsSubtitleTrack(List<AbstractPlayer.TrackLanguage> subtitleLanguages, AbstractPlayer.TrackLanguage trackLanguage) {
                if (trackLanguage == null) {
                    return false;
                }
                for (int v = 0; v < subtitleLanguages.size(); v++) {
                    AbstractPlayer.TrackLanguage track = subtitleLanguages.get(v);
                    if (track != null && track.id != null && track.index == trackLanguage.index && track.id.equals(trackLanguage.id)) {
                        return true;
                    }
                }
                return false;
            }

            // Same match rule as containsSubtitleTrack, applied to the audio list.
            private boolean containsAudioTrack(List<AbstractPlayer.TrackLanguage> audioLanguages, AbstractPlayer.TrackLanguage trackLanguage) {
                if (trackLanguage == null) {
                    return false;
                }
                for (int v = 0; v < audioLanguages.size(); v++) {
                    AbstractPlayer.TrackLanguage track = audioLanguages.get(v);
                    if (track != null && track.id != null && track.index == trackLanguage.index && track.id.equals(trackLanguage.id)) {
                        return true;
                    }
                }
                return false;
            }

            private void showLanguageSelector(View v) {
                // The listener is set each time the selector opens and applies the chosen track
                // straight to the player.
                languageView.setOnSelectTrackListener(new LanguageView.OnSelectTrackListener() {
                    @Override
                    public void onTrackChange(AbstractPlayer.TrackLanguage track) {
                        player.setTrackLanguage(track);
                    }
                });
                languageView.show();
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


        // Danmaku for this entry are read from its local danmaku file, grouped by delay_time and
        // handed to the UI thread; nothing is added if the read yields null or no items or the
        // activity is exiting.
        ThreadUtils.fromPost(new Runnable() {
            @Override
            public void run() {
                List<VideoBulletScreen> list = DanmakuUtils.getLocalDanmaku(ListLocalPlayVideoActivity.this, info.getLocalDanmakuFileName());

                if (isExit || list == null || list.isEmpty()) return;

                Map<String, List<VideoBulletScreen>> vbsMap_ = new HashMap<>();

                // Example: items with delay_time "12", "12" and "30" give two keys, "12" holding
                // two items and "30" holding one.
                for (int i = 0; i < list.size(); i++) {
                    VideoBulletScreen vbs = list.get(i);
                    if (vbsMap_.containsKey(vbs.delay_time)) {
                        List<VideoBulletScreen> value = vbsMap_.get(vbs.delay_time);
                        if (value != null) value.add(vbs);
                    } else {
                        List<VideoBulletScreen> value = Collections.synchronizedList(new ArrayList<VideoBulletScreen>());
                        value.add(vbs);
                        vbsMap_.put(vbs.delay_time, value);
                    }
                }

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The reference check drops the result if another entry was chosen while
                        // loading, so one video's danmaku never land on the next.
                        if (isExit || currentVideoDownEntity != info) return;
                        myDanmakuView.getVbsMap().putAll(vbsMap_);
                        // Shown only when the toggle is on and the player is in full screen.
                        if (sp.getInt("user_bullet_chat", 0) == 0 && player.isFullScreen()) {
                            myDanmakuView.show();
                        } else {
                            myDanmakuView.hide();
                        }
                    }
                });

            }
        });

        titleView.setTitle(info.getName());

        // The player is released before its factory and URL are replaced. A player chosen in
        // selectPlayerView wins; otherwise the entry's own core is used and recorded there.
        player.release();
        if (selectPlayerView.getSelectPlayerId() != null) {
            player.setPlayerFactory(getPlayFactory(selectPlayerView.getSelectPlayerId()));
        } else {
            player.setPlayerFactory(getPlayFactory(info.getPlayer_core()));
            selectPlayerView.setPlayerId(info.getPlayer_core());
        }

        // reset runs for every entry; empty cover text leaves no mosaic, cover JSON that parses to
        // a list shows mosaic at those positions, and a null parse clears it.
        fixedStyleView.reset();
        //设置打码区域
        if (!StringUtils.isEmpty(info.getCover())) {
            List<VideoCover> cover = GsonSingleton.getInstance().fromJson(info.getCover(), new TypeToken<List<VideoCover>>() {
            }.getType());
            if (cover != null) {
                fixedStyleView.setCoverPosition(cover);
                fixedStyleView.showMosaic();
            } else {
                fixedStyleView.clearMosaic();
            }
        }

        // Plays the downloaded file at the path built from the entry's video id.
        player.setUrl(DownloadFileUtil.getDownloadPath(info.getVideoId()).getPath());
        player.start();


    }


    /**
     * 更新当前播放源的Player
     */
    private void updatePlayCore(int position) {
        // Clamps to 0..size-1, stores it in selectIndex and sets that entry's player factory; an
        // empty list changes nothing. Example: with 3 entries, position 5 becomes 2 and -1 becomes
        // 0.
        if (dataList.size() > 0) {
            if (position >= dataList.size()) {
                position = dataList.size() - 1;
            }
            if (position < 0) {
                position = 0;
            }
            selectIndex = position;
            player.setPlayerFactory(getPlayFactory(dataList.get(position).getPlayer_core()));
        }
    }

    private void updatePosition(int position) {
        selectIndex = position;
        current_number.setText(String.valueOf(selectIndex + 1));
        total_number.setText("/" + dataList.size());
    }

    /**
     * 自动播放下一集
     */
    public void autoPlayNextCollection() {
        // Called on completion and by the next button. At the last index it leaves full screen
        // instead of advancing. Example: with 4 entries, index 1 moves to 2, while index 3 exits
        // full screen.
        if (dataList == null) {
            return;
        }
        if (selectIndex >= (dataList.size() - 1)) {
            exitPlayerHorizontal();
            return;
        }
        ++selectIndex;
        switchCollection(selectIndex);
    }

    private void exitPlayerHorizontal() {
        // Hides danmaku, forces portrait, then stops full screen through the control view.
        myDanmakuView.hide();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        vodControlView.stopFullScreen();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // super.onKeyDown is never called and false is returned for every key; back is ignored
        // while the controller is locked, leaves full screen when in full screen, and otherwise
        // finishes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (controller.isLock()) {
                return false;
            }
            if (player.isFullScreen()) {
                exitPlayerHorizontal();
                return false;
            } else {
                finish();
            }
        }
        return false;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Set after super so pending danmaku loads and error retries see it and stop.
        isExit = true;
        if (player != null) {
            player.pause();
            player.release();
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        isStop = true;
        // Releases the player only when its play state is 1 or the activity is exiting; danmaku is
        // paused either way.
        if ((player != null && player.getCurrentPlayState() == 1) || isExit) {
            player.pause();
            player.release();
        }

        if (myDanmakuView != null) {
            myDanmakuView.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (myDanmakuView != null) {
            myDanmakuView.resume();
        }
        // After a pause, pause() is called once on return and isStop is cleared, so this happens
        // once per pause.
        if (isStop) {
            isStop = false;
            if (player != null) {
                player.pause();
            }
        }
    }


    /**
     * Vertical list of entries below the player; highlights selectedIndex and offers a delete
     * popup on each row.
     */
    private class LocalVideoAdapter extends BaseAdapter<VideoDownEntity> {
        private int selectedIndex;
        /**
         * Popup with a single red delete item, reported as index 0.
         */
        private PopWindow popWindow = new PopWindow.PopWindowBuilder()
                .setItemDesc("删除", Color.RED)
                .build();

        public LocalVideoAdapter(Context context, List<VideoDownEntity> videoList) {
            super(context, videoList);
        }

        private void showDeletePopup(VideoDownEntity entity, View v) {
            popWindow.showRight(ListLocalPlayVideoActivity.this, v);
            // The listener is replaced on each open, so a click acts on the entity of the row that
            // opened the popup.
            popWindow.setOnPopWindowListener(new PopWindow.OnPopWindowListener() {
                @Override
                public void onItemClick(int index) {
                    switch (index) {
                        case 0:
                            // Removes the downloaded files, then the entry, then refreshes the
                            // views. The entry that is currently playing keeps playing, and
                            // selectIndex shifts back when an earlier entry is removed.
                            int removedIndex = dataList.indexOf(entity);
                            DownloadFileUtil.deleteVideo(entity);
                            dataList.remove(entity);
                            if (removedIndex >= 0 && removedIndex < selectIndex) {
                                selectIndex--;
                            }
                            updateView();
                            break;
                        case 1:
                            break;
                    }
                }

                @Override
                public void onDismiss() {

                }
            });
        }


        @Override
        public int getLayoutId() {
            return R.layout.list_local_playvideo_item;
        }

        @Override
        public void bindView(Holder holder, VideoDownEntity item, int position) {

            // The playing row gets a pink name and the others black; the highlight follows
            // setSelectIndex plus notifyDataSetChanged.
            if (selectedIndex == position) {
                ((TextView) holder.getView(R.id.number_name)).setTextColor(Color.parseColor("#f66695"));
            } else {
                ((TextView) holder.getView(R.id.number_name)).setTextColor(Color.parseColor("#000000"));
            }

            holder.setNetImage(R.id.vod_pic, item.getPictureUrl());
            holder.setText(R.id.number_name, item.getName());
            holder.setText(R.id.source_id, item.getSourceId());
            holder.setText(R.id.file_size, DeviceDataUtils.formateFileSize(ListLocalPlayVideoActivity.this, item.getFileSize()));
            // A row tap switches to the position it was bound at; the more button opens the delete
            // popup for that entry.
            holder.getView(cn.haorui.sdk.R.id.item).setOnClickListener(v -> switchCollection(position));
            holder.getView(cn.haorui.sdk.R.id.more).setOnClickListener(v -> showDeletePopup(item, v));
        }

        @Override
        public void setSelectIndex(int position) {
            this.selectedIndex = position;
        }
    }
}
