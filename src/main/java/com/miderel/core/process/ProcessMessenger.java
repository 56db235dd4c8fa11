/*
 * Sends patch results from a secondary process to the main process's Messenger, or handles them in
 * this process when no Messenger has been set. init stores the target Messenger and turns sending
 * on; until then push drops its data and pushPatchInfo calls notice directly. All state is static
 * and shared by every caller.
 */
package com.miderel.core.process;

import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;

import com.miderel.core.HotfixManagerImpl;

import java.io.Serializable;
import java.util.Map;

/**
 * 发送消息给主进程的通信器
 */
public final class ProcessMessenger {

    private static boolean enabled = false;
    private static Messenger messenger;

    /**
     * Calling init again replaces the target; nothing sets enabled back to false.
     */
    public static void init(Messenger messenger) {
        enabled = true;
        ProcessMessenger.messenger = messenger;
    }

    /**
     * 发送消息
     */
    public static void push(Bundle data) {
        // Without init the data is silently dropped; send failures, such as a RemoteException when
        // the remote process is gone, are only printed.
        if (!enabled) return;
        try {
            Message msg = Message.obtain();
            msg.setData(data);
            messenger.send(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void pushPatchInfo(int code, String msg, Map<String, Object> obj) {
        if (enabled) {
            try {
                Message message = Message.obtain();
                message.what = PatchObserver.MESSAGE;
                Bundle data = new Bundle();
                // The keys code, info and param must match those that PatchObserver's handler
                // reads.
                data.putInt("code", code);
                data.putString("info", msg);
                if (obj != null) {
                    // obj must be Serializable; otherwise the cast throws, the catch prints it and
                    // nothing is sent.
                    data.putSerializable("param", (Serializable) obj);
                }
                message.setData(data);
                messenger.send(message);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Without init the result is delivered in this process directly, so callers get the
            // same notice either way.
            HotfixManagerImpl.INSTANCE.notice(code, msg, obj);
        }
    }
}
