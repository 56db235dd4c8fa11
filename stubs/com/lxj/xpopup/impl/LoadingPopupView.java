// Stand-in for XPopup's com.lxj.xpopup.impl.LoadingPopupView (library published only on JCenter/JitPack, not served by any registry).
package com.lxj.xpopup.impl;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A centred dialog with a spinner and an optional title. Like XPopup it shows only when its
 * context leads to a live Activity; otherwise show() does nothing.
 */
public class LoadingPopupView {

    private final Context context;
    private final boolean dismissOnBackPressed;
    private final boolean dismissOnTouchOutside;
    private CharSequence title;
    private Dialog dialog;
    private TextView titleView;

    public LoadingPopupView(Context context, boolean dismissOnBackPressed, boolean dismissOnTouchOutside) {
        this.context = context;
        this.dismissOnBackPressed = dismissOnBackPressed;
        this.dismissOnTouchOutside = dismissOnTouchOutside;
    }

    /**
     * Sets the text under the spinner; an empty title hides it.
     */
    public LoadingPopupView setTitle(CharSequence title) {
        this.title = title;
        if (titleView != null) {
            titleView.setText(title);
            titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        }
        return this;
    }

    public LoadingPopupView show() {
        Activity activity = findActivity(context);
        if (activity == null || activity.isFinishing()) {
            return this;
        }
        if (dialog == null) {
            dialog = createDialog(activity);
        }
        setTitle(title);
        if (!dialog.isShowing()) {
            dialog.show();
        }
        return this;
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private Dialog createDialog(Activity activity) {
        float density = activity.getResources().getDisplayMetrics().density;
        int padding = (int) (20 * density);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        content.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#CC000000"));
        background.setCornerRadius(12 * density);
        content.setBackground(background);
        content.addView(new ProgressBar(activity));
        titleView = new TextView(activity);
        titleView.setTextColor(Color.WHITE);
        titleView.setPadding(0, padding / 2, 0, 0);
        content.addView(titleView);

        Dialog result = new Dialog(activity);
        result.requestWindowFeature(Window.FEATURE_NO_TITLE);
        result.setContentView(content);
        result.setCancelable(dismissOnBackPressed);
        // Android's setCanceledOnTouchOutside(true) also makes the Dialog cancelable, so with back
        // set to false and outside set to true the back key still closes this stub's popup, unlike
        // XPopup, which checks the two options separately.
        result.setCanceledOnTouchOutside(dismissOnTouchOutside);
        if (result.getWindow() != null) {
            result.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return result;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
