package com.welsalio.app.view.fragment.index.item;

import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import bxhd.ClassInitHelper;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.welsalio.GlobalBaseFragment;
import com.welsalio.app.api.interfaces.NetWorkService;
import com.welsalio.app.api.pojo.index_data.IndexClassificationObj;
import com.welsalio.app.api.pojo.index_data.VideoData;
import com.welsalio.app.utlis.often.DataLoadError;
import com.welsalio.app.utlis.often.VideoInfo2;
import com.welsalio.app.utlis.often.LoadView;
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
    private int page = 0;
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
    public native int getLayoutId();

    public void onVarietyItemClick(VideoData item, int position) {
        this.openVideo(item, position);
    }

    public void onMoreClick(View view) {
        openMore(view);
    }

    @Override
    public native void onResume();

    private native void first();

    public native void init();

    @Override
    public native void onInitView();

    private native void initRotation(List<VideoData> videoData);

    private native void loadData();

    private native void request();

    private native List<VideoData> packBannerAd(List<VideoData> videoData);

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
     * Result callback for index data. It holds its fragment so the native success and error handlers
     * can update that fragment when the request completes.
     */
    class IndexDataCallback extends ResultCallback<IndexData> {
        final IndexVarietyContentFragment fragment;

        static {
            ClassInitHelper.classes8Init0(96);
        }

        IndexDataCallback(IndexVarietyContentFragment varietyContentFragment) {
            fragment = varietyContentFragment;
        }
        @Override
        public native void success(IndexData result);

        @Override
        public native void error(String message);
    }

    /**
     * Swipe-to-refresh listener bound to one variety fragment. onRefresh is native and receives no
     * arguments.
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
        public native void onRefresh();
    }

    /**
     * Callback for a video list request. It keeps its fragment so the native success and error methods
     * can act on it once results or a failure arrive.
     */
    class VideoListCallback extends ResultCallback<List<VideoData>> {
        final IndexVarietyContentFragment fragment;

        static {
            ClassInitHelper.classes8Init0(94);
        }

        VideoListCallback(IndexVarietyContentFragment varietyContentFragment) {
            fragment = varietyContentFragment;
        }
        @Override
        public native void success(List<VideoData> result);

        @Override
        public native void error(String message);
    }
}
