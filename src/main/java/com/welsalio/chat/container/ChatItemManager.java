package com.welsalio.chat.container;

import com.welsalio.chat.http.entity.ChatItem;
import com.welsalio.hotfix.tinker.sample.android.util.AppContextHolder;
import com.welsalio.http.GsonSingleton;

import java.util.ArrayList;
import java.util.List;

/**
 * In-memory store of the chat conversations that the chat server sends ("query_chat_list"), with
 * their unread counts.
 */
public final class ChatItemManager {
    /**
     * This device's user id.
     */
    public static String currentUid = "";
    /**
     * The entry id of the conversation open on screen; "" when none is open.
     */
    public static String currentUserName = "";

    private static final List<ChatItem> chatItemList = new ArrayList<>();
    private static int unreadTotal;

    private ChatItemManager() {
    }

    /**
     * The conversation with this entry id, or null.
     */
    public static synchronized ChatItem getChatItem(String entryId) {
        for (ChatItem item : chatItemList) {
            if (item.entryId != null && item.entryId.equals(entryId)) {
                return item;
            }
        }
        return null;
    }

    public static synchronized List<ChatItem> getChatItemList() {
        return new ArrayList<>(chatItemList);
    }

    /**
     * Replaces the conversations with the server's list. Each keeps the unread count the server
     * sent for this device (the others' lines while it was away).
     */
    public static void updateChatList(List<ChatItem> items) {
        synchronized (ChatItemManager.class) {
            chatItemList.clear();
            if (items != null) {
                chatItemList.addAll(items);
            }
            unreadTotal = 0;
            for (ChatItem item : chatItemList) {
                unreadTotal += item.unreadCount;
            }
        }
    }

    public static synchronized int getUnreadTotal() {
        return unreadTotal;
    }

    /**
     * Recounts each conversation's unread messages from its saved read time and returns the total.
     */
    public static synchronized int updateUnReadCount() {
        int total = 0;
        for (ChatItem item : chatItemList) {
            if (AppContextHolder.application != null) {
                item.updateUnReadCount(AppContextHolder.application);
            }
            total += item.unreadCount;
        }
        unreadTotal = total;
        return total;
    }

    /**
     * The conversations and their messages as JSON text, for a log file.
     */
    public static synchronized String getLogInfo() {
        return "uid=" + currentUid + "\n" + GsonSingleton.getInstance().toJson(chatItemList);
    }
}
