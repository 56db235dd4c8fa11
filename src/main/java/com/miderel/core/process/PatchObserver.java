/*
 * Receives patch results sent from other processes and passes them on to
 * HotfixManagerImpl.INSTANCE.notice in this process. A single static Messenger wraps
 * PatchMessageHandler. Senders put code, info and param keys in the Message Bundle, which is the
 * format ProcessMessenger.pushPatchInfo builds.
 */
package com.miderel.core.process;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;

import com.miderel.core.HotfixManagerImpl;

import java.io.Serializable;
import java.util.Map;

/**
 * 主进程中接收其他进程发送过来的消息的通信器
 */
public final class PatchObserver {

    /**
     * 处理消息的Handler
     */
    private static final class PatchMessageHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            // Messages with any other what value are ignored.
            if (msg.what == PatchObserver.MESSAGE) {
                // 回调补丁处理结果
                Bundle data = msg.getData();
                int code = data.getInt("code");
                String info = data.getString("info");
                Serializable serializable = data.getSerializable("param");
                // param stays null when the extra is missing or is not a Map, so notice may
                // receive null.
                Map<String, Object> param = null;
                if (serializable instanceof Map) {
                    param = (Map<String, Object>) serializable;
                }
                /**
                 * 回调处理补丁的结果
                 */
                HotfixManagerImpl.INSTANCE.notice(code, info, param);
            }
        }
    }

    /**
     * 唯一标志的消息
     */
    final static int MESSAGE = 3389;
    /**
     * 接收其他进程发送过来的消息
     */
    private final static Messenger observerMessenger = new Messenger(new PatchMessageHandler());

    /**
     * The handler is built with Handler's no-argument constructor when this class is initialized,
     * so it binds to the Looper of the thread that first touches PatchObserver, and that thread
     * must have a Looper.
     */
    public static Messenger getObserverPatchMessenger() {
        return observerMessenger;
    }
}
