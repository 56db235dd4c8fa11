package com.welsalio.app.view;

import com.welsalio.chat.ChatRoomListActivity;

/**
 * The chat room screen under the name its dialog and runnable listeners use: the same screen as
 * {@link ChatRoomListActivity} (layout chat_room_activity, titled 聊天室).
 */
public class ChatRoomActivity extends ChatRoomListActivity {
}
