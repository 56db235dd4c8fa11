package com.welsalio.app.view.fragment.video;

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
import androidx.recyclerview.widget.RecyclerView;

import bxhd.ClassInitHelper;

import com.allenex.dlna.utils.MediaControlUtils;
import com.hjmore.wuyu.R;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.welsalio.GlobalBaseFragment;
import com.welsalio.app.api.interfaces.AnalysisNetWorkService;
import com.welsalio.app.api.pojo.transition.BaseTransition;
import com.welsalio.app.api.pojo.video.PictureQualityProperties;
import com.welsalio.app.api.pojo.video.PlaySources;
import com.welsalio.app.api.pojo.video.SetNumber;
import com.welsalio.app.api.pojo.video.VideoAnalysis;
import com.welsalio.app.api.pojo.video.VideoInformation;
import com.welsalio.app.view.activity.video.PlayVideoActivity;
import com.welsalio.app.view.ad.adapter.video.PlaySourceAdapter;
import com.welsalio.app.view.ad.adapter.video.RecommendAdapter;
import com.welsalio.app.view.ad.adapter.video.collection.VideoCollectionAdapter;
import com.welsalio.app.view.fragment.video.single.SinglePlaySourceHandler;
import com.welsalio.app.view.obj.history.HistoryVideo;
import com.welsalio.app.view.obj.video.DetailsPanel;
import com.welsalio.app.view.obj.video.DownloadDetailsPanel;
import com.welsalio.app.view.obj.collection.UserCollectionObj;
import com.welsalio.app.utlis.often.NoDataView;
import com.welsalio.app.utlis.often.ToastUtils;
import com.welsalio.app.utlis.user.CollectionStore;
import com.welsalio.app.web.SkipWebActivity;
import com.welsalio.global.colorful.ThemeBuilder;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;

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
     * Mirrors the selected state of collection_icon and is flipped only in lambdaCollection.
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
        public native void handleMessage(Message msg);
    };
    public AnalysisNetWorkService analysisNetWorkService;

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
    public native int getLayoutId();

    @Override
    public native void onInitView();

    @Override
    public native void onResume();

    @Override
    public native void onConfigurationChanged(Configuration newConfig);

    @Override
    protected native void onRegisterThemeView(ThemeBuilder builder);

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
                downLoadAnthologyDialogObj.showAnthology(selectCollectionIndex,
                        data.type_id,data.type_id_1);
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
                activity.recordScreenPosition =((long) MediaControlUtils.fromTimeString
                        (activity.screenFunction.scheduleText.getText().toString()))*1000;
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

    public native void updateDebug(String msg);

    private native void updateActivation(int status);

    private native void clearCustomAd();

    private native void click();

    private native void closeOptionLayout();

    private native void config();

    private native void generateNumber(PlaySources sources);

    private native List<PlaySources> getDanmakuNotSoreSource(int collectionIndex);

    private native List<PlaySources> getDanmakuSoreSource(int collectionIndex);

    private native int getMaxSourcesIndex();

    private native String getPlayerCore(PlaySources sources);

    private native void handlerVideoInfo(VideoAnalysis analysis, String url, int collectionIndex, int sourceIndex,
            int analysisIndex, String playerCore);

    private native void init();

    private native void initTrySource(PlaySources sources);

    private native void intercept4K();

    private native boolean isAllow(int collectionIndex, int sourceIndex, int analysisIndex, String url);

    private native PlaySources maxSources();

    private native void openCustomAd();

    private native void overallOnclick();

    private native void reRequestPlayUrl(String url, VideoAnalysis analysis, int collectionIndex, int sourceIndex,
            int analysisIndex, String playerCore);

    private native boolean requestPrepare(int collectionIndex);

    private native void requestVideoInfo(String url, String playerCore, int collectionIndex, int sourceIndex,
            int analysisIndex, String defn);

    private native void showOptionLayout();

    private native void sortSource(int collectionIndex);

    private native void startParsing(String url, String playerCore, int collectionIndex, int sourceIndex,
            int analysisIndex, String defn);

    private native void updateAdapter(boolean reset);

    private native void updateSource(int index, PlaySources sources);

    private native void updateSourceBackground(boolean is4K);

    public native void addFlowMsg(String msg);

    public native void clearAd();

    public native void clearLogInfo();

    public native void clearRouteLayout();

    public native void clickOpenCustomAd(String url);

    public native void executeStealParsing(String url, PlaySources sources, OnStealListener listener);

    public native AnalysisNetWorkService getAnalysisNetWorkService();

    public native PlaySources getCurrentSources();

    public native List<PlaySources> getDanmakuSource(int collectionIndex);

    public native String getLogInfo();

    public native PlaySources getMaxSources();

    public native List<PictureQualityProperties> getPictureQualityPropertiesList();

    public native int getPictureSelectIndex();

    public native String getPlayerCore();

    public native PlaySources getSource();

    public native boolean isNext();

    public native boolean isNextCollecct();

    public native boolean isPreCollecct();

    public native boolean isRun();

    public native void nextCollection();

    public native void nextUpdateSource();

    public native void playPosition(int position);

    public native void playVideo(VideoAnalysis analysis, String name, String url, Map<String, String> headers,
            boolean local);

    public native void requestMangoPlayUrl();

    public native void requestVideo(int collectionIndex, int sourceIndex, int analysisIndex);

    public native void setDefn(String defn);

    public native void setPictureSelectIndex(int index);

    public native void showAd();

    public native void startAd();

    public native void switchAnalysis();

    public native void switchSource();

    public native void tryRequest4KVideo(int position);

    public native void updateAnalysis();

    public native void updateSelectPosition(int position);

    public native void webStealParsing(int collectionIndex, int sourceIndex, int analysisIndex, String url);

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
        public native String toString();
    }
}
