/*
 * Shows a short-video tab with a horizontal watch-history strip from a local store and a
 * three-column staggered grid of videos loaded page by page. The root view is inflated once and
 * reused. The first page is requested on the first resume, and later pages when the
 * NestedScrollView comes within 60px of its bottom. The isRequest flag gates paging, and page,
 * from and to track the next page and the adapter range to insert. An empty page stops paging and
 * shows an end message, and history is reloaded on every resume.
 */
package com.welsalio.app.view.fragment.short_video;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cn.haorui.sdk.R;

import com.welsalio.app.adapter.BaseAdapter;
import com.welsalio.app.api.callback.ResultCallback;
import com.welsalio.app.api.core.RetrofitClientFactory;
import com.welsalio.app.decoration.recyclerView_decoration.SpaceItem3Decoration;
import com.welsalio.short_video.ShortSearchActivity;
import com.welsalio.short_video.ShortVideoActivity;
import com.welsalio.short_video.http.ShortVideoService;
import com.welsalio.short_video.http.entry.ShortVideo;
import com.welsalio.short_video.sql.entry.ShortVideoHistory;
import com.welsalio.short_video.sql.tool.ShortHistoryTool;

import java.util.ArrayList;
import java.util.List;

public class ShortVideoFragment extends Fragment {
    private View root;
    private RecyclerView videoList;
    private RecyclerView historyList;

    private NestedScrollView sc;
    private ShortHistoryTool tool;
    private List<ShortVideo> shortVideos;
    private ShortVideoService api;
    /**
     * The next page to request; it starts at 1 and rises after each non-empty response.
     */
    private int page = 1;
    private VideoAdapter videoAdapter;
    /**
     * From holds the list size before an append and to holds the size after it, giving the range
     * to notify.
     */
    private int from;
    private int to;
    /**
     * Limits the first-page request to the first onResume.
     */
    private boolean isLoad = false;
    private LinearLayout loadTips;
    /**
     * False while a request is running, and left false after an empty page so scrolling stops
     * fetching.
     */
    private boolean isRequest = true;

    private void initView() {
        root.findViewById(R.id.search_button).setOnClickListener((view) -> {
            startActivity(new Intent(getContext(), ShortSearchActivity.class));
        });
        loadTips = root.findViewById(com.hjmore.wuyu.R.id.load_tips);
        sc = root.findViewById(com.hjmore.wuyu.R.id.sc);
        historyList = root.findViewById(com.hjmore.wuyu.R.id.history_list);
        videoList = root.findViewById(com.hjmore.wuyu.R.id.short_video_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        historyList.setLayoutManager(linearLayoutManager);
        videoList.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        videoList.addItemDecoration(new SpaceItem3Decoration(15));
        videoAdapter = new VideoAdapter(getContext());
        videoList.setAdapter(videoAdapter);
        sc.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Content height minus viewport height; with 3000 and 1800, maxScroll is 1200, so
                // scrollY of 1140 or more starts a load.
                int maxScroll = sc.getChildAt(0).getHeight() - sc.getHeight();
                // While a request is running the tip's visibility is left alone, so it stays shown
                // during loading or after the end message.
                if (isRequest)
                    if (scrollY + 60 >= maxScroll) {
                        loadTips.setVisibility(View.VISIBLE);
                        requestData();
                    } else {
                        loadTips.setVisibility(View.GONE);
                    }
            }
        });
    }

    private void requestData() {
        // Cleared before enqueue so scroll events during the request fire no second one.
        isRequest = false;
        api.getShortList(page).enqueue(new ResultCallback<List<ShortVideo>>() {
            @Override
            public void error(String message) {
                isRequest = true;
                loadTips.setVisibility(View.GONE);
            }

            @Override
            public void success(List<ShortVideo> res) {
                isRequest = true;
                loadTips.setVisibility(View.GONE);
                if (res == null || res.size() == 0) {
                    // Overrides the reset above so no further page is requested.
                    isRequest = false;
                    ((TextView) root.findViewById(com.hjmore.wuyu.R.id.load_tips_text)).setText("没有数据了！");
                    loadTips.setVisibility(View.VISIBLE);
                    return;
                }

                // Page is already 2 or more once the first page has loaded, so this branch
                // appends; with 20 items held and 20 new ones, range 20..40 is inserted and from
                // becomes 40.
                if (page > 1) {
                    page += 1;
                    for (int i = 0; i < res.size(); i++) {
                        shortVideos.add(res.get(i));
                    }

                    videoAdapter.setData(shortVideos);
                    to = shortVideos.size();

                    videoAdapter.notifyItemRangeInserted(from, to - from);

                    from = to;
                } else {
                    // The first page replaces the list and refreshes the whole adapter, leaving
                    // from and to at the new size for later appends.
                    page += 1;
                    shortVideos.clear();
                    from = 0;
                    to = 0;
                    for (int i = 0; i < res.size(); i++) {
                        shortVideos.add(res.get(i));
                    }
                    videoAdapter.setData(shortVideos);

                    to = shortVideos.size();
                    from = to;
                    videoAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A reused root skips initialization, so the tool, api, list and listeners are created
        // only once.
        if (root == null) {
            root = inflater.inflate(com.hjmore.wuyu.R.layout.short_video_fragment, container, false);
            tool = ShortHistoryTool.getInstance(getContext());

            shortVideos = new ArrayList<>();
            api = RetrofitClientFactory.create(ShortVideoService.class);
            initView();
        }
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isLoad) {
            requestData();
            isLoad = true;
        }

        // Read on every resume so videos watched in the player appear on return; the local shadows
        // the field, hence this.historyList below.
        List<ShortVideoHistory> historyList = tool.queryAll();
        if (historyList.size() > 0) {
            HistoryAdapter2 historyAdapter2 = new HistoryAdapter2(getContext(), historyList);
            this.historyList.setAdapter(historyAdapter2);
            root.findViewById(com.hjmore.wuyu.R.id.history_layout).setVisibility(View.VISIBLE);
        } else {
            root.findViewById(com.hjmore.wuyu.R.id.history_layout).setVisibility(View.GONE);
        }
    }

    /**
     * Binds each history record to title, cover, episode label and remarks; a stored position of 0
     * shows as episode 1.
     */
    private class HistoryAdapter2 extends com.welsalio.app.adapter.BaseAdapter<ShortVideoHistory> {
        public HistoryAdapter2(Context context, List<ShortVideoHistory> list) {
            super(context, list);
        }

        private void playHistory(ShortVideoHistory item, View view) {
            Intent intent = new Intent(getContext(), ShortVideoActivity.class);
            // The progress extra is stored as a long, so the receiver must read it as a long
            // extra.
            intent.putExtra("id", item.video_id);
            // The history's play position is passed along with the video id.
            intent.putExtra("progress", (long) item.progress);
            startActivity(intent);
        }

        @Override
        public void bindView(Holder h, ShortVideoHistory item, int p) {
            h.setText(butterknife.R.id.title, item.video_name);
            h.setNetImage(R.id.image, item.video_pic);
            h.setText(com.hjmore.wuyu.R.id.context, "观看到第 " + (item.position + 1) + " 集");
            h.setText(com.hjmore.wuyu.R.id.number, item.vod_remarks);
            h.getView(R.id.item).setOnClickListener((view -> {
                playHistory(item, view);
            }));
        }

        @Override
        public int getLayoutId() {
            return com.hjmore.wuyu.R.layout.short_video_history_list_item;
        }
    }

    /**
     * Starts empty; requestData fills it by passing the fragment's shortVideos list to setData.
     */
    private class VideoAdapter extends BaseAdapter<ShortVideo> {
        public VideoAdapter(Context context) {
            super(context);
        }

        private void playVideo(ShortVideo item, View view) {
            Intent intent = new Intent(getContext(), ShortVideoActivity.class);
            intent.putExtra("id", item.getVod_id());
            startActivity(intent);
        }

        @Override
        public void bindView(Holder h, ShortVideo item, int position) {
            h.setText(butterknife.R.id.title, item.getVod_name());
            h.setText(com.hjmore.wuyu.R.id.vod_remarks, item.getVod_remarks());
            h.setNetImage(com.hjmore.wuyu.R.id.video_image, item.getVod_pic());
            h.getView(R.id.item).setOnClickListener((view) -> {
                playVideo(item, view);
            });
        }

        @Override
        public int getLayoutId() {
            return com.hjmore.wuyu.R.layout.short_video_list_item;
        }

        @Override
        public void setData(List<ShortVideo> list) {
            super.setData(list);
        }
    }
}
