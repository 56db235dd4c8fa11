/*
 * Contract for one file transfer over a peer connection: start, stop, seek and destroy control it,
 * getters report its progress, and every listener callback carries the peer's uid, the file name
 * and the transfer id.
 */
package com.cx.p2p.core.file;

public interface P2PFileTransfer {
    interface OnP2PFileTransferListener {
        void onPre(String peerUid, String fileName, long currIndex, long totalBytes, String transId);

        void onProgress(String peerUid, String fileName, String transId, long currIndex, long totalBytes, byte[] body);

        void onError(String peerUid, String fileName, String transId, String errMsg);

        void onDiscontinue(String peerUid, String fileName, String transId);

        void onStop(String peerUid, String fileName, String transId);

        void onComplete(String peerUid, String fileName, String transId);
    }
    /**
     * In the implementation, START is set when a transfer is announced and STOP after a stop or a
     * discontinue.
     */
    enum Status {
        START,
        STOP
    }

    void setListener(OnP2PFileTransferListener listener);

    void start();

    void stop();

    void seek(long currentReadByteIndex);

    void destroy();

    Status getState();

    long getTotalSize();

    long getCurrentReadByteIndex();

    String getChannelId();
}
