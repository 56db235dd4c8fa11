package com.welsalio.app.view.custom;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches an activity's window for the soft keyboard opening and closing, by how much of the
 * window stays visible, and reports the keyboard height.
 */
public class KeyboardChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private final View rootView;
    private final OnSoftKeyBoardChangeListener listener;
    /**
     * The visible height while no keyboard is shown.
     */
    private int rootViewVisibleHeight;
    private int keyboardHeight;

    private KeyboardChangeListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        this.rootView = activity.getWindow().getDecorView();
        this.listener = listener;
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    /**
     * Starts watching the activity's window; the listener stays for the window's life.
     */
    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        new KeyboardChangeListener(activity, listener);
    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        int visibleHeight = r.height();
        if (rootViewVisibleHeight == 0) {
            rootViewVisibleHeight = visibleHeight;
            return;
        }
        if (rootViewVisibleHeight == visibleHeight) {
            return;
        }
        // A change of more than 200 px is the keyboard; smaller ones are bars and cut-outs.
        int diff = rootViewVisibleHeight - visibleHeight;
        if (diff > 200) {
            keyboardHeight = diff;
            if (listener != null) {
                listener.keyBoardShow(diff);
            }
            rootViewVisibleHeight = visibleHeight;
        } else if (-diff > 200) {
            keyboardHeight = -diff;
            if (listener != null) {
                listener.keyBoardHide(keyboardHeight);
            }
            rootViewVisibleHeight = visibleHeight;
        }
    }

    /**
     * Keyboard events with the keyboard height in pixels.
     */
    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }
}
