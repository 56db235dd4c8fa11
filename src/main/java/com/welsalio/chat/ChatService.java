/*
 * Foreground service that owns the chat socket client handed over through its binder. A bound
 * caller passes a ChatSocketClient to ChatBinder.setChatSocketClient. That call posts the chat
 * notification, puts the service in the foreground and then connects or reconnects the client. The
 * client is kept in chatClient for as long as the service lives.
 */
package com.welsalio.chat;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.hjmore.wuyu.R;

public class ChatService extends Service {

    private ChatBinder binder;
    private ChatSocketClient chatClient;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // A new binder is made on each bind; it only writes to this service's chatClient field.
        binder = new ChatBinder();
        return binder;
    }

    @Override
    public boolean onUnbind(Intent intent) {

        return super.onUnbind(intent);
    }

    public class ChatBinder extends Binder {
        /**
         * When isDisconnect is true, connect is called on the caller's thread. When it is false,
         * reconnect runs on a new background thread so the caller is not blocked.
         */
        public void setChatSocketClient(ChatSocketClient client, boolean isDisconnect) {
            chatClient = client;
            // The service goes to the foreground before the connection starts, so the socket work
            // runs while the service is foreground.
            showForegroundNotification();
            if (isDisconnect) {
                chatClient.connect();
            } else {
                new Thread() {
                    @Override
                    public void run() {
                        chatClient.reconnect();
                    }
                }.start();
            }

        }

    }

    private void showForegroundNotification() {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        String channelId = getResources().getString(R.string.chat_notice_id);
        String name = getResources().getString(R.string.chat_notice_name);
        String description = getResources().getString(R.string.chat_notice_content);
        // Notification channels exist only from Android 8.0 on. The channel is created once with
        // low importance, and later calls reuse the existing one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = manager.getNotificationChannel(channelId);
            if (notificationChannel == null) {
                notificationChannel = new NotificationChannel(channelId, name, NotificationManager.IMPORTANCE_LOW);
                manager.createNotificationChannel(notificationChannel);
            }
        }
        Notification notification = new NotificationCompat.Builder(this, channelId)
                .setContentTitle(name)
                .setContentText(description)
                .setSmallIcon(R.drawable.app_icon)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.app_icon))
                .setColor(Color.parseColor("#ffff0000"))
                // 设置点击后自动删除通知
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis())
                .build();

        // notify and startForeground use the same id, so the foreground call takes over the posted
        // notification rather than adding a second one.
        manager.notify(9981, notification);

        startForeground(9981, notification);

    }

}
