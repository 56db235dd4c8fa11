// Stand-in for poplib's com.xyzlf.poplib.PopBase (a popup-window helper that no registry serves).
package com.xyzlf.poplib;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * A focusable PopupWindow holding the given view, closed by an outside tap; optionally dims the
 * activity while it is shown.
 */
public class PopBase {

    private final Activity activity;
    private final PopupWindow popupWindow;
    private boolean showAlphaWindow;

    public interface OnPopBaseListener {

        void onDismiss();
    }

    public PopBase(Activity activity, View contentView, OnPopBaseListener listener) {
        this.activity = activity;
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(() -> {
            setWindowAlpha(1f);
            if (listener != null) {
                listener.onDismiss();
            }
        });
    }

    public void setShowAlphaWindow(boolean showAlphaWindow) {
        this.showAlphaWindow = showAlphaWindow;
    }

    /**
     * Shows the popup at window position (x, y); the anchor supplies the window.
     */
    public void show(View anchor, int x, int y) {
        if (activity.isFinishing()) {
            return;
        }
        if (showAlphaWindow) {
            setWindowAlpha(0.6f);
        }
        popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }
}
