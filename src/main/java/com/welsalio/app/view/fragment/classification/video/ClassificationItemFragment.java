/*
 * Shows the videos of one classification, picked by data.type_id, in a three-column grid whose
 * header holds four horizontal label rows for type, area, year and sort order. onResume calls
 * request once; request fills the grid and builds the label rows from the response's type_extend.
 * Tapping a label runs selectData and swiping down runs refreshData; both replace the list with
 * page 1 for the labels now selected. Reaching the end of the list runs loadData with the next
 * page and appends the results. All of these paths share videoDataList, page and start, and
 * onInitView must inflate head and create the label adapters before init adds head to the grid and
 * before any request reads the labels.
 */
package com.welsalio.app.view.fragment.classification.video;

import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.hjmore.wuyu.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.welsalio.GlobalBaseFragment;
import com.welsalio.app.api.callback.ResultCallback;
import com.welsalio.app.api.core.ApiGenerator;
import com.welsalio.app.api.interfaces.NetWorkService;
import com.welsalio.app.api.pojo.classification.ClassificationData;
import com.welsalio.app.api.pojo.classification.ClassificationLabel;
import com.welsalio.app.api.pojo.index_data.IndexClassificationObj;
import com.welsalio.app.api.pojo.index_data.VideoData;
import com.welsalio.app.AppConfig;
import com.welsalio.app.decoration.recyclerView_decoration.NewSpaceItem3Decoration;
import com.welsalio.app.utlis.often.DataLoadError;
import com.welsalio.app.utlis.often.NoDataView;
import com.welsalio.app.utlis.often.ToastUtils;
import com.welsalio.app.view.ad.adapter.classification.ClassificationVideoAdapterText;
import com.welsalio.global.colorful.ThemeBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类片库子页面
 */
public class ClassificationItemFragment extends GlobalBaseFragment {
    /**
     * Classification this page lists. Each request returns early when it or its type_id is null,
     * so a page built with the no-argument constructor never loads anything.
     */
    private IndexClassificationObj data;
    private XRecyclerView videoContent;
    private ClassificationVideoAdapterText adapter;
    private NetWorkService api;
    private SwipeRefreshLayout sp;
    private Animation animation;
    private DataLoadError loadError;
    /**
     * Index in videoDataList where the next appended batch begins. A new filter resets it to 0,
     * and each load sets it to the list size.
     */
    private int start = 0;
    /**
     * Set after the first onResume, so later resumes keep the current list instead of requesting
     * again.
     */
    private boolean isLoad = false;
    /**
     * Last page requested. onLoadMore asks for page + 1, and each load that replaces the list sets
     * it back to 1.
     */
    private int page = 1;
    private RecyclerView typeLabelListView;
    private RecyclerView timeLabelListView;
    private RecyclerView heatListView;
    private NoDataView notData;
    private View head;
    /**
     * Rows shown in the grid. Every load path fills or changes this same list.
     */
    private List<VideoData> videoDataList = new ArrayList<>();
    private SubLabelAdapter typeAdapter;
    private SubLabelAdapter timeAdapter;
    private RecyclerView areaLabelListView;
    private SubLabelAdapter areaAdapter;
    private SubLabelAdapter heatAdapter;
    /**
     * Shared by all four label rows. It marks the tapped label, redraws the row so the highlight
     * moves, and then reloads page 1 with the new selection.
     */
    private SubLabelAdapter.OnLabelClickListener onLabelClickListener = (adapter, index) -> {
        adapter.setIndex(index);
        adapter.notifyDataSetChanged();
        ClassificationItemFragment.this.selectData();
    };

    public ClassificationItemFragment() {

    }

    public ClassificationItemFragment(IndexClassificationObj data) {
        this.data = data;
    }

    /**
     * Blocks clicks on the type, area and year rows while a filter request is running, so quick
     * taps don't start overlapping reloads. selectData turns them back on in both of its
     * callbacks.
     */
    private void antiShake(boolean able) {
        typeAdapter.setEnable(able);
        areaAdapter.setEnable(able);
        timeAdapter.setEnable(able);
    }

    /**
     * 初始化
     */
    private void init() {
        sp = root.findViewById(R.id.swipe);

        sp.setColorSchemeColors(AppConfig.themeColor);
        sp.setProgressBackgroundColorSchemeColor(Color.WHITE);
        // Swipe refresh is handled by the SwipeRefreshLayout; the XRecyclerView's own pull refresh
        // is switched off further down.
        sp.setOnRefreshListener(this::refreshData);


        videoContent = root.findViewById(R.id.video_content);

        videoContent.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));


        videoContent.addItemDecoration(
                new NewSpaceItem3Decoration(15)
        );

        videoContent.setFootViewText("数据加载中...", "已经到底线了！");

        videoContent.setHasFixedSize(true);
        videoContent.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        videoContent.setItemViewCacheSize(10);
        RecyclerView.RecycledViewPool recyclerViewPool = new RecyclerView.RecycledViewPool();
        // Keeps up to 30 spare item views of view type 0, so fast scrolling through the grid can
        // rebind existing views instead of inflating new ones.
        recyclerViewPool.setMaxRecycledViews(0, 30);

        videoContent.setRecycledViewPool(recyclerViewPool);


        // head must already have been inflated by onInitView.
        videoContent.addHeaderView(head);

        adapter = new ClassificationVideoAdapterText(getContext());


        adapter.setData(videoDataList);
        videoContent.setAdapter(adapter);

        // 设置正在加载更多的视图样式
        videoContent.setLoadingMoreProgressStyle(17);

        // With no item animator, inserted and replaced rows appear without fade or move effects.
        videoContent.setItemAnimator(null);

        //设置是否可以下拉刷新

        videoContent.setPullRefreshEnabled(false);
        // 设置是否可以加载更多
        videoContent.setLoadingMoreEnabled(true);
        // Shown once a load-more returns no rows and setNoMore(true) is called.
        videoContent.getDefaultFootView().setNoMoreHint("片库只展示部分视频，请前往搜索查找您想看的视频！");
        videoContent.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Last first visible child, kept from an earlier scroll event when the list has no
            // children at the moment.
            View firstChild;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (recyclerView != null && recyclerView.getChildCount() > 0) {
                    firstChild = recyclerView.getChildAt(0);
                }
                int firstItemPosition;
                if (firstChild == null) {
                    firstItemPosition = 0;
                } else {
                    firstItemPosition = recyclerView.getChildLayoutPosition(firstChild);
                }
                //是否已经滑到顶部
                boolean topEdge = firstItemPosition == 0 && (firstChild == null || firstChild.getTop() >= 0);
                // Swipe refresh is allowed only while the first item is at position 0 and its top
                // is not above the list's edge, so an upward drag in the middle of the list
                // scrolls instead of refreshing. For example, a top of -12 keeps refresh off.
                sp.setEnabled(topEdge);
            }


            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        videoContent.setLoadingListener(new XRecyclerView.LoadingListener() {


            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // Advances page before the request is sent; loadData's error callback steps it
                // back.
                loadData(++page);
            }

        });
    }


    /**
     * 加载数据
     */
    private void loadData(int p) {
        // Each label falls back to "" when its adapter doesn't exist yet.
        String type_label = typeAdapter != null ? typeAdapter.getType() : "", by_label = heatAdapter != null ? heatAdapter.getType() : "", year_label = timeAdapter != null ? timeAdapter.getType() : "", area_label = areaAdapter != null ? areaAdapter.getType() : "";
        if (heatAdapter != null) {
            // The sort order comes from the heat row: "最新" sends vod_time, and anything else, such
            // as "最热", sends vod_hits_month.
            by_label = "最新".equals(heatAdapter.getType()) ? "vod_time" : "vod_hits_month";
        } else {
            by_label = "";
        }
        if (data == null || data.type_id == null) return;
        api.getClassificationLabel(data.type_id, type_label, area_label, year_label, by_label, p).enqueue(new ResultCallback<ClassificationData>() {
            @Override
            public void error(String message) {
                // Undoes the increment from onLoadMore so the next scroll to the end asks for the
                // same page again. A failed page 3 leaves page at 2, and the retry requests page 3
                // again.
                page--;
                videoContent.loadMoreComplete();
                ToastUtils.showShort(getContext(), "当前网络不佳，请重试");
            }

            @Override
            public void success(ClassificationData data) {
                videoContent.loadMoreComplete();
                loadError.dismiss();
                // An empty page marks the end of the results, so the footer switches to the
                // no-more hint and further load-more calls stop.
                if (data == null || data.data.size() == 0) {
                    videoContent.setNoMore(true);
                    return;
                }
                // The batch goes after the rows already in the list, however they got there.
                start = videoDataList.size();
                for (VideoData item : data.data) {
                    videoDataList.add(item);
                }
                adapter.setData(videoDataList);

                // Only the new range is announced. With 40 rows already in the list and a batch of
                // 20, start is 40 and positions 40 to 59 are inserted.
                adapter.notifyItemRangeInserted(start, data.data.size());
                start = videoDataList.size();
            }
        });
    }


    /**
     * 下拉刷新数据
     */
    private void refreshData() {
        // Clears any no-more state left from an earlier end of list, so scrolling can load pages
        // again after the refresh.
        videoContent.setLoadingMoreEnabled(true);
        videoContent.setNoMore(false);
        if (data == null || data.type_id == null) return;
        String by_label = "最新".equals(heatAdapter.getType()) ? "vod_time" : "vod_hits_month";
        api.getClassificationLabel(data.type_id, typeAdapter.getType(), areaAdapter.getType(), timeAdapter.getType(), by_label, 1).enqueue(new ResultCallback<ClassificationData>() {
            @Override
            public void error(String message) {
                loadError.showError();
                sp.setRefreshing(false);
                notData.dismiss();
            }

            @Override
            public void success(ClassificationData data) {
                videoContent.startAnimation(animation);
                loadError.dismiss();
                // Refresh always fetches page 1, so the next load-more asks for page 2.
                page = 1;
                // When there are no results, the grid is emptied and the no-data view is shown
                // instead of keeping the old rows.
                if (data == null || data.data.size() == 0) {
                    notData.show();
                    videoDataList.clear();
                    start = 0;
                    adapter.setData(videoDataList);
                    adapter.notifyDataSetChanged();
                    sp.setRefreshing(false);
                    return;
                }
                updateAdapter(data.data);
                start = videoDataList.size();
                sp.setRefreshing(false);
                notData.dismiss();
            }
        });

    }

    /**
     * 请求数据
     */
    private void request() {

        loadError.dismiss();

        if (data == null || data.type_id == null) return;
        // The first load uses no label filters and an empty sort, because the label rows are built
        // from this same response.
        api.getClassificationLabel(data.type_id, null, null, null, "", 1).enqueue(new ResultCallback<ClassificationData>() {

            @Override
            public void error(String message) {
                loadError.showError("服务器异常，请稍后重试");
                // Retry repeats this first load, which also builds the label rows.
                loadError.setAgainLoadListener(ClassificationItemFragment.this::request);
            }

            @Override
            public void success(ClassificationData data) {
                if (data == null || data.data == null) {
                    loadError.showError("服务器异常，请稍后重试");
                    loadError.setAgainLoadListener(ClassificationItemFragment.this::request);
                    return;
                }
                List<VideoData> datas = data.data;
                ClassificationLabel tagData = data.type_extend;

                if (datas.size() == 0) {
                    notData.show();
                } else {
                    notData.dismiss();
                    // Appends rather than replaces; the isLoad flag in onResume keeps this first
                    // load from running more than once.
                    videoDataList.addAll(data.data);

                    adapter.notifyDataSetChanged();
                }

                // Without label data, the header rows stay hidden and the retry action keeps
                // pointing at request.
                if (tagData.isNull()) return;
                // Once labels exist, retry reloads with the current label selection instead of
                // starting over.
                loadError.setAgainLoadListener(ClassificationItemFragment.this::refreshData);

                // The sort row always has these two entries, and index 0, the default selection,
                // maps to vod_time.
                List<String> values = new ArrayList<>();
                values.add("最新");
                values.add("最热");

                heatListView.setVisibility(View.VISIBLE);
                heatAdapter.setData(values);
                heatAdapter.notifyDataSetChanged();

                // Each row appears only when the server sends a non-empty comma-separated list for
                // it. extractValue puts "全部" at index 0, which is the entry every row selects by
                // default.
                if (tagData.type.length() > 0) {
                    typeLabelListView.setVisibility(View.VISIBLE);
                    typeAdapter.setData(extractValue(tagData.type));
                    typeAdapter.notifyDataSetChanged();
                }
                if (tagData.area.length() > 0) {
                    areaLabelListView.setVisibility(View.VISIBLE);
                    areaAdapter.setData(extractValue(tagData.area));
                    areaAdapter.notifyDataSetChanged();
                }
                if (tagData.year.length() > 0) {
                    timeLabelListView.setVisibility(View.VISIBLE);
                    timeAdapter.setData(extractValue(tagData.year));
                    timeAdapter.notifyDataSetChanged();
                }
            }
        });
    }


    /**
     * 按所选标签筛选数据
     */
    private void selectData() {
        antiShake(false);
        // A new filter starts the list from scratch; loadData takes start from the list size.
        start = 0;
        videoContent.setLoadingMoreEnabled(true);
        videoContent.setNoMore(false);
        if (data == null || data.type_id == null) return;
        String by_label = "最新".equals(heatAdapter.getType()) ? "vod_time" : "vod_hits_month";
        api.getClassificationLabel(data.type_id, typeAdapter.getType(), areaAdapter.getType(), timeAdapter.getType(), by_label, 1).enqueue(new ResultCallback<ClassificationData>() {
            @Override
            public void error(String message) {
                Log.i("错误：", message);
                videoDataList.clear();
                adapter.notifyDataSetChanged();
                loadError.showError();
                notData.dismiss();
                antiShake(true);
            }

            @Override
            public void success(ClassificationData data) {
                Log.i("测试数据", data.toString());
                videoContent.startAnimation(animation);
                antiShake(true);
                if (data.data.size() == 0) {
                    notData.show();
                    loadError.dismiss();
                    videoDataList.clear();
                    // With no matching videos, load-more is switched off; refreshData and the next
                    // selectData switch it back on.
                    videoContent.setLoadingMoreEnabled(false);
                    adapter.setData(videoDataList);
                    adapter.notifyDataSetChanged();
                    page = 1;
                    return;
                }
                updateAdapter(data.data);
                // The filtered list restarts from page 1, so the next load-more asks for page 2.
                page = 1;
                loadError.dismiss();
                notData.dismiss();
            }
        });
    }


    /**
     * 分割数据
     *
     * @param data 数据
     * @return 结果
     */
    public List<String> extractValue(String data) {
        // String.split drops trailing empty strings, so "a,b," gives ["全部", "a", "b"]. An empty
        // string would give ["全部", ""], which is why request checks the length before calling
        // this.
        String[] split = data.split(",");
        List<String> result = new ArrayList<>(split.length);
        result.add("全部");
        for (int i = 0; i < split.length; i++) {
            result.add(split[i]);
        }
        return result;
    }

    /**
     * 渲染布局xml文件
     *
     * @return xml 文件
     */
    @Override
    public int getLayoutId() {
        return R.layout.classification_item;
    }

    /**
     * 创建视图
     */
    @Override
    public void onInitView() {
        // Inflated without a parent because init adds it to the XRecyclerView as a header.
        head = LayoutInflater.from(getContext()).inflate(R.layout.class_video_head, null, false);

        typeLabelListView = head.findViewById(R.id.type_label_list_view);
        LinearLayoutManager typeListLayoutManager = new LinearLayoutManager(this.getContext());
        typeListLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        typeLabelListView.setLayoutManager(typeListLayoutManager);

        typeAdapter = new SubLabelAdapter(getContext());

        typeLabelListView.setAdapter(typeAdapter);
        typeAdapter.setOnLabelClickListener(onLabelClickListener);

        areaLabelListView = head.findViewById(R.id.area_label_list_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.getContext());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        areaLabelListView.setLayoutManager(linearLayoutManager);

        areaAdapter = new SubLabelAdapter(getContext());
        areaLabelListView.setAdapter(areaAdapter);
        areaAdapter.setOnLabelClickListener(onLabelClickListener);


        timeLabelListView = head.findViewById(R.id.time_label_list_view);
        LinearLayoutManager timeLayoutManager = new LinearLayoutManager(this.getContext());
        timeLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        timeLabelListView.setLayoutManager(timeLayoutManager);

        timeAdapter = new SubLabelAdapter(getContext());
        timeLabelListView.setAdapter(timeAdapter);
        timeAdapter.setOnLabelClickListener(onLabelClickListener);


        heatListView = head.findViewById(R.id.heat_list_view);
        LinearLayoutManager heatLayoutManager = new LinearLayoutManager(this.getContext());
        heatLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        heatListView.setLayoutManager(heatLayoutManager);

        heatAdapter = new SubLabelAdapter(getContext());
        heatListView.setAdapter(heatAdapter);
        heatAdapter.setOnLabelClickListener(onLabelClickListener);

        typeLabelListView.setItemAnimator(null);
        typeLabelListView.setHasFixedSize(true);
        areaLabelListView.setItemAnimator(null);
        areaLabelListView.setHasFixedSize(true);


        timeLabelListView.setItemAnimator(null);
        timeLabelListView.setHasFixedSize(true);

        ButterKnife.bind(root);

        loadError = new DataLoadError(root);
        // Initial retry action for the error view; request and its callbacks replace it as loading
        // goes on.
        loadError.setAgainLoadListener(this::selectData);

        notData = new NoDataView(root);
        notData.setText("当前标签并没有视频");

        api = ApiGenerator.generate();
        animation = AnimationUtils.loadAnimation(getContext(), R.anim.classification_load);

        // init needs head and the label adapters created above.
        init();
    }

    @Override
    protected void onRegisterThemeView(ThemeBuilder builder) {
        super.onRegisterThemeView(builder);

        // Registers each label row so that a theme switch recolors the label text in its items.
        builder.addListView(typeLabelListView);
        builder.addListViewChildViewTextColor(R.id.label_item, R.attr.default_sub_label_text_color);
        builder.addListView(areaLabelListView);
        builder.addListViewChildViewTextColor(R.id.label_item, R.attr.default_sub_label_text_color);
        builder.addListView(timeLabelListView);
        builder.addListViewChildViewTextColor(R.id.label_item, R.attr.default_sub_label_text_color);
        builder.addListView(heatListView);
        builder.addListViewChildViewTextColor(R.id.label_item, R.attr.default_sub_label_text_color);
    }

    /**
     * 显示时
     */
    @Override
    public void onResume() {
        super.onResume();
        // Only the first resume triggers request.
        if (isLoad) return;
        request();
        isLoad = true;
    }

    /**
     * 更新适配器
     *
     * @param data 数据
     */
    public void updateAdapter(List<VideoData> data) {
        // Replaces the list contents with data and redraws the whole grid. The paths that start
        // again from page 1 use this.
        videoDataList.clear();
        for (VideoData video : data) {
            videoDataList.add(video);
        }
        adapter.notifyDataSetChanged();
    }
}
