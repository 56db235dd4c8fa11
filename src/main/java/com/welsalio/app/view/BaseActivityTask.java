package com.welsalio.app.view;

import java.util.TimerTask;

/**
 * Ends the main screen's wait for a second back press; the activity is told on its own thread.
 */
class BaseActivityTask extends TimerTask {
    final BaseActivity activity;

    BaseActivityTask(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new BaseActivityRunnable(this));
    }
}
