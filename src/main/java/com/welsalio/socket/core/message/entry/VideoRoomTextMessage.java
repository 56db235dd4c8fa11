/*
 * Bean for one danmaku-style text in a video room: the room number, sender and receiver ids, the
 * text and its color held as a string. Each field has a plain getter and setter and starts null,
 * and none of the setters check their input.
 */
package com.welsalio.socket.core.message.entry;

//视频弹幕专用文本信息
public class VideoRoomTextMessage {

    private String room_number;
    private String send_user_id;
    private String receive_user_id;
    private String text;
    /**
     * Color is kept as free text; no format is checked or converted here.
     */
    private String color;

    public String getColor() {
        return color;
    }

    public String getReceive_user_id() {
        return receive_user_id;
    }

    public String getRoom_number() {
        return room_number;
    }

    public String getSend_user_id() {
        return send_user_id;
    }

    public String getText() {
        return text;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setReceive_user_id(String receive_user_id) {
        this.receive_user_id = receive_user_id;
    }

    public void setRoom_number(String room_number) {
        this.room_number = room_number;
    }

    public void setSend_user_id(String send_user_id) {
        this.send_user_id = send_user_id;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        // Prints all five fields, so a field that was never set shows as the word null.
        return "VideoRoomTextMessage{" +
                "room_number='" + room_number + '\'' +
                ", send_user_id='" + send_user_id + '\'' +
                ", receive_user_id='" + receive_user_id + '\'' +
                ", text='" + text + '\'' +
                ", color='" + color + '\'' +
                '}';
    }
}
