// Stand-in for the Fanti (ixvovo) ad SDK's splash countdown: shows the seconds left and calls the finish listener at zero (com.ixvovo.openadsdk.template.rendering.splash.countdown.CountDownComponent).
package com.ixvovo.openadsdk.template.rendering.splash.countdown;

import android.widget.TextView;
import com.ixvovo.openadsdk.utils.AdCountDownTimer;

public class CountDownComponent {
    public final TextView countDownText;
    public final int totalCount;
    public int currentCount;
    public boolean timerStarted;
    public AdCountDownTimer countDownTimer;
    public OnFinishListener finishListener;
    private final OnTickListener tickListener;

    public CountDownComponent(TextView countDownText, int totalCount, OnFinishListener finishListener,
                              OnTickListener tickListener) {
        this.countDownText = countDownText;
        this.totalCount = totalCount;
        this.currentCount = totalCount;
        this.finishListener = finishListener;
        this.tickListener = tickListener;
        this.countDownTimer = new AdCountDownTimer(totalCount, new AdCountDownTimer.Listener() {
            @Override
            public void onTick(int remaining) {
                currentCount = remaining;
                if (countDownText != null) {
                    countDownText.setText(String.valueOf(remaining));
                }
                if (CountDownComponent.this.tickListener != null) {
                    CountDownComponent.this.tickListener.onTick();
                }
            }

            @Override
            public void onFinish() {
                currentCount = 0;
                timerStarted = false;
                if (CountDownComponent.this.finishListener != null) {
                    CountDownComponent.this.finishListener.onFinish();
                }
            }
        });
    }

    public void pause() {
        if (countDownTimer != null) {
            countDownTimer.pause();
        }
    }

    public interface OnFinishListener {
        void onFinish();
    }

    public interface OnTickListener {
        void onTick();
    }
}
