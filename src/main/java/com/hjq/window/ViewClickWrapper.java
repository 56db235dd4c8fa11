package com.hjq.window;

import android.view.View;

final class ViewClickWrapper implements View.OnClickListener {

    /** 悬浮窗实现类对象 */
    private final EasyWindow<?> mWindow;

    /** View 点击监听器 */
    private final EasyWindow.OnClickListener mListener;

    ViewClickWrapper(EasyWindow<?> window, EasyWindow.OnClickListener listener) {
        this.mWindow = window;
        this.mListener = listener;
    }

    @Override
    public void onClick(View v) {
        // A null listener makes clicks a no-op; the window is passed along so handlers know
        // their source.
        if (mListener == null) {
            return;
        }
        mListener.onClick(mWindow, v);
    }
}
