// Stand-in for the Fanti (ixvovo) ad SDK's pausable countdown: ticks once a second on the main thread (com.ixvovo.openadsdk.utils.AdCountDownTimer).
package com.ixvovo.openadsdk.utils;

import android.os.Handler;
import android.os.Looper;

public class AdCountDownTimer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Listener listener;
    private int remaining;
    private boolean running;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            remaining--;
            if (remaining <= 0) {
                running = false;
                listener.onFinish();
            } else {
                listener.onTick(remaining);
                handler.postDelayed(this, 1000);
            }
        }
    };

    public AdCountDownTimer(int seconds, Listener listener) {
        this.remaining = seconds;
        this.listener = listener;
    }

    public void start() {
        resume();
    }

    public void resume() {
        if (!running && remaining > 0) {
            running = true;
            handler.postDelayed(tick, 1000);
        }
    }

    public void pause() {
        running = false;
        handler.removeCallbacks(tick);
    }

    public void cancel() {
        pause();
    }

    /** Tick and finish callbacks. */
    public interface Listener {
        void onTick(int remaining);

        void onFinish();
    }
}
