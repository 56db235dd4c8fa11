/*
 * One home page for one category: a header (banner, watch-history row, sub-category blocks) above
 * a three-column grid of recommended titles that grows page by page. On the first resume
 * refreshContent shows the loading view, asks for the index data and resets page to 1.
 * IndexDataCallback then fills the header and calls request for the grid, and VideoListCallback
 * appends what comes back. Pull-to-refresh goes through RefreshListener and reloadData to that
 * same path, and ContentLoadingListener raises page before each load-more. The listener and
 * callback classes in this package read and write package-private fields such as page,
 * recommendListData, load, sp and subDataList, so those fields are state they share with this
 * class.
 */
package com.welsalio.app.view.fragment.index.item;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bxhd.ClassInitHelper;

import com.hjmore.wuyu.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.welsalio.GlobalBaseFragment;
import com.welsalio.app.api.core.NetWorkServiceFactory;
import com.welsalio.app.api.interfaces.NetWorkService;
import com.welsalio.app.api.pojo.index_data.IndexClassificationObj;
import com.welsalio.app.api.pojo.index_data.IndexSubData;
import com.welsalio.app.api.pojo.index_data.VideoData;
import com.welsalio.app.utlis.often.DataLoadError;
import com.welsalio.app.utlis.often.LoadView;
import com.welsalio.app.utlis.often.VideoInfo;
import com.welsalio.app.utlis.user.HistoryManager;
import com.welsalio.app.view.activity.history.TextHistoryRecordActivity;
import com.welsalio.app.view.activity.index.MoreContentActivity;
import com.welsalio.app.view.activity.video.PlayVideoActivity;
import com.welsalio.app.view.ad.adapter.index.history.HistoryPlayVideoAdapter;
import com.welsalio.app.view.ad.adapter.index.video.RecommendAdapter;
import com.welsalio.app.view.ad.adapter.index.video.SubcategoryContentAdapter;
import com.welsalio.app.view.custom.VerticalSwipeRefreshLayout;
import com.welsalio.app.view.fragment.index.IndexFragment;
import com.welsalio.app.view.obj.history.HistoryVideo;
import com.welsalio.global.colorful.ThemeBuilder;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class IndexContentFragment extends GlobalBaseFragment {
    /**
     * The grid page last asked for: refreshContent sets it to 1, ContentLoadingListener raises it
     * before each load-more, and VideoListCallback lowers it when a page above 1 fails.
     */
    int page = 0;


    private IndexClassificationObj data;
    /**
     * The grid's backing list, handed to RecommendAdapter in init; loadData empties it and
     * VideoListCallback appends to it, and neither replaces the list, so the adapter keeps the
     * same one.
     */
    List<VideoData> recommendListData = new ArrayList<>();
    /**
     * Set on the first resume, so the page loads only once; later resumes only update the history
     * row.
     */
    private boolean isLoad = false;
    RecommendAdapter recommendAdapter;
    //主网格布局
    XRecyclerView recommendContent;
    private Banner banner;
    LoadView load;
    /**
     * 页面重载
     */
    public boolean isRefresh = false;
    VerticalSwipeRefreshLayout sp;
    private RecyclerView subcategoryContent;


    SubcategoryContentAdapter subcategoryContentAdapter;


    /**
     * The backing list of the sub-category adapter; IndexDataCallback clears it and refills it in
     * place, so the adapter always holds this same list.
     */
    List<IndexSubData> subDataList = new ArrayList<>();


    boolean isLoadError = false;
    private HistoryPlayVideoAdapter historyPlayVideoAdapter;

    private NetWorkService api;


    DataLoadError loadError;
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
     * way takes its data back from the arguments in onInitView; parentFragment stays null.
     */
    public IndexContentFragment() {
    }

    /**
     * Keeps data on the instance and also in the arguments under "data", so a page rebuilt through
     * the no-argument constructor can read it back in onInitView.
     */
    public IndexContentFragment(IndexClassificationObj data, IndexFragment parentFragment) {
        this.data = data;
        this.parentFragment = parentFragment;
        Bundle arguments = new Bundle();
        arguments.putSerializable("data", data);
        setArguments(arguments);
    }

    /**
     * 刷新时的布局起始下标
     */
    private int refreshStartIndex = 0;


    @Override
    public int getLayoutId() {
        return R.layout.one_content_layout;
    }

    @Override
    public void onInitView() {
        // Data set by this constructor is kept; the arguments are read only when the no-argument
        // constructor left data null.
        if (data == null && getArguments() != null) {
            data = (IndexClassificationObj) getArguments().getSerializable("data");
        }
        api = NetWorkServiceFactory.generate();
        sp = findViewById(R.id.sp);
        recommendContent = findViewById(R.id.recommend_content);
        load = new LoadView(root);
        loadError = new DataLoadError(root);
        loadError.setAgainLoadListener(new IndexContentRetryListener(this));
        // The grid needs its layout manager before the header can be inflated for it.
        recommendContent.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // The header is inflated with the grid as its parent but not attached to it, so it gets
        // layout params for the grid; init then adds it as the XRecyclerView header.
        head = LayoutInflater.from(getContext()).inflate(R.layout.index_advert_layout, recommendContent, false);
        banner = head.findViewById(R.id.banner);
        subcategoryContent = head.findViewById(R.id.subcategory_content);
        historyLayout = head.findViewById(R.id.history_layout);
        displayHistoryLayout = head.findViewById(R.id.display_history_layout);
        indexContentLayout = head.findViewById(R.id.index_content_layout);
        head.findViewById(R.id.more_recommend).setOnClickListener(new IndexContentButtonClickListener(this));
        head.findViewById(R.id.history_button).setOnClickListener(new IndexContentClickListener(this));
        // Runs last because it needs head and the header views looked up above.
        init();
    }


    /**
     * The first load of the page, behind the loading view.
     */
    private void first() {
        refreshContent();
    }

    /**
     * Sets up the lists: the header (banner, history row, sub-category blocks) above the
     * three-column recommendation grid, which loads further pages at its end.
     */
    private void init() {
        recommendAdapter = new RecommendAdapter(getContext());
        // The adapter gets recommendListData itself, so the later clear and addAll show up after
        // notifyDataSetChanged without another setData call.
        recommendAdapter.setData(recommendListData);
        recommendContent.addHeaderView(head);
        // The swipe layout around the grid does the pull-to-refresh.
        recommendContent.setPullRefreshEnabled(false);
        // ContentLoadingListener turns load-more into page++ and request, and turns refresh into
        // reloadData.
        recommendContent.setLoadingListener(new ContentLoadingListener(this));
        recommendContent.addOnScrollListener(new ContentScrollListener(this));
        recommendContent.setAdapter(recommendAdapter);

        // data.type_id is read here, so data must be set by this point, either from the
        // constructor or from the arguments.
        subcategoryContentAdapter = new SubcategoryContentAdapter(getContext(), subDataList, data.type_id, false);
        subcategoryContentAdapter.setSubcategoryContentSeeMoreListener(new SubcategorySeeMoreListener(this));
        subcategoryContent.setLayoutManager(new LinearLayoutManager(getContext()));
        // The block list sits inside the grid header, so it is taken out of nested scrolling and
        // the outer grid handles the scrolling.
        subcategoryContent.setNestedScrollingEnabled(false);
        subcategoryContent.setAdapter(subcategoryContentAdapter);

        historyPlayVideoAdapter = new HistoryPlayVideoAdapter(getContext());
        historyPlayVideoAdapter.setItemListener(new HistoryPlayListener(this));
        displayHistoryLayout.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        displayHistoryLayout.setAdapter(historyPlayVideoAdapter);

        // Pull-to-refresh goes through RefreshListener, which sets isRefresh and then calls
        // reloadData.
        sp.setOnRefreshListener(new RefreshListener(this));
    }

    @Override
    protected void onRegisterThemeView(ThemeBuilder builder) {
        super.onRegisterThemeView(builder);
        builder.addBackgroundColor(R.id.recommend_content, R.attr.index_background);
    }



    /**
     * Ads are not mixed into the banner here: the titles are shown as they came.
     */
    List<VideoData> packBannerAd(List<VideoData> videoList) {
        // A null banner list becomes an empty list, so initRotation can call isEmpty on it and
        // hide the banner.
        return videoList == null ? new ArrayList<>() : videoList;
    }


    /**
     * The page loads on its first showing; the history row is brought up to date every time.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The first load happens on the first resume only; the history row is updated after this
        // check on every resume, so videos watched while the page was hidden show up when it
        // returns.
        if (!isLoad) {
            isLoad = true;
            first();
        }
        showHistoryRecord();
    }


    /**
     * Fills the banner; a tap opens the title.
     */
    void initRotation(List<VideoData> videoList) {
        RotationAdapter adapter = new RotationAdapter(getContext(), videoList);
        adapter.setOnItemClickListener(new IndexContentItemClickListener(this));
        banner.setAdapter(adapter);
        // An empty list, including a null banner list after packBannerAd, hides the banner.
        banner.setVisibility(videoList.isEmpty() ? View.GONE : View.VISIBLE);
    }


    private void openMoreRecommend(View view) {
        // type_id is a boxed value and can be null; then the tap does nothing.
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

    private void openVideo(VideoData data, int position) {
        // The id is set before the start because PlayVideoActivity reads it from VideoInfo.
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

    /**
     * The watch history of this page's category (all of it on the recommend page) in the row
     * above the blocks; the row is hidden while there is none.
     */
    private void showHistoryRecord() {
        // data.type_id selects the category; the result must not be null, because its length is
        // read below.
        HistoryVideo[] videos = HistoryManager.getInstance(getContext()).getHistoryAll(data.type_id);
        historyPlayVideoAdapter.setData(videos);
        historyPlayVideoAdapter.notifyDataSetChanged();
        // With no history the whole row is hidden, not shown empty.
        historyLayout.setVisibility(videos.length == 0 ? View.GONE : View.VISIBLE);
    }

    public void onHistoryClick(View view) {
        openHistory(view);
    }


    /**
     * Asks for the current page of the recommendation grid.
     */
    void request() {
        // Uses the page as it stands: the caller raises it first for load-more, and refreshContent
        // sets it to 1 for a reload.
        api.getVideoData(data.type_id, page).enqueue(new VideoListCallback(this));
    }


    public void reloadData() {
        refreshContent();
    }


    private void refreshContent() {
        // The loading view stays up until IndexDataCallback dismisses it, which happens on success
        // and on error.
        load.showLoad();
        loadData();
        // The reset comes after loadData has queued the index request; the grid request that
        // IndexDataCallback.success makes later reads this value.
        page = 1;
    }

    @SuppressLint("NotifyDataSetChanged")
    private void loadData() {
        // Old titles are removed at once, so a reload never shows stale items next to the new
        // first page.
        recommendListData.clear();
        recommendAdapter.notifyDataSetChanged();
        // Undoes a setNoMore(true) left by an earlier empty page, so load-more works again after a
        // reload.
        recommendContent.setNoMore(false);
        api.getIndexData(data.type_id).enqueue(new IndexDataCallback(this));
    }
}
