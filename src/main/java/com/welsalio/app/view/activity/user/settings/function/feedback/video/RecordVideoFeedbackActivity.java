/*
 * Shows the video feedback this device has submitted as a paged, single-column list and opens a
 * detail screen for a tapped entry. onInitView builds the service, loading and empty-state views,
 * then initView wires the list. Both onResume and the list's load-more callback call requestData,
 * which fetches the next page for the device id and appends it to the adapter. Fields page and
 * start carry paging state between calls: page is the next page number to ask for, start the count
 * of rows already shown. A row tap passes that row's id and displayed texts to
 * VideoFeedbackDetailsActivity as extras.
 */
package com.welsalio.app.view.activity.user.settings.function.feedback.video;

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
import com.welsalio.app.api.pojo.video.VideoFeedback;
import com.welsalio.app.utlis.DeviceDataUtils;
import com.welsalio.app.utlis.often.LoadView;
import com.welsalio.app.utlis.often.NoDataView;
import com.welsalio.app.utlis.user.TimeFormatUtils;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

public class RecordVideoFeedbackActivity extends GlobalBaseActivity {
    private XRecyclerView recyclerView;
    private RecordFeedbackAdapter adapter;
    private NetWorkService api;
    private LoadView loading;
    private NoDataView notData;
    /**
     * Next page number to send; requestData post-increments it and an error rolls it back.
     */
    int page = 1;
    private String deviceId;
    /**
     * Rows appended so far. It is the insert position for the next page, and it tells a first
     * empty page (show the empty view) from a later one (mark the end).
     */
    private int start = 0;

    //初始化View
    private void initView() {
        findViewById(R.id.exit).setOnClickListener(view -> finish());
        recyclerView = findViewById(R.id.record_feedback_list);
        // A one-column staggered grid acts as a plain vertical list.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        adapter = new RecordFeedbackAdapter();
        adapter.setOpinionHistories(new ArrayList<>());
        recyclerView.setAdapter(adapter);
        recyclerView.setFootViewText("数据加载中...", "已经到底线了！");
        recyclerView.getDefaultFootView().setProgressStyle(12);
        RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
        // Zero durations and no change animations keep rows from animating when a page is
        // added with notifyItemRangeInserted.
        animator.setAddDuration(0);
        animator.setChangeDuration(0);
        animator.setMoveDuration(0);
        animator.setRemoveDuration(0);
        ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setItemViewCacheSize(10);
        RecyclerView.RecycledViewPool pool = new RecyclerView.RecycledViewPool();
        pool.setMaxRecycledViews(0, 100);
        recyclerView.setRecycledViewPool(pool);
        // Only loading more is used; onRefresh is left empty because pull-to-refresh is off.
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

    private void requestData() {
        loading.show();
        // page++ sends the current number and then advances it: the first call asks for page 1 and
        // leaves page at 2.
        api.getVideoFeedbackHistory(page++, DeviceDataUtils.getDeviceId(this)).enqueue(new ResultCallback<List<VideoFeedback>>() {
            @Override
            public void error(String s) {
                loading.dismiss();
                recyclerView.loadMoreComplete();
                // Undoes the advance so the next load-more asks for the same page again.
                page--;
                Toasty.error(RecordVideoFeedbackActivity.this, s).show();
            }

            @Override
            public void success(List<VideoFeedback> list) {
                loading.dismiss();
                // A null or empty page with nothing shown yet means there is no history, so the
                // empty view appears; after earlier pages it only marks the list as exhausted.
                if (list == null || list.size() == 0) {
                    if (start == 0) {
                        notData.show();
                    } else {
                        recyclerView.setNoMore(true);
                        notData.dismiss();
                    }
                } else {
                    recyclerView.setNoMore(false);
                    adapter.addOpinionHistories(list);
                    // Example: a first page of 10 inserts rows 0 to 9 and start becomes 10; a
                    // second page of 10 inserts from 10 and start becomes 20.
                    adapter.notifyItemRangeInserted(start, list.size());

                    start += list.size();
                }

            }

        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.record_feedback_layout;
    }

    @Override
    public void onInitView() {
        findViewById(R.id.exit).setOnClickListener(view -> finish());
        api = NetWorkServiceFactory.generate();
        deviceId = DeviceDataUtils.getDeviceId(this);
        ((TextView) findViewById(R.id.feedback_type)).setText("视频反馈历史");
        notData = new NoDataView(this);
        notData.setText("没有反馈记录哦！");
        loading = new LoadView(this);
        initView();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the first page loads when the screen opens, and each later
        // resume asks for the page after the last one requested.
        requestData();
    }

    public class RecordFeedbackAdapter extends RecyclerView.Adapter<RecordFeedbackAdapter.RecordFeedbackHolder> {
        private List<VideoFeedback> opinionHistories;

        public void setOpinionHistories(List<VideoFeedback> opinionHistories) {
            this.opinionHistories = opinionHistories;
        }

        /**
         * Appends to the list given to setOpinionHistories, so that list must be set first, as
         * initView does with an empty ArrayList.
         */
        public void addOpinionHistories(List<VideoFeedback> opinionHistories) {
            for (int i = 0; i < opinionHistories.size(); i++) {
                this.opinionHistories.add(opinionHistories.get(i));
            }
        }

        @Override
        public int getItemCount() {
            return opinionHistories == null ? 0 : opinionHistories.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecordFeedbackHolder holder, int position) {
            VideoFeedback feedback = opinionHistories.get(position);
            holder.feedbackTitle.setText(feedback.type_name);
            holder.feedbackContent.setText(feedback.gbook_content);
            // gbook_time is multiplied by 1000, treating it as seconds and passing milliseconds to
            // the formatter.
            holder.feedbackTime.setText("反馈时间：" + TimeFormatUtils.getTime(feedback.gbook_time * 1000L));
            // Only status 0 (pending, black) and status 1 (handled, green) set the label; any
            // other value sets nothing, so the label keeps what the recycled view last showed.
            switch (feedback.status) {
                case 0:
                    holder.feedbackStatus.setText("待处理");
                    holder.feedbackStatus.setTextColor(0xff000000);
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
            return new RecordFeedbackHolder(LayoutInflater.from(RecordVideoFeedbackActivity.this).inflate(R.layout.record_feedback_item, parent, false));
        }

        public class RecordFeedbackHolder extends RecyclerView.ViewHolder {
            TextView feedbackTitle, feedbackContent, feedbackTime, feedbackStatus;

            public RecordFeedbackHolder(View itemView) {
                super(itemView);
                feedbackTitle = itemView.findViewById(R.id.feedback_title);
                feedbackContent = itemView.findViewById(R.id.feedback_content);
                feedbackTime = itemView.findViewById(R.id.feedback_time);
                feedbackStatus = itemView.findViewById(R.id.feedback_status);
                itemView.findViewById(cn.haorui.sdk.R.id.item).setOnClickListener(v -> {
                    Intent intent = new Intent(RecordVideoFeedbackActivity.this, VideoFeedbackDetailsActivity.class);
                    // The holder's position counts the list view's header row, so 1 is subtracted
                    // to index opinionHistories.
                    intent.putExtra("id", opinionHistories.get(getPosition() - 1).gbook_id);
                    // The details screen reads these same keys. The texts come from the row as
                    // shown, so the time already carries its label prefix.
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
