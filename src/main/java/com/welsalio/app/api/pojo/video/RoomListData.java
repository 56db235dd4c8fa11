package com.welsalio.app.api.pojo.video;

import java.util.List;

/**
 * A page of rooms.
 */
public class RoomListData {
    public List<Room> roomList;
}
