package com.welsalio.app.view.activity.user.module.other_function;

import android.graphics.Color;

class ResetCodeButtonTask implements Runnable {
       final CountdownTask countdownTask;

        ResetCodeButtonTask(CountdownTask task) {
            countdownTask = task;
        }

        @Override public void run() {
            countdownTask.callback.activity.codeButton.setEnabled(true);
            countdownTask.callback.activity.codeButton.setText("获取验证码");
            countdownTask.callback.activity.codeButton.setTextColor(Color.parseColor("#03A9F4"));
        }
    }
