package com.welsalio.app.api.pojo.user;

/**
 * A member of a watch-together room.
 */
public class RoomUser {
    private String user_id;
    private String user_name;

    public String getUserId() {
        return user_id;
    }

    public String getUserName() {
        return user_name;
    }
}
