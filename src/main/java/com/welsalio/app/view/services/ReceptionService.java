/*
 * A service that calls startForeground with id 10 as soon as it is created, choosing the
 * notification by platform version. On Android 8.0 and later it first creates a "service" channel
 * with no importance and posts a minimal ongoing notification on it. Older versions use an empty
 * Notification, and versions from 4.3 up to 8.0 also start
 * LocalForegroundService.CancelNotificationService. Binding is not supported.
 */
package com.welsalio.app.view.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.hjmore.wuyu.R;
import com.welsalio.survival.strategy.dual_process_protection.LocalForegroundService;

public class ReceptionService extends Service {
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        startService();
    }

    /**
     * 开启本地服务
     */
    private void startService() {
        Log.i("保活服务测试","Local");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On API 26 and later, a notification can only be shown on a channel that already
            // exists, so the channel is created before building the notification.
            NotificationChannel channel = new NotificationChannel("service","service", NotificationManager.IMPORTANCE_NONE);
            channel.setLightColor(Color.BLUE);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(channel);
            Notification notification = new NotificationCompat.Builder(this, "service")
                    .setOngoing(true)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setPriority(NotificationCompat.PRIORITY_MIN)
                    .setCategory("service")
                    .build();
            // All three branches use the same notification id, 10.
            startForeground(10, notification);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            startForeground(10, new Notification());
            startService(new Intent(this, LocalForegroundService.CancelNotificationService.class));
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            startForeground(10, new Notification());
        }
    }
}
