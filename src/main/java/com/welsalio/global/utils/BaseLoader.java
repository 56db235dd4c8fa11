/*
 * Wraps an XPopup loading dialog that back press and outside touch cannot close, with a visible
 * flag so show and dismiss only act when the state changes.
 */
package com.welsalio.global.utils;

import android.content.Context;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;

public final class BaseLoader {
    private Context context;
    private LoadingPopupView loadingPopup;
    private boolean visible = false;
    public BaseLoader(Context context) {
        this.context = context;
        loadingPopup = new XPopup.Builder(context)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asLoading();
    }

    public void dismiss(){
        if (isVisible()){
            visible = false;
            loadingPopup.dismiss();
        }
    }

    public boolean isVisible() {
        return visible;
    }

    public void show(String info){
        // While the dialog is already showing, a new call is ignored, so its info does not replace
        // the current title.
        if (!isVisible()){
            visible = true;
            loadingPopup.setTitle(info).show();
        }
    }
}
