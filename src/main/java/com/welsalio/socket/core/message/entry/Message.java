/*
 * Plain mutable chat message: a type code from Type, the sender's name, text, raw body bytes, a
 * timestamp and a flag for messages sent by this user.
 */
package com.welsalio.socket.core.message.entry;

//消息
public class Message {

    public int type= Type.TEXT;

    //用户名
    public String userName;

    //文本
    public String text;

    //时间戳
    public long time;

    //是否是自己发的消息
    public boolean isSelf;

    //二进制数据
    public byte[] body;

    @Override
    public String toString() {
        // The body bytes are left out, so binary content is never printed.
        return "Message{" +
                "type=" + type +
                ", userName='" + userName + '\'' +
                ", text='" + text + '\'' +
                ", time=" + time +
                ", isSelf=" + isSelf +
                '}';
    }

    /**
     * Codes for the type field; a new Message starts as TEXT until type is changed.
     */
    public static class Type{
        public static final int TEXT = 10001;
        public static final int TIPS = 10002;
        public static final int IMAGE = 10003;

    }
}
