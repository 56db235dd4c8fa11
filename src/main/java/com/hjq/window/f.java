package com.hjq.window;

import android.view.View;

final class f implements View.OnClickListener {

    /** 悬浮窗实现类对象 */
    private final EasyWindow<?> b;

    /** View 点击监听器 */
    private final EasyWindow.OnClickListener c;

    f(EasyWindow<?> window, EasyWindow.OnClickListener listener) {
        this.b = window;
        this.c = listener;
    }

    @Override
    public void onClick(View v) {
        // A null listener makes clicks a no-op; the window b is passed along so handlers know
        // their source.
        if (c == null) {
            return;
        }
        c.onClick(b, v);
    }
}
