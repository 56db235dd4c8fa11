package com.welsalio.app.view.activity.user.module.other_function;

import android.graphics.Color;

class UpdateCountdownTask implements Runnable {
       final CountdownTask countdownTask;

        UpdateCountdownTask(CountdownTask task) {
            countdownTask = task;
        }

        @Override public void run() {
            countdownTask.callback.activity.codeButton.setText((--countdownTask.callback.activity.code_time) + "秒重新获取");
            countdownTask.callback.activity.codeButton.setTextColor(Color.parseColor("#000000"));
        }
    }
