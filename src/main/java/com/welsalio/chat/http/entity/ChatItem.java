package com.welsalio.chat.http.entity;

import android.content.Context;
import android.graphics.Bitmap;

import com.welsalio.app.utlis.SharedPrefUtils;
import com.welsalio.chat.container.ChatItemManager;

import java.util.ArrayList;
import java.util.List;

/**
 * A chat conversation ("group" or "friend") with its messages. forbidden: 1 speaking allowed,
 * -1 muted.
 */
public class ChatItem {
    public String entryId;
    public String entryType;
    public String name;
    public String pic;
    public int forbidden;
    public String notice;
    public int unreadCount;
    public List<Message> chatMessage = new ArrayList<>();

    /**
     * The last message, or null when there is none.
     */
    public Message getLatest() {
        return chatMessage == null || chatMessage.isEmpty() ? null : chatMessage.get(chatMessage.size() - 1);
    }

    public void addMessage(Message message) {
        if (chatMessage == null) {
            chatMessage = new ArrayList<>();
        }
        chatMessage.add(message);
    }

    /**
     * Removes the message with this id.
     */
    public void removeDeleteMsg(String msgId) {
        if (chatMessage != null && msgId != null) {
            for (int i = chatMessage.size() - 1; i >= 0; i--) {
                if (msgId.equals(chatMessage.get(i).msg_id)) {
                    chatMessage.remove(i);
                }
            }
        }
    }

    /**
     * Counts the messages newer than the read time saved under "chat_read_pre-" + entryId (ms);
     * this device's own lines are never unread.
     */
    public void updateUnReadCount(Context context) {
        long readTime = SharedPrefUtils.getLong("chat_read_pre-" + entryId, 0, context);
        int count = 0;
        if (chatMessage != null) {
            for (Message message : chatMessage) {
                if (message.time > readTime && !ChatItemManager.currentUid.equals(message.uid)) {
                    count++;
                }
            }
        }
        unreadCount = count;
    }

    /**
     * One message. type: "text", "image", "video", "txt", a file type, or a log type; time in ms;
     * chatType "friend" or "group". The transient fields are local display state.
     */
    public static class Message {
        public String msg_id;
        public String type;
        public String content;
        public String uid;
        public String userName;
        public long time;
        public String chatType;
        public String fileName;
        public long fileSize;
        public transient Bitmap frame;
        public transient int progress;
        public transient boolean isLocal;
    }
}
