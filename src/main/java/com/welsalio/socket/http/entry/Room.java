/*
 * Serializable room model passed to and returned from the room endpoints. Nested User describes
 * the owner, VideoData describes the video being played, and a free-form info map carries extra
 * fields. Constant holders list role codes, the room status codes (0 public, 1 private, 2
 * encrypted) and the info keys. VideoData can be built from explicit values or derived from a
 * VideoInformation record.
 */
package com.welsalio.socket.http.entry;

import com.welsalio.app.api.pojo.video.VideoInformation;

import java.io.Serializable;
import java.util.Map;

public class Room implements Serializable {
    public long room_id;

    /**
     * 房间号
     */
    public String room_number;

    /**
     * 房间名称
     */
    public String room_name;

    //类型父级id
    public  int type_pid;

    //类型id
    public int type_id;

    /**
     * 房间状态
     */
    public int status;

    /**
     * 房主信息
     */
    public User homeowner;

    /**
     * 房间用户数量
     */
    public int userSize;

    /**
     * 黑名单用户数量
     */
    public int blackSize;

    /**
     * 创建时间
     */
    public long create_time;

    /**
     * 视频信息
     */
    public VideoData videoData;

    /**
     * Map集合存储   房间的扩展信息
     */
    public Map<String, String> info;


    @Override
    public String toString() {
        // videoData is printed with Object's default toString, since VideoData defines none.
        return "Room{" +
                "room_id=" + room_id +
                ", room_number='" + room_number + '\'' +
                ", room_name='" + room_name + '\'' +
                ", type_pid=" + type_pid +
                ", type_id=" + type_id +
                ", status=" + status +
                ", homeowner=" + homeowner +
                ", userSize=" + userSize +
                ", blackSize=" + blackSize +
                ", create_time=" + create_time +
                ", videoData=" + videoData +
                ", info=" + info +
                '}';
    }

    //用户
    public static class User implements Serializable {

        /**
         * Only user_id is set here; name and image_url stay null, create_time 0, and role USER
         * until assigned.
         */
        public User(String user_id) {
            this.user_id = user_id;
        }

        /**
         * 用户id
         */
        public String user_id;

        /**
         * 用户名
         */
        public String name;

        /**
         * 头像url
         */
        public String image_url;

        /**
         * 角色
         */
        public int role = Role.USER;

        /**
         * 创建时间
         */
        public long create_time;


        @Override
        public String toString() {
            return "User{" +
                    "user_id='" + user_id + '\'' +
                    ", name='" + name + '\'' +
                    ", image_url='" + image_url + '\'' +
                    ", role=" + role +
                    ", create_time=" + create_time +
                    '}';
        }

        /**
         * Role codes stored in User.role: 0 for an ordinary member, 999 for the room owner.
         */
        public static class Role {



            public static final int USER = 0;
            public static final int HOMEOWNER = 999;
        }
    }


    //视频正在播放的信息
    public static class VideoData implements Serializable {

        //影视Id
        public int vod_id;

        /**
         * Neither constructor sets the source id; it stays null unless assigned directly.
         */
        public String sourceId;

        //影视类型父级id
        public int type_pid;

        //影视类型ID
        public int type_id;

        /**
         * 当前进度
         */
        public long currentProgress;

        /**
         * 影视总集数
         */
        public int total;

        /**
         * 当前播放 影视集位
         */
        public int currentIndex;

        /**
         * 图片
         */
        public String pic;

        //海报图
        public String pic_slide;

        /**
         * 影视名称
         */
        public String name;

        /**
         * currentProgress and sourceId are not parameters, so they start at 0 and null; type_id
         * comes before type_pid in the argument list.
         */
        public VideoData(int vod_id, int type_id, int type_pid, String pic,  String pic_slide, String name, int total) {
            this.vod_id = vod_id;
            this.type_id = type_id;
            this.type_pid=type_pid;
            this.total = total;
            // Playback always begins at episode 1.
            this.currentIndex = 1;
            this.pic = pic;
            this.pic_slide = pic_slide;
            this.name = name;
        }

        public  VideoData(VideoInformation information){
           // A null record returns early and leaves every field at its default, so currentIndex
           // and total are both 0.
           if(information==null){
               return;
           }
            this.vod_id          = information.vod_id;
            this.type_id         = information.type_id;
            // type_pid is taken from type_id_1 on the source record.
            this.type_pid        = information.type_id_1;
            // With isFill true the episode count is the size of getMaxSource()'s data list;
            // otherwise it comes from the first vod_play_url entry, so a first entry with 12 items
            // gives total 12 and an empty vod_play_url gives 0.
            if (information.isFill()) {
                this.total = information.getMaxSource().data.size();
            } else {
                this.total=information.vod_play_url.size()>0?information.vod_play_url.get(0).data.size():0;
            }
            this.currentIndex    = 1;
            this.pic             = information.vod_pic;
            this.pic_slide       = information.vod_pic_slide;
            this.name            = information.vod_name;
        }

    }


    /**
     * Keys for the info map; AUTHORIZE_CODE names the entry that holds a room's authorize code.
     */
    public static class Info {

        /**
         * 授权码 字段
         */
        public static final String AUTHORIZE_CODE = "AUTHORIZE_CODE";
    }


    /**
     * 房间的状态
     */
    public static class Status {

        //公开房间
        public static final int PUBLIC = 0;

        //私密房间
        public static final int PRIVATE = 1;

        //加密房间
        public static final int ENCRYPTION = 2;
    }

}
