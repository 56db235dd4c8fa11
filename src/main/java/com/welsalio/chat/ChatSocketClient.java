/*
 * Wraps a java-websocket client for the chat. The Builder turns an http(s) URL into ws(s),
 * encrypts the device and caller params into a header and creates the socket. Each incoming text
 * frame is parsed as a BaseSocketMessage and handled by body type: it updates the shared chat list
 * in ChatItemManager (list sync, new messages, deletions, room info), may show a top-of-screen
 * window with sound on the current activity, and is then passed to every registered
 * OnSocketMessageListener. onOpen, onClose and onError also dispatch synthetic success and
 * disconnected bodies, and some close codes start a background reconnect loop. The connected and
 * reconnecting flags are static, so every instance shares them.
 */
package com.welsalio.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.google.common.reflect.TypeToken;
import com.hjmore.wuyu.R;
import com.hjq.window.EasyWindow;
import com.welsalio.GlobalBaseActivity;
import com.welsalio.app.AppConfig;
import com.welsalio.app.utlis.DeviceDataUtils;
import com.welsalio.app.utlis.SizeUtils;
import com.welsalio.app.utlis.SharedPrefUtils;
import com.welsalio.app.utlis.StringUtils;
import com.welsalio.app.view.activity.video.PlayVideoActivity;
import com.welsalio.chat.container.ChatItemManager;
import com.welsalio.chat.http.entity.ChatInfo;
import com.welsalio.chat.http.entity.ChatItem;
import com.welsalio.chat.http.entity.DeleteMessage;
import com.welsalio.chat.message.BaseBody;
import com.welsalio.chat.message.BaseSocketMessage;
import com.welsalio.global.CurrentActivityHolder;
import com.welsalio.global.utils.JwtUtils;
import com.welsalio.hotfix.tinker.sample.android.util.AppContextHolder;
import com.welsalio.http.GsonSingleton;
import com.welsalio.socket.core.encrptor.WebSocketMessageEncryptor;

import java.net.URI;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft_6455;
import org.java_websocket.handshake.ServerHandshake;

public class ChatSocketClient extends WebSocketClient {
    private OnSocketListener socketListener;
    private Context context;
    private WebSocketMessageEncryptor encryptor;
    /**
     * Static: isConnection() and the reconnect loop read one flag for all instances, and onOpen,
     * onClose, onError and destroy of any instance change it.
     */
    private static volatile boolean connected;
    /**
     * Static guard so only one reconnect thread runs; clearing it, through destroy() or the
     * give-up branch, ends the loop at its next check.
     */
    private static volatile boolean reconnecting;
    /**
     * Counts reconnect() calls in the current loop, up to 5, and is reset when the loop ends.
     */
    private int reconnectAttempts = 0;

    private List<OnSocketMessageListener> messageListeners;

    private ChatSocketClient(URI uri, Map<String, String> headers) {
        super(uri, new Draft_6455(), headers);
        // Copy-on-write, so listeners may add or remove listeners while dispatchMessage iterates.
        messageListeners = new CopyOnWriteArrayList<>();
        // Creates the notification player off the calling thread. mediaPlayer stays null until
        // this finishes, or when MediaPlayer.create returns null, and playNotificationSound skips
        // a null player.
        new Thread() {
            @Override
            public void run() {
                Context context = AppContextHolder.application;
                // A configured chat_room_voice_url wins; the bundled raw sound is the fallback.
                if (context != null && AppConfig.backstageConfig != null && AppConfig.backstageConfig.other != null && !StringUtils.isEmpty(AppConfig.backstageConfig.other.chat_room_voice_url)) {
                    mediaPlayer = MediaPlayer.create(context, Uri.parse(AppConfig.backstageConfig.other.chat_room_voice_url));
                    return;
                }
                if (context != null) {
                    mediaPlayer = MediaPlayer.create(context, R.raw.xm3143);
                }
            }
        }.start();
    }


    /**
     * No pop-ups over landscape video playback or on the room list. A null activity passes both
     * checks and yields true, so callers test for null themselves.
     */
    private boolean canShowNotice(Activity activity) {
        boolean canShow = true;
        if (activity instanceof PlayVideoActivity && activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            canShow = false;
        }
        if (activity instanceof ChatRoomListActivity) canShow = false;
        return canShow;
    }

    private MediaPlayer mediaPlayer;

    /**
     * True only when pop-ups are allowed here, the message is not for the open room, this device's
     * uid did not send it, and the room's do-not-disturb flag is off.
     */
    private boolean shouldNotify(Activity activity, BaseBody body, ChatItem chatItem) {

        // currentUserName is the entry id of the room open on screen, whose messages show there.
        return canShowNotice(activity)
                && !ChatItemManager.currentUserName.equals(body.receiveUid)
                && !ChatItemManager.currentUid.equals(body.sendUid)

                &&
                !SharedPrefUtils.getBoolean("chat-setting-disturb_pre-" + chatItem.entryId, false, context);
    }

    private void playNotificationSound() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }

    }


    /**
     * Replaces any shown window with a generic unread reminder for 5 s, shifted 30 dp down on the
     * video page, and plays the custom sound; a tap opens the room list.
     */
    private void showUnreadNotice(GlobalBaseActivity activity) {
        int offset = 0;
        if (activity instanceof PlayVideoActivity) {
            offset = SizeUtils.dp2px(context, 30);
        }
        EasyWindow.cancelAll();
        playNotificationSound();
        EasyWindow.with(activity)
                .setContentView(R.layout.chat_tips_dialog_layout)
                .setGravity(Gravity.TOP)
                .setYOffset(offset)
                .setText(butterknife.R.id.title, "提示信息")
                .setText(cn.haorui.sdk.R.id.content, "有消息您未查看")
                .setOnClickListener(cn.haorui.sdk.R.id.item, new EasyWindow.OnClickListener<View>() {
                    @Override
                    public void onClick(EasyWindow<?> easyWindow, View view) {
                        easyWindow.cancel();
                        Intent intent = new Intent(context, ChatRoomListActivity.class);
                        context.startActivity(intent);

                    }
                })
                .setDuration(5000)
                .show();
    }

    private void showMessageNotice(GlobalBaseActivity activity, ChatItem.Message message, ChatItem chatItem) {
        int offset = 0;
        if (activity instanceof PlayVideoActivity) {
            offset = SizeUtils.dp2px(context, 30);
        }
        // Builds the one-line preview. A text message shows its content, image, video and txt show
        // a bracketed label, and any other type shows a fixed unsupported notice.
        String msg = "";
        if ("text".equals(message.type)) {
            msg = message.content;
        } else if ("image".equals(message.type)) {
            msg = "[图片]";
        } else if ("video".equals(message.type)) {
            msg = "[视频]";
        } else if ("txt".equals(message.type)) {
            msg = "[txt文件]";
        } else {
            msg = "该版本不支持这个消息";
        }
        // 如果是群组消息
        if ("group".equals(chatItem.entryType)) {
            // Group previews are prefixed with the sender: userName X with an image gives
            // "X：[图片]".
            msg = message.userName + "：" + msg;
        }


        // Plays the system default notification tone; onMessage has already started mediaPlayer
        // before posting this call.
        Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Ringtone r = RingtoneManager.getRingtone(context, notificationSound);
        if (r != null) {
            r.play();
        }


        EasyWindow.cancelAll();

        // Shown for 3 s. A tap finishes an open ChatActivity first, then opens ChatActivity with
        // this room's entry_id.
        EasyWindow.with(activity)
                .setContentView(R.layout.chat_tips_dialog_layout)
                .setGravity(Gravity.TOP)
                .setYOffset(offset)
                .setText(butterknife.R.id.title, chatItem.name)
                .setText(cn.haorui.sdk.R.id.content, msg)
                .setOnClickListener(cn.haorui.sdk.R.id.item, new EasyWindow.OnClickListener<View>() {
                    @Override
                    public void onClick(EasyWindow<?> easyWindow, View view) {
                        easyWindow.cancel();
                        if (activity instanceof ChatActivity) {
                            activity.finish();
                        }
                        Intent intent = new Intent(context, ChatActivity.class);
                        intent.putExtra("entry_id", chatItem.entryId);
                        context.startActivity(intent);

                    }
                })
                .setDuration(3000)
                .show();
    }

    public void addOnMessageListener(OnSocketMessageListener listener) {
        messageListeners.add(listener);
    }

    public void removeOnMessageListener(OnSocketMessageListener listener) {
        messageListeners.remove(listener);
    }

    public void send(BaseBody baseBody) {
        try {
            // Bodies sent while the socket is not open are dropped; any exception is printed and
            // swallowed.
            if (isOpen()) {
                BaseSocketMessage socketMessage = new BaseSocketMessage();
                // 替换app Id
                if ("com.example.alpha".equals(baseBody.app_id)) baseBody.app_id = "com.example.beta";
                else if ("com.example.gamma".equals(baseBody.app_id))
                    baseBody.app_id = "com.example.delta";
                // Wraps the body with the send time in milliseconds and a signature, serialises it
                // with fastjson and sends it as a text frame.
                socketMessage.setBody(baseBody);
                socketMessage.setSendTime(System.currentTimeMillis());
                socketMessage.setSign(JwtUtils.generateSign("default"));

                super.send(JSON.toJSONString(socketMessage));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isConnection() {
        // Returns the static flag, so it reflects the last open, close or error event of any
        // instance.
        return connected;
    }

    private void dispatchMessage(BaseBody baseBody) {
        if (baseBody != null) {
            // Iterates a snapshot: a listener added during this loop, as ChatConnectionManager
            // does on the success notice, only receives later bodies.
            for (OnSocketMessageListener listener : messageListeners) {
                listener.onMessage(baseBody);
            }
        }
    }

    @Override
    public void onOpen(ServerHandshake handshake) {
        if (socketListener != null) socketListener.onSuccess(handshake);
        Log.i("测试内容", "连接成功");
        // 连接成功自动同步最新消息数据
        send(new BaseBody.Builder(AppContextHolder.application)
                .setType("query_chat_list")
                .build());
        // The flags change only after the list query is sent. Clearing reconnecting, with
        // connected now true, ends any running reconnect loop.
        connected = true;
        reconnecting = false;
        // Synthetic body telling listeners the connection is up; ChatConnectionManager's listener
        // reacts to it.
        dispatchMessage(new BaseBody.Builder(context).setType("notice_connection_success").build());
    }

    /**
     * 收到文本消息
     *
     * @param messageStr
     */
    @Override
    public void onMessage(String messageStr) {
        // 判断消息类型
        try {

            // A malformed frame or a null body throws inside the try; it is printed and never
            // dispatched.
            BaseSocketMessage baseSocketMessage = GsonSingleton.getInstance().fromJson(messageStr, BaseSocketMessage.class);
            BaseBody baseBody = baseSocketMessage.getBody();

            // A list sync replaces ChatItemManager's list. If any room has unread messages and
            // do-not-disturb off, it then shows the unread reminder.
            if ("query_chat_list".equals(baseBody.type)) {
                ChatItemManager.updateChatList(
                        (List<ChatItem>) GsonSingleton.getInstance().fromJson(baseBody.content, new TypeToken<List<ChatItem>>() {
                        }.getType())
                );
                // 判断是否要收到消息提醒
                if (ChatItemManager.getUnreadTotal() > 0) {
                    List<ChatItem> chatItems = ChatItemManager.getChatItemList();
                    // 是否有未读消息
                    boolean hasNoRead = false;
                    for (int i = 0; i < chatItems.size(); i++) {
                        ChatItem item = chatItems.get(i);
                        if (item.unreadCount > 0
                                && !SharedPrefUtils.getBoolean("chat-setting-disturb_pre-" + item.entryId, false, context)
                        ) {
                            hasNoRead = true;
                            break;
                        }
                    }
                    if (hasNoRead) {
                        GlobalBaseActivity activity = CurrentActivityHolder.getCurrentActivity();
                        boolean canToast = canShowNotice(activity);
                        // No reminder inside ChatActivity. The window is posted to the UI thread
                        // because java-websocket calls onMessage on its own thread.
                        if (activity != null && canToast && !(activity instanceof ChatActivity)) {
                            activity.runOnUiThread(() -> showUnreadNotice(activity));
                        }
                    }
                }

            } else if ("send_message".equals(baseBody.type)) {
                // 会话消息更新
                ChatItem.Message message = GsonSingleton.getInstance().fromJson(baseBody.content, ChatItem.Message.class);
                // Log-type messages return here, so they update no room and never reach the
                // listeners.
                if ("video_log".equals(message.type) || "splash_log".equals(message.type)) return;
                ChatItem chatItem = null;
                // 好友会话
                if ("friend".equals(message.chatType)) {
                    // Friend rooms are keyed by the peer: own messages by the receiver, incoming
                    // ones by the sender. For incoming ones receiveUid is rewritten to the sender,
                    // so shouldNotify and the listeners see the peer as receiver.
                    if (ChatItemManager.currentUid.equals(baseBody.sendUid)) {
                        chatItem = ChatItemManager.getChatItem(baseBody.receiveUid);
                    } else {
                        chatItem = ChatItemManager.getChatItem(baseBody.sendUid);
                        baseBody.receiveUid = baseBody.sendUid;
                    }
                } else if ("group".equals(message.chatType)) {
                    // 群组会话
                    chatItem = ChatItemManager.getChatItem(baseBody.receiveUid);
                }
                // Messages for rooms missing from the list change nothing here but are still
                // dispatched below.
                if (chatItem != null) {

                    chatItem.addMessage(message);
                    // 显示消息提醒
                    // 判断Activity是否为全屏视频页面
                    GlobalBaseActivity activity = CurrentActivityHolder.getCurrentActivity();
                    // The custom sound starts at once on this thread; the window is posted to the
                    // UI thread.
                    if (activity != null && shouldNotify(activity, baseBody, chatItem)) {
                        ChatItem finalChatItem = chatItem;
                        playNotificationSound();
                        activity.runOnUiThread(() -> {
                            showMessageNotice(activity, message, finalChatItem);
                        });
                    }

                    // 更新未读消息数
                    ChatItemManager.updateUnReadCount();
                }


            } else if ("delete_message".equals(baseBody.type)) {
                // 删除消息
                DeleteMessage deleteMessage = GsonSingleton.getInstance().
                        fromJson(baseBody.content, DeleteMessage.class);
                // Looks up the room by item_id and removes msg_id from it; unknown rooms are
                // ignored.
                ChatItem chatItem = ChatItemManager.getChatItem(deleteMessage.item_id);
                if (chatItem != null) {
                    chatItem.removeDeleteMsg(deleteMessage.msg_id);
                }

            } else if ("update_chat_info_message".equals(baseBody.type)) {
                // 更新会话通知和禁言信息
                ChatInfo chatInfo = GsonSingleton.getInstance().fromJson(baseBody.content, ChatInfo.class);
                ChatItem chatItem = ChatItemManager.getChatItem(baseBody.receiveUid);
                if (chatItem != null) {
                    chatItem.forbidden = chatInfo.forbidden;
                    // forbidden is always copied; notice is copied only when non-empty, so an
                    // empty update keeps the old text.
                    if (!StringUtils.isEmpty(chatInfo.notice)) chatItem.notice = chatInfo.notice;
                }

            }
            // Each parsed body that is not returned early reaches the listeners after local state
            // is updated.
            dispatchMessage(baseBody);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * 收到二进制消息
     *
     * @param bytes
     */
    @Override
    public void onMessage(ByteBuffer bytes) {
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        Log.i("测试内容", "连接断开：" + code + ",msg=" + reason);
        connected = false;
        // Code 1002 counts as a denied connection: only onConnectionDenied fires, with no
        // disconnected notice and no reconnect.
        if (code == 1002) {
            if (socketListener != null) socketListener.onConnectionDenied();
        } else {
            dispatchMessage(new BaseBody.Builder(context).setType("notice_connection_disconnected").build());
            // Only -1, 1006 (abnormal closure) and 1001 (going away) start reconnecting; other
            // codes only notify.
            if (code == -1 || code == 1006 || code == 1001) {

                // 自动重连
                if (!reconnecting) {
                    reconnecting = true;
                    new Thread() {
                        @Override
                        public void run() {
                            try {
                                // Each round sleeps 3 s and rechecks the flags. Attempts run at
                                // about 3, 6, 9, 12 and 15 s, and at about 18 s the count of 5
                                // clears reconnecting and ends the loop.
                                while (reconnecting && !connected) {

                                    Thread.sleep(3000);
                                    if (!reconnecting || connected) break;
                                    if (reconnectAttempts >= 5) {
                                        // 最大重连次数为5
                                        reconnectAttempts = 0;
                                        reconnecting = false;
                                        return;
                                    }
                                    reconnectAttempts++;
                                    reconnect();
                                }

                                // Reached once connected becomes true or reconnecting is cleared
                                // elsewhere; both paths reset the counter.
                                Log.i("测试内容", "重连成功");
                                reconnecting = false;
                                reconnectAttempts = 0;

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }.start();
                }

            }
            // socketListener.onClose is called for every code except 1002.
            if (socketListener != null) socketListener.onClose(code, reason);
        }
    }

    @Override
    public void onError(Exception ex) {
        Log.i("测试内容", "onError：" + ex.getMessage());
        // Clears the flag and sends the disconnected notice, but starts no reconnect itself.
        connected = false;
        dispatchMessage(new BaseBody.Builder(this.context).setType("notice_connection_disconnected").build());
        if (socketListener != null) socketListener.onError(ex);
    }

    public interface OnSocketListener {

        void onSuccess(ServerHandshake handshake);

        void onError(Exception ex);

        void onClose(int code, String reason);

        void onConnectionDenied();
    }

    public interface OnSocketMessageListener {
        void onMessage(BaseBody baseBody);
    }

    public WebSocketMessageEncryptor getEncryptor() {
        return encryptor;
    }

    public void destroy() {
        // Clearing reconnecting stops a running reconnect loop at its next check. The player is
        // released and nulled, so later playNotificationSound calls do nothing.
        close();
        connected = false;
        reconnecting = false;
        socketListener = null;
        encryptor = null;
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * 构建器
     */
    public static class Builder {
        private String url;
        private Map<String, String> headers;
        private Map<String, String> params;
        private WebSocketMessageEncryptor encryptor;
        private Context context;


        private OnSocketListener socketListener;

        public Builder(Context context) {
            this.context = context;
            params = new HashMap<>();
            headers = new HashMap<>();
        }

        /**
         * Runs after the caller's addParam calls, so on a shared key these values win. device_id
         * comes from ChatItemManager.currentUid, which must be set before build().
         */
        private void putDeviceInfo() {
            params.put("device_id", ChatItemManager.currentUid);
            params.put("device_type", DeviceDataUtils.getDeviceType(context).getName());
            params.put("device_manufacturer", android.os.Build.MANUFACTURER);
            params.put("device_model", android.os.Build.MODEL);
            params.put("device_brand", android.os.Build.BRAND);
            params.put("android_version", android.os.Build.VERSION.RELEASE);
            params.put("sdk_version", String.valueOf(android.os.Build.VERSION.SDK_INT));
            params.put("device_width", String.valueOf(DeviceDataUtils.getScreenWidth(context)));
            params.put("device_height", String.valueOf(DeviceDataUtils.getScreenHeight(context)));
        }

        public Builder addHeader(String key, String value) {
            headers.put(key, value);
            return this;
        }

        public Builder addParam(String key, String value) {
            params.put(key, value);
            return this;
        }

        public ChatSocketClient build() {
            // Needs an encryptor and a non-empty URL; a missing one throws before any work.
            Objects.requireNonNull(encryptor, "Web Socket 消息加密器为空！");
            if (StringUtils.isEmpty(url)) {
                throw new NullPointerException("Socket URL为空");
            }
            if (url.startsWith("http")) {
                url = "ws" + url.substring("http".length());
            } else if (url.startsWith("https")) {
                url = url.replace("https", "ws");
            }

            putDeviceInfo();
            String encrypted;
            // All params go to JSON, and the encrypted string travels as the "param" handshake
            // header.
            String paramsStr = GsonSingleton.getInstance().toJson(params);
            try {
                encrypted = encryptor.encryptor(paramsStr);
                headers.put("param", encrypted);
                ChatSocketClient chatSocketClient = new ChatSocketClient(URI.create(url), headers);
                chatSocketClient.encryptor = encryptor;
                chatSocketClient.socketListener = socketListener;
                chatSocketClient.context = context;
                return chatSocketClient;
            } catch (Exception e) {
                // When encryption or construction throws, the error is printed and build() returns
                // null.
                e.printStackTrace();
            }
            return null;
        }

        public Builder setEncryptor(WebSocketMessageEncryptor encryptor) {
            this.encryptor = encryptor;
            return this;
        }

        /**
         * Replaces the whole header map, dropping anything added earlier with addHeader.
         */
        public Builder setHeader(Map<String, String> headers) {
            this.headers = headers;
            return this;
        }

        /**
         * Replaces the whole param map, dropping earlier addParam entries; putDeviceInfo still
         * writes into the new map.
         */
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
