/*
 * Keeps a watch-together WebSocket connection alive as a bound foreground service. A client binds,
 * receives a SocketBinder, registers an onSocketStateListener and calls startSocketService. That
 * call connects the client, shows the foreground notification and schedules a heartbeat that
 * repeats every 10 seconds on the Handler. When a heartbeat finds the socket closed, the binder
 * asks the listener whether to reconnect; if so, it retries on a background thread for up to 30
 * seconds and posts onSuccess or onError back through the Handler. Unbinding cancels the heartbeat
 * and closes the socket.
 */
package com.welsalio.socket.together;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.hjmore.wuyu.R;
import com.welsalio.socket.core.AndroidWebSocketClient;
import com.welsalio.socket.core.message.AndroidClientWebSocketMessage;

import java.util.Timer;
import java.util.TimerTask;

public class TogetherService extends Service {
    /**
     * Replaced on every onBind; the heartbeat reports disconnects to whichever binder was created
     * most recently.
     */
    private SocketBinder binder;

    /**
     * Set only by startSocketService; the heartbeat and onUnbind both dereference it, so
     * startSocketService must be called before either runs.
     */
    private AndroidWebSocketClient socketClient;

    /**
     * Created when the service is created, so it posts to that thread's looper; the heartbeat, the
     * timeout error and the reconnect success all run through it.
     */
    private Handler handler = new Handler();


    /**
     * Cancels notification id 1 and leaves the foreground state, which removes the notification;
     * on Android O and later it first registers a channel with IMPORTANCE_NONE.
     */
    private void hideNotification(){
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("lanlan_id", "前台服务", NotificationManager.IMPORTANCE_NONE);
            manager.createNotificationChannel(channel);
        }
        manager.cancel(1);
        stopForeground(true);
    }

    /**
     * 放置到前台
     */
    private void showNotification() {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel is created only when it does not exist yet; on O and later the builder
            // below needs a channel with this id.
            if (manager.getNotificationChannel(getResources().getString(R.string.together_notice_id)) == null) {
                manager.createNotificationChannel(new NotificationChannel(
                        getResources().getString(R.string.together_notice_id),
                        getResources().getString(R.string.together_notice_name),
                        NotificationManager.IMPORTANCE_NONE
                ));
            }
        }
        Notification notification = new NotificationCompat.Builder(this, getResources().getString(R.string.together_notice_id))
                .setContentTitle(getResources().getString(R.string.together_notice_title))
                .setContentText(getResources().getString(R.string.together_notice_context))
                .setSmallIcon(R.drawable.app_icon)
                .setLargeIcon(
                        BitmapFactory.decodeResource(getResources(), R.drawable.app_icon)
                )
                .setColor(Color.parseColor("#ffff0000"))
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis())
                .build();
        // Uses the same id 1 that hideNotification cancels; startForeground keeps the service in
        // the foreground while the socket is in use.
        manager.notify(1, notification);
        startForeground(1, notification);
    }

    /**
     * While the socket is open, each run sends a message of type 9001 with option type 9999 and
     * reposts itself after 10000 ms, which forms the heartbeat loop. Once a run finds the socket
     * closed, it stops reposting, passes the disconnect to the binder and drops the notification.
     * The loop restarts only after a successful reconnect.
     */
    private Runnable heartbeatRunnable = new Runnable() {
        @Override
        public void run() {
            if (!socketClient.isClosed()) {
                AndroidClientWebSocketMessage message = new AndroidClientWebSocketMessage.Builder(TogetherService.this)
                        .setMessageType(9001)
                        .setOptionType(9999)
                        .build();
                socketClient.send(message);
                handler.postDelayed(heartbeatRunnable, 10000);
            } else {
                Log.i("socket-测试", "连接断开");
                binder.handleDisconnect();
                hideNotification();
            }
        }
    };


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        binder = new SocketBinder();
        return binder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // The heartbeat is removed first; otherwise a later run would find the closed socket and
        // start the reconnect path.
        handler.removeCallbacks(heartbeatRunnable);
        if (!socketClient.isClosed()) {
            socketClient.close();
        }
        return super.onUnbind(intent);
    }

    /**
     * onDisconnect returns whether a reconnect should be attempted; onSuccess and onError report
     * how that attempt ended.
     */
    public interface onSocketStateListener {
        boolean onDisconnect();

        void onError();

        void onSuccess();
    }

    public class SocketBinder extends Binder {
        /**
         * volatile because the timer thread clears it while the retry thread reads it;
         * handleDisconnect sets it back to true for each new disconnect.
         */
        private volatile boolean running = true;
        private onSocketStateListener listener;

        private void handleDisconnect() {
            running = true;
            if (listener == null) return;
            if (!listener.onDisconnect()) return;
            // The timer bounds the retries: after 30 s it clears running, so the loop exits once
            // its current attempt ends, and onError is posted to the handler.
            Timer timer = new Timer();
            TimerTask timerTask = new TimerTask() {
                @Override
                public void run() {
                    running = false;
                    timer.cancel();
                    handler.post(this::notifyError);
                }

                private void notifyError() {
                    listener.onError();
                }
            };
            timer.schedule(timerTask, 30 * 1000);
            new Thread() {
                @Override
                public void run() {
                    // Each pass calls reconnectBlocking and waits for its result. On success the
                    // timer is cancelled so no timeout error follows, the success is posted to the
                    // handler and the loop ends; on failure it sleeps 1 s before the next attempt.
                    while (running) {
                        try {
                            if (socketClient.reconnectBlocking()) {
                                timer.cancel();
                                handler.post(this::notifyConnected);
                                break;
                            } else {
                                Thread.sleep(1000);
                            }
                        } catch (InterruptedException e) {
                            listener.onError();
                        }
                    }
                }

                // Runs on the handler and does what startSocketService does apart from connecting:
                // it restarts the heartbeat after 10 s and shows the foreground notification
                // again.
                private void notifyConnected() {
                    listener.onSuccess();
                    handler.postDelayed(heartbeatRunnable, 10 * 1000);
                    showNotification();
                }
            }.start();
        }

        public void setOnSocketStateListener(onSocketStateListener listener) {
            this.listener = listener;
        }

        /**
         * Entry point after binding: it stores the client and calls connect without waiting for
         * the result; the first heartbeat 10 s later is the first check of isClosed.
         */
        public void startSocketService(AndroidWebSocketClient socket) {
            socketClient = socket;
            socketClient.connect();
            handler.postDelayed(heartbeatRunnable, 10 * 1000);
            showNotification();
        }
    }
}
