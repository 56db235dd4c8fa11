/*
 * Adapts the window's touch listener to Android's View.OnTouchListener, passing the owning window
 * along with each view and event so one listener can tell which window was touched.
 */
package com.hjq.window;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

final class ViewTouchWrapper implements View.OnTouchListener {

    /** 悬浮窗实现类对象 */
    private final EasyWindow<?> mWindow;

    /** View 触摸监听器 */
    private final EasyWindow.OnTouchListener mListener;

    ViewTouchWrapper(EasyWindow<?> window, EasyWindow.OnTouchListener listener) {
        this.mWindow = window;
        this.mListener = listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // With no listener the event is left unconsumed, so the view's normal handling goes on.
        if (mListener == null) {
            return false;
        }
        return mListener.onTouch(mWindow, v, event);
    }
}
