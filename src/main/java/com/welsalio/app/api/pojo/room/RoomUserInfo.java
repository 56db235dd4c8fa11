/*
 * Plain data holder for one member of a room, with identity, display data, entry time and an owner
 * flag.
 */
package com.welsalio.app.api.pojo.room;

/**
 * @Description: 房间成员信息实体类
 */
public class RoomUserInfo {
    public boolean homeowner;  // 是否是房主
    public String user_id;     // 用户id
    public String name;      // 用户昵称
    public String image_url;   // 用户头像
    public long create_time; // 进入房间时间

    /**
     * Prints every field for logging; the owner flag appears under the label isHomeowner rather
     * than its field name.
     */
    @Override
    public String toString() {
        return "User{" +
                "user_id='" + user_id + '\'' +
                ", name='" + name + '\'' +
                ", image_url='" + image_url + '\'' +
                ", create_time=" + create_time +
                ", isHomeowner=" + homeowner +
                '}';
    }
}
