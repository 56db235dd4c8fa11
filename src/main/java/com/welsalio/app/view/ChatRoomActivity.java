package com.welsalio.app.view;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjmore.wuyu.R;
import com.welsalio.GlobalBaseActivity;
import com.welsalio.app.AppConfig;
import com.welsalio.app.api.pojo.video.Message;
import com.welsalio.app.utlis.StringUtils;
import com.welsalio.app.view.ad.adapter.room.UserChatListAdapter;
import com.welsalio.chat.ChatConnectionManager;
import com.welsalio.chat.ChatSocketClient;
import com.welsalio.chat.container.ChatItemManager;
import com.welsalio.chat.http.entity.ChatItem;
import com.welsalio.chat.message.BaseBody;
import com.welsalio.http.GsonSingleton;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat room screen: one room of the chat server (extra "entry_id") as a list of
 * {@link UserChatListAdapter} rows, own lines on the right, and a line to send. Leaving asks
 * first. Without a chat session it only says the room is closed.
 */
public class ChatRoomActivity extends GlobalBaseActivity {

    private final List<Message> messages = new ArrayList<>();
    private UserChatListAdapter adapter;
    private RecyclerView list;
    private String entryId;

    /** The chat client keeps the room's messages; the screen redraws from them on the main thread. */
    private final ChatSocketClient.OnSocketMessageListener listener = body -> {
        if ("query_chat_list".equals(body.type) || "delete_message".equals(body.type)
                || ("send_message".equals(body.type) && entryId.equals(body.receiveUid))) {
            runOnUiThread(new ChatRoomRunnable(this));
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.user_chat_activity;
    }

    @Override
    public void onInitView() {
        if (StringUtils.isEmpty(AppConfig.sessionToken)) {
            new AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage("聊天室暂时关闭，无法使用，请稍后重试!")
                    .setCancelable(false)
                    .setPositiveButton("退出", new ChatRoomDialogListener(this))
                    .show();
            return;
        }
        entryId = getIntent().getStringExtra("entry_id");
        findViewById(R.id.exit).setOnClickListener(v -> onBackPressed());
        list = findViewById(R.id.list_view);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new UserChatListAdapter(this, "", ChatItemManager.currentUid, messages);
        list.setAdapter(adapter);
        EditText input = findViewById(R.id.input);
        findViewById(R.id.send_button).setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            if (text.isEmpty()) {
                return;
            }
            ChatItem.Message message = new ChatItem.Message();
            message.type = "text";
            message.content = text;
            message.uid = ChatItemManager.currentUid;
            ChatConnectionManager.getInstance().sendMessage(new BaseBody.Builder(this)
                    .setType("send_message")
                    .setRUID(entryId)
                    .setContext(GsonSingleton.getInstance().toJson(message))
                    .build());
            input.setText("");
        });
        ChatConnectionManager.getInstance().connect(this);
        ChatConnectionManager.getInstance().addOnMessageListener(listener);
        showMessages();
    }

    /**
     * Shows the room's messages as the chat client holds them: text or picture, own ones on the
     * right, the newest in view.
     */
    public void showMessages() {
        ChatItem item = ChatItemManager.getChatItem(entryId);
        if (item == null || isFinishing()) {
            return;
        }
        ((TextView) findViewById(R.id.title)).setText(item.name);
        messages.clear();
        for (ChatItem.Message m : new ArrayList<>(item.chatMessage)) {
            Message row = new Message();
            row.userId = m.uid;
            row.name = m.userName;
            row.message = m.content;
            row.type = "image".equals(m.type) ? 1 : 0;
            row.own = ChatItemManager.currentUid.equals(m.uid) ? 1 : 0;
            messages.add(row);
        }
        adapter.notifyDataSetChanged();
        list.scrollToPosition(messages.size() - 1);
    }

    @Override
    public void onBackPressed() {
        if (adapter == null) {
            finish();
            return;
        }
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("确定退出聊天室吗？")
                .setPositiveButton("确定", new ChatRoomDialogListener(this))
                .setNegativeButton("返回", new ChatRoomCancelListener(this))
                .show();
    }

    /** The leave dialog's confirm (or the closed room's "退出"): leaves the room. */
    public void onConfirmExitClick(DialogInterface dialog, int which) {
        finish();
    }

    /** The leave dialog's "返回": stays in the room. */
    public void onCancelExitClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ChatConnectionManager.getInstance().removeOnMessageListener(listener);
    }
}
