package com.cx.p2p.core.task.entry;

import com.cx.p2p.core.task.DataChannelTask;
import com.cx.p2p.core.task.TaskMessage;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import org.webrtc.DataChannel;

/**
 * A block of plain bytes; the receiver gets it through onData.
 */
public class ByteDataTask extends DataChannelTask {
    private final byte[] bytes;

    public ByteDataTask(DataChannel dataChannel, byte[] bytes) {
        super(dataChannel);
        this.bytes = bytes;
    }

    /**
     * Sends the task as a UTF-8 JSON TaskMessage carrying this task's id. Without a bound channel
     * nothing is sent; the task stays queued until the channel is bound.
     */
    @Override
    public void start() {
        if (dataChannel == null) {
            return;
        }
        TaskMessage message = new TaskMessage();
        message.setType(TaskMessage.Type.NOT_BINARY);
        message.setBody(bytes);
        byte[] json = toJson2(message).getBytes(StandardCharsets.UTF_8);
        dataChannel.send(new DataChannel.Buffer(ByteBuffer.wrap(json), false));
    }
}
