/*
 * Messaging surface of one peer connection. Text, plain bytes and binary bytes go out through the
 * send methods, and incoming data comes back through OnP2PDataChannelListener. File transfers are
 * created from local files and looked up or removed by channel name.
 */
package com.cx.p2p.core;

import com.cx.p2p.core.file.P2PFileTransfer;

import java.io.File;

import org.webrtc.DataChannel;

public interface P2PDataChannel {

    /**
     * In P2PDataChannelImpl, onString receives TEXT messages, onData receives NOT_BINARY ones and
     * onBinaryData receives BINARY ones.
     */
    interface OnP2PDataChannelListener {
        void onStateChange(DataChannel.State state);
        void onString(String text);
        void onData(byte[] data);
        void onBinaryData(byte[] data);
        void onError(String error);
    }

    /**
     * 给定一个本地存在的文件，创建一个P2PFileTransfer对象
     * @param file
     * @return
     */
    P2PFileTransfer createFileChannel(File file);

    P2PFileTransfer getFileTransfer(String channelName);

    void removeFileTransfer(String channelId);

    void sendByte(byte[] bytes);

    void sendBinaryByte(byte[] bytes);

    void sendText(String text);

    void setOnFileTransferListener(P2PFileTransfer.OnP2PFileTransferListener listener);

    void setOnP2PDataChannelListener(OnP2PDataChannelListener listener);
}
