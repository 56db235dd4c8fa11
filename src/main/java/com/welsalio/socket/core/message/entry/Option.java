/*
 * Holds a user id and room number, both set by the constructor and both replaceable through
 * setters, plus an isSelf flag that starts false and changes only through setSelf.
 */
package com.welsalio.socket.core.message.entry;

//用户的简单信息
public class Option {

    //用户id
    private String userId;

    //房间号
    private String room_number;

    public Option(String userId, String room_number) {
        this.userId = userId;
        this.room_number = room_number;
    }

    //是否是自己
    private boolean isSelf;

    public String getRoom_number() {
        return room_number;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isSelf() {
        return isSelf;
    }

    public void setRoom_number(String room_number) {
        this.room_number = room_number;
    }

    public void setSelf(boolean self) {
        isSelf = self;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // Prints only userId and room_number; isSelf is left out.
        return "Option{" +
                "userId='" + userId + '\'' +
                ", room_number='" + room_number + '\'' +
                '}';
    }
}
