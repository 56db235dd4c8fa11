/*
 * Builds a white, wrap-content ListView of MyPopModel rows and wraps it in a PopBase popup, and
 * this object serves as the popup's listener. Item taps and dismissals are passed on to an
 * optional OnPopCommonListener. For a tap, the listener hears about the row first, and then the
 * popup is dismissed.
 */
package com.welsalio.global.window.poplib;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.xyzlf.poplib.PopBase;

import java.util.List;

/**
 * Popup list of {@link MyPopModel} rows (icon and text, through {@link PopItemAdapter}). A tap
 * reports the row and closes the popup.
 */
public class MyPopCommon implements PopBase.OnPopBaseListener {

    private final PopBase popBase;
    private final OnPopCommonListener listener;

    public MyPopCommon(Activity activity, List<MyPopModel> models, OnPopCommonListener listener) {
        this.listener = listener;
        ListView listView = new ListView(activity);
        listView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        listView.setBackgroundColor(Color.WHITE);
        listView.setAdapter(new PopItemAdapter(models));
        listView.setOnItemClickListener(this::onItemClick);
        // The popup is created last, once the list has its adapter and click handler. This object
        // is passed as its OnPopBaseListener.
        popBase = new PopBase(activity, listView, this);
    }

    private void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (listener != null) {
            listener.onItemClick(parent, view, position, id);
        }
        // The popup is dismissed after the listener has run, so the listener handles the tap while
        // the popup is still showing.
        popBase.dismiss();
    }

    /**
     * Shows the popup at screen position (x, y); a null anchor shows nothing.
     */
    public void showPop(View anchor, int x, int y) {
        if (anchor == null) {
            return;
        }
        popBase.show(anchor, x, y);
    }

    @Override
    public void onDismiss() {
        // The listener is optional. With none set, dismissal passes silently.
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public interface OnPopCommonListener {
        void onDismiss();

        void onItemClick(AdapterView<?> parent, View view, int position, long id);
    }
}
