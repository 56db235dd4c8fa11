/*
 * Runs on the UI thread for each countdown tick and decrements code_time before showing it, so a
 * count of 60 displays as 59 with the retry suffix, in black text.
 */
package com.welsalio.app.view.activity.user.module.other_function;

import android.graphics.Color;

class UpdateCountdownTask implements Runnable {
    final CountdownTask countdownTask;

    UpdateCountdownTask(CountdownTask countdownTask) {
        this.countdownTask = countdownTask;
    }

    @Override
    public void run() {
        countdownTask.sendCodeCallback.activity.codeButton
                .setText(--countdownTask.sendCodeCallback.activity.code_time + "秒重新获取");
        countdownTask.sendCodeCallback.activity.codeButton.setTextColor(Color.BLACK);
    }
}
