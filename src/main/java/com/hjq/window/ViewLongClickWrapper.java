package com.hjq.window;

import android.view.View;

final class ViewLongClickWrapper implements View.OnLongClickListener {

    /** 悬浮窗实现类对象 */
    private final EasyWindow<?> mWindow;

    /** View 长按监听器 */
    private final EasyWindow.OnLongClickListener mListener;

    ViewLongClickWrapper(EasyWindow<?> window, EasyWindow.OnLongClickListener listener) {
        this.mWindow = window;
        this.mListener = listener;
    }

    @Override
    public boolean onLongClick(View v) {
        // Returning false without a listener leaves the long press unconsumed for normal handling.
        if (mListener == null) {
            return false;
        }
        return mListener.onLongClick(mWindow, v);
    }
}
