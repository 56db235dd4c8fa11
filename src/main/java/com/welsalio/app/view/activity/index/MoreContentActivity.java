/*
 * Shows a single-column, endlessly scrolling list of videos for one category, chosen by the typeId
 * and title extras read in onInitView. onInitView builds the network service, wires the views in
 * init and fires the first request. Later pages come from the list's load-more callback, and a
 * swipe gesture restarts from page one. Both paths go through request, which picks one of two
 * endpoints by title and advances page, and then updateAdapter, which appends results to the
 * shared videoData list and inserts them at refreshStartIndex. page, refreshStartIndex and
 * videoData must stay in step, so a swipe refresh resets all three together.
 */
package com.welsalio.app.view.activity.index;

import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.hjmore.wuyu.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.welsalio.GlobalBaseActivity;
import com.welsalio.app.AppConfig;
import com.welsalio.app.api.callback.ResultCallback;
import com.welsalio.app.api.core.NetWorkServiceFactory;
import com.welsalio.app.api.interfaces.NetWorkService;
import com.welsalio.app.api.pojo.index_data.VideoData;
import com.welsalio.app.utlis.often.ToastUtils;
import com.welsalio.app.view.ad.adapter.index.more.MoreContentAdapter;

import java.util.ArrayList;
import java.util.List;

public class MoreContentActivity extends GlobalBaseActivity {

    private SwipeRefreshLayout sr;
    private MoreContentAdapter moreContentAdapter;
    private XRecyclerView moreContent;

    /**
     * Next page to fetch, starting at 1; request increments it as the call is queued, and each
     * error callback decrements it again so a failed page is asked for once more on the next load.
     */
    private int page = 1;

    private String title;
    private int typeId;

    private NetWorkService api;

    private boolean isLoadData = true;


    /**
     * 用来标志刷新的开启位置
     * 用于局部刷新
     */
    private int refreshStartIndex = 0;

    /**
     * 视频数据集
     */
    private List<VideoData> videoData = new ArrayList<>();


    private void init() {
        sr = findViewById(R.id.sr);
        sr.setColorSchemeColors(AppConfig.themeColor);
        sr.setProgressBackgroundColorSchemeColor(Color.WHITE);
        sr.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The counters go back to the start and the list is emptied and redrawn before
                // request runs, so the first page is inserted from position 0 rather than after
                // the old items; setNoMore(false) clears an earlier end-of-list state.
                page = 1;
                refreshStartIndex = 0;
                moreContent.setNoMore(false);
                videoData.clear();
                moreContentAdapter.setData(videoData);
                moreContentAdapter.notifyDataSetChanged();
                request();
            }
        });
        moreContent = findViewById(R.id.more_content);

        ImageView exit = findViewById(R.id.exit);

        exit.setOnClickListener(v -> finish());

        // A staggered grid with one span laid out vertically behaves as a plain single-column
        // list.
        moreContent.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        moreContentAdapter = new MoreContentAdapter(this);
        moreContentAdapter.setData(videoData);

        moreContent.setFootViewText("数据加载中...", "已经到底线了！");

        // 获取默认 FootView
        // 设置加载样式
        moreContent.getDefaultFootView().setProgressStyle(12);

        // 关闭动画
        RecyclerView.ItemAnimator itemAnimator = moreContent.getItemAnimator();
        itemAnimator.setAddDuration(0);
        itemAnimator.setChangeDuration(0);
        itemAnimator.setMoveDuration(0);
        itemAnimator.setRemoveDuration(0);
        ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        // 设置适配器
        moreContent.setAdapter(moreContentAdapter);

        // 设置 item 具有固定的宽高
        moreContent.setHasFixedSize(true);
        moreContent.setDrawingCacheEnabled(true);
        // 设置 item 预缓存
        moreContent.setItemViewCacheSize(10);

        // A dedicated pool that keeps up to 100 recycled views of view type 0; other view types
        // keep the pool's default limit.
        RecyclerView.RecycledViewPool pool = new RecyclerView.RecycledViewPool();
        pool.setMaxRecycledViews(0, 100);
        moreContent.setRecycledViewPool(pool);

        moreContent.setBottom(10);

        // 关闭下拉刷新
        moreContent.setPullRefreshEnabled(false);
        // Only load-more is used here; pull refresh is off on the list itself and refresh comes
        // from the surrounding SwipeRefreshLayout instead, so onRefresh stays empty.
        moreContent.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                request();
            }
        });

    }

    private void request() {

        // The 推荐 title calls getVideoData with only typeId and page, while every other title,
        // including a null one, calls getIndexMoreData with the title as well. page++ sends the
        // current value and advances it at once: the first call sends 1 and leaves page at 2.
        if ("推荐".equals(title)) {
            api.getVideoData(typeId, page++).enqueue(new ResultCallback<List<VideoData>>() {
                @Override
                public void error(String msg) {
                    // Rolls back the advance made when queuing and clears both the footer and the
                    // swipe spinner so the user can try again.
                    page--;
                    moreContent.loadMoreComplete();
                    ToastUtils.showShort(MoreContentActivity.this, "当前网络不佳");
                    sr.setRefreshing(false);
                }

                @Override
                public void success(List<VideoData> data) {
                    // A null body is handled like a network failure, so the page counter rolls
                    // back; updateAdapter's own null branch is not reached from this path.
                    if (data == null) {
                        error("加载失败");
                        return;
                    }
                    updateAdapter(data);
                }
            });
        } else {
            api.getIndexMoreData(typeId, page++, title).enqueue(new ResultCallback<List<VideoData>>() {
                @Override
                public void error(String msg) {
                    moreContent.loadMoreComplete();
                    page--;
                    ToastUtils.showShort(MoreContentActivity.this, "当前网络不佳");
                    sr.setRefreshing(false);
                }

                @Override
                public void success(List<VideoData> data) {
                    if (data == null) {
                        error("加载失败");
                        return;
                    }
                    updateAdapter(data);
                }
            });
        }
    }


    /**
     * Appends a page and notifies only the new range. Example: with 20 items loaded,
     * refreshStartIndex is 20; a page of 10 is added, positions 20 to 29 are reported inserted and
     * refreshStartIndex becomes 30. An empty page sets the no-more state instead.
     */
    private void updateAdapter(List<VideoData> data) {
        sr.setRefreshing(false);

        if (data == null) {

            // 如果数据是空,重置页数
            page = 1;

            // 设置无以后的数据
            moreContent.setNoMore(true);
        } else {

            if (data.size() > 0) {

                for (VideoData datum : data) {
                    videoData.add(datum);
                }

                moreContentAdapter.setData(videoData);
                moreContentAdapter.notifyItemRangeInserted(refreshStartIndex, data.size());
                // 设置刷新位置
                refreshStartIndex = videoData.size();

                // 结束刷新状态
                moreContent.loadMoreComplete();
            } else {
                moreContent.setNoMore(true);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.more_activity;
    }

    @Override
    public void onInitView() {
        // The service must exist before init and request run, since request uses it straight away.
        // Missing extras leave typeId at 0 and title null.
        api = NetWorkServiceFactory.generate();

        Intent intent = getIntent();
        typeId = intent.getIntExtra("typeId", 0);
        title = intent.getStringExtra("title");

        Log.i("测试内容", "id=" + typeId + ",title=" + title);

        init();
        request();
    }
}
