package com.cx.p2p.core.task.entry;

import com.cx.p2p.core.task.DataChannelTask;
import com.cx.p2p.core.task.TaskMessage;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import org.webrtc.DataChannel;

/**
 * A text message; the receiver gets it through onString.
 */
public class TextDataTask extends DataChannelTask {
    private final String text;

    public TextDataTask(DataChannel dataChannel, String text) {
        super(dataChannel);
        this.text = text;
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
        message.setType(TaskMessage.Type.TEXT);
        message.setBody(text.getBytes(StandardCharsets.UTF_8));
        byte[] json = toJson2(message).getBytes(StandardCharsets.UTF_8);
        dataChannel.send(new DataChannel.Buffer(ByteBuffer.wrap(json), false));
    }
}
