package com.welsalio.app.api.pojo.video;

/**
 * A watch-together room in the room list. create_time is in milliseconds; vod_id has the form
 * "path?ids=ID" (relative to the API base).
 */
public class Room {
    private String room_id;
    private String room_name;
    private int room_type;
    private int room_size;
    private long create_time;
    private String vod_id;

    public String getRoomId() {
        return room_id;
    }

    public String getRoomName() {
        return room_name;
    }

    public int getRoomType() {
        return room_type;
    }

    public int getRoomSize() {
        return room_size;
    }

    public long getCreateTime() {
        return create_time;
    }

    public String getVodId() {
        return vod_id;
    }
}
