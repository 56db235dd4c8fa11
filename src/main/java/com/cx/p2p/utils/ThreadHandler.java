package com.cx.p2p.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Handler of the P2P configuration on the main looper, so work posted from WebRTC threads runs on
 * the main thread.
 */
public class ThreadHandler extends Handler {
    public ThreadHandler() {
        super(Looper.getMainLooper());
    }
}
