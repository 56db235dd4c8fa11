/*
 * Runs on the UI thread when the countdown ends, re-enabling the registration screen's code
 * button, restoring its request-code label and setting its text colour to #03A9F4.
 */
package com.welsalio.app.view.activity.user.module.other_function;

import android.graphics.Color;

class ResetCodeButtonTask implements Runnable {

    final CountdownTask countdownTask;

    ResetCodeButtonTask(CountdownTask countdownTask) {
        this.countdownTask = countdownTask;
    }

    @Override
    public void run() {
        countdownTask.sendCodeCallback.activity.codeButton.setEnabled(true);
        countdownTask.sendCodeCallback.activity.codeButton.setText("获取验证码");
        countdownTask.sendCodeCallback.activity.codeButton.setTextColor(Color.parseColor("#03A9F4"));
    }
}
