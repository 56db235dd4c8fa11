/*
 * Lists the user's chat rooms and conversations from ChatItemManager and keeps the list current
 * over the connection held by the ChatConnectionManager singleton. onInitView stops with an exit
 * dialog when there is no session token; otherwise it starts connecting, sets up pull-to-refresh
 * and registers onSocketMessageListener. onResume builds or rebuilds the adapter from
 * ChatItemManager and shows or hides the warning bar for the connection state. Socket messages are
 * handled on the UI thread to refresh the list, stop the refresh spinner and toggle the warning
 * bar. updateTitle puts the unread total in the title.
 */
package com.welsalio.chat;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.hjmore.wuyu.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.welsalio.GlobalBaseActivity;
import com.welsalio.app.adapter.BaseAdapter;
import com.welsalio.app.AppConfig;
import com.welsalio.app.utlis.SharedPrefUtils;
import com.welsalio.app.utlis.StringUtils;
import com.welsalio.app.view.dialog.DialogHelper;
import com.welsalio.chat.container.ChatItemManager;
import com.welsalio.chat.http.entity.ChatItem;
import com.welsalio.chat.message.BaseBody;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ChatRoomListActivity extends GlobalBaseActivity {

    private XRecyclerView listView;
    private ItemAdapter itemAdapter;
    /**
     * Blocking loading popup shown while the first connection is made; it is dismissed when a
     * query_chat_list reply arrives.
     */
    public LoadingPopupView baseLoading;

    @Override
    public int getLayoutId() {
        return R.layout.chat_room_activity;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The listener is removed here because the singleton outlives this activity and would
        // otherwise keep calling back into it.
        ChatConnectionManager.getInstance().removeOnMessageListener(onSocketMessageListener);
    }

    @Override
    public void onInitView() {
        // With no session token the activity stops after the dialog, so listView and itemAdapter
        // stay null; onResume and the message listener check for that.
        if (StringUtils.isEmpty(AppConfig.sessionToken)) {
            DialogHelper.showDialog(new AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage("聊天室暂时关闭，无法使用，请稍后重试!")
                    .setCancelable(false)
                    .setPositiveButton("退出", (dialogInterface, i) -> finish()));

            return;
        }

        baseLoading = new XPopup.Builder(this)
                .dismissOnTouchOutside(Boolean.FALSE)
                .asLoading("正在连接服务器...");


        SharedPrefUtils.putBoolean("enable_chat", true, this);
        // Stores the current time in milliseconds under chat_connection_duration; onRefresh
        // updates the same key.
        SharedPrefUtils.putLong("chat_connection_duration", System.currentTimeMillis(), this);
        ChatConnectionManager.getInstance().connect(this);
        listView = findViewById(R.id.list_view);
        listView.setLayoutManager(new LinearLayoutManager(this));
        listView.setItemAnimator(null);
        listView.setLoadingMoreEnabled(false);
        listView.setPullRefreshEnabled(true);

        listView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                SharedPrefUtils.putLong("chat_connection_duration", System.currentTimeMillis(), ChatRoomListActivity.this);
                // When connected, a query_chat_list request is sent and the reply, handled in
                // onSocketMessageListener, reloads the list and stops the spinner. When not
                // connected, a new connection is started instead, and notice_connection_success
                // stops the spinner.
                if (ChatConnectionManager.getInstance().isConnection()) {
                    ChatConnectionManager.getInstance().sendMessage(new BaseBody.Builder(ChatRoomListActivity.this)
                            .setType("query_chat_list")
                            .build()
                    );
                } else {
                    ChatConnectionManager.getInstance().connect(getThis());
                }
            }

            @Override
            public void onLoadMore() {

            }
        });

        // When not connected yet, the loading popup is shown and connect is called again; in both
        // branches the listener is registered.
        if (!ChatConnectionManager.getInstance().isConnection()) {
            baseLoading.show();
            ChatConnectionManager.getInstance().connect(this);
            ChatConnectionManager.getInstance().addOnMessageListener(onSocketMessageListener);
        } else {
            ChatConnectionManager.getInstance().addOnMessageListener(onSocketMessageListener);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // listView is null when onInitView stopped early for a missing session token, so nothing
        // is drawn then.
        if (listView != null) {
            List<ChatItem> chatItemList = ChatItemManager.getChatItemList();
            if (ChatConnectionManager.getInstance().isConnection()) {
                findViewById(R.id.warning_layout).setVisibility(View.GONE);
            } else {
                findViewById(R.id.warning_layout).setVisibility(View.VISIBLE);
            }


            // The adapter is created on the first resume from the manager's current list; later
            // resumes only reload it when the list changed.
            if (itemAdapter == null) {
                itemAdapter = new ItemAdapter(this, chatItemList);
                listView.setAdapter(itemAdapter);
            } else {
                if (itemAdapter.isEmpty()) {
                    itemAdapter.addAll(chatItemList);
                } else {
                    // When the sizes match, the list is reloaded only if some shown entryId is
                    // missing from the new list. For example, shown ids 1,2 against new ids 2,3
                    // set flag because 1 is absent, while 2,1 against 1,2 reload nothing. A size
                    // difference always reloads.
                    if (itemAdapter.getSize() == chatItemList.size()) {
                        boolean flag = false;
                        for (int i = 0; i < itemAdapter.getData().size(); i++) {
                            ChatItem item = itemAdapter.getData().get(i);
                            boolean flag2 = true;
                            for (int j = 0; j < chatItemList.size(); j++) {
                                if (item.entryId == chatItemList.get(j).entryId) {
                                    flag2 = false;
                                    break;
                                }
                            }
                            if (flag2) {
                                flag = true;
                                break;
                            }
                        }
                        if (flag) {
                            itemAdapter.setRefresh(true);
                            itemAdapter.addAll(chatItemList);
                        }
                    } else {
                        itemAdapter.setRefresh(true);
                        itemAdapter.addAll(chatItemList);
                    }

                }
            }
            itemAdapter.notifyDataSetChanged();
            updateTitle();
        }

    }

    /**
     * Socket callbacks can arrive off the main thread, so all view work is posted with
     * runOnUiThread. Messages that arrive before onResume has built the adapter are ignored.
     */
    private ChatSocketClient.OnSocketMessageListener onSocketMessageListener = new ChatSocketClient.OnSocketMessageListener() {
        @Override
        public void onMessage(BaseBody baseBody) {
            if (itemAdapter != null) {
                runOnUiThread(() -> {
                    // Only these four message types change the screen; any other type is dropped.
                    if ("send_message".equals(baseBody.type)) {
                        //发送消息成功
                        itemAdapter.notifyDataSetChanged();
                        updateTitle();
                    } else if ("query_chat_list".equals(baseBody.type)) {
                        //查看聊天列表
                        baseLoading.dismiss();
                        findViewById(R.id.warning_layout).setVisibility(View.GONE);
                        listView.refreshComplete();
                        List<ChatItem> chatItemList = ChatItemManager.getChatItemList();
                        itemAdapter.setRefresh(true);
                        itemAdapter.addAll(chatItemList);
                        updateTitle();
                    } else if ("notice_connection_success".equals(baseBody.type)) {
                        findViewById(R.id.warning_layout).setVisibility(View.GONE);
                        listView.refreshComplete();
                    } else if ("notice_connection_disconnected".equals(baseBody.type)) {
                        findViewById(R.id.warning_layout).setVisibility(View.VISIBLE);
                    }
                });
            }
        }
    };

    /**
     * A non-zero unread total goes in brackets after the title and is capped at 99+, so 5 shows
     * 聊天室(5) and 150 shows 聊天室(99+).
     */
    public void updateTitle() {
        if (ChatItemManager.getUnreadTotal() != 0) {
            String title;
            if (ChatItemManager.getUnreadTotal() > 99) {
                title = "聊天室(99+)";
            } else {
                title = "聊天室(" + ChatItemManager.getUnreadTotal() + ")";
            }
            ((TextView) findViewById(butterknife.R.id.title)).setText(title);
        } else {
            ((TextView) findViewById(butterknife.R.id.title)).setText("聊天室");
        }
    }

    public class ItemAdapter extends BaseAdapter<ChatItem> {

        /**
         * hh is the 12-hour clock, so updateTime adds a part-of-day prefix to tell morning from
         * evening.
         */
        private SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm");

        public ItemAdapter(Context context, List<ChatItem> data) {
            super(context, data);
        }

        @Override
        public int getLayoutId() {
            return R.layout.chat_item;
        }

        private void updateTime(Holder holder, ChatItem item) {
            Date date = new Date(item.getLatest().time);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            String time = timeFormat.format(date);
            // The hour is read in 24-hour form to choose the prefix, while the shown digits stay
            // 12-hour. For example, 14:30 becomes 下午02:30, 12:10 becomes 中午12:10, and 03:05
            // becomes 凌晨03:05.
            int hours = calendar.get(Calendar.HOUR_OF_DAY);
            if (hours < 0 || hours >= 0 && hours < 6) {
                time = "凌晨" + time;
            } else if (hours >= 6 && hours < 12) {
                time = "上午" + time;
            } else if (hours == 12) {
                time = "中午" + time;
            } else if (hours > 12 && hours < 18) {
                time = "下午" + time;
            } else if (hours >= 18) {
                time = "晚上" + time;
            }
            TextView time_view = (TextView) holder.getView(R.id.chat_time);
            time_view.setVisibility(View.VISIBLE);
            time_view.setText(time);
        }

        @Override
        public void bindView(Holder holder, ChatItem item, int pos) {
            holder.setText(R.id.chat_name, item.name);
            Glide.with(getContext())
                    .load(item.pic)
                    .error(R.mipmap.image_load_error)
                    .into((ImageView) holder.getView(R.id.pic));
            // The unread badge shows the exact count up to 99 and 99+ above that, and it is hidden
            // at zero or below.
            if (item.unreadCount > 0) {
                holder.getView(cn.haorui.sdk.R.id.tips).setVisibility(View.VISIBLE);
                int count = item.unreadCount;
                holder.setText(cn.haorui.sdk.R.id.tips, count > 99 ? "99+" : String.valueOf(count));
            } else {
                holder.getView(cn.haorui.sdk.R.id.tips).setVisibility(View.GONE);
            }

            String message = "";
            if (item.getLatest() != null) {
                ChatItem.Message m = item.getLatest();
                // Only text messages show their content; file, image and video messages show a
                // bracketed label, and unknown types show a not-supported notice.
                if ("txt".equals(m.type)) {
                    message = "[txt文件]";
                } else if ("image".equals(m.type)) {
                    message = "[图片]";
                } else if ("video".equals(m.type)) {
                    message = "[视频]";
                } else if ("text".equals(m.type)) {
                    message = m.content;
                } else {
                    message = "该版本不支持这个消息";
                }
                // In group entries the sender's name is put before the preview, joined with a
                // full-width colon.
                if ("group".equals(item.entryType)) {
                    holder.setText(R.id.chat_message, m.userName + "：" + message);
                } else {
                    holder.setText(R.id.chat_message, message);
                }
                updateTime(holder, item);
            } else {
                holder.setVisibility(R.id.chat_time, false);
                holder.setText(R.id.chat_message, "当前没有消息哦~");
            }

            holder.getView(cn.haorui.sdk.R.id.item).setOnClickListener(view -> {
                Intent intent = new Intent(getContext(), ChatActivity.class);
                // The chosen conversation is passed to ChatActivity only by its entryId.
                intent.putExtra("entry_id", item.entryId);
                startActivity(intent);
            });
        }
    }
}
