/*
 * Streams a local file in chunks over a WebRTC data channel, or receives one; the same class
 * serves both ends. start announces the file as JSON text, the peer replies with its byte
 * position, and only that reply launches a background thread that sends binary chunks from that
 * offset and then signals completion. All incoming traffic arrives through the observer installed
 * in setChannel, which tells file bytes from control messages by the buffer's binary flag.
 * Callbacks raised with true reach the setListener listener through internalListener; those raised
 * with false reach the constructor's listener.
 */
package com.cx.p2p.core.file;

import com.cx.p2p.P2PManager;
import com.cx.p2p.core.DataChannelObserverAdapter;
import com.cx.p2p.core.P2PPeerConnection;
import com.cx.p2p.utils.JsonHelper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.UUID;

import org.webrtc.DataChannel;

// message types: 1001 file info, 2001 receiver's resume position, 1002 complete, 1003 error/stop
public class P2PFileTransferImpl implements P2PFileTransfer {
    private File file;
    private P2PPeerConnection peerConnection;
    /**
     * Gets the events raised with false: received bytes, messages from the peer, and errors from
     * sendError.
     */
    private OnP2PFileTransferListener initialListener;
    /**
     * Reached only through internalListener, so it gets the sending side's events.
     */
    private OnP2PFileTransferListener listener;
    private String fileName;
    /**
     * Opened only when the constructor finds the file; start, _update and the completion step
     * check it for null.
     */
    private RandomAccessFile fileAccess;
    /**
     * On the sender this is the next byte to send; on the receiver it is the count of bytes
     * received so far, and it goes back in the reply to the announcement.
     */
    private long currentReadByteIndex = 0;
    private long totalSize = 0;
    /**
     * Null until the first onPre; volatile because the sending thread polls it to notice a stop or
     * discontinue.
     */
    private volatile Status state;
    private DataChannel dataChannel;
    /**
     * Always the label of the current channel, set in setChannel, and passed to listeners as
     * transId.
     */
    private String channelId;
    /**
     * Sends a 1003 message with the text as its body, which the peer's observer turns into onError
     * rather than onStop, then reports the error to the constructor's listener. dataChannel must
     * already be set.
     */
    private void sendError(String errMsg) {
        FileMessage msg = new FileMessage();
        msg.setType(1003);
        msg.setBody(errMsg);
        dataChannel.send(new DataChannel.Buffer(ByteBuffer.wrap(serialize(msg).getBytes(StandardCharsets.UTF_8)),false));
        onError(errMsg,false);
        return;
    }
    /**
     * Each call starts a new thread, so the observer that triggers it returns at once; the thread
     * reads from currentReadByteIndex to the end of the file.
     */
    private void sendFileData(){
        new Thread() {
            @Override
            public void run() {
                // stays true unless the transfer is interrupted by a lost connection, a stop or an
                // error
                boolean completed=true;
                try {
                    // The offset comes from the receiver's reply, so a partly received file
                    // resumes instead of restarting.
                    fileAccess.seek(currentReadByteIndex);
                    // Chunk size comes from configuration, and the same array is reused for every
                    // read.
                    byte[] data=new byte[P2PManager.getInstance().getP2PConfiguration().getTransmissionSize()];
                    int dataSize=-1;
                    while ((dataSize=fileAccess.read(data))!=-1){
                        // Checked after each read but before sending, so on a stop the chunk just
                        // read is neither sent nor counted, and a later resume reads it again.
                        if(!peerConnection.isConnected()||state==Status.STOP){
                            completed=false;
                            break;
                        }
                        // Waits, polling every 100 ms, while 65535 or more bytes are still queued
                        // in the channel, so a large file does not pile up in its buffer.
                        while(dataChannel.bufferedAmount() >=65535L){
                            Thread.sleep(100);
                        }
                        // Advanced before the progress callback, so listeners see the position
                        // after this chunk: with 16384-byte chunks and a 40000-byte file, the
                        // reports are 16384, 32768 and 40000.
                        currentReadByteIndex+=dataSize;
                        dataChannel.send(new DataChannel.Buffer(ByteBuffer.wrap(data,0,dataSize),true));
                        // Copied to exactly the bytes read, because the next read overwrites data
                        // and the last chunk may fill it only partly.
                        onProgress(Arrays.copyOf(data,dataSize),true);
                    }
                }catch (Exception e){
                    // A failed read or send, or an interrupted sleep, is reported to the peer and
                    // also prevents the completion message.
                    completed=false;
                    sendError(e.getMessage());
                }finally {
                    // Completion is sent only when the loop reached the end of the file.
                    if(completed&&fileAccess!=null){
                        FileMessage msg = new FileMessage();
                        msg.setType(1002);
                        dataChannel.send(new DataChannel.Buffer(ByteBuffer.wrap(serialize(msg).getBytes(StandardCharsets.UTF_8)), false));
                        onComplete(true);
                    }
                }
            }
        }.start();

    }
    private String serialize(FileMessage fileMsg){
        return JsonHelper.getInstance().toJson(fileMsg);
    }
    /**
     * A null or missing file leaves both the channel and the file handle null, so start does
     * nothing and stop only notifies the listener.
     */
    public P2PFileTransferImpl(File file, P2PPeerConnection conn, P2PFileTransfer.OnP2PFileTransferListener listener) {
        peerConnection = conn;
        this.file=file;
        this.initialListener=listener;
        if (this.file != null && this.file.exists()) {
            fileName=this.file.getName();
            totalSize=this.file.length();
            try {
                // The channel is created before the file is opened so sendError has a channel to
                // report a failed open on; the random UUID gives each transfer its own label.
                setChannel(conn.createDataChannel("FILE-" + UUID.randomUUID().toString()));
                fileAccess = new RandomAccessFile(this.file, "r");
            } catch (FileNotFoundException e) {
                sendError(e.getMessage());
            }
        }
    }
    @Override
    public void start(){
        if(fileAccess!=null){
            FileMessage msg = new FileMessage();
            msg.setType(1001);
            msg.setFileName(fileName);
            msg.setTotalByteSize(file.length());
            dataChannel.send(new DataChannel.Buffer(ByteBuffer.wrap(serialize(msg).getBytes(StandardCharsets.UTF_8)),false));
            onPre(true);
        }
    }
    @Override
    public void stop(){
        FileMessage msg = new FileMessage();
        msg.setType(1003);
        if(dataChannel!=null){
            dataChannel.send(new DataChannel.Buffer(ByteBuffer.wrap(serialize(msg).getBytes(StandardCharsets.UTF_8)),false));
        }
        onStop(true);
    }

    /**
     * Replaces the channel with a new one under the same label, so channelId is unchanged, and
     * registers a fresh observer; it does nothing where no file is open.
     */
    public void _update() {
        if(fileAccess!=null){
            setChannel(peerConnection.createDataChannel(this.channelId));
        }
    }

    @Override
    public void destroy(){
        if(fileAccess!=null){
            try {
                fileAccess.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if(dataChannel!=null){
            try{
                dataChannel.close();
                dataChannel.dispose();
            }catch (Exception e){

            }
        }
    }
    @Override
    public Status getState(){
        return state;
    }
    @Override
    public long getTotalSize(){
       return totalSize;
    }
    @Override
    public long getCurrentReadByteIndex(){
        return currentReadByteIndex;
    }
    @Override
    public String getChannelId(){
        return this.channelId;
    }
    @Override
    public void seek(long currentReadByteIndex){
        this.currentReadByteIndex=currentReadByteIndex;
    }
    @Override
    public void setListener(OnP2PFileTransferListener listener) {
        this.listener = listener;
    }

    /**
     * true reports that the sender finished; false reports that the receiver got the completion
     * message.
     */
    public void onComplete(boolean useInternalListener){
        if(useInternalListener){
            if(internalListener!=null){
                internalListener.onComplete(peerConnection.getUID(),fileName,channelId);
            }
        }else{
            if(initialListener!=null){
                initialListener.onComplete(peerConnection.getUID(),fileName,channelId);
            }
        }
    }

    /**
     * Unlike the other callbacks, notifies both listeners; it also sets STOP, so a running send
     * loop exits without sending completion.
     */
    public void onDiscontinue(){
        state=Status.STOP;
        if(internalListener!=null){
            internalListener.onDiscontinue(peerConnection.getUID(),fileName,channelId);
        }
        if(initialListener!=null){
            initialListener.onDiscontinue(peerConnection.getUID(),fileName,channelId);
        }
    }

    public void onError(String errMsg,boolean useInternalListener){
        if(useInternalListener){
            if(internalListener!=null){
                internalListener.onError(peerConnection.getUID(),fileName,channelId,errMsg);
            }
        }else{
            if(initialListener!=null){
                initialListener.onError(peerConnection.getUID(),fileName,channelId,errMsg);
            }
        }
    }

    /**
     * Sets START on either end before notifying.
     */
    public void onPre(boolean useInternalListener){
        state=Status.START;
        if(useInternalListener){
            if(internalListener!=null){
                internalListener.onPre(peerConnection.getUID(),fileName,currentReadByteIndex,totalSize,channelId);
            }
        }else{
            if(initialListener!=null){
                initialListener.onPre(peerConnection.getUID(),fileName,currentReadByteIndex,totalSize,channelId);
            }
        }
    }

    /**
     * The index passed on already includes body.
     */
    public void onProgress(byte[] body,boolean useInternalListener){
        if(useInternalListener){
            if(internalListener!=null){
                internalListener.onProgress(peerConnection.getUID(),fileName,channelId,currentReadByteIndex,totalSize,body);
            }
        }else{
            if(initialListener!=null){
                initialListener.onProgress(peerConnection.getUID(),fileName,channelId,currentReadByteIndex,totalSize,body);
            }
        }
    }

    /**
     * Sets STOP before notifying, which is what the send loop checks.
     */
    public void onStop(boolean useInternalListener){
        state=Status.STOP;
        if(useInternalListener){
            if(internalListener!=null){
                internalListener.onStop(peerConnection.getUID(),fileName,channelId);
            }
        }else{
            if(initialListener!=null){
                initialListener.onStop(peerConnection.getUID(),fileName,channelId);
            }
        }
    }

    /**
     * Forwards the sending side's events to listener, which is read on each call, so setListener
     * can take effect after construction.
     */
    private OnP2PFileTransferListener internalListener =new OnP2PFileTransferListener() {
        @Override
        public void onPre(String peerUid, String fileName, long currIndex, long totalBytes,String transId) {
            if(listener!=null){
                listener.onPre(peerUid,fileName,currIndex, totalBytes,transId);
            }
        }

        @Override
        public void onProgress(String peerUid, String fileName, String transId,long currIndex, long totalBytes, byte[] body) {
            if(listener!=null){
                listener.onProgress(peerUid,fileName,transId,currIndex, totalBytes,body);
            }
        }

        @Override
        public void onError(String peerUid, String fileName, String transId,String errMsg) {
            if(listener!=null){
                listener.onError(peerUid,fileName,transId,errMsg);
            }
        }

        @Override
        public void onDiscontinue(String peerUid, String fileName, String transId) {
            if(listener!=null){
                listener.onDiscontinue(peerUid,fileName,transId);
            }
        }

        @Override
        public void onStop(String peerUid, String fileName, String transId) {
            if(listener!=null){
                listener.onStop(peerUid,fileName,transId);
            }
        }

        @Override
        public void onComplete(String peerUid, String fileName, String transId) {
            // Removes this transfer from the connection's data channel by its id before the
            // listener hears of completion.
            peerConnection.getDataChannel().removeFileTransfer(transId);
            if(listener!=null){
                listener.onComplete(peerUid,fileName,transId);
            }
        }
    };
    /**
     * Makes the channel current, takes its label as the id, and installs the observer that drives
     * the receiving side and the start of sending.
     */
    public void setChannel(DataChannel channel) {
        this.dataChannel = channel;
        this.channelId=this.dataChannel.label();
        this.dataChannel.registerObserver(new DataChannelObserverAdapter(){
            @Override
            public void onMessage(DataChannel.Buffer buffer) {
                int bodySize=buffer.data.remaining();
                byte[] body=new byte[bodySize];
                buffer.data.get(body);
                // Binary buffers are raw file bytes; text buffers are JSON control messages.
                if(buffer.binary){
                    currentReadByteIndex+=bodySize;
                    onProgress(body,false);
                }else{
                    FileMessage fileMessage=JsonHelper.getInstance().fromJson(new String(body,StandardCharsets.UTF_8), FileMessage.class);
                    if(fileMessage.getType()==1001){
                        // The receiver takes the name and size from the announcement, so its
                        // callbacks report the sender's values.
                        fileName=fileMessage.getFileName();
                        totalSize=fileMessage.getTotalByteSize();

                        // reply with the local position so the sender can resume from it
                        fileMessage.setCurrentReadByteIndex(currentReadByteIndex);
                        fileMessage.setType(2001);
                        dataChannel.send(new DataChannel.Buffer(ByteBuffer.wrap(serialize(fileMessage).getBytes(StandardCharsets.UTF_8)),false));
                        // The receiver's own onPre goes to the constructor's listener, with the
                        // position it just sent back.
                        onPre(false);
                    }else if(fileMessage.getType()==2001){
                        // resume sending from the receiver's position
                        currentReadByteIndex=fileMessage.getCurrentReadByteIndex();
                        // The sending side starts streaming only here, after the receiver has
                        // answered.
                        sendFileData();
                    }else if(fileMessage.getType()==1002){
                      onComplete(false);
                    }else if(fileMessage.getType()==1003&&fileMessage.getBody()!=null){
                        onError(fileMessage.getBody(),false);
                    }else if(fileMessage.getType()==1003){
                        onStop(false);
                    }
                }
            }
        });
    }
}
