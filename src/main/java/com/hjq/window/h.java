package com.hjq.window;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

final class h implements View.OnTouchListener {

    /** 悬浮窗实现类对象 */
    private final EasyWindow<?> b;

    /** View 触摸监听器 */
    private final EasyWindow.OnTouchListener c;

    h(EasyWindow<?> window, EasyWindow.OnTouchListener listener) {
        this.b = window;
        this.c = listener;
    }

    /**
     * Lint expects performClick from touch listeners; this one only forwards the event.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // False leaves the event unconsumed, so the view's own touch handling still runs.
        if (c == null) {
            return false;
        }
        return c.onTouch(b, v, event);
    }
}
