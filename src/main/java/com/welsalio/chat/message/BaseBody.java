/*
 * Describes one chat message body: a type, sender and receiver UIDs, text content, an optional
 * info map and an app identifier. The nested Builder fills sendUid from the device ID and sets a
 * fixed app_id when it is constructed. Its chained setters then fill the rest, and build() hands
 * back the very object the builder has been changing.
 */
package com.welsalio.chat.message;

import android.content.Context;

import com.welsalio.app.utlis.DeviceDataUtils;

import java.util.HashMap;
import java.util.Map;

public class BaseBody {
    /**
     * 消息类型
     */
    public String type;
    /**
     * 发送方的UID
     */
    public String sendUid;
    /**
     * 接收方的UID
     */
    public String receiveUid;
    /**
     * 消息的内容
     */
    public String content;
    /**
     * 附加信息
     */
    public Map<String, Object> info;

    public String app_id;

    @Override
    public String toString() {
        // app_id is left out of this text form.
        return "BaseBody{" +
                "type='" + type + '\'' +
                ", sendUid='" + sendUid + '\'' +
                ", receiveUid='" + receiveUid + '\'' +
                ", content='" + content + '\'' +
                ", info=" + info +
                '}';
    }

    public static class Builder {
        /**
         * Each builder owns one body, and build() returns this same instance, so setters called
         * after build() still change the returned body.
         */
        private BaseBody body = new BaseBody();


        public Builder(Context context) {
            //获取设备ID
            body.sendUid = DeviceDataUtils.getDeviceId(context);
            body.app_id = "com.hjmore.wuyu";
        }

        public BaseBody build() {
            return body;
        }


        public Builder putInfo(String key, Object value) {
            // The map is created on the first put, so info stays null if putInfo is never called;
            // putting a key again replaces its earlier value.
            if (body.info == null) {
                body.info = new HashMap<>();
            }
            body.info.put(key, value);
            return this;
        }

        public Builder setContext(String content) {
            this.body.content = content;
            return this;
        }


        public Builder setRUID(String ruid) {
            this.body.receiveUid = ruid;
            return this;
        }

        public Builder setType(String type) {
            this.body.type = type;
            return this;
        }
    }
}
