package com.welsalio.chat.http.entity;

/**
 * Update of a conversation's mute state (forbidden: 1 allowed, -1 muted) and notice.
 */
public class ChatInfo {
    public int forbidden;
    public String notice;
}
