/*
 * Error overlay with a message, a retry button and a feedback button, whose clicks go to the
 * onClick and onFeedback methods of a single listener; with no listener set, the taps do nothing.
 * initView calls dismiss before wiring the buttons. Callers set the message text and whether the
 * retry button shows.
 */
package com.welsalio.short_video.componets;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hjmore.wuyu.R;
import com.welsalio.video_components.BaseComponent;

public class ShortVideoErrorView extends BaseComponent {
    public ShortVideoErrorView(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.short_video_error_view;
    }

    @Override
    public void initView() {
        this.dismiss();
        findViewById(R.id.reuse_button).setOnClickListener(view -> onReuseButtonClick(view));
        findViewById(R.id.feedback).setOnClickListener(view -> onFeedbackButtonClick(view));
    }

    private void onReuseButtonClick(View view) {
        if (this.buttonClickListener != null) {
            this.buttonClickListener.onClick();
        }
    }

    private void onFeedbackButtonClick(View view) {
        if (this.buttonClickListener != null) {
            this.buttonClickListener.onFeedback();
        }
    }


    public void setReuseButtonShow(boolean isShow) {
        // Hiding uses GONE, so the button takes no space in the layout.
        findViewById(R.id.reuse_button).setVisibility(isShow ? VISIBLE : GONE);
    }

    /**
     * The message goes into the view whose id comes from butterknife.R.id.title.
     */
    public void setErrorMessage(String message) {
        ((TextView) findViewById(butterknife.R.id.title)).setText(message);
    }

    private OnButtonClickListener buttonClickListener;

    public void setOnButtonClickListener(OnButtonClickListener buttonListener) {
        this.buttonClickListener = buttonListener;
    }

    public interface OnButtonClickListener {
        void onClick();

        void onFeedback();
    }

}
