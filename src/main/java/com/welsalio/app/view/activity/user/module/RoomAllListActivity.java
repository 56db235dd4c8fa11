/*
 * Lists the rooms returned by RoomService.getRoomAll, with a count label, pull-to-refresh, and
 * loading and empty views. onCreate creates the service and helper views, then calls init(), which
 * wires the views and makes the first request. Every refresh goes through request(), which clears
 * the list first, so results replace earlier ones. The inner adapter reads the activity's rooms
 * list directly. Tapping a row fetches that room again by id. intoRoom then builds a local address
 * from the room's vodId and requests its video information.
 */
package com.welsalio.app.view.activity.user.module;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.hjmore.wuyu.R;
import com.welsalio.app.AppConfig;
import com.welsalio.app.BaseApplication;
import com.welsalio.app.api.callback.ResultCallback;
import com.welsalio.app.api.core.AnalysisServiceFactory;
import com.welsalio.app.api.core.SecondaryServiceFactory;
import com.welsalio.app.api.interfaces.RoomService;
import com.welsalio.app.api.pojo.video.Room;
import com.welsalio.app.api.pojo.video.RoomListData;
import com.welsalio.app.api.pojo.video.VideoInformation;
import com.welsalio.app.utlis.often.LoadView;
import com.welsalio.app.utlis.often.NoDataView;
import com.welsalio.app.utlis.user.TimeFormatUtils;
import com.welsalio.app.view.custom.VerticalSwipeRefreshLayout;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

public class RoomAllListActivity extends BaseApplication {
    private VerticalSwipeRefreshLayout refreshLayout;
    private RecyclerView tableContent;
    private TextView numberRoom;
    private NoDataView notData;
    private LoadView loading;
    private RoomAllListAdapter adapter;
    private RoomService api;
    /**
     * Shared by request() and the adapter: request() fills it and the adapter binds rows from it
     * by position, and each change is followed by notifyDataSetChanged.
     */
    private List<Room> rooms = new ArrayList<>();

    /**
     * Needs api, loading and notData to exist already, because the request at the end uses them;
     * onCreate sets them before calling this.
     */
    private void init() {
        refreshLayout = findViewById(R.id.swipe);
        refreshLayout.setColorSchemeColors(AppConfig.themeColor);
        refreshLayout.setProgressBackgroundColorSchemeColor(Color.WHITE);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                request();
            }
        });

        numberRoom = findViewById(R.id.number_room);

        tableContent = findViewById(R.id.table_content);
        tableContent.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RoomAllListAdapter();
        tableContent.setAdapter(adapter);

        request();

    }


    private void request() {
        notData.dismiss();
        loading.showLoad();
        // Clearing and notifying before the call leaves the list empty while loading, so stale
        // rows never mix with new ones.
        rooms.clear();
        adapter.notifyDataSetChanged();
        String resultString = "YOUR_ROOM_API_KEY";
        String appId = "YOUR_APP_ID";
        api.getRoomAll(resultString, appId).enqueue(new ResultCallback<RoomListData>() {
            @Override
            public void error(String message) {
                // On failure the refresh spinner and loading view are stopped, the list is
                // emptied, the empty view is shown, and the count reads 0个.
                refreshLayout.setRefreshing(false);
                loading.dismiss();
                Toasty.error(RoomAllListActivity.this,message).show();
                rooms.clear();
                adapter.notifyDataSetChanged();
                notData.show();
                numberRoom.setText("0个");
            }

            @Override
            public void success(RoomListData data) {
                loading.dismiss();
                refreshLayout.setRefreshing(false);
                List<Room> list = data.roomList;
                // An empty result shows the empty view and 0个; the rows were already cleared and
                // redrawn at the start of request().
                if (list.size() == 0) {
                    notData.show();
                    numberRoom.setText("0个");
                    return;
                }
                // Appended to the list cleared at the start, so three returned rooms give three
                // rows and the label 3个.
                for (int i = 0; i < list.size(); i++) {
                    rooms.add(list.get(i));
                }
                adapter.notifyDataSetChanged();
                numberRoom.setText(rooms.size()+"个");
            }

        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.room_all_layout);
        // Created before init() because the first request() inside it calls this service.
        api = SecondaryServiceFactory.create(RoomService.class);
        loading = new LoadView(this);
        notData = new NoDataView(this);
        // Message shown by the empty view, both on an empty result and on an error.
        notData.setText("当前用户没有创建房间！");
        findViewById(R.id.exit).setOnClickListener(v -> finish());
        init();
    }


    public class RoomAllListAdapter extends RecyclerView.Adapter<RoomAllListAdapter.ReceiveRewardHolder> {


        @Override
        public int getItemCount() {
            // Returns 0 when the list is null instead of failing.
            return rooms == null ? 0 : rooms. size();
        }

        @Override
        public void onBindViewHolder(@NonNull ReceiveRewardHolder holder, int position) {
            Room room = rooms.get(position);
            // Names of 10 or more characters are cut to their first 9 plus "..."; a 12-character
            // name shows as 9 characters and "...", while a 9-character name is shown whole.
            if (room.getRoomName().length() >= 10){
                holder.roomId.setText(room.getRoomName().substring(0,9)+"...");
            }else{
                holder.roomId.setText(room.getRoomName());
            }
            // Only room type 1 is shown as private in red; every other value is shown as public in
            // black.
            if (room.getRoomType() == 1){
                holder.roomStatus.setText("私密房间");
                holder.roomStatus.setTextColor(Color.RED);
            }else{
                holder.roomStatus.setText("公开房间");
                holder.roomStatus.setTextColor(Color.BLACK);
            }
            holder.createTime.setText(TimeFormatUtils.getRoomCreateTime(room.getCreateTime()));
            // Member count from getRoomSize with the suffix 人, e.g. 5 becomes "5人".
            holder.roomNumber.setText(room.getRoomSize()+"人");
        }

        @NonNull
        @Override
        public ReceiveRewardHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ReceiveRewardHolder(LayoutInflater.from(RoomAllListActivity.this).inflate(R.layout.room_all_item, parent, false));
        }

        /**
         * vodId must contain "=" followed by an integer: split on "=", element 1 is parsed, so
         * "play?id=42" gives 42. Without "=" or with a non-number, the parse throws before any
         * request is sent.
         */
        private void intoRoom(Room room){
            loading.setLoadText("进入房间中...");
            loading.showLoad();
            String[] ids =  room.getVodId().split("=");
            // Joins the base and vodId with exactly one slash: base "srv/" gives "srv/" + vodId,
            // and base "srv" gives "srv" + "/" + vodId.
            String local = AppConfig.localServerUrl +( AppConfig.localServerUrl.endsWith("/") ? room.getVodId():("/"+room.getVodId()));
            AnalysisServiceFactory.generate().requestVideo(local,Integer.valueOf(ids[1])).enqueue(new ResultCallback<VideoInformation>() {
                @Override
                public void error(String message) {
                    loading.dismiss();
                    Toasty.error(RoomAllListActivity.this, message).show();
                }

                @Override
                public void success(VideoInformation data) {
                    loading.dismiss();
                    // Null data or an empty vod_play_url list shows the failure toast; in every
                    // case the loading view has already been dismissed above.
                    if (data == null || data.vod_play_url.size() == 0) {
                        Toasty.error(RoomAllListActivity.this, "进入房间失败，您当前无法进入该房间").show();
                    }

                }
            });
        }

        public class ReceiveRewardHolder extends RecyclerView.ViewHolder {
            TextView roomId;
            TextView roomStatus;
            TextView createTime;
            TextView roomNumber;

            public ReceiveRewardHolder(@NonNull View itemView) {
                super(itemView);
                roomId = itemView.findViewById(R.id.room_id);
                roomStatus = itemView.findViewById(R.id.room_status);
                createTime = itemView.findViewById(R.id.create_time);
                roomNumber = itemView.findViewById(R.id.room_number);

                itemView.findViewById(R.id.item).setOnClickListener(v -> {
                    // The tapped row's room is fetched again by id. Only a non-null result goes on
                    // to `intoRoom`, and errors are shown as a toast.
                    String roomId = rooms.get(getPosition()).getRoomId();
                    api.searchRoom(roomId).enqueue(new ResultCallback<Room>() {
                        @Override
                        public void error(String message) {
                            Toasty.error(RoomAllListActivity.this, message).show();
                        }

                        @Override
                        public void success(Room data) {
                            if (data != null){
                                intoRoom(data);
                            }
                        }
                    });
                });
            }
        }
    }
}
