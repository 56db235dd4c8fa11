/*
 * Base for tasks that send data over a WebRTC data channel, giving each instance a random UUID
 * that is stamped onto every message it serialises.
 */
package com.cx.p2p.core.task;

import com.cx.p2p.utils.JsonHelper;

import java.util.UUID;

import org.webrtc.DataChannel;

public abstract class DataChannelTask implements P2PDataTask {
    protected String taskId;
    protected DataChannel dataChannel;

    public DataChannelTask(DataChannel dataChannel) {
        this.dataChannel = dataChannel;
        this.taskId = generateTaskId();
    }

    protected String generateTaskId() {
        return UUID.randomUUID().toString();
    }

    /**
     * Overwrites the message's taskId with this task's id before serialising, so the caller's
     * object is changed.
     */
    protected String toJson2(TaskMessage message) {
        message.setTaskId(taskId);
        return JsonHelper.getInstance().toJson(message);
    }

    @Override
    public String getTaskId() {
        return taskId;
    }

    /**
     * Swaps the channel in place while the taskId stays the same.
     */
    public void updateDataChannel(DataChannel dataChannel) {
        this.dataChannel = dataChannel;
    }

}
