package com.welsalio.chat.http.entity;

/**
 * Deletion of a message: its id, the conversation (item_id is its entryId) and chat type.
 */
public class DeleteMessage {
    public String msg_id;
    public String item_id;
    public String chat_type;
    public long time;
}
