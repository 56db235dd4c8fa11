/*
 * Hosts content in a FrameLayout that is added to the activity's WindowManager, with chained
 * setters that change the layout params and re-apply them only while the window is shown. show()
 * adds the view or updates it, then rearms a timer on the shared main-looper Handler whose run()
 * cancels the window. cancel() only removes the view, so the window can be shown again. recycle()
 * also unregisters its WindowLifecycle, drops it from WINDOWS and clears its references, after
 * which show() throws.
 */
package com.hjq.window;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Toast-like floating window over an Activity, set up with chained calls. It closes itself after
 * its duration and when its Activity finishes (through {@link WindowLifecycle}).
 *
 * @param <X> the window's own type, returned by the chained setters
 */
@SuppressWarnings("unchecked")
public class EasyWindow<X extends EasyWindow<?>> implements Runnable {

    /**
     * Each window is its own Runnable, so removeCallbacks(this) on this shared Handler drops only
     * that window's pending close.
     */
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    /** Every window not yet recycled. */
    private static final List<EasyWindow<?>> WINDOWS = new ArrayList<>();

    private Context mContext;
    private ViewGroup mDecorView;
    private WindowManager mWindowManager;
    private WindowManager.LayoutParams mWindowParams;
    private WindowLifecycle mLifecycle;
    private boolean mShowing;
    private int mDuration;

    public static EasyWindow<?> with(Activity activity) {
        return new EasyWindow<>(activity);
    }

    /**
     * Cancels every window that is showing.
     */
    public static void cancelAll() {
        // Cancelled windows stay in the list; only recycle() removes them from WINDOWS.
        for (EasyWindow<?> window : new ArrayList<>(WINDOWS)) {
            window.cancel();
        }
    }

    public EasyWindow(Activity activity) {
        mContext = activity;
        mDecorView = new FrameLayout(activity);
        mWindowManager = activity.getWindowManager();
        mWindowParams = new WindowManager.LayoutParams();
        mWindowParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        mWindowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mWindowParams.format = PixelFormat.TRANSLUCENT;
        mWindowParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        mWindowParams.windowAnimations = android.R.style.Animation_Toast;
        mWindowParams.gravity = Gravity.CENTER;
        // NOT_FOCUSABLE leaves key input with the activity, and NOT_TOUCH_MODAL passes touches
        // outside the window to the windows behind it.
        mWindowParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        // Registered here, so even a window that was never shown is recycled when its activity is
        // destroyed.
        mLifecycle = new WindowLifecycle(this, activity);
        mLifecycle.register();
        WINDOWS.add(this);
    }

    public X setContentView(int layoutId) {
        mDecorView.removeAllViews();
        LayoutInflater.from(mContext).inflate(layoutId, mDecorView, true);
        return update();
    }

    public X setGravity(int gravity) {
        mWindowParams.gravity = gravity;
        return update();
    }

    public X setYOffset(int px) {
        mWindowParams.y = px;
        return update();
    }

    public X setText(int viewId, CharSequence text) {
        ((TextView) mDecorView.findViewById(viewId)).setText(text);
        // The view is looked up in the current content, so setContentView must be called first.
        return (X) this;
    }

    public X setOnClickListener(int viewId, OnClickListener<? extends View> listener) {
        View view = mDecorView.findViewById(viewId);
        view.setClickable(true);
        view.setOnClickListener(new ViewClickWrapper(this, listener));
        return (X) this;
    }

    /**
     * Closes the window this many milliseconds after it is shown; 0 keeps it until cancelled.
     */
    public X setDuration(int ms) {
        mDuration = ms;
        // While shown, the close timer restarts from now; otherwise show() uses the stored value
        // later. Example: shown with 3000, then setDuration(1000) one second later closes it one
        // second after that, at two seconds.
        if (mShowing) {
            HANDLER.removeCallbacks(this);
            if (mDuration > 0) {
                HANDLER.postDelayed(this, mDuration);
            }
        }
        return (X) this;
    }

    public X show() {
        if (mDecorView == null || mDecorView.getChildCount() == 0) {
            throw new IllegalArgumentException("EasyWindow has no content view");
        }
        // A repeated show() only re-applies the params, and the timer below restarts either way,
        // so each show() extends the display.
        if (mShowing) {
            mWindowManager.updateViewLayout(mDecorView, mWindowParams);
        } else {
            mWindowManager.addView(mDecorView, mWindowParams);
            mShowing = true;
        }
        HANDLER.removeCallbacks(this);
        if (mDuration > 0) {
            HANDLER.postDelayed(this, mDuration);
        }
        return (X) this;
    }

    public void cancel() {
        // The pending close is dropped even when the window is hidden, so a cancelled window never
        // fires run() later.
        HANDLER.removeCallbacks(this);
        if (!mShowing) {
            return;
        }
        mShowing = false;
        mWindowManager.removeViewImmediate(mDecorView);
    }

    public boolean isShowing() {
        return mShowing;
    }

    /**
     * Cancels the window and lets go of its Activity; {@link #getDecorView()} is null afterwards.
     */
    public void recycle() {
        cancel();
        if (mLifecycle != null) {
            mLifecycle.unregister();
            mLifecycle = null;
        }
        WINDOWS.remove(this);
        // With the holder null, a later show() fails its content check, while cancel() still
        // returns early because mShowing is false.
        mDecorView = null;
        mContext = null;
        mWindowManager = null;
    }

    public View getDecorView() {
        return mDecorView;
    }

    /**
     * The duration has passed.
     */
    @Override
    public void run() {
        cancel();
    }

    private X update() {
        // Before show() the params are only stored; show() passes them to addView.
        if (mShowing) {
            mWindowManager.updateViewLayout(mDecorView, mWindowParams);
        }
        return (X) this;
    }

    public interface OnClickListener<V extends View> {
        void onClick(EasyWindow<?> window, V view);
    }

    public interface OnLongClickListener<V extends View> {
        boolean onLongClick(EasyWindow<?> window, V view);
    }

    public interface OnTouchListener<V extends View> {
        boolean onTouch(EasyWindow<?> window, V view, MotionEvent event);
    }
}
