package com.welsalio.app.view.fragment.index.item;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import bxhd.ClassInitHelper;

import com.hjmore.wuyu.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.welsalio.GlobalBaseFragment;
import com.welsalio.app.api.core.NetWorkServiceFactory;
import com.welsalio.app.api.interfaces.NetWorkService;
import com.welsalio.app.api.pojo.index_data.IndexClassificationObj;
import com.welsalio.app.api.pojo.index_data.VideoData;
import com.welsalio.app.utlis.often.DataLoadError;
import com.welsalio.app.utlis.often.VideoInfo2;
import com.welsalio.app.utlis.often.LoadView;
import com.welsalio.app.utlis.often.ToastUtils;
import com.welsalio.app.view.activity.index.MoreContentActivity;
import com.welsalio.app.view.activity.video.PlayVideoActivity;
import com.welsalio.app.view.ad.adapter.index.video.VarietyContentAdapter;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;
import com.welsalio.app.api.callback.ResultCallback;
import com.welsalio.app.api.pojo.index_data.IndexData;

/**
 * Fragment for one index category. The object passed to the constructor is what openMore reads, so
 * an instance made with the no-argument constructor has null data and its "more" action does
 * nothing.
 */
public class IndexVarietyContentFragment extends GlobalBaseFragment {

    private NetWorkService api;
    private XRecyclerView varietyContent;
    private Banner banner;
    private LoadView load;
    private VarietyContentAdapter adapter;
    private List<VideoData> videoData = new ArrayList<>();
    private boolean isLoad = false;
    int page = 0;
    private IndexClassificationObj data;

    // Native initialization for this class
    static {
        ClassInitHelper.classes8Init0(15);
    }

    public IndexVarietyContentFragment(IndexClassificationObj data) {
        this.data = data;
    }

    public IndexVarietyContentFragment() {
    }

    private DataLoadError loadError;
    private SwipeRefreshLayout sv;
    private boolean isLoadError = false;
    public boolean isRefresh = false;
    private View head;
    private int start = 0;
    private Animation animation;

    @Override
    public int getLayoutId() {
        return R.layout.variety_fragment_layout;
    }

    public void onVarietyItemClick(VideoData item, int position) {
        this.openVideo(item, position);
    }

    public void onMoreClick(View view) {
        openMore(view);
    }

    /**
     * The page loads on its first showing.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!isLoad) {
            isLoad = true;
            first();
        }
    }

    private void first() {
        load.showLoad();
        init();
    }

    /**
     * Loads the page again from its first grid page.
     */
    public void init() {
        page = 1;
        loadData();
    }

    /**
     * The banner and "more" header above a two-column grid that loads further pages at its end.
     */
    @Override
    public void onInitView() {
        api = NetWorkServiceFactory.generate();
        varietyContent = findViewById(R.id.variety_content);
        sv = findViewById(R.id.sv);
        load = new LoadView(root);
        loadError = new DataLoadError(root);
        loadError.setAgainLoadListener(this::init);
        // The grid needs its layout manager before the header can be inflated for it.
        varietyContent.setLayoutManager(new GridLayoutManager(getContext(), 2));
        head = LayoutInflater.from(getContext()).inflate(R.layout.variety_head_layout, varietyContent, false);
        banner = head.findViewById(R.id.banner);
        head.findViewById(R.id.more).setOnClickListener(new IndexVarietyClickListener(this));
        adapter = new VarietyContentAdapter(getContext());
        adapter.setData(videoData);
        varietyContent.addHeaderView(head);
        // The swipe layout around the grid does the pull-to-refresh.
        varietyContent.setPullRefreshEnabled(false);
        varietyContent.setLoadingListener(new LoadingListener(this));
        varietyContent.addOnScrollListener(new ScrollListener(this));
        varietyContent.setAdapter(adapter);
        sv.setOnRefreshListener(new RefreshListener(this));
    }

    /**
     * Fills the banner; a tap opens the title.
     */
    private void initRotation(List<VideoData> videoData) {
        RotationAdapter rotationAdapter = new RotationAdapter(getContext(), videoData);
        rotationAdapter.setOnItemClickListener(new IndexVarietyItemClickListener(this));
        banner.setAdapter(rotationAdapter);
        banner.setVisibility(videoData.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * Empties the grid and asks for the category's banner; the grid follows it.
     */
    private void loadData() {
        if (data == null) {
            load.dismiss();
            sv.setRefreshing(false);
            return;
        }
        videoData.clear();
        adapter.notifyDataSetChanged();
        varietyContent.setNoMore(false);
        api.getIndexData(data.type_id).enqueue(new IndexDataCallback(this));
    }

    /**
     * Asks for the current page of the grid.
     */
    void request() {
        api.getVideoData(data.type_id, page).enqueue(new VideoListCallback(this));
    }

    /**
     * Ads are not mixed into the banner here: the titles are shown as they came.
     */
    private List<VideoData> packBannerAd(List<VideoData> videoData) {
        return videoData == null ? new ArrayList<>() : videoData;
    }

    /**
     * Only the video id is handed on, through the static VideoInfo2 holder rather than an Intent
     * extra. The position argument is not used.
     */
    private void openVideo(VideoData item, int position) {
        VideoInfo2.setId(item.vod_id);
        Intent intent = new Intent(getContext(), PlayVideoActivity.class);
        startActivity(intent);
    }

    private void openMore(View view) {
        // Both checks return silently, so the more-content screen never opens without a type id.
        if (this.data == null) return;
        if (this.data.type_id == null) return;
        Intent intent = new Intent(getContext(), MoreContentActivity.class);
        intent.putExtra("typeId", this.data.type_id);
        // The title extra is the same fixed text for every category.
        intent.putExtra("title", "推荐");
        startActivity(intent);
    }

    /**
     * Result callback for index data. It holds its fragment so the success and error handlers can
     * update that fragment when the request completes.
     */
    class IndexDataCallback extends ResultCallback<IndexData> {
        final IndexVarietyContentFragment fragment;

        static {
            ClassInitHelper.classes8Init0(96);
        }

        IndexDataCallback(IndexVarietyContentFragment varietyContentFragment) {
            fragment = varietyContentFragment;
        }
        /**
         * Shows the banner, then asks for the first grid page.
         */
        @Override
        public void success(IndexData result) {
            load.dismiss();
            sv.setRefreshing(false);
            isRefresh = false;
            isLoadError = false;
            loadError.dismiss();
            initRotation(packBannerAd(result.banner));
            request();
        }

        @Override
        public void error(String message) {
            load.dismiss();
            sv.setRefreshing(false);
            isLoadError = true;
            loadError.showError(message);
        }
    }

    /**
     * Swipe-to-refresh listener bound to one variety fragment. onRefresh reloads the page and
     * receives no arguments.
     */
    class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
        final IndexVarietyContentFragment fragment;

        static {
            ClassInitHelper.classes8Init0(92);
        }

        RefreshListener(IndexVarietyContentFragment varietyContentFragment) {
            fragment = varietyContentFragment;
        }
        @Override
        public void onRefresh() {
            isRefresh = true;
            init();
        }
    }

    /**
     * Callback for a video list request. It keeps its fragment so the success and error methods can
     * act on it once results or a failure arrive.
     */
    class VideoListCallback extends ResultCallback<List<VideoData>> {
        final IndexVarietyContentFragment fragment;

        static {
            ClassInitHelper.classes8Init0(94);
        }

        VideoListCallback(IndexVarietyContentFragment varietyContentFragment) {
            fragment = varietyContentFragment;
        }
        /**
         * Appends a page to the grid; an empty page means there is no more.
         */
        @Override
        public void success(List<VideoData> result) {
            if (result == null || result.isEmpty()) {
                varietyContent.setNoMore(true);
                return;
            }
            start = videoData.size();
            videoData.addAll(result);
            adapter.notifyItemRangeInserted(start, result.size());
            varietyContent.loadMoreComplete();
        }

        /**
         * The page that failed is asked for again at the next load-more.
         */
        @Override
        public void error(String message) {
            if (page > 1) {
                page--;
            }
            varietyContent.loadMoreComplete();
            if (getContext() != null) {
                ToastUtils.showShort(getContext(), message);
            }
        }
    }
}
