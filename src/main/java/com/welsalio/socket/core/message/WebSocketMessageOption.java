/*
 * Carries the control options of one message: a level, an operation type and subtype, a target
 * range, the acting client's id and name, and a free-form info map. The nested classes list the
 * codes and keys meant for these fields. The info map is made lazily by putInfo, so reads must
 * allow for it being null.
 */
package com.welsalio.socket.core.message;

import java.util.HashMap;
import java.util.Map;

/**
 * 此类用于描述消息针对于某一个客户或者多个客户的控制选项
 */
public final  class WebSocketMessageOption {
    /**
     * 消息级别
     * 此等级有两个选项:
     * 普通消息:8001
     * 控制消息:8002
     */
    private int level = 8001;
    /**
     * 操作的类型
     */
    private int type;
    /**
     * 操作的范围,见{@link Range}
     */
    private int range;
    /**
     * 进行操作的用户唯一标识
     */
    private String clientId;
    /**
     * 子类型
     */
    private int subtype;
    /**
     * 用户名字
     */
    private String clientName;
    /**
     * 附加信息,见{@link Info}
     */
    private Map<String,Object> info;

    /**
     * Null until set; AndroidClientWebSocketMessage.Builder checks this to decide whether to apply
     * its default id.
     */
    public String getClientId() {
        return clientId;
    }

    public String getClientName() {
        return clientName;
    }
    /**
     * Returns null in three cases: the map does not exist yet, the key is absent, or the key maps
     * to null.
     */
    public Object getInfo(String key){
        if(info == null){
            return null;
        }
        return info.get(key);
    }

    /**
     * Returns the map itself, so changes through it change this option; it is null until putInfo
     * or setInfo runs.
     */
    public Map<String, Object> getInfo() {
        return info;
    }

    /**
     * Starts at 8001, the same code as Level.ORDINARY, so a message counts as ordinary unless set
     * otherwise.
     */
    public int getLevel() {
        return level;
    }

    public int getRange() {
        return range;
    }


    public int getSubtype() {
        return subtype;
    }

    public int getType() {
        return type;
    }


    /**
     * Creates a HashMap on first use; a repeated key replaces the earlier value.
     */
    public void putInfo(String key,Object value){
        if(info == null){
            info = new HashMap<>();
        }
        info.put(key,value);
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    /**
     * Stores the given map as is, so later putInfo calls write into the caller's map; passing null
     * makes the next putInfo start a new one.
     */
    public void setInfo(Map<String, Object> info) {
        this.info = info;
    }

    /**
     * Any int is accepted; nothing checks it against the Level codes.
     */
    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * Expected to be one of the Range codes; no check is made.
     */
    public void setRange(int range) {
        this.range = range;
    }
    public void setSubtype(int subtype) {
        this.subtype = subtype;
    }
    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "WebSocketMessageOption{" +
                "level=" + level +
                ", type=" + type +
                ", range=" + range +
                ", clientId='" + clientId + '\'' +
                ", clientName='" + clientName + '\'' +
                ", info=" + info +
                '}';
    }

    /**
     * 消息操作等级
     */
    public static class Level{
        /**
         * 普通消息
         */
        public static final int ORDINARY = 8001;
        /**
         * 控制消息
         */
        public static final int CONTROL = 8002;
    }

    /**
     * 消息控制范围
     */

    public static class Range{
        /**
         * These four values are the choices for the range field, from no target up to all users.
         */
        public static final int NOT = 0;//无范围
        public static final int ALL = 1;//全部人员
        public static final int SINGLE = 2;//单个人员
        public static final int CURRENT = 3;//当前用户的客户端
    }
    /**
     * Operation codes for the type field. HEARTBEAT sits apart at 9999, and the others run from
     * 3001 to 3018 with no constant for 3016.
     */
    public static class Type{
        /**
         * 心跳机制
         */
        public static final int HEARTBEAT = 9999;
        //首次请求信息
        public static final int FIRST_REQUEST_INFO = 3001;
        //周期校准数据
        public static final int SUSTAIN_UPDATE_PROGRESS = 3002;
        //强制重新校准进度
        public static final int FORCE_UPDATE_PROGRESS = 3003;
        //同步播放状态
        public static final int UPDATE_PLAYING = 3004;
        //视频速度
        public static final int VIDEO_SPEED = 3005;
        //同步房间消息
        public static final int SYNCHRONOUS_ROOM_INFO = 3006;
        //发送消息
        public static final int SEND_MESSAGE = 3007;
        //更新进度
        public static final int UPDATE_VIDEO_POSITION = 3008;
        //跳转进度
        public static final int SEEK_TO_PROGRESS = 3009;
        //添加黑名单
        public static final int ADD_BLACKLIST = 3010;
        //移除黑名单
        public static final int REMOVE_BLACKLIST = 3011;
        //移交权力
        public static final int TRANSFERENCE = 3012;
        //踢出房间
        public static final int EXIT_USER = 3013;
        //用户进入房间
        public static final int USER_INTO_ROOM = 3014;
        //用户退出房间
        public static final int USER_EXIT_ROOM = 3015;
        //同步视频信息
        public static final int SYNCHRONOUS_VIDEO_INFO = 3017;
        //更新房间信息
        public static final int UPDATE_ROOM_INTO = 3018;
    }
    /**
     * Keys for the info map; AndroidClientWebSocketMessage.Builder writes all nine on every build,
     * so a caller's value under one of them does not survive building.
     */
    public static class Info{
        public static final String DEVICE_ID = "device_id";
        public static final String DEVICE_TYPE = "device_type";
        public static final String DEVICE_MANUFACTURER = "device_manufacturer";
        public static final String DEVICE_MODEL = "device_model";
        public static final String DEVICE_BRAND = "device_brand";
        public static final String ANDROID_VERSION = "android_version";
        public static final String SDK_VERSION = "sdk_version";
        //设备宽度
        public static final String DEVICE_WIDTH = "device_width";
        //设备高度
        public static final String DEVICE_HEIGHT = "device_height";
    }
}
