/*
 * Per-connection messaging layer with acknowledged delivery. Each send wraps its payload in a task
 * that is kept in the tasks map and started at once only if the peer is connected. The receiver
 * answers with the task id on a "response" channel, which deletes the task, so resumeTransfers
 * restarts only unacknowledged tasks. Incoming messages on the bound channel are JSON TaskMessage
 * objects; each is acknowledged and then dispatched by type. File transfers live in a second map
 * keyed by channel name, and an incoming file channel is either matched by its label or given a
 * new receiving transfer.
 */
package com.cx.p2p.core;

import com.cx.p2p.core.file.P2PFileTransfer;
import com.cx.p2p.core.file.P2PFileTransferImpl;
import com.cx.p2p.core.task.DataChannelTask;
import com.cx.p2p.core.task.P2PDataTask;
import com.cx.p2p.core.task.TaskMessage;
import com.cx.p2p.core.task.entry.BinaryDataTask;
import com.cx.p2p.core.task.entry.ByteDataTask;
import com.cx.p2p.core.task.entry.TextDataTask;
import com.cx.p2p.utils.JsonHelper;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.webrtc.DataChannel;

public class P2PDataChannelImpl implements P2PDataChannel {
    /**
     * Both maps belong to this instance. Pending tasks and transfers of this peer connection
     * therefore live in one place and outlive any single channel binding.
     */
    private Map<String, P2PDataTask> tasks = new ConcurrentHashMap<>();
    private Map<String, P2PFileTransfer> fileTransfers = new ConcurrentHashMap<>();
    private P2PPeerConnection peerConnection;
    private DataChannel dataChannel;
    private OnP2PDataChannelListener dataChannelListener;
    private P2PFileTransfer.OnP2PFileTransferListener fileTransferListener;
    private DataChannel responseChannel;

    /**
     * Handed to every transfer this class creates. On completion the transfer leaves the map
     * before the listener hears of it, so resumeTransfers will not restart it. Other events pass
     * through unchanged, and all events are dropped while no listener is set.
     */
    private P2PFileTransfer.OnP2PFileTransferListener fileTransferForwarder = new P2PFileTransfer.OnP2PFileTransferListener() {
        @Override
        public void onComplete(String uid, String desFullName, String channelId) {
            P2PDataChannelImpl.this.removeFileTransfer(channelId);
            if (fileTransferListener != null)
                P2PDataChannelImpl.this.fileTransferListener.onComplete(uid, desFullName, channelId);
        }

        @Override
        public void onDiscontinue(String uid, String desFullName, String channelId) {
            if (fileTransferListener != null)
                P2PDataChannelImpl.this.fileTransferListener.onDiscontinue(uid, desFullName, channelId);
        }

        @Override
        public void onError(String uid, String desFullName, String channelId, String msg) {
            if (fileTransferListener != null)
                P2PDataChannelImpl.this.fileTransferListener.onError(uid, desFullName, channelId, msg);
        }

        @Override
        public void onPre(String uid, String desFullName, long total, long current, String channelId) {
            if (fileTransferListener != null)
                P2PDataChannelImpl.this.fileTransferListener.onPre(uid, desFullName, total, current, channelId);
        }

        @Override
        public void onProgress(String uid, String desFullName, String channelId, long total, long offset, byte[] bytes) {
            if (fileTransferListener != null)
                P2PDataChannelImpl.this.fileTransferListener.onProgress(uid, desFullName, channelId, total, offset, bytes);
        }

        @Override
        public void onStop(String uid, String desFullName, String channelId) {
            if (fileTransferListener != null)
                P2PDataChannelImpl.this.fileTransferListener.onStop(uid, desFullName, channelId);
        }
    };
    public P2PDataChannelImpl(P2PPeerConnection peerConnection) {
        this.peerConnection = peerConnection;
    }


    /**
     * The task is stored before it starts, so it stays pending until the response channel returns
     * its id; while disconnected it waits for resumeTransfers.
     */
    private void submitTask(P2PDataTask task) {
        tasks.put(task.getTaskId(), task);
        if (peerConnection.isConnected()) {
            task.start();
        }
    }

    @Override
    public P2PFileTransfer createFileChannel(File file) {
        // Stores the transfer under its channel id, in the same map that bindFileChannel searches
        // by channel label.
        P2PFileTransferImpl fileTransfer = new P2PFileTransferImpl(file, peerConnection, fileTransferForwarder);
        fileTransfers.put(fileTransfer.getChannelId(), fileTransfer);
        return fileTransfer;
    }

    /**
     * Signals every transfer but keeps each one in the map, so resumeTransfers can restart it
     * later. The cast holds because this class stores only P2PFileTransferImpl objects.
     */
    protected void discontinueFileTransfers() {
        for (P2PFileTransfer transfer: fileTransfers.values()) {
            P2PFileTransferImpl fileTransfer = (P2PFileTransferImpl) transfer;
            fileTransfer.onDiscontinue();
        }
    }
    /**
     * Restarts the tasks still waiting for acknowledgement, then refreshes and restarts every
     * transfer still in the map.
     */
    protected void resumeTransfers() {
        // 1.  数据块
        for (P2PDataTask task: tasks.values()) {
            task.start();
        }
        // 2.  文件
        for (P2PFileTransfer transfer: fileTransfers.values()) {
            P2PFileTransferImpl fileTransfer = (P2PFileTransferImpl) transfer;
            fileTransfer._update();
            fileTransfer.start();
        }
    }

    @Override
    public P2PFileTransfer getFileTransfer(String channelName) {
        if (fileTransfers.containsKey(channelName)) {
            return fileTransfers.get(channelName);
        }
        return null;
    }

    /**
     * The response channel is created before the observer is registered, so acknowledgements have
     * a channel to go out on once messages arrive. Pending tasks are then pointed at the new
     * channel, which requires every stored task to be a DataChannelTask.
     */
    protected void bindDataChannel(final DataChannel channel) {
        this.dataChannel = channel;
        bindResponseChannel(peerConnection.createDataChannel("response"));
        this.dataChannel.registerObserver(new DataChannelObserverAdapter(){
            @Override
            public void onStateChange() {
                if (dataChannelListener != null)
                    dataChannelListener.onStateChange(channel.state());
            }

            @Override
            public void onMessage(DataChannel.Buffer buffer) {
                // Copies only the bytes remaining in the buffer, then decodes them as UTF-8 JSON
                // into a TaskMessage.
                byte[] data = new byte[buffer.data.remaining()];
                buffer.data.get(data);
                String jsonData = new String(data, StandardCharsets.UTF_8);
                TaskMessage message = JsonHelper.getInstance().fromJson(jsonData,TaskMessage.class);
                // 回复任务id，通知发送方已收到
                responseChannel.send(new DataChannel.Buffer(ByteBuffer.wrap(message.getTaskId().getBytes(StandardCharsets.UTF_8)), false));
                // The acknowledgement goes out even when no listener is set, so the sender drops
                // the task whether or not anything here consumes it. A TEXT body is decoded as
                // UTF-8, and a type outside the three handled ones reaches no callback.
                if (dataChannelListener != null) {
                    if (message.getType() == TaskMessage.Type.TEXT) {
                        dataChannelListener.onString(new String(message.getBody(), StandardCharsets.UTF_8));
                        return;
                    }
                    if (message.getType() == TaskMessage.Type.NOT_BINARY) {
                        dataChannelListener.onData(message.getBody());
                    } else if (message.getType() == TaskMessage.Type.BINARY) {
                        dataChannelListener.onBinaryData(message.getBody());
                    }
                }
            }
        });

        for (P2PDataTask item: tasks.values()) {
            DataChannelTask task = (DataChannelTask) item;
            task.updateDataChannel(this.dataChannel);
        }
    }
    /**
     * A label already in the map belongs to a local sending transfer that is waiting for its
     * channel. An unknown label creates a receiving transfer with no file, stored under that
     * label.
     */
    protected void bindFileChannel(DataChannel channel) {
        P2PFileTransfer fileTransfer;
        if (fileTransfers.containsKey(channel.label())) {
            fileTransfer = fileTransfers.get(channel.label());
        } else {
            fileTransfer = new P2PFileTransferImpl(null, peerConnection, fileTransferForwarder);
            fileTransfers.put(channel.label(), fileTransfer);
        }
        ((P2PFileTransferImpl)fileTransfer).setChannel(channel);
    }

    /**
     * Each message on this channel is a task id from the peer. Removing it ends retries for that
     * task, and an unknown id changes nothing.
     */
    protected void bindResponseChannel(DataChannel channel) {
        this.responseChannel = channel;
        this.responseChannel.registerObserver(new DataChannelObserverAdapter(){
            @Override
            public void onMessage(DataChannel.Buffer buffer) {
                byte[] data = new byte[buffer.data.remaining()];
                buffer.data.get(data);
                String taskId = new String(data, StandardCharsets.UTF_8);
                tasks.remove(taskId);
            }
        });

    }

    @Override
    public void removeFileTransfer(String name) {
        if (fileTransfers.containsKey(name)){
            fileTransfers.remove(name);
        }
    }

    @Override
    public void sendByte(byte[] bytes) {
        ByteDataTask task = new ByteDataTask(dataChannel,bytes);
        submitTask(task);
    }

    @Override
    public void sendBinaryByte(byte[] bytes) {
        BinaryDataTask task = new BinaryDataTask(dataChannel,bytes);
        submitTask(task);
    }

    @Override
    public void sendText(String text) {
        TextDataTask task = new TextDataTask(dataChannel, text);
        submitTask(task);
    }

    @Override
    public void setOnFileTransferListener(P2PFileTransfer.OnP2PFileTransferListener listener) {
        this.fileTransferListener = listener;
    }

    @Override
    public void setOnP2PDataChannelListener(OnP2PDataChannelListener listener) {
        this.dataChannelListener = listener;
    }
}
