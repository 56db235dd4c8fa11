/*
 * Wraps one XPopup loading dialog that neither the back key nor a tap outside can close, and
 * tracks whether it is shown in a flag. Because of that flag, repeated show or dismiss calls act
 * only once, and a show while the dialog is up keeps the old title.
 */
package com.welsalio.short_video.utils;

import android.content.Context;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;

public final class BaseLoader {

    private Context context;
    private LoadingPopupView loadingPopup;

    public BaseLoader(Context context) {
        this.context = context;
        this.loadingPopup = new XPopup.Builder(context).dismissOnBackPressed(false).dismissOnTouchOutside(false).asLoading();
    }

    private boolean visible = false;


    public void dismiss() {
        if (isVisible()) {
            visible = false;
            loadingPopup.dismiss();
        }
    }

    public boolean isVisible() {
        return visible;
    }


    public void show(String title) {
        if (!isVisible()) {
            visible = true;
            loadingPopup.setTitle(title).show();
        }
    }
}
