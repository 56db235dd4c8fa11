/*
 * A bottom text-entry bar for danmaku. The send button reads the input, clears it and hands any
 * non-empty text to an optional TogetherSendDanmakuListener. A soft-keyboard listener rebuilds the
 * bar's FrameLayout params on every show and hide, and lifts the bar by the keyboard height while
 * the keyboard is up. Once the keyboard has shown, a tap on the view's own background dismisses
 * the view and asks the listener to clear its view.
 */
package com.welsalio.socket.video;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.hjmore.wuyu.R;
import com.welsalio.app.utlis.StringUtils;
import com.welsalio.app.view.custom.KeyboardChangeListener;
import com.welsalio.video_components.BaseComponent;

public class TogetherDanmView extends BaseComponent {

    /**
     * Optional; every use checks it for null, so with no listener sending still clears the input
     * and a background tap still dismisses.
     */
    private TogetherSendDanmakuListener danmakuListener;
    private LinearLayout sendBulletLayout;

    public TogetherDanmView(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.together_danm_view;
    }

    @Override
    public void initView() {
        // Starts hidden; this class never makes itself visible, so showing it is left to its
        // owner.
        setVisibility(GONE);
        sendBulletLayout = findViewById(R.id.send_bullet_layout);
        findViewById(R.id.danmaku_button).setOnClickListener(this::sendDanmaku);

        // 监听键盘高度变化
        KeyboardChangeListener.setListener((Activity) getContext(), new KeyboardChangeListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardHide(int height) {
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.gravity = Gravity.BOTTOM;
                sendBulletLayout.setLayoutParams(layoutParams);
            }

            @Override
            public void keyBoardShow(int height) {
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.gravity = Gravity.BOTTOM;
                // The margin equals the reported keyboard height, so a height of 800 gives an 800
                // bottom margin and the bar sits on the keyboard; keyBoardHide builds fresh
                // params, which drops the margin again.
                layoutParams.bottomMargin = height;
                sendBulletLayout.setLayoutParams(layoutParams);

                // 点击空白位置关闭弹幕输入
                setOnClickListener(v -> onBackgroundClicked(v));
            }
        });
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {}

    // 点击空白处，关闭弹幕输入
    private void onBackgroundClicked(View v) {
        dismiss();
        if (danmakuListener != null) {
            danmakuListener.clearView();
        }
    }

    private void sendDanmaku(View v) {
        EditText danmuInputView = findViewById(R.id.danmaku_input);
        String content = danmuInputView.getText().toString();
        if (!StringUtils.isEmpty(content)) {
            // The field is cleared before the listener runs; empty text leaves both the field and
            // the listener untouched.
            danmuInputView.setText("");
            if (danmakuListener != null) {
                danmakuListener.send(content);
            }
        }
    }

    public void setTogetherSendDanmakuListener(TogetherSendDanmakuListener listener) {
        danmakuListener = listener;
    }

    public interface TogetherSendDanmakuListener {
        void send(String content);

        void clearView();
    }
}
