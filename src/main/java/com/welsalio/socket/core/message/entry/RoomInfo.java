/*
 * Public-field snapshot of a room's number, user count, openness and whether the current user owns
 * it.
 */
package com.welsalio.socket.core.message.entry;

//房间基本信息
public class RoomInfo {

    //房间号
    public String room_number;

    //是否是房主
    public boolean isHomeowner;

    //房间人数
    public int user_size;

    //是否公开
    public boolean openness;

    @Override
    public String toString() {
        // openness is not printed.
        return "RoomInfo{" +
                "room_number='" + room_number + '\'' +
                ", isHomeowner=" + isHomeowner +
                ", user_size=" + user_size +
                '}';
    }
}
