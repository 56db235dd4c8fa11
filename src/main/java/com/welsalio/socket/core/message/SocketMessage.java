/*
 * Payload carried inside the socket messages. It always names a sender and receiver, and may carry
 * a text message, video playback state and room details. The constructor is private, so only the
 * Builder makes instances. In the Builder, each part must be created by its build method before
 * that part's setters are used.
 */
package com.welsalio.socket.core.message;

import com.welsalio.socket.core.message.entry.Message;
import com.welsalio.socket.core.message.entry.RoomInfo;
import com.welsalio.socket.core.message.entry.VideoInfo;

/**
 * @Description 此类为Socket传输的核心类
 */
public final class SocketMessage {
    /**
     * Public so the payload can be read and written field by field, as the Builder does.
     */
    public String send_user_id;
    public String receive_user_id;
    public Message message;
    public VideoInfo videoInfo;
    public RoomInfo roomInfo;

    private SocketMessage(){

    }

    @Override
    public String toString() {
        return "SocketMessage{" +
                "send_user_id='" + send_user_id + '\'' +
                ", receive_user_id='" + receive_user_id + '\'' +
                ", message=" + message +
                ", videoInfo=" + videoInfo +
                ", roomInfo=" + roomInfo +
                '}';
    }


    /**
     * Wraps a single instance; build returns that same object each time rather than a copy.
     */
    public static class Builder{
        private SocketMessage message;
        public Builder(){
            this.message = new SocketMessage();
        }
        public SocketMessage build(){
            return message;
        }
        /**
         * Calling this again replaces the RoomInfo and drops the room values set so far; the same
         * holds for buildTextMessage and buildVideoInfo.
         */
        public Builder buildRoomInfo(){
            message.roomInfo = new RoomInfo();
            return  this;
        }
        public Builder buildTextMessage(){
            message.message = new Message();
            return this;
        }
        public Builder buildVideoInfo(){
            message.videoInfo = new VideoInfo();
            return this;
        }
        /**
         * Needs buildVideoInfo first, else videoInfo is null and this throws; setPlaying,
         * setProgress and setEnableSpeed share this rule.
         */
        public Builder setIndex(int currentIndex){
            message.videoInfo.currentIndex = currentIndex;
            return this;
        }
        /**
         * Needs buildRoomInfo first, as does setRoomNumber, since both write into roomInfo.
         */
        public Builder setOpenness(boolean openness){
            message.roomInfo.openness = openness;
            return this;
        }
        public Builder setPlaying(boolean playing){
            message.videoInfo.playing = playing;
            return this;
        }
        public Builder setProgress(long currentProgress){
            message.videoInfo.currentProgress = currentProgress;
            return this;
        }
        public Builder setReceiveUser(String receiveUser){
            message.receive_user_id = receiveUser;
            return this;
        }
        public Builder setRoomNumber(String number){
            message.roomInfo.room_number = number;
            return this;
        }
        public Builder setSendUser(String sendUser){
            message.send_user_id = sendUser;
            return this;
        }
        /**
         * Needs buildTextMessage first, since message is null until then.
         */
        public Builder setText(String text){
            message.message.text = text;
            return this;
        }
        public Builder setEnableSpeed(boolean enableSpeed){
            message.videoInfo.enableSpeed = enableSpeed;
            return this;
        }
    }

}
