/*
 * A WebSocket client using the RFC 6455 draft that encrypts outgoing text, decrypts incoming text
 * and hands every event to one optional listener. The private constructor leaves the Builder as
 * the way to create it. The Builder needs an encryptor and a URL, turns an http scheme into ws,
 * adds device details to the query parameters, encrypts the joined parameters into a param header,
 * and sets the encryptor and listener on the new client. Incoming text reaches the listener only
 * when its sign passes JwtUtils.validate, while binary frames are passed on unchanged. build does
 * not connect; that is left to the caller.
 */
package com.welsalio.socket.core;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.welsalio.app.utlis.DeviceDataUtils;
import com.welsalio.app.utlis.StringUtils;
import com.welsalio.global.utils.JwtUtils;
import com.welsalio.socket.core.encrptor.WebSocketMessageEncryptor;
import com.welsalio.socket.core.message.AndroidClientResponseMessage;
import com.welsalio.socket.core.message.AndroidClientWebSocketBinaryMessage;
import com.welsalio.socket.core.message.AndroidClientWebSocketMessage;

import java.net.URI;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft_6455;
import org.java_websocket.handshake.ServerHandshake;

public class AndroidWebSocketClient extends WebSocketClient {


    /**
     * May be null; every callback checks it before use, so events are dropped when no listener was
     * set.
     */
    private OnSocketListener listener;

    private WebSocketMessageEncryptor encryptor;

    private AndroidWebSocketClient(URI serverUri, Map<String, String> headers) {
        super(serverUri, new Draft_6455(), headers);
    }


    @Override
    public void onOpen(ServerHandshake handshakedata) {
        if (listener != null) {
            listener.onSuccess(handshakedata);
        }
    }

    @Override
    public void onMessage(String message) {
        if (listener != null) {
            try {
                // A decrypt, parse or validation failure is printed and dropped, so the listener
                // never sees malformed or undecryptable text.
                AndroidClientResponseMessage responseMessage = JSON.parseObject(encryptor.decrypt(message), AndroidClientResponseMessage.class);
                Log.i("接收到的消息", responseMessage.toString());
                // Messages whose sign fails validation are dropped without any callback.
                if (JwtUtils.validate(responseMessage.getSign())) {
                    listener.onMessage(responseMessage);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onMessage(ByteBuffer buffer) {
        if (listener != null) {
            listener.onMessage(buffer);
        }
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        // Close code 1002, the protocol-error code, is reported as a denied connection; every
        // other code goes to onClose with its reason, and the remote flag is not passed on.
        if (code == 1002) {
            if (listener != null) {
                listener.onConnectionDenied();
            }
        } else {
            if (listener != null) {
                listener.onClose(code, reason);
            }
        }

    }

    @Override
    public void onError(Exception ex) {
        if (listener != null) {
            listener.onError(ex);
        }
    }


    /**
     * Sends the buffer's backing array as one binary frame without encryption, and only while the
     * socket is open; on a closed socket the message is dropped silently.
     */
    public void send(AndroidClientWebSocketBinaryMessage message) {
        try {
            if (isOpen()) {
                send(message.getByteBuffer().array());
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onError(e);
            }
        }

    }

    /**
     * Serialises the message to JSON, encrypts it and sends it as a text frame while open; errors
     * go to the listener's onError instead of being thrown to the caller.
     */
    public void send(AndroidClientWebSocketMessage message) {
        try {
            if (isOpen()) {
                super.send(encryptor.encryptor(JSON.toJSONString(message)));
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onError(e);
            }
        }

    }


    public interface OnSocketListener {
        /**
         * 连接成功
         */
        void onSuccess(ServerHandshake handshakedata);

        /**
         * 连接断开
         */
        void onClose(int code, String reason);

        /**
         * 连接错误
         */
        void onError(Exception ex);

        /**
         * 连接被拒绝
         */
        void onConnectionDenied();

        /**
         * 消息接收
         */
        void onMessage(ByteBuffer buffer);

        /**
         * Receives only messages that decrypted, parsed and passed signature validation.
         */
        void onMessage(AndroidClientResponseMessage responseMessage);
    }



    /**
     * params and headers start as empty maps; setParam and setHeader replace them, and build then
     * writes device info and the param header into whichever maps are current, including maps the
     * caller passed in.
     */
    public static class Builder {
        private String url;
        private Map<String, String> params;


        private Map<String, String> headers;
        private OnSocketListener socketListener;
        private Context context;

        private WebSocketMessageEncryptor encryptor;

        public Builder(Context context) {
            this.context = context;
            this.params = new HashMap<>();
            this.headers = new HashMap<>();
        }

        /**
         * 添加链接参数
         */
        private void addDeviceInfo() {
            // Runs inside build after any addParam calls, so these keys override caller values
            // with the same names.
            params.put("device_id", DeviceDataUtils.getDeviceId(context));
            params.put("device_type", DeviceDataUtils.getDeviceType(context).getName());
            params.put("device_manufacturer", Build.MANUFACTURER);
            params.put("device_model", Build.MODEL);
            params.put("device_brand", Build.BRAND);
            params.put("android_version", Build.VERSION.RELEASE);
            params.put("sdk_version", String.valueOf(Build.VERSION.SDK_INT));
            params.put("device_width", String.valueOf(DeviceDataUtils.getScreenWidth(context)));
            params.put("device_height", String.valueOf(DeviceDataUtils.getScreenHeight(context)));
        }

        public Builder addHeader(
                String key, String value) {
            this.headers.put(key, value);
            return this;
        }

        public Builder addParam(String key, String value) {
            this.params.put(key, value);
            return this;
        }

        public AndroidWebSocketClient build() {
            // The encryptor is checked before the URL; a missing encryptor and an empty URL both
            // end in NullPointerException.
            Objects.requireNonNull(this.encryptor, "Web Socket 消息加密器为空！");
            if (StringUtils.isEmpty(this.url)) {
                throw new NullPointerException("Socket URL为空");
            }
            if (this.url.startsWith("http")) {
                this.url = "ws" + this.url.substring("http".length());
            } else if (this.url.startsWith("https")) {
                this.url = this.url.replace("https", "ws");
            }
            addDeviceInfo();
            // Joins params as key=value pairs separated by &, in the map's iteration order and
            // without URL encoding; for example a=1 and b=2 give a=1&b=2& before the trailing & is
            // trimmed. Device info is always added first, so the string is never empty when its
            // last character is read.
            StringBuilder builder = new StringBuilder();
            Set<Map.Entry<String, String>> entries = this.params.entrySet();
            for (Map.Entry<String, String> entry : entries) {
                builder.append(entry.getKey() + "=" + entry.getValue() + "&");
            }
            if (builder.charAt(builder.length() - 1) == '&') {
                builder.deleteCharAt(builder.length() - 1);
            }
            String data = builder.toString();
            try {
                // The whole query string travels encrypted in the param header, not in the URL; if
                // encryption fails, the error surfaces as an IllegalStateException wrapping the
                // cause.
                String param = this.encryptor.encryptor(data);
                this.headers.put("param", param);
                AndroidWebSocketClient client = new AndroidWebSocketClient(URI.create(this.url), headers);
                // Set right after construction and before any connect, so the first callbacks
                // already see the encryptor and listener.
                client.encryptor = this.encryptor;
                client.listener = this.socketListener;
                return client;
            } catch (Exception e) {
                e.printStackTrace();
                throw new IllegalStateException("Web Socket 连接参数加密失败", e);
            }
        }

        public Builder setEncryptor(WebSocketMessageEncryptor encryptor) {
            this.encryptor = encryptor;
            return this;
        }

        public Builder setHeader(Map<String, String> headers) {
            this.headers = headers;
            return this;
        }

        public Builder setParam(Map<String, String> params) {
            this.params = params;
            return this;
        }

        public Builder setSocketListener(OnSocketListener socketListener) {
            this.socketListener = socketListener;
            return this;
        }

        public Builder setURL(String url) {
            this.url = url;
            return this;
        }
    }
}
