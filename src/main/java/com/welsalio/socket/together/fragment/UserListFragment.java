/*
 * Shows the members of the current room in a list whose type is switched by a row of buttons,
 * fetched over HTTP and acted on over the activity's web socket. Tapping button i marks it
 * selected, stores i as the list type and calls requestUser. requestUser clears the list, shows
 * the loading view and enqueues a getUserList call with the device id, room number and type.
 * Replies fill the users list that the adapter renders, and a reply to an older request is dropped
 * by comparing its captured id with requestId. In type 0, each non-owner row opens a menu that,
 * when the local user owns the room, sends a socket command and may drop the row through
 * removeUser.
 */
package com.welsalio.socket.together.fragment;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjmore.wuyu.R;
import com.welsalio.GlobalBaseFragment;
import com.welsalio.app.adapter.BaseAdapter;
import com.welsalio.app.api.pojo.room.RoomUserData;
import com.welsalio.app.api.pojo.room.RoomUserInfo;
import com.welsalio.app.utlis.DeviceDataUtils;
import com.welsalio.app.utlis.often.LoadView;
import com.welsalio.app.utlis.often.NoDataView;
import com.welsalio.global.colorful.ThemeBuilder;
import com.welsalio.global.utils.TimeUtils;
import com.welsalio.global.window.PopWindow;
import com.welsalio.socket.core.AndroidWebSocketClient;
import com.welsalio.socket.core.message.AndroidClientWebSocketMessage;
import com.welsalio.socket.core.message.SocketMessage;
import com.welsalio.socket.http.CXServerCallback;
import com.welsalio.socket.http.ParamsBuilder;
import com.welsalio.socket.http.ServiceFactory;
import com.welsalio.socket.http.service.WebSocketService;
import com.welsalio.socket.together.TogetherActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户列表
 */
public class UserListFragment extends GlobalBaseFragment {
    private RecyclerView userListView;
    /**
     * List handed to userAdapter in onInitView and changed in place by requestUser, its callbacks
     * and removeUser, each change followed by an adapter notify call.
     */
    private List<RoomUserInfo> users;
    private UserListAdapter userAdapter;
    private LinearLayout buttonLayout;
    /**
     * Index of the selected button, sent as the type parameter and read by bindView: 0 shows the
     * online-time column and member actions, and any other value hides the time and offers only
     * the remove-from-blacklist action.
     */
    private int type = 0;
    /**
     * Stays true until the first onResume, so the initial request runs once and later resumes keep
     * the list as it was.
     */
    private boolean first = true;
    private LoadView loading;
    private NoDataView notData;
    private WebSocketService api;
    /**
     * Counts requestUser calls, so only the reply to the latest request fills the list.
     */
    private int requestId;

    /**
     * 更新按钮样式
     *
     * @param index 选中的按钮索引
     */
    private void updateStyle(int index) {
        // Clearing every child first leaves exactly one button selected; index must be a valid
        // child position, because getChildAt returns null otherwise and setSelected would then
        // throw.
        for (int i = 0; i < buttonLayout.getChildCount(); i++) {
            buttonLayout.getChildAt(i).setSelected(false);
        }
        buttonLayout.getChildAt(index).setSelected(true);
    }

    /**
     * Looks the row up by equals rather than by a position captured at bind time, since earlier
     * removals or a refill may have shifted it; a user no longer in the list, for example after a
     * new request cleared it, is ignored.
     */
    private void removeUser(RoomUserInfo userInfo) {
        int position = users.indexOf(userInfo);
        if (position < 0) {
            return;
        }
        users.remove(position);
        userAdapter.notifyItemRemoved(position);
        userAdapter.notifyItemChanged(position);
    }

    @Override
    public int getLayoutId() {
        return R.layout.together_user_fragment;
    }

    @Override
    public void onInitView() {
        // The list and adapter are built before the buttons get listeners, because a click calls
        // requestUser, which clears users and notifies userAdapter.
        users = new ArrayList<>();
        loading = new LoadView(getView());
        notData = new NoDataView(getView());
        api = ServiceFactory.create(WebSocketService.class);
        userAdapter = new UserListAdapter(getContext());
        userAdapter.setData(users);
        userListView = findViewById(R.id.user_list);
        userListView.setLayoutManager(new LinearLayoutManager(getContext()));
        userListView.setAdapter(userAdapter);
        buttonLayout = findViewById(R.id.button_layout);
        for (int i = 0; i < buttonLayout.getChildCount(); i++) {
            // Copied into an effectively final local so each listener captures its own index:
            // button 0 sets type 0, button 1 sets type 1, and so on.
            int index = i;
            buttonLayout.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    updateStyle(index);
                    type = index;
                    requestUser();
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (first) {
            first = false;
            requestUser();
            // Button 0 is highlighted to match the initial type of 0.
            updateStyle(0);
        }
    }

    /**
     * 请求数据
     */
    public void requestUser() {
        // The empty-state text is chosen up front for the current type but stays hidden until a
        // reply decides to show it.
        if (type == 1) {
            notData.setText("未添加黑名单成员");
        } else {
            notData.setText("当前没有房间成员");
        }
        notData.dismiss();
        loading.showLoad();
        // Clearing before the call stops rows of the previous type from showing under the loading
        // view.
        users.clear();
        userAdapter.notifyDataSetChanged();
        // The pre-incremented id is captured here; if another button is tapped before this reply
        // arrives, requestId moves on (for example to 3 while this callback holds 2) and onSuccess
        // returns without touching the list.
        final int request = ++requestId;
        api.getUserList(ParamsBuilder.get()
                .put("user_id", DeviceDataUtils.getDeviceId(getContext()))
                .put("room_number", ((TogetherActivity) getActivity()).room.room_number)
                .put("type", type)
                .build())
                .enqueue(new CXServerCallback<RoomUserData>(getContext()) {
            @Override
            public void onError(String msg) {
                // Any failure clears the list and shows the fixed not-owner message in the empty
                // view, whatever the error text was.
                users.clear();
                userAdapter.notifyDataSetChanged();
                notData.setText("你不是房主，无法获取到用户列表");
                notData.show();
                loading.dismiss();
            }

            @Override
            public void onSuccess(RoomUserData response) {
                if (request != requestId) {
                    return;
                }
                notData.dismiss();
                loading.dismiss();
                // A null reply, or one whose size is 0, shows the empty view; otherwise rows are
                // copied from response.data, whose own length drives the loop rather than size.
                if (response != null && response.size > 0) {
                    for (int i = 0; i < response.data.size(); i++) {
                        users.add(response.data.get(i));
                        userAdapter.notifyDataSetChanged();
                    }
                } else {
                    notData.show();
                }
            }
        });
    }

    /**
     * 用户列表适配器
     */
    public class UserListAdapter extends BaseAdapter<RoomUserInfo> {

        public UserListAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.together_user_item;
        }

        @Override
        public void bindView(BaseAdapter.Holder holder, RoomUserInfo userInfo, int position) {
            // One timestamp per bind is compared with the member's create_time to give the online
            // duration.
            long time = System.currentTimeMillis();
            holder.setText(R.id.user_name, userInfo.name);
            View view = holder.getView(R.id.button);
            TextView userName = holder.getView(R.id.user_name);
            // Colour and visibility are reset on every bind because row views are reused for other
            // members.
            userName.setTextColor(Color.BLACK);
            if (type == 0) {
                holder.setVisibility(R.id.user_time, true);
                long[] times = TimeUtils.timeDifference(userInfo.create_time, time);
                // The first element is shown as hours and the second as minutes: {0,0} gives just
                // the online label, {0,25} minutes only, {2,0} hours only, and {1,15} both, as 1
                // hour 15 minutes.
                if (times[0] == 0 && times[1] == 0) {
                    holder.setText(R.id.user_time, "在线");
                } else if (times[0] == 0) {
                    holder.setText(R.id.user_time, "在线：" + times[1] + "分钟");
                } else if (times[1] == 0) {
                    holder.setText(R.id.user_time, "在线：" + times[0] + "小时");
                } else {
                    holder.setText(R.id.user_time, "在线：" + times[0] + "小时" + times[1] + "分钟");
                }
                // Room-owner rows get no menu and a red name; every other member gets the action
                // button.
                if (!userInfo.homeowner) {
                    view.setVisibility(View.VISIBLE);
                    view.setOnClickListener(e -> {
                        PopWindow window = new PopWindow.PopWindowBuilder()
                                .setItemDesc("加入黑名单")
                                .setItemDesc("转让房主", Color.YELLOW)
                                .setItemDesc("踢出", Color.RED)
                                .build();
                        window.showRight(getActivity(), view);
                        window.setOnPopWindowListener(new PopWindow.OnPopWindowListener() {
                            @Override
                            public void onItemClick(int index) {
                                TogetherActivity togetherActivity = (TogetherActivity) getActivity();
                                // Menu choices act only when the local user is the room owner;
                                // otherwise the tap does nothing.
                                if (togetherActivity.isHomeowner) {
                                    AndroidWebSocketClient client = togetherActivity.socketClient;
                                    // All three entries send the same message type and option
                                    // level with the chosen member's user_id and differ only in
                                    // option type; entries 0 and 2 also drop the row at once,
                                    // while entry 1 leaves the list unchanged.
                                    if (index == 0) {
                                        client.send(new AndroidClientWebSocketMessage.Builder(getContext())
                                                .setMessageType(9001)
                                                .setOptionLevel(8002)
                                                .setOptionType(3010)
                                                .setBody(new SocketMessage.Builder()
                                                        .setReceiveUser(userInfo.user_id)
                                                        .build()).build());
                                        removeUser(userInfo);
                                    } else if (index == 1) {
                                        client.send(new AndroidClientWebSocketMessage.Builder(getContext())
                                                .setMessageType(9001)
                                                .setOptionLevel(8002)
                                                .setOptionType(3012)
                                                .setBody(new SocketMessage.Builder()
                                                        .setReceiveUser(userInfo.user_id)
                                                        .build()).build());
                                    } else if (index == 2) {
                                        client.send(new AndroidClientWebSocketMessage.Builder(getContext())
                                                .setMessageType(9001)
                                                .setOptionLevel(8002)
                                                .setOptionType(3013)
                                                .setBody(new SocketMessage.Builder()
                                                        .setReceiveUser(userInfo.user_id)
                                                        .build()).build());
                                        removeUser(userInfo);
                                    }
                                }
                            }

                            @Override
                            public void onDismiss() {

                            }
                        });
                    });
                } else {
                    view.setVisibility(View.GONE);
                    userName.setTextColor(Color.RED);
                }
            } else {
                // In the other list type the time column is hidden; members other than the owner
                // show in red with a single remove action, and the owner row uses the theme's list
                // text colour with no button.
                holder.setVisibility(R.id.user_time, false);
                if (!userInfo.homeowner) {
                    view.setVisibility(View.VISIBLE);
                    view.setOnClickListener(e -> {
                        PopWindow window = new PopWindow.PopWindowBuilder()
                                .setItemDesc("移除黑名单")
                                .build();
                        window.showRight(getActivity(), view);
                        window.setOnPopWindowListener(new PopWindow.OnPopWindowListener() {
                            @Override
                            public void onItemClick(int index) {
                                TogetherActivity togetherActivity = (TogetherActivity) getActivity();
                                if (togetherActivity.isHomeowner) {
                                    if (index == 0) {
                                        togetherActivity.socketClient.send(new AndroidClientWebSocketMessage.Builder(getContext())
                                                .setMessageType(9001)
                                                .setOptionLevel(8002)
                                                .setOptionType(3011)
                                                .setBody(new SocketMessage.Builder()
                                                        .setReceiveUser(userInfo.user_id)
                                                        .build()).build());
                                        // The row is removed locally right after the send, without
                                        // waiting for any server reply.
                                        removeUser(userInfo);
                                    }
                                }
                            }

                            @Override
                            public void onDismiss() {

                            }
                        });
                    });
                    userName.setTextColor(Color.RED);
                } else {
                    view.setVisibility(View.GONE);
                    userName.setTextColor(ThemeBuilder.getThemeStyle(R.attr.default_list_item_text_color).data);
                }
            }
        }
    }
}
