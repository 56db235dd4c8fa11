package com.welsalio.app.view.fragment.index.item;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import bxhd.ClassInitHelper;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.welsalio.GlobalBaseFragment;
import com.welsalio.app.api.interfaces.NetWorkService;
import com.welsalio.app.api.pojo.index_data.IndexClassificationObj;
import com.welsalio.app.api.pojo.index_data.IndexSubData;
import com.welsalio.app.api.pojo.index_data.VideoData;
import com.welsalio.app.utlis.often.DataLoadError;
import com.welsalio.app.utlis.often.LoadView;
import com.welsalio.app.utlis.often.VideoInfo;
import com.welsalio.app.view.activity.history.TextHistoryRecordActivity;
import com.welsalio.app.view.activity.index.MoreContentActivity;
import com.welsalio.app.view.activity.video.PlayVideoActivity;
import com.welsalio.app.view.ad.adapter.index.history.HistoryPlayVideoAdapter;
import com.welsalio.app.view.ad.adapter.index.video.RecommendAdapter;
import com.welsalio.app.view.ad.adapter.index.video.SubcategoryContentAdapter;
import com.welsalio.app.view.custom.VerticalSwipeRefreshLayout;
import com.welsalio.app.view.fragment.index.IndexFragment;
import com.welsalio.global.colorful.ThemeBuilder;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the home pager, for one classification: banner, subcategory rows, watch history and
 * a paged recommendation grid.
 */
public class IndexContentFragment extends GlobalBaseFragment {
    /**
     * Starts at 0; refreshContent sets it to 1 only after loadData has been called.
     */
    private int page = 0;


    private IndexClassificationObj data;
    private List<VideoData> recommendListData = new ArrayList<>();
    private boolean isLoad = false;
    private RecommendAdapter recommendAdapter;
    //主网格布局
    private XRecyclerView recommendContent;
    private Banner banner;
    private LoadView load;
    /**
     * 页面重载
     */
    public boolean isRefresh = false;
    private VerticalSwipeRefreshLayout sp;
    private RecyclerView subcategoryContent;


    private SubcategoryContentAdapter subcategoryContentAdapter;


    private List<IndexSubData> subDataList = new ArrayList<>();


    private boolean isLoadError = false;
    private HistoryPlayVideoAdapter historyPlayVideoAdapter;

    private NetWorkService api;


    private DataLoadError loadError;
    private RecyclerView displayHistoryLayout;
    private LinearLayout historyLayout;
    private LinearLayout indexContentLayout;

    private Animation animation;
    private IndexFragment parentFragment;
    private View head;
    private boolean isFirst = false;

    static {
        ClassInitHelper.classes8Init0(220);
    }

    /**
     * The system uses the no-argument constructor when it recreates fragments. A page built this
     * way has null data and parentFragment, and openMoreRecommend checks data for that case.
     */
    public IndexContentFragment() {
    }

    /**
     * Binds this page to one classification and the IndexFragment that owns it.
     */
    public IndexContentFragment(IndexClassificationObj data, IndexFragment parentFragment) {
        this.data = data;
        this.parentFragment = parentFragment;
    }

    /**
     * 刷新时的布局起始下标
     */
    private int refreshStartIndex = 0;


    @Override
    public native int getLayoutId();

    @Override
    public native void onInitView();


    private native void first();

    private native void init();

    @Override
    protected native void onRegisterThemeView(ThemeBuilder builder);



    private native List<VideoData> packBannerAd(List<VideoData> videoList);


    @Override
    public native void onResume();


    private native void initRotation(List<VideoData> videoList);


    /**
     * Nothing opens when data or its type_id is null. The extra keys "title" and "typeId" must
     * match the ones MoreContentActivity reads.
     */
    private void openMoreRecommend(View view) {
        if (this.data != null && this.data.type_id != null) {
            Intent intent = new Intent(getContext(), MoreContentActivity.class);
            intent.putExtra("title", "推荐");
            intent.putExtra("typeId", this.data.type_id);
            startActivity(intent);
        }
    }

    public void onMoreRecommendClick(View view) {
        openMoreRecommend(view);
    }

    /**
     * Position is unused. The id is passed through VideoInfo, so it must be set before the
     * activity starts.
     */
    private void openVideo(VideoData data, int position) {
        VideoInfo.setId(data.vod_id);
        Intent intent = new Intent(getContext(), PlayVideoActivity.class);
        startActivity(intent);
    }

    public void onRecommendItemClick(VideoData data, int position) {
        openVideo(data, position);
    }

    private void openHistory(View view) {
        Intent intent = new Intent(getContext(), TextHistoryRecordActivity.class);
        startActivity(intent);
    }

    private native void showHistoryRecord();

    public void onHistoryClick(View view) {
        openHistory(view);
    }


    private native void request();


    /**
     * Public entry for reloading this page from outside.
     */
    public void reloadData() {
        refreshContent();
    }


    /**
     * The loading view is shown before loadData starts. The page is set to 1 after the call, so
     * any read of page inside loadData still sees the old value; moving the assignment changes
     * that.
     */
    private void refreshContent() {
        load.showLoad();
        loadData();
        page = 1;
    }

    /**
     * The lint annotation only silences the notifyDataSetChanged warning; it changes no behavior.
     */
    @SuppressLint("NotifyDataSetChanged")
    private native void loadData();
}
