package com.welsalio.app.view.other;

import android.app.Dialog;
import android.content.Context;

/**
 * The app's own dialog window (the splash screen's privacy-policy dialog); its content is the
 * view or layout the screen sets.
 */
public class AlertDialog extends Dialog {

    public AlertDialog(Context context) {
        super(context);
    }
}
