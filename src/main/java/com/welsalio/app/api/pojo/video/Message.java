package com.welsalio.app.api.pojo.video;

/**
 * A chat message of a room; own is 1 for the user's own messages.
 */
public class Message {
    public String userId;
    public String name;
    public String message;
    public int type;
    public int own;
}
