/*
 * Wraps the java-websocket client with a heartbeat and automatic reconnection, and forwards events
 * to a single SocketListener. On open it resets the retry state and starts a loop that sends a
 * pong frame every 5 seconds until the next close. A close with code -1 or 1006 starts a reconnect
 * loop on the same executor. While that loop runs, each further close counts as an attempt and
 * errors are hidden from the listener. After 10 counted attempts it stops and reports a failure.
 */
package com.cx.p2p.core.socket;

import com.cx.p2p.NetWorkStateHolder;
import com.cx.p2p.network.NetWorkMonitor;

import java.net.URI;
import java.nio.ByteBuffer;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft_6455;
import org.java_websocket.framing.PongFrame;
import org.java_websocket.handshake.ServerHandshake;

public class P2PWebSocketClient extends WebSocketClient {
    /**
     * One frame instance is reused for every heartbeat.
     */
    private static final PongFrame PING_FRAME = new PongFrame();
    /**
     * Runs the heartbeat loop and the reconnect loop.
     */
    private final ScheduledExecutorService executor = Executors.newScheduledThreadPool(2);
    private int maxRetryCount = 10; // 最大重试次数
    private int retryCount = 0; // 当前重试次数
    private SocketListener listener;
    private volatile boolean heartbeatEnabled = false;
    /**
     * True from an abnormal close until the next open or until the retry limit is reached; while
     * it is set, close and error events are not forwarded.
     */
    private volatile boolean reconnecting = false;
    private volatile boolean connected = false;

    public P2PWebSocketClient(String url, Map<String, String> header) {
        super(URI.create(url), new Draft_6455(), header);
    }

    private void handleReconnectAttempt() {
        retryCount++;
        // With maxRetryCount at 10, the tenth counted attempt clears reconnecting, which ends the
        // loop and lets onError pass the failure on to the listener.
        if (retryCount >= maxRetryCount) {
            reconnecting = false;
            onError(new RuntimeException("重连失败"));
        }
    }

    @Override
    public void onClose(int i, String s, boolean b) {
        connected = false;
        heartbeatEnabled = false;
        // A close during reconnection is counted as a failed attempt and is not forwarded.
        if (reconnecting) {
            handleReconnectAttempt();// 断网重试
        } else {
            // Only these two codes start reconnecting; any other close shuts the executor down.
            if (i == -1 || i == 1006) {
                heartbeatEnabled = false;
                reconnecting = true;
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        while (!connected && reconnecting) {
                            try {
                                // 每次重连前等待 3 秒
                                Thread.sleep(3000);
                                // 如果是 wifi 网络

                                if (NetWorkStateHolder.networkType == NetWorkMonitor.NetWorkType.NETWORK_WIFI) {
                                    // On Wi-Fi each round waits 6 seconds in total and then
                                    // reconnects; any close this causes is counted in onClose.
                                    if (reconnecting) {
                                        Thread.sleep(3000);
                                        reconnect();
                                    }
                                } else {
                                    // Off Wi-Fi no connection is tried, and each 3-second round
                                    // just counts an attempt, so the limit of 10 is reached after
                                    // about 30 seconds.
                                    if (reconnecting) { // 再次检查状态
                                        handleReconnectAttempt();// 断网重试
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
            } else {
                // A normal close ends this client, so its threads end too.
                executor.shutdown();
            }

            if (listener != null) {
                listener.onClose(i, s, b);
            }
        }
    }

    @Override
    public void onError(Exception e) {
        connected = false;
        if (!reconnecting) {
            if (listener != null) {
                listener.onError(e);
            }
        }
    }

    @Override
    public void onMessage(String s) {
        if (listener != null) {
            listener.onMessage(s);
        }
    }

    @Override
    public void onMessage(ByteBuffer bytes) {
        if (listener != null) {
            listener.onMessage(bytes);
        }
    }

    @Override
    public void onOpen(ServerHandshake serverHandshake) {
        connected = true;
        reconnecting = false;
        retryCount = 0;
        // The flag stops a second heartbeat loop from starting if onOpen runs while one is still
        // active.
        if (executor != null && !heartbeatEnabled) {
            heartbeatEnabled = true;
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    while (heartbeatEnabled) {
                        try {
                            // 发送 pong 帧作为心跳
                            if (isOpen()) {
                                // Sending is skipped while the socket is closed; the loop itself
                                // ends when onClose clears heartbeatEnabled.
                                sendFrame(PING_FRAME);
                            }
                            Thread.sleep(5000); // 每 5 秒发送一次心跳
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }

        if (listener != null) {
            listener.onSuccess(serverHandshake);
        }
    }

    @Override
    public void send(String text) {
        try {
            // Text sent while the socket is not open is dropped without any error.
            if (isOpen()) {
                super.send(text);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setListener(SocketListener listener) {
        this.listener = listener;
    }
}
