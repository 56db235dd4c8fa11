package com.hjq.window;

import android.view.View;

final class g implements View.OnLongClickListener {

    /** 悬浮窗实现类对象 */
    private final EasyWindow<?> b;

    /** View 长按监听器 */
    private final EasyWindow.OnLongClickListener c;

    g(EasyWindow<?> window, EasyWindow.OnLongClickListener listener) {
        this.b = window;
        this.c = listener;
    }

    @Override
    public boolean onLongClick(View v) {
        // Returning false without a listener leaves the long press unconsumed for normal handling.
        if (c == null) {
            return false;
        }
        return c.onLongClick(b, v);
    }
}
