/*
 * Builds an AlertDialog from the given builder, shows it, then resizes its window to nine tenths
 * of the screen width and centers it.
 */
package com.welsalio.app.view.dialog;

import android.app.AlertDialog;
import android.view.Gravity;
import android.view.WindowManager;

import com.blankj.utilcode.util.ScreenUtils;

public class DialogHelper {

    public static void showDialog(AlertDialog.Builder builder){
        AlertDialog dlg = builder.create();
        dlg.show();
        WindowManager.LayoutParams layoutParams = dlg.getWindow().getAttributes();
        // For a 1080-pixel-wide screen: 1080*9 = 9720, then /10 = 972 pixels.
        layoutParams.width = ScreenUtils.getScreenWidth()*9/10;
        layoutParams.gravity = Gravity.CENTER;
        dlg.getWindow().setAttributes(layoutParams);
    }
}
