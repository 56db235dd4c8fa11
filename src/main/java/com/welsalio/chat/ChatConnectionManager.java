/*
 * Keeps one process-wide chat connection. connect() builds a ChatSocketClient with a device token
 * and params, then binds ChatService and hands the client to it through the binder. destroy()
 * closes the client, unbinds and drops it, so a later connect() starts over. Outside listeners are
 * remembered in registeredListeners and, whenever no client exists, queued in pendingListeners, so
 * each new client gets them. An internal listener follows the success and disconnect notices, and
 * after a success it runs a watcher thread that tears the connection down once the stored online
 * time reaches AppConfig.retryCount seconds.
 */
package com.welsalio.chat;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.welsalio.app.AppConfig;
import com.welsalio.app.utlis.DeviceDataUtils;
import com.welsalio.app.utlis.SharedPrefUtils;
import com.welsalio.chat.container.ChatItemManager;
import com.welsalio.chat.message.BaseBody;
import com.welsalio.global.utils.JwtUtils;
import com.welsalio.hotfix.tinker.sample.android.util.AppContextHolder;
import com.welsalio.socket.core.encrptor.RsaMessageEncryptor;
import com.welsalio.socket.core.encrptor.WebSocketMessageEncryptor;

import java.util.ArrayList;
import java.util.List;

public class ChatConnectionManager {
    private static ChatConnectionManager instance;
    private volatile ChatSocketClient chatClient;
    /**
     * Passed to the binder with the client: true for the first onServiceConnected after
     * construction or destroy(), false after that.
     */
    private boolean firstBind = true;
    /**
     * Set early by connect() to block a second connect, and set again on the success notice. The
     * disconnect notice, the watcher thread and destroy() clear it; the watcher loops while it is
     * true.
     */
    private volatile boolean connected = false;
    private volatile boolean serviceBound = false;
    /**
     * Listeners waiting for a client. addOnMessageListener fills it while chatClient is null, and
     * destroy() fills it from registeredListeners; connect() and the success notice drain it into
     * the client.
     */
    private List<ChatSocketClient.OnSocketMessageListener> pendingListeners = new ArrayList<>();
    /**
     * Every listener added from outside (messageListener excluded), kept across destroy() so it
     * can be queued again.
     */
    private final List<ChatSocketClient.OnSocketMessageListener> registeredListeners = new ArrayList<>();
    private ChatSocketClient.OnSocketMessageListener messageListener = new ChatSocketClient.OnSocketMessageListener() {
        @Override
        public void onMessage(BaseBody baseBody) {
            if ("notice_connection_success".equals(baseBody.type)) {
                connected = true;
                // Attaches any listener queued while chatClient was null, then empties the queue
                // so none is added twice.
                for (int i = 0; i < pendingListeners.size(); i++) {
                    if (chatClient != null) {
                        chatClient.addOnMessageListener(pendingListeners.get(i));
                    }
                }
                pendingListeners.clear();
                // 定时停止
                new Thread() {
                    @Override
                    public void run() {
                        // Without backstage config no watcher runs, so time never stops the
                        // connection.
                        if (AppConfig.backstageConfig == null || AppConfig.backstageConfig.other == null)
                            return;
                        int retryCount = AppConfig.retryCount;
                        try {
                            while (connected) {
                                Thread.sleep(1000);
                                // 通过连接时长判断
                                if (getOnlineTime(AppContextHolder.application) >= retryCount) {
                                    connected = false;
                                    ChatConnectionManager.getInstance().destroy();
                                    return;
                                }

                            }
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }


                    }
                }.start();
            } else if ("notice_connection_disconnected".equals(baseBody.type)) {
                // Lets connect() run again after a drop; the client object itself is kept.
                connected = false;
            }
        }
    };
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            ChatService.ChatBinder binder = (ChatService.ChatBinder) service;
            binder.setChatSocketClient(chatClient, firstBind);
            firstBind = false;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    public static ChatConnectionManager getInstance() {
        synchronized (ChatConnectionManager.class) {
            if (instance == null) instance = new ChatConnectionManager();
            return instance;
        }
    }


    public void addOnMessageListener(ChatSocketClient.OnSocketMessageListener listener) {
        // messageListener stays out of registeredListeners because connect() adds it to each new
        // client itself; keeping it there too would attach it twice after a destroy().
        if (listener != messageListener) registeredListeners.add(listener);
        if (chatClient != null) {
            chatClient.addOnMessageListener(listener);
        } else {
            pendingListeners.add(listener);
        }
    }

    public void connect(Context context) {
        // connected is set before building, so a repeated or re-entrant call returns here.
        if (connected) return;
        connected = true;
        // Set before building because the Builder copies currentUid into the device_id param.
        ChatItemManager.currentUid = DeviceDataUtils.getDeviceId(context);
        if(chatClient == null) {
            chatClient = new ChatSocketClient.Builder(context)
                    .setEncryptor(new RsaMessageEncryptor())
                    .setURL(AppConfig.remoteServerUrl + "chat")
                    .addHeader("token", JwtUtils.generateToken(DeviceDataUtils.getDeviceId(context)))
                    .addParam("user-agent", "user")
                    .addParam("app_id", "com.example.delta")
                    .addParam("uid", DeviceDataUtils.getDeviceId(context))
                    .build();
            // chatClient is already non-null here, so this attaches messageListener straight to
            // the client instead of queuing it.
            addOnMessageListener(messageListener);
            // Listeners kept through destroy() join the new client now, so they also get its
            // notice_connection_success.
            for (int i = 0; i < pendingListeners.size(); i++) {
                chatClient.addOnMessageListener(pendingListeners.get(i));
            }
            pendingListeners.clear();
        }
        // serviceBound stops bindService from running twice; destroy() clears it when it unbinds.
        if (!serviceBound){
            serviceBound = true;
            AppContextHolder.application.bindService(new Intent(AppContextHolder.application, ChatService.class), serviceConnection, Context.BIND_AUTO_CREATE);
        }

    }


    public void destroy() {
        if (chatClient != null && !chatClient.isClosed()) {
            chatClient.destroy();
        }
        // Closed now: the next connect() builds a new client and binds again.
        connected = false;
        chatClient = null;
        pendingListeners.clear();
        // Re-queues every outside listener so the next connect() attaches them to the new client.
        pendingListeners.addAll(registeredListeners);
        firstBind = true;
        if (serviceBound) {
            serviceBound = false;
            AppContextHolder.application.unbindService(serviceConnection);
        }
    }

    public WebSocketMessageEncryptor getEncryptor() {
        return chatClient.getEncryptor();
    }

    public long getOnlineTime(Context context) {
        // The stored value is a start time in milliseconds; 0 or less means none and yields 0.
        long loginTime = SharedPrefUtils.getLong("chat_connection_duration", 0, context);
        if (loginTime <= 0) return 0;
        // Example: stored 1,000,000 and now 1,065,500 gives 65,500 ms, which is 65 s; abs keeps a
        // start time in the future positive.
        return Math.abs((System.currentTimeMillis() - loginTime) / 1000);
    }

    public boolean isConnection() {
        // Needs both a client and the static connected flag of ChatSocketClient.
        return chatClient != null && chatClient.isConnection();
    }

    public void removeOnMessageListener(ChatSocketClient.OnSocketMessageListener listener) {
        registeredListeners.remove(listener);
        if (chatClient != null) {
            chatClient.removeOnMessageListener(listener);
        } else {
            pendingListeners.remove(listener);
        }
    }

    public void sendMessage(BaseBody baseBody) {
        // Bodies sent while no client exists are dropped, not queued.
        if (chatClient != null) {
            chatClient.send(baseBody);
        }
    }


}
