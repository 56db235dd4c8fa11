package com.welsalio.survival.strategy.dual_process_protection;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Services of the local keep-alive process.
 */
public class LocalForegroundService {

    /**
     * Hides the keep-alive notification on API 18 to 25: it posts the same notification id (10)
     * in the foreground as the service that started it, then leaves the foreground with the
     * notification removed and stops, which takes the shared notification away while the other
     * service stays in the foreground.
     */
    public static class CancelNotificationService extends Service {
        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }

        @Override
        public int onStartCommand(Intent intent, int flags, int startId) {
            startForeground(10, new Notification());
            stopForeground(true);
            stopSelf();
            return START_NOT_STICKY;
        }
    }
}
