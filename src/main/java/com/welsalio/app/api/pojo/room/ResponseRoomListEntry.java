/*
 * Holds one page of room list results: a total count and the rooms.
 */
package com.welsalio.app.api.pojo.room;

import com.welsalio.socket.http.entry.Room;

import java.util.List;

/**
 * @Description: 房间列表
 */
public class ResponseRoomListEntry{
    public int size;//总数
    public List<Room> data;
}
