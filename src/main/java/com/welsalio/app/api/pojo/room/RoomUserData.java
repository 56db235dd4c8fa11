/*
 * Carries a member count and the member entries for one room.
 */
package com.welsalio.app.api.pojo.room;

import java.util.List;

/**
 * @Description: 房间内所有用户数据
 */
public class RoomUserData {
    public int size;
    public List<RoomUserInfo> data;
}
