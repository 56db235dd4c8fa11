/*
 * Shows the search results for searchContent within one category and pages through them.
 * onInitView wires the error retry and the swipe refresh, and init builds the list, whose
 * load-more raises page. Every path ends in request, whose callback appends to videoDataList and
 * notifies the adapter. page, start, isRequest and videoDataList are shared by these paths. A
 * refresh resets page to 1, clears the list and sets isRequest so the next success redraws
 * everything. Later successes insert only the range from start.
 */
package com.welsalio.app.view.fragment.search;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.hjmore.wuyu.R;
import com.jcodecraeer.xrecyclerview.LoadingMoreFooter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.welsalio.GlobalBaseFragment;
import com.welsalio.app.AppConfig;
import com.welsalio.app.api.callback.ResultCallback;
import com.welsalio.app.api.core.NetWorkServiceFactory;
import com.welsalio.app.api.interfaces.NetWorkService;
import com.welsalio.app.api.pojo.index_data.IndexClassificationObj;
import com.welsalio.app.api.pojo.index_data.VideoData;
import com.welsalio.app.utlis.often.DataLoadError;
import com.welsalio.app.utlis.often.LoadView;
import com.welsalio.app.utlis.often.NoDataView;
import com.welsalio.app.utlis.often.ToastUtils;
import com.welsalio.app.view.activity.video.RequestVideoActivity;
import com.welsalio.app.view.ad.adapter.search.SearchContentItemAdapter;

import java.util.ArrayList;
import java.util.List;

public class SearchContentFragment extends GlobalBaseFragment {

    private XRecyclerView searchContentList;
    //加载时的样式
    private LoadView load;
    private NoDataView notData;
    //判断是否是第一次加载
    private boolean isLoad = false;
    private DataLoadError loadError;
    private NetWorkService api;
    private SearchContentItemAdapter itemAdapter;
    private SwipeRefreshLayout refreshLayout;

    private int page = 1;
    private List<VideoData> videoDataList = new ArrayList<>();
    private String searchContent;
    //分类对象
    IndexClassificationObj data;
    //重置加载的下标
    private int start = 0;
    //判断是否为第一次请求
    private boolean isRequest = true;


    public SearchContentFragment(){

    }

    /**
     * request reads data.type_id, so this is the constructor that gives the fragment a category.
     */
    public SearchContentFragment(IndexClassificationObj data,String searchContent){
        this.data = data;
        this.searchContent = searchContent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.search_content_fragment;
    }

    @Override
    public void onInitView() {
        api = NetWorkServiceFactory.generate();
        loadError = new DataLoadError(root);
        // Retry repeats whatever page the field holds.
        loadError.setAgainLoadListener(() -> request(page));
        notData = new NoDataView(root);
        notData.setFunctionTextView("留言求片");
        refreshLayout = root.findViewById(R.id.sp);
        refreshLayout.setColorSchemeColors(AppConfig.themeColor);
        refreshLayout.setProgressBackgroundColorSchemeColor(Color.WHITE);
        // Resets paging. It clears the no-more state and re-enables load-more, which an empty
        // first result may have turned off. Then it empties the list and requests page 1.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRequest = true;
                searchContentList.setNoMore(false);
                searchContentList.setLoadingMoreEnabled(true);
                page = 1;
                videoDataList.clear();
                itemAdapter.notifyDataSetChanged();
                request(page);

            }
        });
        // init creates load and the list, which the refresh listener above uses only when it
        // fires.
        init();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isLoad == false){
            load.show();
            request(page);
            isLoad = true;
        }
    }

    private void request(int page) {
        // Sends the search text, the category's type_id and the page; the page parameter shadows
        // the field.
        api.getSearchData(searchContent,data.type_id,page).enqueue(new ResultCallback<List<VideoData>>() {
            @Override
            public void error(String message) {
                // A failure steps the page field back by one, so the next load-more asks for the
                // same page again. Example: load-more raises page from 2 to 3 and the request
                // fails. page returns to 2, and the next load-more asks for 3 again.
                SearchContentFragment.this.page--;
                ToastUtils.showShort(getContext(),"当前网络不佳");
                load.dismiss();
                refreshLayout.setRefreshing(false);
                searchContentList.loadMoreComplete();
            }

            @Override
            @SuppressLint("NotifyDataSetChanged")
            public void success(List<VideoData> obj) {
                loadError.dismiss();
                load.dismiss();
                notData.dismiss();
                refreshLayout.setRefreshing(false);
                // A null body goes through the error path, which also steps page back.
                if (obj == null){
                    error("服务器异常，请稍后重试");
                    return;
                }
                // An empty batch means the end of the results. With nothing listed yet, it offers
                // the request-a-video action and turns load-more off. Otherwise it marks the list
                // as having no more.
                if (obj.size() == 0){
                    if (videoDataList.size() == 0){
                        notData.showFunction(new Runnable() {
                            @Override
                            public void run() {
                                startActivity(new Intent(getContext(), RequestVideoActivity.class));
                            }
                        });
                        searchContentList.setLoadingMoreEnabled(false);
                    }else {
                        searchContentList.setNoMore(true);

                    }
                    load.dismiss();
                    return;
                }

                // The loop variable data shadows the category field of the same name.
                for (VideoData data : obj) {
                    videoDataList.add(data);
                }

                // The first batch after a start or refresh redraws everything. Later batches
                // notify from start. Example: 10 shown plus 10 new gives (10, 10), and start
                // becomes 20.
                int size = videoDataList.size();
                itemAdapter.setData(videoDataList);
                if (isRequest){
                    itemAdapter.notifyDataSetChanged();
                    isRequest = false;
                }else {
                    itemAdapter.notifyItemRangeInserted(start, size - start);

                }
                start = size;
                //更新时候结束
                searchContentList.loadMoreComplete();
            }
        });
    }

    /**
     * 初始化和适配器
     */
    private void init() {
        //加载图
        load = new LoadView(root);
        searchContentList = root.findViewById(R.id.search_content_list);
        // A staggered grid with one span gives a single vertical column.
        searchContentList.setLayoutManager(new StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.VERTICAL));
        searchContentList.requestDisallowInterceptTouchEvent(true);
        // The cast assumes the default footer is a LoadingMoreFooter; its hints are set for the
        // loading and no-more states.
        LoadingMoreFooter view = (LoadingMoreFooter) searchContentList.getDefaultFootView();
        view.setNoMoreHint("已经到底线了！");
        view.setLoadingHint("数据加载中...");

        // The list's own pull-to-refresh is off. Refreshing comes from the surrounding
        // SwipeRefreshLayout, so the onRefresh below stays empty.
        searchContentList.setPullRefreshEnabled(false);

        itemAdapter = new SearchContentItemAdapter(this.getContext(), searchContent);
        searchContentList.setAdapter(itemAdapter);
        searchContentList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // Raises page before requesting; a failed request rolls it back.
                page++;
                request(page);
            }
        });
        // All animation durations are set to 0 and change animations are turned off. Inserted
        // items and a full redraw therefore appear without animating.
        RecyclerView.ItemAnimator ra = searchContentList.getItemAnimator();
        ra.setAddDuration(0);
        ra.setChangeDuration(0);
        ra.setMoveDuration(0);
        ra.setRemoveDuration(0);
        ((SimpleItemAnimator) ra).setSupportsChangeAnimations(false);
        searchContentList.setDrawingCacheEnabled(true);
        // Keeps 10 off-screen item views cached, and lets the shared pool hold up to 30 recycled
        // views of view type 0.
        searchContentList.setItemViewCacheSize(10);
        RecyclerView.RecycledViewPool pool = new RecyclerView.RecycledViewPool();
        pool.setMaxRecycledViews(0, 30);
        searchContentList.setRecycledViewPool(pool);
        searchContentList.setLoadingMoreProgressStyle(17);
    }
}
