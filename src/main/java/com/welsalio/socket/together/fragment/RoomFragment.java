/*
 * Shows one category's rooms as a two-column grid with pull-to-refresh and paging, and joins a
 * room when an item is tapped. The first resume loads page 1. A pull resets to page 1 and empties
 * the list, and load-more asks for the next page; each successful reply is appended to roomList,
 * which is handed to the adapter on page 1. Joining runs as a chain: intoRoom posts the room
 * number and device id, IntoRoomCallback fetches the video details, and VideoDetailCallback calls
 * startTogether to open TogetherActivity. The loader shown at the start is dismissed on a failure
 * at either step or just before startTogether.
 */
package com.welsalio.socket.together.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.hjmore.wuyu.R;
import com.jcodecraeer.xrecyclerview.LoadingMoreFooter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.welsalio.GlobalBaseFragment;
import com.welsalio.app.adapter.BaseAdapter;
import com.welsalio.app.api.core.NetWorkServiceFactory;
import com.welsalio.app.api.interfaces.NetWorkService;
import com.welsalio.app.api.pojo.index_data.IndexClassificationObj;
import com.welsalio.app.api.pojo.room.ResponseRoomListEntry;
import com.welsalio.app.api.pojo.video.VideoInformation;
import com.welsalio.app.utlis.DeviceDataUtils;
import com.welsalio.app.utlis.InputNumberDialogBox;
import com.welsalio.app.utlis.often.LoadView;
import com.welsalio.app.utlis.often.NoDataView;
import com.welsalio.global.utils.BaseLoader;
import com.welsalio.socket.http.CXServerCallback;
import com.welsalio.socket.http.ParamsBuilder;
import com.welsalio.socket.http.ServiceFactory;
import com.welsalio.socket.http.entry.Room;
import com.welsalio.socket.http.service.WebSocketService;
import com.welsalio.socket.together.TogetherActivity;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 房间列表
 */
public class RoomFragment extends GlobalBaseFragment {

    private RoomListAdapter adapter;
    private XRecyclerView recyclerView;
    private WebSocketService api;
    /**
     * Rows behind the grid; emptied on refresh and on any error, and grown by each non-empty page.
     */
    private List<Room> roomList;
    private int start;
    /**
     * Size of roomList after the last non-empty page, used to place the range of newly inserted
     * items.
     */
    private int end;
    /**
     * 1-based page number sent to getRoomList; set back to 1 on refresh and incremented before
     * each load-more request.
     */
    private int page = 1;
    private LoadView loading;
    private NoDataView notData;
    /**
     * Package-private, like loader, so the join callbacks can reach them; both are created in
     * onInitView.
     */
    NetWorkService videoApi;
    BaseLoader loader;
    private InputNumberDialogBox dialogBox;


    private IndexClassificationObj type;

    /**
     * Without arguments type stays null, so requestRoomList never calls the server and shows the
     * "APP异常" message instead.
     */
    public RoomFragment() {
    }

    public RoomFragment(IndexClassificationObj type) {
        this.type = type;
        // The system recreates the fragment through the no-argument constructor; onInitView then
        // takes the category back from the arguments.
        Bundle arguments = new Bundle();
        arguments.putSerializable("type", type);
        setArguments(arguments);
    }

    private void initView() {
        recyclerView = root.findViewById(R.id.list);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        int spacing = AutoSizeUtils.dp2px(getContext(), 10);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {

                int pos = parent.getChildAdapterPosition(view);
                // Even adapter positions get the spacing on the left and odd ones on the right, so
                // only one side of each item is inset.
                if (pos % 2 == 0) {
                    outRect.left = spacing;
                } else {
                    outRect.right = spacing;
                }

            }
        });

        adapter = new RoomListAdapter(getContext());
        recyclerView.setAdapter(adapter);

        api = ServiceFactory.create(WebSocketService.class);

        notData = new NoDataView(root);
        LoadingMoreFooter footView = (LoadingMoreFooter) recyclerView.getDefaultFootView();
        footView.setNoMoreHint("已经见底啦！");
        footView.setProgressStyle(12);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh starts over: the no-data view and the no-more footer are reset and the
                // list is emptied before page 1 is requested, so the new rows are not appended
                // after the old ones.
                notData.dismiss();
                recyclerView.setNoMore(false);
                page = 1;
                roomList.clear();
                adapter.notifyDataSetChanged();
                requestRoomList();
            }

            @Override
            public void onLoadMore() {
                // The page is advanced before the request is sent; an error reply does not move it
                // back.
                page++;
                requestRoomList();
            }
        });
    }


    private void requestRoomList() {
        loading.setLoadText("正确请求房间数据...");
        notData.setText("查找不到该类型的房间啦！");

        if (type != null) {
            // The category's parent type id and type id select the rooms, and the page number
            // picks the slice.
            api.getRoomList(type.type_pid, type.type_id, page).enqueue(new CXServerCallback<ResponseRoomListEntry>(getContext()) {
                @Override
                public void onError(String msg) {
                    ((TextView) root.findViewById(R.id.room_size_text)).setText("房间个数：0个");
                    // Any error, including one on a later page, empties the list and ends both the
                    // refresh and load-more states so the widget can take another pull.
                    notData.setText(msg);
                    notData.show();
                    roomList.clear();
                    adapter.notifyDataSetChanged();
                    loading.dismiss();
                    recyclerView.loadMoreComplete();
                    recyclerView.refreshComplete();
                }

                @Override
                public void onSuccess(ResponseRoomListEntry response) {
                    loading.dismiss();
                    notData.dismiss();
                    // No-more is cleared first and is set again below only when a later page comes
                    // back empty.
                    recyclerView.setNoMore(false);
                    recyclerView.loadMoreComplete();
                    recyclerView.refreshComplete();
                    ((TextView) root.findViewById(R.id.room_size_text)).setText("房间个数：" + response.size + "个");
                    List<Room> data = response.data;
                    if (data != null && data.size() > 0) {
                        for (int i = 0; i < data.size(); i++) {
                            roomList.add(data.get(i));
                        }
                        // Example: with 20 rooms shown and 10 arriving on page 2, end becomes 30
                        // and the insert covers positions 20 to 29.
                        end = roomList.size();

                        // Page 1 hands the list to the adapter and redraws everything; later pages
                        // announce only the appended range.
                        if (page == 1) {
                            adapter.setData(roomList);
                            adapter.notifyDataSetChanged();
                        } else {
                            adapter.notifyItemRangeInserted(end - data.size(), data.size());
                        }

                        start = end;
                    } else {
                        // An empty reply means there are no rooms at all when the list is still
                        // empty (no-data view), or the end of the list otherwise (no-more footer).
                        if (roomList.size() == 0) {
                            notData.show();
                        } else {
                            recyclerView.setNoMore(true);
                        }
                    }
                }
            });
        } else {
            ((TextView) root.findViewById(R.id.room_size_text)).setText("房间个数：0个");
            notData.setText("APP异常");
            notData.show();
            roomList.clear();
            adapter.notifyDataSetChanged();
            loading.dismiss();
            recyclerView.loadMoreComplete();
            recyclerView.refreshComplete();
        }
    }

    /**
     * Makes onResume load the list only once; after that, reloads come from pulling to refresh.
     */
    private boolean first = true;

    @Override
    public int getLayoutId() {
        return R.layout.room_fragment;
    }

    @Override
    public void onInitView() {
        if (type == null && getArguments() != null) {
            type = (IndexClassificationObj) getArguments().getSerializable("type");
        }
        notData = new NoDataView(root);
        loading = new LoadView(root);
        loader = new BaseLoader(getContext());
        dialogBox = new InputNumberDialogBox(root);
        // Created before initView, because the refresh listener and every requestRoomList reply
        // use it.
        roomList = new ArrayList<>();
        videoApi = NetWorkServiceFactory.generate();
        initView();
    }


    @Override
    public void onResume() {
        super.onResume();
        if (first) {
            first = false;
            loading.show();
            requestRoomList();
        }
    }


    public class RoomListAdapter extends BaseAdapter<Room> {

        public RoomListAdapter(Context context) {
            super(context);
        }

        @Override
        public void bindView(Holder holder, Room data, int position) {
            holder.setNetImage(R.id.room_pic, data.videoData.pic);
            holder.setText(R.id.room_title, data.room_name);
            Room.VideoData videoData = data.videoData;
            // currentIndex is zero-based, so index 0 is shown as episode 1.
            holder.setText(R.id.video_content, videoData.name + " 第" + (videoData.currentIndex + 1) + "集");
            holder.setText(R.id.room_number, data.room_number);
            int userSize = data.userSize;
            // Counts of 999 and above are all shown as 999+.
            if (userSize >= 999) {
                holder.setText(R.id.room_user_size, "999+");
            } else {
                holder.setText(R.id.room_user_size, String.valueOf(userSize));
            }
            View item = holder.getView(R.id.item);
            item.setOnClickListener(v -> {
                intoRoom(data);
            });
        }

        @Override
        public int getLayoutId() {

            return R.layout.room_item_layout;
        }
    }


    public void intoRoom(Room room) {
        loader.show("正在进入房间，请稍后");
        // The device id is sent as the user id for the join.
        api.intoRoom(ParamsBuilder.get()
                .put("room_number", room.room_number)
                .put("user_id", DeviceDataUtils.getDeviceId(getContext()))
                .build()
        ).enqueue(new IntoRoomCallback(this, getContext(), room));
    }

    /**
     * Package-private so VideoDetailCallback can call it; the vod id comes from the fetched video
     * details, not from the room.
     */
    final void startTogether(Room room, VideoInformation video, String token) {
        Intent intent = new Intent(getContext(), TogetherActivity.class);
        intent.putExtra("vod_id", video.vod_id);
        intent.putExtra("room", room);
        intent.putExtra("token", token);
        startActivity(intent);
    }
}
