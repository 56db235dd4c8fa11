/*
 * Handles the reply to a verification-code request from the registration screen, and every path
 * dismisses the loading popup. A network failure, an empty body or a code other than 200 or 1
 * shows an error toast and re-enables the code button. On success the returned key goes into
 * codeKey for the later register call, and a new Timer drives CountdownTask with no initial delay.
 * The Timer is kept on the activity so onDestroy can cancel it.
 */
package com.welsalio.app.view.activity.user.module.other_function;

import com.welsalio.app.api.pojo.obj.Verification;

import es.dmoral.toasty.Toasty;

import java.util.Timer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SendCodeCallback implements Callback<Verification> {

    final int countdownSeconds;
    final int intervalSeconds;
    final UserRegisterActivity activity;

    SendCodeCallback(UserRegisterActivity activity, int countdownSeconds, int intervalSeconds) {
        this.activity = activity;
        this.countdownSeconds = countdownSeconds;
        this.intervalSeconds = intervalSeconds;
    }

    @Override
    public void onFailure(Call<Verification> call, Throwable t) {
        Toasty.error(activity, "服务器异常").show();
        activity.codeButton.setEnabled(true);
        activity.loading.dismiss();
    }

    @Override
    public void onResponse(Call<Verification> call, Response<Verification> response) {
        Verification data = response.body();
        activity.loading.dismiss();
        if (data != null) {
            int code = data.code;
            if (code == 200 || code == 1) {
                activity.codeKey = data.data.key;
                Toasty.success(activity, data.msg).show();
                final Timer timer = new Timer();
                activity.countdownTimer = timer;
                // The period is intervalSeconds in milliseconds, so 1 gives a tick every 1000 ms;
                // the button stays disabled until the countdown resets it.
                timer.schedule(new CountdownTask(this, timer), 0, intervalSeconds * 1000);
            } else {
                Toasty.error(activity, data.msg).show();
                activity.codeButton.setEnabled(true);
            }
        } else {
            activity.codeButton.setEnabled(true);
            Toasty.error(activity, "服务器异常").show();
        }
    }
}
