/*
 * Timer-thread tick of the code-button countdown. While code_time is above one, it posts a UI
 * update that decrements it; at one or below, it restores code_time to the full count, cancels its
 * own timer and posts the button reset.
 */
package com.welsalio.app.view.activity.user.module.other_function;

import java.util.Timer;
import java.util.TimerTask;

class CountdownTask extends TimerTask {
    final Timer timer;
    final SendCodeCallback sendCodeCallback;

    CountdownTask(SendCodeCallback sendCodeCallback, Timer timer) {
        this.sendCodeCallback = sendCodeCallback;
        this.timer = timer;
    }

    @Override
    public void run() {
        if (sendCodeCallback.activity.code_time <= 1) {
            sendCodeCallback.activity.code_time = sendCodeCallback.countdownSeconds;
            timer.cancel();
            sendCodeCallback.activity.runOnUiThread(new ResetCodeButtonTask(this));
        } else {
            sendCodeCallback.activity.runOnUiThread(new UpdateCountdownTask(this));
        }
    }
}
