package com.welsalio.app.view.fragment.video;

import android.Manifest;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bxhd.ClassInitHelper;

import com.allenex.dlna.utils.MediaControlUtils;
import com.bumptech.glide.Glide;
import com.hjmore.wuyu.R;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.welsalio.GlobalBaseFragment;
import com.welsalio.ad.AdInfo;
import com.welsalio.ad.AdManager;
import com.welsalio.app.AppConfig;
import com.welsalio.app.api.core.AnalysisServiceFactory;
import com.welsalio.app.api.intercapter.HeaderInterceptor;
import com.welsalio.app.api.interfaces.AnalysisNetWorkService;
import com.welsalio.app.api.pojo.transition.BaseTransition;
import com.welsalio.app.api.pojo.transition.IQIYITransition;
import com.welsalio.app.api.pojo.transition.MangoTransition;
import com.welsalio.app.api.pojo.transition.TencentTransition;
import com.welsalio.app.api.pojo.transition.YouKuTransition;
import com.welsalio.app.api.pojo.video.PictureQualityProperties;
import com.welsalio.app.api.pojo.video.PlaySources;
import com.welsalio.app.api.pojo.video.SetNumber;
import com.welsalio.app.api.pojo.video.VideoAnalysis;
import com.welsalio.app.api.pojo.video.VideoInformation;
import com.welsalio.PlayerProvider;
import com.welsalio.player.m3u8.M3U8FragmentFilter;
import com.welsalio.app.view.activity.video.PlayVideoActivity;
import com.welsalio.http.GsonSingleton;
import com.welsalio.app.utlis.SharedPrefUtils;
import com.welsalio.app.api.pojo.DanmakuSourceItem;
import com.welsalio.app.view.ad.adapter.video.PlaySourceAdapter;
import com.welsalio.app.view.ad.adapter.video.RecommendAdapter;
import com.welsalio.app.view.ad.adapter.video.collection.BaseDetailsAdapter;
import com.welsalio.app.view.ad.adapter.video.collection.BaseDownLoadDetailsAdapter;
import com.welsalio.app.view.ad.adapter.video.collection.VideoCollectionAdapter;
import com.welsalio.app.view.fragment.video.single.SinglePlaySourceHandler;
import com.welsalio.app.view.obj.history.HistoryVideo;
import com.welsalio.app.view.obj.video.DetailsPanel;
import com.welsalio.app.view.obj.video.DownloadDetailsPanel;
import com.welsalio.app.view.obj.collection.UserCollectionObj;
import com.welsalio.app.view.obj.video.SkipVideo;
import com.welsalio.app.utlis.StringUtils;
import com.welsalio.app.utlis.often.NoDataView;
import com.welsalio.app.utlis.often.TipsDialog;
import com.welsalio.app.utlis.often.ToastUtils;
import com.welsalio.app.utlis.often.VideoInfo2;
import com.welsalio.app.utlis.user.HistoryManager;
import com.welsalio.app.utlis.user.CollectionStore;
import com.welsalio.app.utlis.user.SkipVideoDao2;
import com.welsalio.app.web.SkipWebActivity;
import com.welsalio.global.CXPermissions;
import com.welsalio.global.colorful.ThemeBuilder;
import com.welsalio.player.components.app_videoview.PlayDebugInfo;
import com.welsalio.player.steal.WebStealHandler;
import com.welsalio.videocontroller.component.GrayscaleTipsView;
import com.welsalio.videoplayer.player.AbstractPlayer;
import com.welsalio.videoplayer.player.VideoView;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Detail screen for one video: info, play sources (routes), episodes (collections) and action
 * buttons. selectCollectionIndex, selectSourceIndex and selectAnalysisIndex together pick the
 * stream to request.
 */
public class DetailsFragment extends GlobalBaseFragment {
    /**
     * Title and tip text for the refresh and route-switch buttons.
     */
    private static final String ANALYSIS_TITLE="视频刷新按钮";
    private static final String ANALYSIS_TIPS="视频出现问题、画面不一致、视频时长问题等，可以点击此按钮刷新视频";
    private static final String ROUTE_TITLE="路线切换按钮";
    private static final String ROUTE_TIPS="资源出现问题的话，手动切换到不同的平台，可能会解决问题";
    /**
     * Mirrors the selected state of collection_icon. init reads it from the store, and
     * lambdaCollection flips it.
     */
    private boolean isCollection = false;
    public StringBuilder flowBuilder;
    /**
     * When true, lambdaRefresh shows a warning and returns without switching analysis.
     */
    public boolean localURL = false;
    /**
     * Set true before a route change or 4K request, and reset to false when a recommended video is
     * opened.
     */
    public boolean updateSource = false;
    private FrameLayout adLayout;
    private NoDataView notData;
    private RecommendAdapter recommendAdapter;
    public VideoCollectionAdapter videoCollectionAdapter;
    private ImageView sourceIcon;
    private ImageView sourceSelectIcon;
    public RecyclerView videoCollectionList;
    private RecyclerView recommendList;
    private NestedScrollView scrollView;
    private TextView sourceName;
    private RecyclerView routeContent;
    private LinearLayout routeLayout;
    private LinearLayout switchAnalysisButton;
    private TextView play4KButton;
    private GrayscaleTipsView grayscaleTipsView;
    private int activationTaps;
    private PlaySourceAdapter playSourceAdapter;
    private SinglePlaySourceHandler singlePlaySourceHandler;
    private String videoUrl;
    private OkHttpClient okHttpClient;

    private FrameLayout notBeanContainer;

    private FrameLayout debugInfoView;

    private TextView debugView;

    public VideoInformation data;

    private LinearLayout optionLayout;
    /**
     * 视频名字
     */
    private TextView videoName;
    /**
     * 导演
     */
    private TextView videoDirector;
    /**
     * 演员
     */
    private TextView videoActor;
    /**
     * 上映时间
     */
    private TextView videoReleaseTime;
    /**
     * 视频状态
     */
    private TextView videoStatus;

    /**
     * 视频简介
     */
    private TextView videoBlurb;

    private BaseTransition dataTransition;
    private List<PictureQualityProperties> pictureQualityPropertiesList=new ArrayList<>();
    private String defn = "";
    private TextView introduceVideoName;

    private SimpleRatingBar introduceVideoScore;

    private TextView introduceVideoScoreText;

    private TextView videoScore;
    public PlayVideoActivity activity;
    public DetailsPanel dialogObj;
    public DownloadDetailsPanel downLoadAnthologyDialogObj;
    private HistoryVideo historyVideo;
    public volatile boolean lock=false;

    public volatile boolean sourceLock=false;
    public volatile boolean isMOBILE=false;
    public boolean manualCut=false;
    public boolean isSource4K;
    /**
     * Playback position saved before a manual refresh, so the new stream can resume there. It is
     * reset to 0 when a recommended video starts.
     */
    public long lastTameVideoProgress;
    /**
     * 刷新计数
     */
    private int refreshCount = 0;
    /**
     * 刷新计时是否已启动
     */
    private boolean refreshLoad = false;
    /**
     * The no-argument Handler constructor binds to the Looper of the thread that creates the
     * fragment. lambdaRefresh posts message 0 here 5000 ms after the first click of a window.
     */
    private Handler refresh = new Handler() {
        static {
            ClassInitHelper.classes8Init0(86);
        }

        @Override
        public void handleMessage(Message msg) {
            // The 5-second window is over: three more refreshes are allowed.
            if (msg.what == 0) {
                refreshCount = 0;
                refreshLoad = false;
            }
        }
    };
    public AnalysisNetWorkService analysisNetWorkService;
    /**
     * Length of the outro to skip in ms, from the video's skip record.
     */
    private long outroPosition;
    /**
     * Checks each second (on the page's handler) while a stream plays whether its outro began;
     * then the next episode plays.
     */
    private final Runnable outroCheck = new Runnable() {
        @Override
        public void run() {
            if (!isRun()) {
                return;
            }
            VideoView<AbstractPlayer> videoView = activity.getVideoView();
            long duration = videoView.getDuration();
            if (duration > 0 && videoView.getCurrentPosition() >= duration - outroPosition) {
                if (isNext()) {
                    addFlowMsg("跳过片尾");
                    nextCollection();
                }
                return;
            }
            refresh.postDelayed(this, 1000);
        }
    };

    private boolean optionLayoutShow = true;
    private boolean adLoadSuccess = true;

    /**
     * True while the route list is showing. lambdaChangeRoute toggles it.
     */
    public boolean isChanRoute=false;

    public volatile int selectSourceIndex=0;

    public int selectCollectionIndex=0;
    /**
     * Starts at -1, unlike the other indices, which start at 0.
     */
    public int delaySelectCollectionIndex=-1;
    public List<ParseSuccessItem> parseSuccessList;

    public PlaySources source_4k;
    public int selectAnalysisIndex=0;

    private PlaySources currentSources;
    private PlaySources maxSources;

    public boolean isRequestDanmaku=true;

    static {
        ClassInitHelper.classes8Init0(98);
    }

    /**
     * The no-argument constructor leaves data null. Handlers that read data.type_id or data.vod_id
     * need data set before the view is used.
     */
    public DetailsFragment(VideoInformation info) {
        data = info;
    }

    public DetailsFragment() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.details_fragment;
    }

    /**
     * Finds the views, sets up the parse client (config), fills the page and starts the episode
     * to play (init), then binds the buttons (click).
     */
    @Override
    public void onInitView() {
        activity = (PlayVideoActivity) getActivity();
        scrollView = findViewById(R.id.scroll_view);
        videoName = findViewById(R.id.video_name);
        videoScore = findViewById(R.id.video_score);
        videoStatus = findViewById(R.id.video_status);
        videoDirector = findViewById(R.id.video_director);
        videoActor = findViewById(R.id.video_actor);
        videoReleaseTime = findViewById(R.id.video_release_time);
        videoBlurb = findViewById(R.id.video_blurb);
        introduceVideoName = findViewById(R.id.introduce_video_name);
        introduceVideoScore = findViewById(R.id.introduce_video_score);
        introduceVideoScoreText = findViewById(R.id.introduce_video_score_text);
        optionLayout = findViewById(R.id.option_layout);
        switchAnalysisButton = findViewById(R.id.switch_analysis_button);
        play4KButton = findViewById(R.id.play_4k_button);
        sourceIcon = findViewById(R.id.source_icon);
        sourceName = findViewById(R.id.source_name);
        sourceSelectIcon = findViewById(R.id.source_select_icon);
        routeLayout = findViewById(R.id.route_layout);
        routeContent = findViewById(R.id.route_content);
        videoCollectionList = findViewById(R.id.video_collection_list);
        recommendList = findViewById(R.id.recommend_list);
        adLayout = findViewById(R.id.ad_layout);
        notBeanContainer = findViewById(R.id.notBeanContainer);
        debugInfoView = findViewById(R.id.debug_info_view);
        debugView = findViewById(R.id.debug_view);
        notData = new NoDataView(root);
        config();
        init();
        click();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onRegisterThemeView(ThemeBuilder builder) {
        super.onRegisterThemeView(builder);
        builder.addTextViewColor(R.id.video_name, R.attr.default_text_color)
                .addTextViewColor(R.id.source_name, R.attr.default_text_color);
    }

    /**
     * The public click* methods are the view entry points. Each one forwards to a private lambda*
     * method with the same view.
     */
    public void clickClearAnthology(View view){
        lambdaClearAnthology(view);
    }

    private void lambdaClearAnthology(View view) {
        dialogObj.clearAnthology();
    }

    public void clickShowAnthology(View view){
        lambdaShowAnthology(view);
    }

    private void lambdaShowAnthology(View view) {
        // Passes the current episode index and both type ids, so the panel opens on the playing
        // episode.
        dialogObj.showAnthology(selectCollectionIndex, data.type_id, data.type_id_1);
    }

    public void clickClearIntroduce(View view){
        lambdaClearIntroduce(view);
    }
    private void lambdaClearIntroduce(View view) {
        dialogObj.clearIntroduce();
    }
    public void clickShowIntroduce(View view){
        lambdaShowIntroduce(view);
    }

    private void lambdaShowIntroduce(View view) {
        dialogObj.showIntroduce();
    }

    public void clickShare(View view){
        lambdaShare(view);
    }

    private void lambdaShare(View view) {
        activity.shareShow();
    }
    public void clickCollection(View view){
        lambdaCollection(view);
    }

    /**
     * Collecting needs the video fully loaded (activity.isDownLoad). Until then only a toast is
     * shown and nothing is stored.
     */
    private void lambdaCollection(View view) {
        if (!activity.isDownLoad){
            ToastUtils.showShort(getContext(), "等待该视频加载完后重试");
            return;
        }
        CollectionStore store = CollectionStore.getInstance(getContext());
        // Add path. It returns before touching the icon or the store when data is null, so
        // isCollection stays false.
        if (!isCollection) {
            if (data == null) return;
            isCollection = true;
            ((ImageView) root.findViewById(R.id.collection_icon)).setSelected(true);
            // The stored record is built from data fields plus activity.collection.
            store.addCollection(new UserCollectionObj(data.type_id, data.type_id_1, data.vod_id, data.type_name, data.vod_area, data.vod_remarks, data.vod_name, data.vod_pic, activity.collection));
            ToastUtils.showShort(getContext(), "您收藏了此视频，可以在我的收藏中找到它");
        } else {
            // Remove path. It deletes by vod_id and resets the icon.
            isCollection = false;
            ((ImageView) root.findViewById(R.id.collection_icon)).setSelected(false);
            store.delete(data.vod_id);
            ToastUtils.showShort(getContext(), "取消成功");
        }
    }

    public void clickFeedback(View view){
        lambdaFeedback(view);
    }

    private void lambdaFeedback(View view) {
        activity.showFeedbackWindow();
    }

    public void clickDownload(View view){
        lambdaDownload(view);
    }

    private void lambdaDownload(View view) {
        // Downloading needs a loaded video and a current source whose is_download equals 1. Any
        // other value shows the "unsupported" warning.
        if (activity.isDownLoad){
            PlaySources playSources=getSource();
            if (playSources.is_download==1){
                // Downloads are written to external storage, which the downloader checks first.
                CXPermissions.with(activity).permission(Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .setOnPermissionListener(new CXPermissions.OnPermissionListener() {
                            @Override
                            public void callBack(int requestCode, List<String> granted, boolean allGranted) {
                                if (allGranted) {
                                    downLoadAnthologyDialogObj.showAnthology(selectCollectionIndex,
                                            data.type_id, data.type_id_1);
                                } else {
                                    Toasty.error(getContext(), "下载需要使用到本地存储权限").show();
                                }
                            }
                        }).request();
            }else {
                Toasty.warning(getContext(), "当前线路不支持下载视频").show();
            }
        }else {
            Toasty.info(getContext(), "等待该视频加载完后重试").show();
        }
    }

    // 空实现，仅拦截点击
    static void lambdaIgnoreClick(View view) {
    }

    public void clickSkip(View view){
        lambdaSkip(view);
    }

    public void clickScreen(View view){
        lambdaScreen(view);
    }

    private void lambdaScreen(View view) {
        activity.showScreen();
    }

    public void clickTogether(View view){
        lambdaTogether(view);
    }

    public void clickSort(View view){
        lambdaSort(view);
    }

    /**
     * Flips dialogObj.reversed and swaps the button label and arrow to match.
     */
    private void lambdaSort(View view) {
        if (!dialogObj.reversed){
            dialogObj.sortButton.setText("正序");

            Drawable originalDrawable = getContext().getDrawable(R.drawable.up_arrow);
            // setCompoundDrawables draws nothing unless bounds are set, so they are set from the
            // drawable's minimum size first.
            originalDrawable.setBounds(0, 0, originalDrawable.getMinimumWidth(),
                    originalDrawable.getMinimumHeight());
            dialogObj.sortButton.setCompoundDrawables(null, null, originalDrawable,
                    null);

            dialogObj.reversed=true;
        }else {
            dialogObj.sortButton.setText("倒序");
            Drawable originalDrawable = getContext().getDrawable(R.drawable.day_down_arrow);
            originalDrawable.setBounds(0, 0, originalDrawable.getMinimumWidth(),
                    originalDrawable.getMinimumHeight());
            dialogObj.sortButton.setCompoundDrawables(null, null, originalDrawable,
                    null);
            dialogObj.reversed=false;
        }
        dialogObj.detailsAdapter.setSort(dialogObj.reversed);
        // Every position moves when the order flips, so the whole list is rebound.
        dialogObj.detailsAdapter.notifyDataSetChanged();
    }

    public void clickSortDownload(View view){
        lambdaSortDownload(view);
    }

    private void lambdaSortDownload(View view) {
        // Here the sort state is read from the adapter itself, not from a panel flag.
        if (!downLoadAnthologyDialogObj.detailsAdapter.isSort()){
            downLoadAnthologyDialogObj.sortButton.setText("正序");
            downLoadAnthologyDialogObj.detailsAdapter.setSort(true);
        }else {
            downLoadAnthologyDialogObj.sortButton.setText("倒序");
            downLoadAnthologyDialogObj.detailsAdapter.setSort(false);
        }
    }
    public void clickPlaySourceTip(View view){
        lambdaNoMultiSource(view);
    }

    private void lambdaNoMultiSource(View view) {
        ToastUtils.showShort(getContext(),"当前视频并没有多的播放源");
    }

    public void clickRoute(View view){
        lambdaChangeRoute(view);
    }

    private void lambdaChangeRoute(View view) {
        // For a 4K source, this re-requests the current selection and returns without opening the
        // route list.
        if (isSource4K){
            updateSource=true;
            updateSourceBackground(false);
            requestVideo(selectCollectionIndex,selectSourceIndex,selectAnalysisIndex);
            return;
        }
        List<PlaySources> vod_play_url = data.vod_play_url;
        List<PlaySources> list = new ArrayList<>();
        for (int i = 0; i < vod_play_url.size(); i++) {
            if (selectCollectionIndex < vod_play_url.get(i).data.size()) {
                list.add(vod_play_url.get(i));
            }
        }
        // The adapter is refreshed before the list is shown, so it reflects the current sources.
        playSourceAdapter.notifyDataSetChanged();
        // Toggles the route list: it is shown with an animation and hidden through
        // clearRouteLayout.
        if (!isChanRoute){
            isChanRoute=true;
            routeContent.setVisibility(View.VISIBLE);
            Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.route_list_show_anim);
            routeContent.startAnimation(anim);
        }else {
            isChanRoute=false;
            clearRouteLayout();
        }
        // The arrow's selected state follows isChanRoute.
        sourceSelectIcon.setSelected(isChanRoute);
    }
    public void clickOverall(View view){
        lambdaOverall(view);
    }
    private void lambdaSkip(View view) {
        activity.showSkip();
    }
    private void lambdaTogether(View view) {
        activity.showTogether();
    }
    private void lambdaOverall(View view) {
        overallOnclick();
    }
    public void clickRefresh(View view){
        lambdaRefresh(view);
    }

    private void lambdaRefresh(View view) {
        // A locally cached video has no remote stream to refresh.
        if (localURL) {
            Toasty.warning(getContext(), "已经缓存好的视频无法刷新！").show();
            return;
        }
        // At most 3 refreshes per window. Only the first click of a window posts the 5-second
        // message, guarded by refreshLoad. A fourth click before the counter changes shows the
        // error toast.
        if (refreshCount < 3) {
            if (!refreshLoad){
                refreshLoad = true;
                refresh.sendEmptyMessageDelayed(0, 5000);
            }
            refreshCount++;
            PlayVideoActivity activity=this.activity;
            // Pause and save the position first, so the stream chosen by switchAnalysis can resume
            // there.
            activity.isPlay=false;
            activity.getVideoView().pause();
            lastTameVideoProgress=activity.getVideoProcess();
            // Marks this switch as started by the user.
            manualCut=true;
            // While casting, the position comes from the cast screen's time text. The parsed value
            // is multiplied by 1000, so 90 becomes 90000.
            if (activity.isScreen){
                activity.recordScreenPosition =MediaControlUtils.fromTimeString
                        (activity.screenFunction.scheduleText.getText().toString())*1000;
            }
            switchAnalysis();
        } else {
            Toasty.error(getContext(), "5秒内最多点击3次").show();
        }

    }

    public void clickPlayPosition(int index,View view){
        lambdaPlayPosition(index, view);
    }

    private void lambdaPlayPosition(int index, View view) {
        // Flags a source update and switches the background to the 4K style before trying 4K for
        // this episode.
        updateSource=true;
        updateSourceBackground(true);
        tryRequest4KVideo(index);
    }

    public void openSkipWeb(SetNumber number){
        lambdaOpenSkipWeb(number);
    }

    private void lambdaOpenSkipWeb(SetNumber number) {
        // Opens SkipWebActivity with the episode's url under the "url" extra.
        Intent intent=new Intent(getContext(), SkipWebActivity.class);
        intent.putExtra("url", number.url);
        startActivity(intent);
    }

    // 空实现，仅拦截点击
    static void lambdaIgnoreOptionLayoutClick(View view) {
    }

    // 空实现，仅拦截点击
    static void lambdaIgnoreOptionItemClick(View view) {
    }

    /**
     * Debug builds show each step of the parse flow under the details.
     */
    public void updateDebug(String msg) {
        if (AppConfig.debugMode) {
            debugInfoView.setVisibility(View.VISIBLE);
            debugView.append(msg + "\n");
        }
    }

    /**
     * Turns the debug tools on (1) or off (0): the parse flow under the details, with the
     * operations menu on a tap, and where the stream came from over the player.
     */
    private void updateActivation(int status) {
        AppConfig.debugMode = status == 1;
        debugView.setText(AppConfig.debugMode ? getLogInfo() : "");
        debugInfoView.setVisibility(AppConfig.debugMode ? View.VISIBLE : View.GONE);
        activity.updateDebug();
        ToastUtils.showShort(getContext(), AppConfig.debugMode ? "调试模式已开启" : "调试模式已关闭");
    }

    /**
     * Five taps on the video's name switch the debug tools.
     */
    void onNameTapped() {
        if (++activationTaps >= 5) {
            activationTaps = 0;
            updateActivation(AppConfig.debugMode ? 0 : 1);
        }
    }

    private native void clearCustomAd();

    /**
     * Binds the buttons of the page to the click* entry points. A route tap opens the route list
     * only when there is more than one route.
     */
    private void click() {
        root.findViewById(R.id.clear_anthology).setOnClickListener(new DetailsFragmentClickListener1(this));
        root.findViewById(R.id.cat_all).setOnClickListener(new DetailsFragmentClickListener2(this));
        root.findViewById(R.id.clear_introduce).setOnClickListener(new DetailsFragmentClickListener3(this));
        root.findViewById(R.id.introduce_button).setOnClickListener(new DetailsFragmentClickListener4(this));
        root.findViewById(R.id.share_button).setOnClickListener(new DetailsFragmentClickListener5(this));
        root.findViewById(R.id.collection_icon).setOnClickListener(new DetailsFragmentClickListener6(this));
        root.findViewById(R.id.feedback_button).setOnClickListener(new DetailsFragmentClickListener7(this));
        root.findViewById(R.id.download_button).setOnClickListener(new DetailsFragmentClickListener8(this));
        root.findViewById(R.id.skip_button).setOnClickListener(new DetailsFragmentClickListener9(this));
        root.findViewById(R.id.screen_button).setOnClickListener(new DetailsFragmentClickListener10(this));
        root.findViewById(R.id.together_button).setOnClickListener(new DetailsFragmentClickListener11(this));
        root.findViewById(R.id.sort).setOnClickListener(new DetailsFragmentClickListener12(this));
        root.findViewById(R.id.download_sort_button).setOnClickListener(new DetailsFragmentClickListener13(this));
        if (data.vod_play_url != null && data.vod_play_url.size() > 1) {
            switchAnalysisButton.setOnClickListener(new DetailsFragmentClickListener15(this));
        } else {
            switchAnalysisButton.setOnClickListener(new DetailsFragmentClickListener14(this));
        }
        root.findViewById(R.id.overall_button).setOnClickListener(new DetailsFragmentClickListener16(this));
        scrollView.setOnScrollChangeListener(new NestedScrollListener(this));
        videoName.setOnClickListener(new FragmentTapListener(this));
        root.findViewById(R.id.refresh_button).setOnClickListener(new DetailsFragmentClickListener17(this));
        // Taps on the open overlays do not fall through to the page below.
        root.findViewById(R.id.anthology_layout).setOnClickListener(DetailsFragmentNoOpClickListener.INSTANCE);
        optionLayout.setOnClickListener(DetailsFragmentNoOpClickListenerTwo.INSTANCE);
        routeLayout.setOnClickListener(DetailsFragmentNoOpClickListenerThree.INSTANCE);
    }

    /**
     * The row slides away; it goes when the animation ends (AnimationEndListener).
     */
    private void closeOptionLayout() {
        optionLayoutShow = false;
        Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.route_list_clear_anim);
        anim.setAnimationListener(new AnimationEndListener(this));
        optionLayout.startAnimation(anim);
    }

    /**
     * The closing animation of the option row ended: the row goes, unless it was shown again.
     */
    void onOptionLayoutClosed() {
        if (!optionLayoutShow) {
            optionLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The parse client (10-second timeouts, the app's headers), the analysis service and the
     * parse-flow log.
     */
    private void config() {
        flowBuilder = new StringBuilder();
        parseSuccessList = new ArrayList<>();
        okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(new HeaderInterceptor())
                .writeTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .connectTimeout(10, TimeUnit.SECONDS)
                .build();
        analysisNetWorkService = getAnalysisNetWorkService();
    }

    /**
     * Lines the episodes of a source up with the source that has the most: a shorter source gets
     * the missing newest episodes of the longest one, so every episode can be picked.
     */
    private void generateNumber(PlaySources sources) {
        List<SetNumber> list = new ArrayList<>(sources.data);
        for (int n = sources.data.size(); n < maxSources.data.size(); n++) {
            list.add(maxSources.data.get(n));
        }
        for (int n = 0; n < list.size(); n++) {
            list.get(n).setCollectIndex(n);
        }
        sources.maxPlaySourceSetNumber = list;
    }

    /**
     * The routes that serve danmaku (danmuku_status 1) and have the episode, in route order.
     */
    private List<PlaySources> getDanmakuNotSoreSource(int collectionIndex) {
        List<PlaySources> list = new ArrayList<>();
        for (PlaySources sources : data.vod_play_url) {
            if (sources.danmuku_status == 1 && collectionIndex < sources.data.size()) {
                list.add(sources);
            }
        }
        return list;
    }

    /**
     * The routes of the local danmaku sources (弹幕池, kept by the splash from the config) that
     * have the episode, the source of the largest priority first.
     */
    private List<PlaySources> getDanmakuSoreSource(int collectionIndex) {
        List<DanmakuSourceItem> pool = GsonSingleton.getInstance().fromJson(
                SharedPrefUtils.getString("danmaku_source", "[]", getContext()), new DanmakuSourceListToken(this).getType());
        pool.sort((a, b) -> Integer.compare(b.priority, a.priority));
        List<PlaySources> list = new ArrayList<>();
        for (DanmakuSourceItem item : pool) {
            for (PlaySources sources : data.vod_play_url) {
                if (item.id.equals(sources.id) && collectionIndex < sources.data.size()) {
                    list.add(sources);
                }
            }
        }
        return list;
    }

    /**
     * Seconds as a skip record keeps them, in ms.
     */
    private static long seconds(String text) {
        return StringUtils.isEmpty(text) ? 0 : Long.parseLong(text.trim()) * 1000;
    }

    private int getMaxSourcesIndex() {
        return data.vod_play_url.indexOf(maxSources);
    }

    /**
     * The engine the video names, else the one its source names, else exo.
     */
    private String getPlayerCore(PlaySources sources) {
        if (!StringUtils.isEmpty(data.player_core)) {
            return data.player_core;
        }
        if (!StringUtils.isEmpty(sources.player_core)) {
            return sources.player_core;
        }
        return "exo";
    }

    /**
     * A parse reply for the current selection: a video-site reply (type "HTTP") goes through the
     * local transition of its source, any other is the stream itself. Replies for an older
     * selection are dropped.
     */
    void handlerVideoInfo(VideoAnalysis analysis, String url, int collectionIndex, int sourceIndex,
            int analysisIndex, String playerCore) {
        if (!isAllow(collectionIndex, sourceIndex, analysisIndex, url)) {
            return;
        }
        parseSuccessList.add(new ParseSuccessItem(200, url));
        activity.onStreamResolved(analysis, collectionIndex);
        // The engine the parse reply names comes first.
        if (StringUtils.isEmpty(analysis.player)) {
            analysis.player = playerCore;
        }
        if ("HTTP".equals(analysis.type)) {
            reRequestPlayUrl(url, analysis, collectionIndex, sourceIndex, analysisIndex, playerCore);
            return;
        }
        // A plain stream has no qualities to offer, and the next parse asks for none.
        pictureQualityPropertiesList.clear();
        defn = "";
        // An m3u8 of a route that filters ad segments is filtered first, as a sniffed one is.
        PlaySources sources = getSource();
        if (analysis.url.contains("m3u8") && sources.is_filter_ts == 1) {
            M3U8FragmentFilter filter = new M3U8FragmentFilter(getContext());
            filter.setM3u8URL(analysis.url);
            filter.setFilterList(sources.ts_filter_list);
            filter.setOnM3U8FilterFragmentListener(new M3U8FilterListener(
                    new StealCallbackListener(this, collectionIndex, sourceIndex, analysisIndex, url)));
            filter.execute();
            return;
        }
        playVideo(analysis, activity.collection, analysis.url, analysis.header, false);
    }

    /**
     * A video-site reply: the stream is asked of the site through the local transition of the
     * source, at the quality picked.
     */
    private void reRequestPlayUrl(String url, VideoAnalysis analysis, int collectionIndex, int sourceIndex,
            int analysisIndex, String playerCore) {
        String id = getSource().id;
        if ("youku".equals(id)) {
            dataTransition = new YouKuTransition(analysisNetWorkService);
        } else if ("qq".equals(id)) {
            dataTransition = new TencentTransition(analysisNetWorkService);
        } else if ("qiyi".equals(id)) {
            dataTransition = new IQIYITransition(analysisNetWorkService);
        } else if ("mgtv".equals(id)) {
            dataTransition = new MangoTransition(analysisNetWorkService);
        } else {
            addFlowMsg("该线路不支持本地解析：" + id);
            switchAnalysis();
            return;
        }
        addFlowMsg("该线路需要使用本地解析");
        dataTransition.transition(url, analysis.url, analysis.header, new TransitionResultListener(this,
                collectionIndex, sourceIndex, analysisIndex, url, analysis, playerCore));
    }

    /**
     * Fills the details and the route, episode and recommendation lists, then requests the
     * episode to play: the one of the watch history, on its route when that route has it.
     */
    private void init() {
        videoName.setText(data.vod_name);
        introduceVideoName.setText(data.vod_name);
        videoScore.setText("评分：" + data.vod_score);
        introduceVideoScoreText.setText(data.vod_score);
        if (!StringUtils.isEmpty(data.vod_score)) {
            // The score is out of 10, the bar has five stars.
            introduceVideoScore.setRating(Float.parseFloat(data.vod_score) / 2);
        }
        videoStatus.setText(data.vod_remarks);
        videoDirector.setText("导演：" + data.vod_director);
        videoActor.setText("主演：" + data.vod_actor);
        videoReleaseTime.setText("上映：" + data.vod_year);
        videoBlurb.setText(data.vod_blurb);
        isCollection = CollectionStore.getInstance(getContext()).isCollection(data.vod_id);
        root.findViewById(R.id.collection_icon).setSelected(isCollection);

        recommendAdapter = new RecommendAdapter(getContext(), new ArrayList<>());
        recommendList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recommendList.setAdapter(recommendAdapter);
        // The recommendations are the newest videos of the same category.
        activity.api.getVideoData(data.type_id, 1).enqueue(new VideoDataCallback(this));

        dialogObj = new DetailsPanel(root, activity);
        downLoadAnthologyDialogObj = new DownloadDetailsPanel(root, getContext(), activity);
        if (!data.isFill()) {
            notData.setText("该视频暂无播放源");
            notData.show();
            activity.load.dismiss();
            return;
        }
        for (PlaySources sources : new ArrayList<>(data.vod_play_url)) {
            if (sources.res_4k == 1 && data.vod_play_url.size() > 1) {
                initTrySource(sources);
            }
        }
        historyVideo = HistoryManager.getInstance(getContext()).getHistoryVideo(data.vod_id);
        maxSources = maxSources();
        if (historyVideo != null && historyVideo.position < maxSources.data.size()) {
            selectCollectionIndex = historyVideo.position;
        }
        sortSource(selectCollectionIndex);
        for (PlaySources sources : data.vod_play_url) {
            generateNumber(sources);
        }
        for (int i = 0; i < data.vod_play_url.size(); i++) {
            PlaySources sources = data.vod_play_url.get(i);
            if (historyVideo != null && sources.id.equals(historyVideo.sourceId)
                    && selectCollectionIndex < sources.data.size()) {
                selectSourceIndex = i;
            }
        }
        currentSources = getSource();
        sourceName.setText(currentSources.name);
        Glide.with(this).load(currentSources.icon).listener(new GlideImageListener(this, switchAnalysisButton))
                .into(sourceIcon);

        playSourceAdapter = new PlaySourceAdapter(getContext(), this);
        playSourceAdapter.setRecordRouteData(currentSources);
        playSourceAdapter.setItemClick(new RouteItemClickListener(this));
        routeContent.setLayoutManager(new RecyclerLayoutManager(this, getContext()));
        routeContent.setAdapter(playSourceAdapter);

        videoCollectionAdapter = new VideoCollectionAdapter(getContext(), this);
        videoCollectionList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        videoCollectionList.setAdapter(videoCollectionAdapter);
        videoCollectionList.post(new DelayRunnable(this));

        // Films and variety shows have long episode names: fewer, larger cells.
        boolean large = data.type_id == 1 || data.type_id_1 == 1 || data.type_id == 3 || data.type_id_1 == 3;
        dialogObj.detailsAdapter = large ? new BaseDetailsAdapter.DetailsLargeAdapter(getContext(), this)
                : new BaseDetailsAdapter.DetailsSmallAdapter(getContext(), this);
        dialogObj.detailsAdapter.setItemListener(new AnthologyItemClickListener(this));
        dialogObj.anthologyList.setLayoutManager(new GridLayoutManager(getContext(), large ? 2 : 5));
        dialogObj.anthologyList.setAdapter(dialogObj.detailsAdapter);
        // The download panel lists the same episodes, each tap starting its download.
        downLoadAnthologyDialogObj.detailsAdapter = large
                ? new BaseDownLoadDetailsAdapter.DetailsLargeAdapter(getContext(), this)
                : new BaseDownLoadDetailsAdapter.DetailsSmallAdapter(getContext(), this);
        downLoadAnthologyDialogObj.anthologyList.setLayoutManager(new GridLayoutManager(getContext(), large ? 2 : 5));
        downLoadAnthologyDialogObj.anthologyList.setAdapter(downLoadAnthologyDialogObj.detailsAdapter);
        root.findViewById(R.id.multi_select).setOnClickListener(new MultiSelectCancelListener(this));

        startAd();
        requestVideo(selectCollectionIndex, selectSourceIndex, 0);
    }

    /**
     * A 4K route is not one of the routes to pick: the 4K button plays its episodes, through its
     * own parse interfaces in turn.
     */
    private void initTrySource(PlaySources sources) {
        data.vod_play_url.remove(sources);
        source_4k = sources;
        singlePlaySourceHandler = new SinglePlaySourceHandler(this, sources);
        singlePlaySourceHandler.setOnRequestStateListener(new SinglePlayStateListener(this));
    }

    /**
     * The episode has no 4K stream: the route button shows the route playing again.
     */
    private void intercept4K() {
        updateSourceBackground(false);
        Toasty.warning(getContext(), "该集暂无4K资源").show();
    }

    /**
     * True while the page runs and the selection is still the one a request was sent for.
     */
    boolean isAllow(int collectionIndex, int sourceIndex, int analysisIndex, String url) {
        return isRun() && collectionIndex == selectCollectionIndex && sourceIndex == selectSourceIndex
                && analysisIndex == selectAnalysisIndex && url.equals(getSource().data.get(collectionIndex).url);
    }

    private PlaySources maxSources() {
        return data.getMaxSource();
    }

    private native void openCustomAd();

    /**
     * The "more" button shows or hides the row of favourite, share, download and report buttons.
     */
    private void overallOnclick() {
        if (optionLayoutShow) {
            closeOptionLayout();
        } else {
            showOptionLayout();
        }
    }

    /**
     * Stops what plays and marks the episode as the one playing. False when there is no such
     * episode.
     */
    private boolean requestPrepare(int collectionIndex) {
        if (maxSources == null || collectionIndex < 0 || collectionIndex >= maxSources.data.size()) {
            return false;
        }
        activity.isPlay = false;
        activity.getVideoView().release();
        activity.errorView.clear();
        activity.load.showLoad();
        updateSelectPosition(collectionIndex);
        activity.collection = currentSources.maxPlaySourceSetNumber.get(collectionIndex).name;
        return true;
    }

    /**
     * Asks a parse interface of the source for the stream of the episode at url; the interface is
     * a prefix the episode address is joined to.
     */
    private void requestVideoInfo(String url, String playerCore, int collectionIndex, int sourceIndex,
            int analysisIndex, String defn) {
        String prefix = data.vod_play_url.get(sourceIndex).parse.get(analysisIndex);
        String parse = prefix + url + (StringUtils.isEmpty(defn) ? "" : "&defn=" + defn);
        addFlowMsg("视频解析-第" + (analysisIndex + 1) + "条解析：" + parse);
        PlayDebugInfo.sequence = analysisIndex + 1;
        PlayDebugInfo.urlPrefix = prefix;
        PlayDebugInfo.parseRoute = "第" + (analysisIndex + 1) + "条线路(" + prefix + url + ")";
        activity.updateDebug();
        okHttpClient.newCall(new Request.Builder().url(parse).build()).enqueue(
                new AnalysisCallback(this, collectionIndex, sourceIndex, analysisIndex, url, playerCore, defn));
    }

    /**
     * A route whose episodes play on their web pages: the player says so, with a button that opens
     * the episode's page, and the page asks whether to open it now or take the next route.
     */
    private void showGrayscaleTips(SetNumber number) {
        activity.load.dismiss();
        addFlowMsg("网页线路：" + number.url);
        if (grayscaleTipsView == null) {
            grayscaleTipsView = new GrayscaleTipsView(getContext());
            activity.getVideoView().addView(grayscaleTipsView);
        }
        grayscaleTipsView.setLinkButtonClickListener(new DetailsFragmentSetNumberListener(this, number));
        grayscaleTipsView.show();
        new TipsDialog(root).setTitle("网页播放").setContent("该线路需要在网页中观看，是否打开" + number.name + "的网页？")
                .setButtonTitle("换线路", "打开").setButtonClickListener(new ButtonConfirmListener(this, number)).show();
    }

    private void showOptionLayout() {
        optionLayoutShow = true;
        optionLayout.setVisibility(View.VISIBLE);
        optionLayout.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.route_list_show_anim));
    }

    /**
     * Orders the routes: those that have the episode first, then by their sort value.
     */
    private void sortSource(int collectionIndex) {
        selectCollectionIndex = collectionIndex;
        Collections.sort(data.vod_play_url, new PlaySourceComparator(this));
    }

    /**
     * A sniffing source finds the stream in the episode's web page; any other asks its parse
     * interface. A source without interfaces hands over to the next route.
     */
    private void startParsing(String url, String playerCore, int collectionIndex, int sourceIndex,
            int analysisIndex, String defn) {
        PlaySources sources = data.vod_play_url.get(sourceIndex);
        addFlowMsg("开始解析：" + sources.name + "，第" + (collectionIndex + 1) + "集：" + url);
        PlayDebugInfo.sourceName = sources.name;
        PlayDebugInfo.urlSuffix = url;
        if (sources.is_grayscale == 1) {
            showGrayscaleTips(sources.data.get(collectionIndex));
            return;
        }
        if (sources.is_sniffing == 1) {
            webStealParsing(collectionIndex, sourceIndex, analysisIndex, url);
            return;
        }
        if (sources.parse == null || analysisIndex >= sources.parse.size()) {
            nextUpdateSource();
            return;
        }
        requestVideoInfo(url, playerCore, collectionIndex, sourceIndex, analysisIndex, defn);
    }

    /**
     * Rebinds the episode lists and the route list; reset refills the episode panel from the
     * current route, in the order it shows.
     */
    private void updateAdapter(boolean reset) {
        videoCollectionAdapter.notifyDataSetChanged();
        if (reset) {
            dialogObj.detailsAdapter.xNotifyDataSetChanged();
            downLoadAnthologyDialogObj.detailsAdapter.xNotifyDataSetChanged();
            if (dialogObj.reversed) {
                dialogObj.detailsAdapter.setSort(true);
                dialogObj.detailsAdapter.notifyDataSetChanged();
            }
        } else {
            dialogObj.detailsAdapter.notifyDataSetChanged();
        }
        playSourceAdapter.notifyDataSetChanged();
    }

    /**
     * Switches to the route at index (the route list closes) and requests the episode from its
     * first parse interface.
     */
    void updateSource(int index, PlaySources sources) {
        updateSource = true;
        currentSources = sources;
        sourceName.setText(sources.name);
        Glide.with(this).load(sources.icon).listener(new GlideImageListener(this, switchAnalysisButton))
                .into(sourceIcon);
        playSourceAdapter.setRecordRouteData(sources);
        if (isChanRoute) {
            isChanRoute = false;
            clearRouteLayout();
            sourceSelectIcon.setSelected(false);
        }
        updateAdapter(true);
        requestVideo(selectCollectionIndex, index, 0);
    }

    /**
     * The route button names the 4K route while it plays, and the route playing otherwise.
     */
    private void updateSourceBackground(boolean is4K) {
        isSource4K = is4K && source_4k != null;
        switchAnalysisButton.setSelected(isSource4K);
        play4KButton.setSelected(isSource4K);
        sourceName.setText(isSource4K ? source_4k.name : currentSources.name);
    }

    /**
     * Adds a step to the parse-flow log.
     */
    public void addFlowMsg(String msg) {
        flowBuilder.append(msg).append('\n');
        updateDebug(msg);
    }

    /**
     * Removes the feed ad and its slot.
     */
    public void clearAd() {
        adLoadSuccess = false;
        adLayout.removeAllViews();
        adLayout.setVisibility(View.GONE);
    }

    public void clearLogInfo() {
        flowBuilder.setLength(0);
    }

    public void clearRouteLayout() {
        routeContent.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.route_list_clear_anim));
        routeContent.setVisibility(View.GONE);
    }

    public native void clickOpenCustomAd(String url);

    /**
     * Sniffs the stream of a page address with the source's rule, in a web view in the sniffing
     * container.
     */
    public void executeStealParsing(String url, PlaySources sources, OnStealListener listener) {
        notBeanContainer.setVisibility(View.VISIBLE);
        WebStealHandler.execute(getContext(), url, sources.sniffing_rule, sources.sniffing_ua, notBeanContainer,
                new StealResultListener(this, listener));
    }

    public AnalysisNetWorkService getAnalysisNetWorkService() {
        if (analysisNetWorkService == null) {
            analysisNetWorkService = AnalysisServiceFactory.generate();
        }
        return analysisNetWorkService;
    }

    public PlaySources getCurrentSources() {
        return currentSources;
    }

    /**
     * The danmaku routes of the episode at collectionIndex, a new list each call (BarrageRequest
     * drops routes from it as they fail).
     */
    public List<PlaySources> getDanmakuSource(int collectionIndex) {
        // Without local danmaku sources the routes themselves say whether they serve danmaku.
        List<PlaySources> sorted = getDanmakuSoreSource(collectionIndex);
        return sorted.isEmpty() ? getDanmakuNotSoreSource(collectionIndex) : sorted;
    }

    public String getLogInfo() {
        return flowBuilder.toString();
    }

    public PlaySources getMaxSources() {
        return maxSources;
    }

    public List<PictureQualityProperties> getPictureQualityPropertiesList() {
        return pictureQualityPropertiesList;
    }

    public int getPictureSelectIndex() {
        return dataTransition == null ? 0 : dataTransition.getPictureSelectIndex();
    }

    public String getPlayerCore() {
        return getPlayerCore(getSource());
    }

    /**
     * The selected route.
     */
    public PlaySources getSource() {
        return data.vod_play_url.get(selectSourceIndex);
    }

    /**
     * True when the route with the most episodes has one after the playing episode.
     */
    public boolean isNext() {
        return maxSources != null && selectCollectionIndex + 1 < maxSources.data.size();
    }

    /**
     * True when the selected route itself has an episode after the playing one.
     */
    public boolean isNextCollecct() {
        return selectCollectionIndex + 1 < getSource().data.size();
    }

    public boolean isPreCollecct() {
        return selectCollectionIndex > 0;
    }

    /**
     * True while the page is on its activity.
     */
    public boolean isRun() {
        return isAdded() && activity != null && !activity.isFinishing();
    }

    /**
     * Plays the episode after the playing one, if there is one.
     */
    public void nextCollection() {
        if (isNext()) {
            playPosition(selectCollectionIndex + 1);
        }
    }

    /**
     * Every parse interface of the route failed: the next route that has the episode takes over.
     */
    public void nextUpdateSource() {
        List<PlaySources> list = data.vod_play_url;
        for (int i = selectSourceIndex + 1; i < list.size(); i++) {
            if (selectCollectionIndex < list.get(i).data.size()) {
                addFlowMsg("自动切换线路：" + list.get(i).name);
                updateSource(i, list.get(i));
                return;
            }
        }
        addFlowMsg("已经没有播放源了");
        activity.load.dismiss();
        Toasty.error(getContext(), "已经没有播放源了！").show();
    }

    /**
     * Plays the episode at position (the open episode panel closes), after the history keeps
     * what played. A route that stops earlier hands over to the route with the most episodes.
     */
    public void playPosition(int position) {
        if (dialogObj.anthologyShown) {
            dialogObj.clearAnthology();
        }
        if (activity.isPlay) {
            activity.recordVideo();
        }
        lastTameVideoProgress = 0;
        if (position >= getSource().data.size()) {
            selectCollectionIndex = position;
            updateSource(getMaxSourcesIndex(), maxSources);
            return;
        }
        requestVideo(position, selectSourceIndex, selectAnalysisIndex);
    }

    /**
     * Plays a resolved stream in the activity's player with the engine the parse named (else the
     * one of the video or source). The address is kept in VideoInfo2, where casting reads it.
     */
    public void playVideo(VideoAnalysis analysis, String name, String url, Map<String, String> headers,
            boolean local) {
        localURL = local;
        videoUrl = url;
        VideoInfo2.setVideoURL(url);
        VideoInfo2.setVideoName(data.vod_name + " " + name);
        addFlowMsg("播放地址：" + url);
        debugInfoView.post(new OperationMenuRunnable(this, url));
        if (grayscaleTipsView != null) {
            grayscaleTipsView.hide();
        }
        VideoView<AbstractPlayer> videoView = activity.getVideoView();
        videoView.release();
        String core = analysis == null || StringUtils.isEmpty(analysis.player) ? getPlayerCore() : analysis.player;
        // An engine the user picked on the player goes before the route's.
        String picked = activity.selectPlayerView.getSelectPlayerId();
        videoView.setPlayerFactory(picked != null ? PlayerProvider.getPlayer(picked) : PlaySources.getPlayer(core));
        activity.selectPlayerView.setPlayerId(picked != null ? picked : core);
        // m3u8 streams do not switch tracks.
        videoView.setEnableTrack(!url.contains(".m3u8"));
        videoView.setUrl(url, headers);
        // A refreshed or re-requested stream goes on from where the last one was; an episode
        // starts after the intro the video's skip record names, and ends at its outro.
        SkipVideo skip = SkipVideoDao2.getInstance(getContext()).getSkipVideo(data.vod_id);
        videoView.skipPositionWhenPlay(Math.max(lastTameVideoProgress, skip == null ? 0 : seconds(skip.beforeTime)));
        lastTameVideoProgress = 0;
        outroPosition = skip == null ? 0 : seconds(skip.afterTime);
        refresh.removeCallbacks(outroCheck);
        if (outroPosition > 0) {
            refresh.postDelayed(outroCheck, 1000);
        }
        videoView.start();
        activity.load.dismiss();
    }

    /**
     * Mango's stream addresses expire: the playing episode is asked for again.
     */
    public void requestMangoPlayUrl() {
        updateAnalysis();
    }

    /**
     * Resolves and plays an episode of a route through one of its parse interfaces.
     */
    public void requestVideo(int collectionIndex, int sourceIndex, int analysisIndex) {
        if (isSource4K) {
            updateSourceBackground(false);
        }
        if (!requestPrepare(collectionIndex)) {
            return;
        }
        selectSourceIndex = sourceIndex;
        selectAnalysisIndex = analysisIndex;
        PlaySources sources = getSource();
        startParsing(sources.data.get(collectionIndex).url, getPlayerCore(sources), collectionIndex, sourceIndex,
                analysisIndex, defn);
    }

    public void setDefn(String defn) {
        this.defn = defn;
    }

    public void setPictureSelectIndex(int index) {
        if (dataTransition != null) {
            dataTransition.setPictureSelectIndex(index);
        }
    }

    /**
     * Shows the slot of a loaded feed ad.
     */
    public void showAd() {
        adLoadSuccess = true;
        adLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Asks for a feed ad under the details, when feed ads are on.
     */
    public void startAd() {
        if (!AdManager.isInfoEnable()) {
            clearAd();
            return;
        }
        AdManager.informationAd(new AdInfo.Buildr(getContext()).setContainer(adLayout)
                .setListener(new AdCallbackListener(this)).build());
    }

    /**
     * Tries the next parse interface of the route. Past the last one a refresh by the user starts
     * the route's interfaces over, a failure moves to the next route.
     */
    public void switchAnalysis() {
        addFlowMsg("切换解析");
        boolean manual = manualCut;
        manualCut = false;
        if (getSource().parse != null && selectAnalysisIndex < getSource().parse.size() - 1) {
            requestVideo(selectCollectionIndex, selectSourceIndex, selectAnalysisIndex + 1);
        } else if (manual) {
            requestVideo(selectCollectionIndex, selectSourceIndex, 0);
        } else {
            nextUpdateSource();
        }
    }

    /**
     * Leaves the current route for the next one that has the episode.
     */
    public void switchSource() {
        nextUpdateSource();
    }

    /**
     * Plays the episode at position from the 4K route, trying its parse interfaces in turn.
     */
    public void tryRequest4KVideo(int position) {
        if (source_4k == null || position >= source_4k.data.size()) {
            intercept4K();
            return;
        }
        if (!requestPrepare(position)) {
            return;
        }
        addFlowMsg("4k解析-" + source_4k.name + "，第" + (position + 1) + "集");
        singlePlaySourceHandler.reset();
        singlePlaySourceHandler.play(position);
    }

    /**
     * The quality picked applies: the playing episode is asked for again and goes on from where it
     * was.
     */
    public void updateAnalysis() {
        lastTameVideoProgress = activity.getVideoProcess();
        updateSource = true;
        if (isSource4K) {
            tryRequest4KVideo(selectCollectionIndex);
        } else {
            requestVideo(selectCollectionIndex, selectSourceIndex, selectAnalysisIndex);
        }
    }

    /**
     * Marks the episode at position as the one playing in the lists.
     */
    public void updateSelectPosition(int position) {
        selectCollectionIndex = position;
        updateAdapter(false);
        videoCollectionList.scrollToPosition(position);
        // The 4K button plays this episode from the 4K route, when that route has it.
        boolean has4K = source_4k != null && position < source_4k.data.size();
        play4KButton.setVisibility(has4K ? View.VISIBLE : View.GONE);
        play4KButton.setOnClickListener(has4K ? new DetailsFragmentPositionClickListener(this, position) : null);
    }

    /**
     * Sniffs the stream of the episode at url; the result belongs to this selection only.
     */
    public void webStealParsing(int collectionIndex, int sourceIndex, int analysisIndex, String url) {
        PlaySources sources = data.vod_play_url.get(sourceIndex);
        addFlowMsg("开始嗅探：" + url);
        notBeanContainer.setVisibility(View.VISIBLE);
        WebStealHandler.execute(getContext(), url, sources.sniffing_rule, sources.sniffing_ua, notBeanContainer,
                new StealCallbackListener(this, collectionIndex, sourceIndex, analysisIndex, url));
    }

    /**
     * Result of a steal-parsing run: onSuccess gets the url, and onError carries no detail.
     */
    public interface OnStealListener {
        void onError();

        void onSuccess(String url);
    }

    /**
     * Pairs an index with a url. The no-argument constructor leaves index 0 and url null.
     */
    public static class ParseSuccessItem{
        public int index;
        public String url;

        static {
            ClassInitHelper.classes8Init0(101);
        }

        public ParseSuccessItem(int index,String url){
            this.index = index;
            this.url = url;
        }
        public ParseSuccessItem(){}

        @Override
        public String toString() {
            return "ParseSuccessItem{index=" + index + ", url='" + url + "'}";
        }
    }
}
