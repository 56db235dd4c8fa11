package com.welsalio.app.view.activity.user.module.other_function;

import java.util.Timer;
import java.util.TimerTask;

class CountdownTask extends TimerTask {
       final SendCodeCallback callback;
             final Timer timer;

        CountdownTask(SendCodeCallback sendCodeCallback, Timer countdownTimer) {
            callback = sendCodeCallback;
            timer = countdownTimer;
        }

        @Override public void run() {
            if (callback.activity.code_time<=1){
               callback.activity.code_time=callback.resetSeconds;
               timer.cancel();
               callback.activity.runOnUiThread(new ResetCodeButtonTask(this));
                return;
            }
            callback.activity.runOnUiThread(new UpdateCountdownTask(this));

        }
    }
