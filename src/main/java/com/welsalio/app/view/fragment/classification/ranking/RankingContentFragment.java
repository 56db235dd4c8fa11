/*
 * Shows one category's ranking list, sorted by a day, week, month or total hit count, and pages
 * through it as the user scrolls. onInitView creates the loading, error and empty-state helpers,
 * then init sets up the list and swipe refresh, and initDateButton builds one button per
 * DateFilter with the total filter selected. The first onResume calls reset, which loads page 1
 * into a cleared list; reaching the list end calls request for the next page, whose rows
 * updateAdapter appends. Both paths share page, start and requestGen, and requestGen is bumped on
 * each reset so replies to older calls are dropped.
 */
package com.welsalio.app.view.fragment.classification.ranking;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.hjmore.wuyu.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.welsalio.GlobalBaseFragment;
import com.welsalio.app.AppConfig;
import com.welsalio.app.api.callback.ResultCallback;
import com.welsalio.app.api.core.NetWorkServiceFactory;
import com.welsalio.app.api.interfaces.NetWorkService;
import com.welsalio.app.api.pojo.index_data.VideoData;
import com.welsalio.app.utlis.often.DataLoadError;
import com.welsalio.app.utlis.often.LoadView;
import com.welsalio.app.utlis.often.NoDataView;
import com.welsalio.app.utlis.often.ToastUtils;
import com.welsalio.app.view.ad.adapter.classification.ClassificationRankingContentAdapter;
import com.welsalio.global.colorful.ThemeBuilder;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class RankingContentFragment extends GlobalBaseFragment {

    /**
     * Category id sent with every order request; it stays 0 when the no-argument constructor is
     * used.
     */
    private int typeId;

    /**
     * Set on the first onResume so the initial load runs once; later resumes keep the rows already
     * loaded.
     */
    public boolean isLoad = false;


    private NetWorkService api;

    public RankingContentFragment() {
    }

    public RankingContentFragment(int typeId) {
        this.typeId = typeId;
    }


    /**
     * Pairs a button's text with the order key the server sorts by; dateButtonClick finds the
     * filter by comparing button text with label, so labels must be distinct.
     */
    public class DateFilter {
        public String label;
        public String orderKey;

        public DateFilter(String label, String orderKey) {
            this.label = label;
            this.orderKey = orderKey;
        }
    }

    /**
     * Array order is the button order in dateLayout, and index 3, the total count, is the default
     * picked in initDateButton.
     */
    DateFilter[] dateText = {
            new DateFilter("日", "vod_hits_day"),
            new DateFilter("周", "vod_hits_week"),
            new DateFilter("月", "vod_hits_month"),
            new DateFilter("总", "vod_hits")
    };

    private LinearLayout dateLayout;

    private TextView[] dateArray;

    private TextView recordDate;
    private DateFilter recordLabel;

    // 尝试刷新数据
    private SwipeRefreshLayout swipeRefresh;

    private XRecyclerView rankingContent;

    private LoadView loading;
    private DataLoadError loadError;

    private void init() {
        TwinklingRefreshLayout refreshLayout = root.findViewById(R.id.refresh_layout);
        refreshLayout.setPureScrollModeOn();


        dateLayout = root.findViewById(R.id.date_layout);
        rankingContent = root.findViewById(R.id.ranking_content);
        // The list's own pull refresh is off and its onRefresh below is empty, so the
        // SwipeRefreshLayout, which calls reset, is the only refresh gesture.
        rankingContent.setPullRefreshEnabled(false);


        swipeRefresh = root.findViewById(R.id.sp);

        swipeRefresh.setColorSchemeColors(AppConfig.themeColor);
        swipeRefresh.setProgressBackgroundColorSchemeColor(Color.WHITE);

        // 刷新监听
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reset();
            }
        });

        // 瀑布流布局
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);


        // With one span the staggered grid is a single vertical column.
        rankingContent.setLayoutManager(staggeredGridLayoutManager);

        adapter = new ClassificationRankingContentAdapter(getContext());

        rankingContent.setAdapter(adapter);
        rankingContent.setHasFixedSize(true);
        rankingContent.setDrawingCacheEnabled(true);

        rankingContent.setItemViewCacheSize(10);

        rankingContent.getDefaultFootView().setNoMoreHint("没有更多数据了");

        // All durations are zero and change animations are off, so inserted pages of rows appear
        // at once.
        RecyclerView.ItemAnimator itemAnimator = rankingContent.getItemAnimator();
        itemAnimator.setAddDuration(0);
        itemAnimator.setChangeDuration(0);
        itemAnimator.setMoveDuration(0);
        itemAnimator.setRemoveDuration(0);
        ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);



        rankingContent.setLoadingMoreProgressStyle(12);
        rankingContent.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // Reaching the end of the list fetches the next page.
                request();
            }
        });
    }

    /**
     * Number of the last page asked for; request pre-increments it and reset puts it back to 1.
     */
    int page = 1;

    // Bumped by each reset so responses from earlier requests are ignored.
    private int requestGen = 0;

    private void request() {


        // The generation is read, not bumped, so a load-more reply stays valid until the next
        // reset. With page at 1 after a reset, the first load more asks for page 2.
        final int gen = requestGen;
        api.getOrderData(typeId,++page,recordLabel.orderKey)
                .enqueue(new ResultCallback<List<VideoData>>() {
                    @Override
                    public void error(String msg) {
                        if (gen != requestGen) {
                            return;
                        }
                        // Undoes the pre-increment so the next load more asks for the same page
                        // again; a failed page 3 leaves page at 2, and the retry asks for 3.
                        --page;
                        rankingContent.loadMoreComplete();
                        ToastUtils.showShort(getContext(), "当前网络不佳");
                    }

                    @Override
                    public void success(List<VideoData> data) {
                        if (gen != requestGen) {
                            return;
                        }
                        if (data == null) {
                            // A null body is handled as a failure, which also rolls page back and
                            // shows the network toast.
                            error("服务器异常，请稍后重试");
                            return;
                        }

                        if (data.size() == 0) {
                            rankingContent.setNoMore(true);
                        } else {
                            rankingContent.setNoMore(false);
                        }
                        updateAdapter(data);
                    }
                });
    }

    Animation animation;

    NoDataView notData;

    /**
     * Starts over from page 1 with the current filter: clears rows and counters, then bumps
     * requestGen so any pending reply from an earlier reset or load more is discarded. Runs on the
     * first resume, on swipe refresh, on error retry and on each date change.
     */
    private void reset() {
        loading.show();
        videoDataList.clear();
        adapter.notifyDataSetChanged();
        start = 0;
        page = 1;
        rankingContent.setNoMore(false);
        final int gen = ++requestGen;
        api.getOrderData(typeId,1,recordLabel.orderKey).enqueue(new ResultCallback<List<VideoData>>() {
            @Override
            public void error(String msg) {
                if (gen != requestGen) {
                    return;
                }
                swipeRefresh.setRefreshing(false);
                loadError.showError();
                loading.dismiss();
            }

            @Override
            public void success(List<VideoData> data) {
                if (gen != requestGen) {
                    return;
                }
                loading.dismiss();
                swipeRefresh.setRefreshing(false);
                loadError.dismiss();
                // loadError was dismissed just above, so a null body brings the error view back
                // with a server message.
                if (data==null){
                    loadError.showError("服务器异常，请稍后重试");
                    return;
                }

                if (data.size()==0){
                    notData.show();
                }else{
                    notData.dismiss();
                }

                for (VideoData v : data) {
                    videoDataList.add(v);
                }

                adapter.setData(videoDataList);
                // start is 0 after the clear, so the whole page is reported as inserted; 20 rows
                // notify the range 0 to 20 and leave start at 20.
                int length = videoDataList.size();
                adapter.notifyItemRangeInserted(start, length - start);
                start = length;
                rankingContent.smoothScrollToPosition(0);
            }
        });
    }

    private View.OnClickListener dateButtonClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The old button becomes clickable and plain again, and the new one is locked while
            // selected, so clicking the active filter cannot trigger a reload.
            recordDate.setClickable(true);
            selectDateStyle(recordDate, DEFAULT_TITLE_SIZE);
            recordDate = (TextView) view;
            recordDate.setClickable(false);
            selectDateStyle(recordDate, CHECK_TEXT_STYLE);

            String text = recordDate.getText().toString();


            // If no label matches the text, the styling has already changed but nothing reloads.
            for (DateFilter date : dateText) {
                if (text.equals(date.label)) {
                    recordLabel = date;
                    reset();
                    return;
                }
            }
        }


    };

    // 初始化按钮
    private void initDateButton() {
        dateArray = new TextView[dateText.length];
        // The dimensions give horizontal padding x and vertical padding y for each button.
        int x = getResources().getDimensionPixelSize(R.dimen.classification_ranking_button_width);
        int y = getResources().getDimensionPixelSize(R.dimen.classification_ranking_button_height);


        for (int i = 0; i < dateText.length; i++) {
            TextView date = new TextView(dateLayout.getContext());
            date.setPadding(x, y, x, y);
            date.setText(dateText[i].label);
            date.setGravity(Gravity.CENTER);
            date.setTextColor(Color.BLACK);
            date.setOnClickListener(dateButtonClick);
            dateLayout.addView(date);
            dateArray[i] = date;
        }

        // Button and filter share index 3 so the highlighted button matches the order key; request
        // and reset read recordLabel.orderKey, so it must be set before either runs.
        recordDate = dateArray[3];
        recordLabel = dateText[3];
        recordDate.setClickable(false);
        selectDateStyle(recordDate, CHECK_TEXT_STYLE);

    }

    /**
     * Status codes for selectDateStyle; any other value leaves the button unchanged.
     */
    public static final int DEFAULT_TITLE_SIZE = 0;

    public static final int CHECK_TEXT_STYLE = 1;


    private void selectDateStyle(TextView date, int status) {
        if (status == DEFAULT_TITLE_SIZE) {
            date.setTextColor(Color.BLACK);
            date.setBackground(null);
        } else if (status == CHECK_TEXT_STYLE) {
            date.setTextColor(Color.WHITE);
            date.setBackground(getContext().getDrawable(R.drawable.date_button_select_style));
        }
    }

    private ClassificationRankingContentAdapter adapter;

    /**
     * Count of rows already reported to the adapter, which is where the next inserted block
     * starts.
     */
    private int start = 0;

    /**
     * Rows from every loaded page; reset clears it and each successful load appends to it.
     */
    List<VideoData> videoDataList = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.ranking_content_fragment;
    }


    @Override
    public void onInitView() {
        // The helpers are built before init because reset uses them, and init runs before
        // initDateButton because it looks up dateLayout.
        api = NetWorkServiceFactory.generate();
        loading = new LoadView(root);
        loadError = new DataLoadError(root);
        loadError.setAgainLoadListener(() -> reset());

        animation = AnimationUtils.loadAnimation(getContext(), R.anim.classification_load);


        notData = new NoDataView(root);


        init();
        initDateButton();
    }

    @Override
    protected void onRegisterThemeView(ThemeBuilder builder) {
        super.onRegisterThemeView(builder);

        // Registers the list and its row child ids so ThemeBuilder can recolor rows with the
        // ranking item attributes.
        builder.addListView(rankingContent);
        builder.addListViewChildViewBackgroundColor(cn.haorui.sdk.R.id.item, R.attr.index_classification_ranking_item_color);
        builder.addListViewChildViewTextColor(R.id.video_name, R.attr.index_classification_ranking_item_title_color);
        builder.addListViewChildViewTextColor(R.id.video_type, R.attr.index_classification_ranking_item_context_color);
        builder.addListViewChildViewTextColor(R.id.vod_director, R.attr.index_classification_ranking_item_context_color);
        builder.addListViewChildViewTextColor(R.id.vod_actor, R.attr.index_classification_ranking_item_context_color);
        builder.addListViewChildViewTextColor(R.id.vod_content, R.attr.index_classification_ranking_item_context_color);
    }

    @Override
    public void onResume() {
        super.onResume();

        if (!isLoad) {
            isLoad = true;
            this.reset();
        }
    }

    private void updateAdapter(List<VideoData> dataList) {


        // An empty page ends paging: the footer stays in no-more mode and no rows are added.
        if (dataList.size() == 0) {
            rankingContent.setNoMore(true);
            loading.dismiss();
            return;
        }

        for (VideoData data : dataList) {
            videoDataList.add(data);
        }
        // For example, with 20 rows loaded and 20 more received, rows 20 to 39 are reported as
        // inserted and start becomes 40.
        int length = videoDataList.size();
        adapter.setData(videoDataList);
        adapter.notifyItemRangeInserted(start, length - start);

        start = length;

        loading.dismiss();
        // Tells the list the load-more call has finished.
        rankingContent.loadMoreComplete();

    }
}
