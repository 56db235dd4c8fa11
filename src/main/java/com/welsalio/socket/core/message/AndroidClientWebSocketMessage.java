/*
 * Defines the message envelope an Android client sends, with type, signature, send time, option
 * and body. Its Builder fills a WebSocketMessageOption with device details taken from the Context
 * and Build. It also gives the client id a default and creates a signature when none was set, then
 * attaches the option to the message.
 */
package com.welsalio.socket.core.message;

import android.content.Context;
import android.os.Build;

import com.welsalio.app.utlis.DeviceDataUtils;
import com.welsalio.app.utlis.RandomUtil;
import com.welsalio.app.utlis.StringUtils;
import com.welsalio.global.utils.JwtUtils;

/**
 * @Description 此类为客户发送的消息实体类
 */
public final  class AndroidClientWebSocketMessage {

    /**
     * 消息类型
     */
    public int messageType;
    /**
     * 消息签名
     */
    public String sign;
    /**
     * 发送时间
     */
    public long sendTime;
    /**
     * 消息描述
     */
    public WebSocketMessageOption option;

    /**
     * 消息内容
     */
    public SocketMessage body;

    @Override
    public String toString() {
        return "AndroidClientWebSocketMessage{" +
                "sign='" + sign + '\'' +
                ", sendTime=" + sendTime +
                ", option=" + option +
                ", body='" + body + '\'' +
                '}';
    }

    /**
     * Codes stored in messageType: one for text and one each for binary voice and image payloads.
     */
    public static class MessageType {
        public static final int TEXT = 9001;
        public static final int BINARY_VOICE = 9002;
        public static final int BINARY_IMAGE = 9003;
    }

    /**
     * Keeps one message and one option instance, so every build call returns the same object and
     * any later setter changes a message that was already built.
     */
    public static class Builder{
        private Context context;
        private AndroidClientWebSocketMessage message;
        private WebSocketMessageOption option;

        public Builder(Context context){
            this.context = context;
            this.message = new AndroidClientWebSocketMessage();
            this.option = new WebSocketMessageOption();
        }
        /**
         * Puts device id, type, maker, model, brand, OS release, SDK level and screen size under
         * the Info keys. Because build calls this, it overwrites any value a caller stored earlier
         * under the same keys.
         */
        private void info(){
            option.putInfo(WebSocketMessageOption.Info.DEVICE_ID, DeviceDataUtils.getDeviceId(context));
            option.putInfo(WebSocketMessageOption.Info.DEVICE_TYPE, DeviceDataUtils.getDeviceType(context).getName());
            option.putInfo(WebSocketMessageOption.Info.DEVICE_MANUFACTURER,Build.MANUFACTURER);
            option.putInfo(WebSocketMessageOption.Info.DEVICE_MODEL,Build.MODEL);
            option.putInfo(WebSocketMessageOption.Info.DEVICE_BRAND,Build.BRAND);
            option.putInfo(WebSocketMessageOption.Info.ANDROID_VERSION,Build.VERSION.RELEASE);
            option.putInfo(WebSocketMessageOption.Info.SDK_VERSION,Build.VERSION.SDK_INT);
            option.putInfo(WebSocketMessageOption.Info.DEVICE_WIDTH,DeviceDataUtils.getScreenWidth(context));
            option.putInfo(WebSocketMessageOption.Info.DEVICE_HEIGHT,DeviceDataUtils.getScreenHeight(context));
        }
        public AndroidClientWebSocketMessage build(){
            info();
            // A client id set through setClientId or a supplied option is kept; only a null id
            // becomes "Android".
            if(option.getClientId() == null){
                option.setClientId("Android");
            }
            // When StringUtils.isEmpty reports the sign empty, a token is made by JwtUtils from 32
            // random numbers; a sign given through setSign is kept.
            if(StringUtils.isEmpty(message.sign)){
                message.sign = JwtUtils.generate(RandomUtil.getRandomNumbers(32));
            }
            // The option is attached only here, so setOption and option setters called before
            // build all take effect.
            message.option = option;
            return message;
        }
        public Builder putInfo(String key,Object value){
            option.putInfo(key,value);
            return this;
        }
        public Builder setBody(SocketMessage body){
            message.body = body;
            return  this;
        }
        public Builder setClientId(String clientId){
            option.setClientId(clientId);
            return this;
        }
        public Builder setClientName(String clientName){
            option.setClientName(clientName);
            return this;
        }
        public Builder setMessageType(int messageType){
            message.messageType = messageType;
            return this;
        }
        /**
         * Swaps the whole option. Values set earlier through putInfo, setClientId or the setOption
         * methods go to the old object and are lost, so call this before those setters.
         */
        public Builder setOption(WebSocketMessageOption option){
            this.option = option;
            return this;
        }

        public Builder setOptionLevel(int level){
            option.setLevel(level);
            return  this;
        }
        public Builder setOptionRange(int range){
            option.setRange(range);
            return this;
        }
        public Builder setOptionSubType(int subType){
            option.setSubtype(subType);
            return this;
        }
        public Builder setOptionType(int optionType){
            option.setType(optionType);
            return this;
        }
        public Builder setSign(String sign){
            this.message.sign = sign;
            return this;
        }
    }

}
