/*
 * Plain data holder for a server response: signature, send time, level, type and an optional
 * SocketMessage body, exposed through getters, setters and a toString for logging.
 */
package com.welsalio.socket.core.message;

/**
 * 此类为服务器响应的消息
 * @ClassName AndroidClientResponseMessage
 */
public class AndroidClientResponseMessage {
    /**
     * 此消息的签名
     */
    private String sign;
    /**
     * 消息发送的时间
     */
    private long time;
    /**
     * 消息内容
     * 此消息有可能为空
     */
    private SocketMessage body;
    /**
     * 消息级别
     */
    private int level;
    /**
     * 消息类型
     */
    private int type;

    /**
     * May return null, since the body is optional and nothing here sets a default.
     */
    public SocketMessage getBody() {
        return body;
    }

    public int getLevel() {
        return level;
    }

    public String getSign() {
        return sign;
    }

    public long getTime() {
        return time;
    }

    public int getType() {
        return type;
    }

    public void setBody(SocketMessage body) {
        this.body = body;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // The body is appended through its own toString, so a missing body prints as null rather
        // than failing.
        return "AndroidClientResponseMessage{" +
                "sign='" + sign + '\'' +
                ", time=" + time +
                ", body=" + body +
                ", level=" + level +
                ", type=" + type +
                '}';
    }
}
