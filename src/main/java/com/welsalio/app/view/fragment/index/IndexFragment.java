package com.welsalio.app.view.fragment.index;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import bxhd.ClassInitHelper;

import com.hjmore.wuyu.R;
import com.miderel.HotfixManager;
import com.tencent.tinker.loader.app.LocalPatchInfo;
import com.welsalio.GlobalBaseFragment;
import com.welsalio.app.api.callback.ResultCallback;
import com.welsalio.app.api.core.NetWorkServiceFactory;
import com.welsalio.app.api.interfaces.NetWorkService;
import com.welsalio.app.api.pojo.index_data.IndexClassificationObj;
import com.welsalio.app.api.pojo.obj.Version;
import com.welsalio.app.utlis.IndexClassificationUtils;
import com.welsalio.app.utlis.often.DataLoadError;
import com.welsalio.app.utlis.often.VideoInfo;
import com.welsalio.app.utlis.user.HistoryManager;
import com.welsalio.app.view.BaseActivity;
import com.welsalio.app.view.activity.download.DownLoadActivity;
import com.welsalio.app.view.activity.search.SearchUiActivity;
import com.welsalio.app.view.activity.user.settings.function.NoticeActivity;
import com.welsalio.app.view.activity.video.PlayVideoActivity;
import com.welsalio.app.view.ad.adapter.index.ViewPgaer2ContentAdapter;
import com.welsalio.app.view.fragment.classification.schedule.IndexScheduleFragment;
import com.welsalio.app.view.fragment.index.item.IndexContentFragment;
import com.welsalio.app.view.fragment.index.item.IndexVarietyContentFragment;
import com.welsalio.app.view.obj.history.HistoryVideo;
import com.welsalio.global.adapter.VideoLabelAdapter;
import com.welsalio.global.colorful.ThemeBuilder;
import com.welsalio.socket.together.fragment.RoomListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Home screen fragment: a classification label strip above a ViewPager2, with shortcuts to
 * notices, downloads, search and the last watched video.
 */
public class IndexFragment extends GlobalBaseFragment {


    private BaseActivity baseActivity;

    private VideoLabelAdapter adapter;

    private RecyclerView navigationTitleListView;


    private DataLoadError loadError;


    //内容
    public ViewPager2 content;
    /**
     * Both lists start empty rather than null, so reading their size before any data arrives gives
     * zero.
     */
    private List<IndexClassificationObj> classificationObjList = new ArrayList<>();
    private List<Fragment> uiList = new ArrayList<>();

    private RelativeLayout search;


    //api
    private NetWorkService netWorkApi;

    private boolean isLoad = false;

    Version version;

    /**
     * The no-argument Handler binds to the Looper of the thread that builds this fragment, so
     * messages run on that thread; without a Looper there, the constructor throws.
     */
    Handler h = new Handler() {
        static {
            // Runs once when the handler's class is initialized, before handleMessage can be
            // called.
            ClassInitHelper.classes8Init0(57);
        }

        /**
         * The last-watch prompt has been shown long enough.
         */
        @Override
        public void handleMessage(Message msg) {
            clearLastWatchLayout();
        }
    };

    /**
     * The variety category (综艺) gets the variety page; see SubcategoryContentAdapter.getIcon for
     * the fixed top category ids.
     */
    private static final int VARIETY_TYPE_ID = 3;

    /**
     * How long the last-watch prompt stays, in milliseconds.
     */
    private static final long LAST_WATCH_SHOW_TIME = 5000;

    static {
        // Runs once at class initialization, before the first instance exists or any method here
        // is called.
        ClassInitHelper.classes8Init0(168);
    }


    @Override
    public int getLayoutId() {
        return R.layout.index_head;
    }


    @Override
    public void onInitView() {
        baseActivity = (BaseActivity) getActivity();
        netWorkApi = NetWorkServiceFactory.generate();
        navigationTitleListView = findViewById(R.id.label_list_view);
        navigationTitleListView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        content = findViewById(R.id.content);
        // ViewPager2's first child is its RecyclerView; no edge glow when swiping past the ends.
        View child = content.getChildAt(0);
        if (child instanceof RecyclerView) {
            child.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
        content.registerOnPageChangeCallback(new PageChangeListener(this));
        search = findViewById(R.id.search);
        search.setOnClickListener(new SearchClickListener(this));
        findViewById(R.id.download_button).setOnClickListener(new DownloadClickListener(this));
        findViewById(R.id.notice_button).setOnClickListener(new NoticeClickListener(this));
        findViewById(R.id.last_watch_close).setOnClickListener(new ClearLastWatchClickListener(this));
        // Taps on the last-watch prompt outside its text and close button do nothing.
        findViewById(R.id.last_watch_layout).setOnClickListener(NoOpClickListener.INSTANCE);
        loadError = new DataLoadError(root);
        loadError.setAgainLoadListener(new LoadErrorRetryListener(this));
    }


    @Override
    public void onDestroy() {
        h.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


    /**
     * One label and one page per category: the variety category gets the variety page, every
     * other one (and the recommend page of type 0 in front) the content page; the watch-together
     * room list and the release schedule come last.
     */
    private void initContent() {
        classificationObjList = IndexClassificationUtils.getList("推荐");
        uiList.clear();
        for (IndexClassificationObj obj : classificationObjList) {
            if (Integer.valueOf(VARIETY_TYPE_ID).equals(obj.type_id)) {
                uiList.add(new IndexVarietyContentFragment(obj));
            } else {
                uiList.add(new IndexContentFragment(obj, this));
            }
        }
        IndexClassificationObj rooms = new IndexClassificationObj();
        rooms.type_name = "一起看";
        classificationObjList.add(rooms);
        uiList.add(new RoomListFragment(this));
        IndexClassificationObj schedule = new IndexClassificationObj();
        schedule.type_name = "排期表";
        classificationObjList.add(schedule);
        uiList.add(new IndexScheduleFragment());
        adapter = new VideoLabelAdapter(getContext(), classificationObjList);
        adapter.setOnLabelClickListener(new LabelClickListener(this));
        navigationTitleListView.setAdapter(adapter);
        content.setAdapter(new ViewPgaer2ContentAdapter(getChildFragmentManager(), getLifecycle(), uiList));
    }


    /**
     * Shows the page at position and marks its label.
     */
    public void switchFragment(int position) {
        if (content.getCurrentItem() != position) {
            content.setCurrentItem(position, false);
        }
        if (adapter != null) {
            adapter.setIndex(position);
            adapter.notifyDataSetChanged();
            navigationTitleListView.scrollToPosition(position);
        }
    }


    /**
     * Turns swiping between the pages on or off.
     */
    public void setSlideEnable(boolean slideEnable) {
        content.setUserInputEnabled(slideEnable);
    }


    @Override
    public void onResume() {
        super.onResume();
        // The categories are loaded on the first resume only; the pages then keep theirs.
        if (!isLoad) {
            isLoad = true;
            requestData();
            getNotice();
            showLastWatchLayout();
            requestPatchInfo();
        }
    }



    /**
     * Loads the categories, keeps the top ones for the other screens and builds the pages.
     */
    void requestData() {
        loadError.dismiss();
        netWorkApi.getTypeAll().enqueue(new ResultCallback<List<IndexClassificationObj>>() {
            @Override
            public void success(List<IndexClassificationObj> data) {
                List<IndexClassificationObj> top = new ArrayList<>();
                if (data != null) {
                    for (IndexClassificationObj obj : data) {
                        if (obj.type_pid == 0) {
                            top.add(obj);
                        }
                    }
                }
                IndexClassificationUtils.setList(top);
                // The pages need this fragment's child manager, which is gone once it is detached.
                if (isAdded()) {
                    initContent();
                }
            }

            @Override
            public void error(String msg) {
                loadError.showError(msg);
            }
        });
    }

    /**
     * Asks the server for a newer app version, which VersionCallback offers in the update dialog,
     * and, when Tinker has applied a hotfix patch, for that patch's description, which
     * HotfixPatchCallback shows.
     */
    private void requestPatchInfo() {
        // The same version and keys as the version row of SettingActivity.
        netWorkApi.requestVersion("1.0.4", "YOUR_APP_ID", "YOUR_APP_KEY").enqueue(new VersionCallback(this));
        LocalPatchInfo info = HotfixManager.getInstance().getPatchInfo(getContext());
        if (info != null && info.state == 1) {
            netWorkApi.getPatchInfo(info.version).enqueue(new HotfixPatchCallback(this, info, getContext()));
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    @Override
    protected void onRegisterThemeView(ThemeBuilder builder) {
        super.onRegisterThemeView(builder);
        builder.addBackgroundColor(R.id.label_list_view, R.attr.index_background);
    }

    private void clearLastWatchLayout() {
        h.removeMessages(0);
        findViewById(R.id.last_watch_layout).setVisibility(View.GONE);
    }

    /**
     * The view is ignored. This must run while attached: getContext() is null otherwise, and
     * startActivity on a detached fragment throws.
     */
    private void openNotice(View view) {
        Intent intent = new Intent(getContext(), NoticeActivity.class);
        startActivity(intent);
    }

    /**
     * Public entry that forwards to the private opener, so classes outside this one can trigger
     * it.
     */
    public void onNoticeClick(View view) {
        openNotice(view);
    }

    private void openDownload(View view) {
        Intent intent = new Intent(getContext(), DownLoadActivity.class);
        startActivity(intent);
    }

    public void onDownloadClick(View view) {
        openDownload(view);
    }

    private void openSearch(View view) {
        Intent intent = new Intent(getContext(), SearchUiActivity.class);
        startActivity(intent);
    }

    public void onSearchClick(View view) {
        openSearch(view);
    }

    // 通知接口
    public void getNotice() {
        netWorkApi.getNotice().enqueue(new NoticeCallback(this));
    }


    /**
     * The labels take their colours from the theme when they are bound again.
     */
    @Override
    public void onThemeChange() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Offers the most recently watched video for a few seconds; nothing shows without history.
     */
    public void showLastWatchLayout() {
        HistoryVideo video = HistoryManager.getInstance(getContext()).get();
        if (video == null) {
            return;
        }
        TextView text = findViewById(R.id.last_watch_text);
        text.setText("上次观看：" + video.videoName + (video.collection == null ? "" : " " + video.collection));
        text.setOnClickListener(new HistoryVideoClickListener(this, video));
        findViewById(R.id.last_watch_layout).setVisibility(View.VISIBLE);
        h.removeMessages(0);
        h.sendEmptyMessageDelayed(0, LAST_WATCH_SHOW_TIME);
    }

    /**
     * Empty handler; v is ignored.
     */
    static void doNothing(View v) {
    }

    /**
     * The id goes through VideoInfo, not an intent extra, so it must be set before the activity
     * starts. Video must be non-null. The prompt is cleared after the launch is queued.
     */
    public void onLastWatchClick(HistoryVideo video, View view){
        VideoInfo.setId(video.videoId);
        Intent intent = new Intent(getContext(), PlayVideoActivity.class);
        startActivity(intent);
        clearLastWatchLayout();
    }

    /**
     * Closing only dismisses the last-watch prompt; nothing is opened.
     */
    public void onLastWatchCloseClick(View view) {
        clearLastWatchLayout();
    }


}
