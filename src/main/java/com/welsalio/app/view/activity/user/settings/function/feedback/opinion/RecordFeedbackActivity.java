/*
 * Lists this device's past opinion feedback page by page and opens FeedbackDetailsActivity for a
 * tapped entry. onInitView sets up the API, the loading and no-data views and the list. onResume
 * then calls requestData, which asks for the next page by device id and appends the results
 * through the inner adapter. page counts requests and start counts loaded rows, so each insert
 * lands after the existing rows. Each item's click passes its id and its shown texts as the extras
 * the details screen reads.
 */
package com.welsalio.app.view.activity.user.settings.function.feedback.opinion;

import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.hjmore.wuyu.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.welsalio.GlobalBaseActivity;
import com.welsalio.app.api.callback.ResultCallback;
import com.welsalio.app.api.core.NetWorkServiceFactory;
import com.welsalio.app.api.interfaces.NetWorkService;
import com.welsalio.app.api.pojo.video.OpinionHistory;
import com.welsalio.app.utlis.DeviceDataUtils;
import com.welsalio.app.utlis.often.LoadView;
import com.welsalio.app.utlis.often.NoDataView;
import com.welsalio.app.utlis.user.TimeFormatUtils;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

public class RecordFeedbackActivity extends GlobalBaseActivity {


    /**
     * Next page to ask for; it is incremented as each request is sent and decremented on error so
     * the same page is retried.
     */
    int page = 1;
    private LoadView loading;
    private NoDataView notData;
    private RecordFeedbackAdapter adapter;

    /**
     * 设备id
     */
    private String deviceId;

    /**
     * 网络请求
     */
    private NetWorkService api;

    /**
     * Number of rows loaded so far; used as the insert position and to tell an empty history (0)
     * apart from having reached the end.
     */
    private int start = 0;
    private XRecyclerView recyclerView;


    @Override
    public int getLayoutId() {
        return R.layout.record_feedback_layout;
    }

    @Override
    public void onInitView() {
        api = NetWorkServiceFactory.generate();
        loading = new LoadView(this);
        notData = new NoDataView(this);
        notData.setText("没有反馈记录哦！");
        deviceId = DeviceDataUtils.getDeviceId(RecordFeedbackActivity.this);
        ((TextView) findViewById(R.id.feedback_type)).setText("意见反馈历史");
        initView();
    }

    /**
     * Each resume, including coming back from a details screen, requests the next page and appends
     * it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        requestData();
    }

    private void initView() {

        findViewById(R.id.exit).setOnClickListener(v -> finish());


        recyclerView = findViewById(R.id.record_feedback_list);

        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(
                1,
                StaggeredGridLayoutManager.VERTICAL
        );

        recyclerView.setLayoutManager(
                staggeredGridLayoutManager
        );

        adapter = new RecordFeedbackAdapter();
        // The adapter gets an empty, growable list so that addOpinionHistories can append to it.
        adapter.setOpinionHistories(new ArrayList<>());
        recyclerView.setAdapter(adapter);
        recyclerView.setFootViewText("数据加载中...", "已经到底线了！");
        recyclerView.getDefaultFootView().setProgressStyle(12);
        RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        itemAnimator.setAddDuration(0);
        itemAnimator.setChangeDuration(0);
        itemAnimator.setMoveDuration(0);
        itemAnimator.setRemoveDuration(0);
        ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setItemViewCacheSize(10);
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        // Only view type 0 is used; up to 100 spare rows are kept.
        recycledViewPool.setMaxRecycledViews(0, 100);
        recyclerView.setRecycledViewPool(recycledViewPool);
        // Pull-to-refresh is off, which is why onRefresh below is empty and only load-more
        // fetches.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                requestData();
            }
        });
    }

    /**
     * 请求历史反馈数据
     */
    private void requestData() {

        loading.show();
        // page++ sends the current value and then advances it; the first call sends 1 and leaves
        // page at 2.
        api.getOpinionHistory(page++, DeviceDataUtils.getDeviceId(RecordFeedbackActivity.this))
                .enqueue(new ResultCallback<List<OpinionHistory>>() {
                    @Override
                    public void error(@NonNull String error) {
                        loading.dismiss();
                        // Undoes that increment so the failed page is requested again next time,
                        // and ends the load-more spinner.
                        page--;
                        recyclerView.loadMoreComplete();
                        Toasty.error(RecordFeedbackActivity.this, error).show();
                    }

                    @Override
                    public void success(List<OpinionHistory> opinionHistories) {
                        loading.dismiss();
                        // A null or empty page with nothing loaded yet shows the no-data view;
                        // after earlier rows it marks the list as having no more.
                        if (opinionHistories == null || opinionHistories.size() == 0) {
                            if (start == 0) {
                                notData.show();
                            } else {
                                recyclerView.setNoMore(true);
                                notData.dismiss();
                            }
                        } else {
                            recyclerView.setNoMore(false);
                            adapter.addOpinionHistories(opinionHistories);
                            // The inserted range starts at the old count: with 10 rows already
                            // shown, a page of 10 goes into positions 10 to 19 and start becomes
                            // 20.
                            adapter.notifyItemRangeInserted(start, opinionHistories.size());
                            start += opinionHistories.size();
                        }
                    }
                });
    }


    public class RecordFeedbackAdapter extends RecyclerView.Adapter<RecordFeedbackAdapter.RecordFeedbackHolder> {

        private List<OpinionHistory> opinionHistories;

        /**
         * Appends to the list given to setOpinionHistories, which therefore has to be called
         * first.
         */
        public void addOpinionHistories(List<OpinionHistory> arr) {
            for (int i = 0; i < arr.size(); i++) {
                opinionHistories.add(arr.get(i));
            }
        }


        @Override
        public int getItemCount() {
            return opinionHistories == null ? 0 : opinionHistories.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecordFeedbackHolder holder, int position) {
            OpinionHistory opinionHistory = opinionHistories.get(position);

            holder.feedbackTitle.setText(opinionHistory.type_name);
            holder.feedbackContent.setText(opinionHistory.content);
            // create_time is in seconds; 1000L turns it into long milliseconds for the formatter.
            holder.feedbackTime.setText("反馈时间：" + TimeFormatUtils.getTime(opinionHistory.create_time * 1000L));
            // Status 0 shows as pending in black and 1 as handled in green; any other value leaves
            // the view's previous text and colour.
            switch (opinionHistory.status) {
                case 0:
                    holder.feedbackStatus.setText("待处理");
                    holder.feedbackStatus.setTextColor(Color.BLACK);
                    break;
                case 1:
                    holder.feedbackStatus.setText("已处理");
                    holder.feedbackStatus.setTextColor(Color.parseColor("#67c23a"));
                    break;
            }
        }

        @NonNull
        @Override
        public RecordFeedbackHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecordFeedbackHolder(LayoutInflater.from(RecordFeedbackActivity.this).inflate(R.layout.record_feedback_item, parent, false));
        }

        public void setOpinionHistories(List<OpinionHistory> opinionHistories) {
            this.opinionHistories = opinionHistories;
        }

        public class RecordFeedbackHolder extends RecyclerView.ViewHolder {

            TextView feedbackTitle;
            TextView feedbackContent;
            TextView feedbackTime;
            TextView feedbackStatus;

            public RecordFeedbackHolder(@NonNull View itemView) {
                super(itemView);

                feedbackTitle = itemView.findViewById(R.id.feedback_title);
                feedbackContent = itemView.findViewById(R.id.feedback_content);
                feedbackTime = itemView.findViewById(R.id.feedback_time);
                feedbackStatus = itemView.findViewById(R.id.feedback_status);

                // The id is read from the list at the holder position minus one, while the other
                // extras are the texts currently shown, so time keeps its label prefix. These keys
                // match the extras FeedbackDetailsActivity.onInitView reads.
                itemView.findViewById(cn.haorui.sdk.R.id.item).setOnClickListener(v -> {
                    Intent intent = new Intent(RecordFeedbackActivity.this, FeedbackDetailsActivity.class);
                    intent.putExtra("id", opinionHistories.get(getPosition() - 1).id);
                    intent.putExtra("title", feedbackTitle.getText().toString());
                    intent.putExtra("content", feedbackContent.getText().toString());
                    intent.putExtra("time", feedbackTime.getText().toString());
                    intent.putExtra("status", feedbackStatus.getText().toString());
                    startActivity(intent);
                });
            }
        }
    }
}
