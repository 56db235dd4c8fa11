/*
 * Builds the binary frame sent for voice or image data. getByteBuffer serialises the type, option
 * and send time to JSON with fastjson, then writes a one-byte header length, the JSON bytes and
 * the raw body in that order. The reader must split the frame by that first byte.
 */
package com.welsalio.socket.core.message;

import com.alibaba.fastjson.JSON;
import com.welsalio.socket.core.message.entry.Option;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * 二进制消息
 * 分为几个部分
 * 1.头部长度,占一个字节
 * 2.结构描述头,JSON格式,含消息类型、描述及发送时间
 * 3.消息内容
 */
public final class AndroidClientWebSocketBinaryMessage {
    /**
     * 消息类型
     */
    private int messageType;

    /**
     * 发送消息时的时间
     */
    private long sendTime;

    /**
     * 消息内容的描述
     */
    private Option option;

    /**
     * 消息内容
     */
    private byte[] body;

    public byte[] getBody() {
        return body;
    }

    /**
     * 自定义返回的字节数组
     *
     * @return 由头部长度、结构描述头及消息内容组成的缓冲区
     */
    public ByteBuffer getByteBuffer() {
        // The map keys become the JSON field names the receiver reads, so renaming one changes the
        // wire format.
        Map<String, Object> map = new HashMap<>();
        map.put("messageType", this.messageType);
        map.put("option", this.option);
        map.put("sendTime", this.sendTime);
        String s = JSON.toJSONString(map);
        byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
        // Capacity is JSON length plus one length byte plus body length; for 40 JSON bytes and a
        // 1000-byte body that is 1041. The body must be set first, or this line throws a
        // NullPointerException.
        ByteBuffer byteBuffer = ByteBuffer.allocate(bytes.length + 1 + body.length);
        // Only the low eight bits of the length are kept, so a header above 255 bytes cannot be
        // recovered; 300 bytes would be written as 44.
        byteBuffer.put((byte) bytes.length);
        byteBuffer.put(bytes);
        byteBuffer.put(body);
        // The buffer's position is left at its end after the puts, so a caller must flip or rewind
        // it before reading or sending its contents.
        return byteBuffer;
    }

    public int getMessageType() {
        return messageType;
    }

    public Option getOption() {
        return option;
    }

    public long getSendTime() {
        return sendTime;
    }

    public void setBody(byte[] body) {
        this.body = body;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public void setOption(Option option) {
        this.option = option;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    @Override
    public String toString() {
        return "AndroidClientWebSocketBinaryMessage{" +
                "messageType=" + messageType +
                ", sendTime=" + sendTime +
                ", option=" + option +
                ", body=" + Arrays.toString(body) +
                '}';
    }




}
