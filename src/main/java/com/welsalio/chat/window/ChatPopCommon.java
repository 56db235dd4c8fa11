/*
 * Builds a two-action popup for copy and delete from a layout, wraps it in a PopBase, and reports
 * taps and dismissals to an optional listener. The view and the PopBase are created in the
 * constructor, so showPop and dismissPop can be called right away. A copy tap reports index 0 and
 * a delete tap reports index 1, each passing this popup so the listener can close it. PopBase's
 * onDismiss callback is passed straight on to the listener.
 */
package com.welsalio.chat.window;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.hjmore.wuyu.R;
import com.welsalio.global.window.poplib.MyPopModel;
import com.welsalio.global.window.poplib.PopItemAdapter;
import com.xyzlf.poplib.PopBase;

import java.util.List;

public class ChatPopCommon implements PopBase.OnPopBaseListener {
    /**
     * Without a listener, taps and dismissals are ignored and the popup stays open after a tap.
     */
    public ChatPopCommon(Activity activity) {
        this(activity,null);
    }

    public ChatPopCommon(Activity activity, OnPopCommonListener listener) {
        this.listener = listener;
        initView(activity);
    }

    private void initView(Activity activity) {
        View view = LayoutInflater.from(activity).inflate(R.layout.chat_pop_common_layout, null);
        view.findViewById(R.id.copy).setOnClickListener(v -> this.onCopyClick(v));
        view.findViewById(R.id.delete).setOnClickListener(v -> this.onDeleteClick(v));
        popBase=new PopBase(activity,view,this);
    }
    private void onCopyClick(View view) {
        if(listener!=null)
            listener.onItemClick(0,this);
    }
    private void onDeleteClick(View view) {
        if(listener!=null)
        listener.onItemClick(1,this);
    }
    private PopBase popBase;
    private PopItemAdapter popModelHolder;
    /**
     * Read only inside showPop, so a change takes effect the next time the popup is shown.
     */
    private boolean showAlphaWindow;
    private OnPopCommonListener listener;

    public interface OnPopCommonListener {
        void onItemClick(int index,ChatPopCommon pop);

        void onDismiss();
    }

    public void dismissPop() {
        if (popBase != null) {
            popBase.dismiss();
        }
    }

    @Override
    public void onDismiss() {
        if (listener != null) listener.onDismiss();
    }

    public void setPopModels(List<MyPopModel> list) {
        if (popModelHolder != null)
            popModelHolder.setPopModels(list);
    }

    public void setShowAplhaWindow(boolean showAlphaWindow) {
        this.showAlphaWindow = showAlphaWindow;
    }

    /**
     * Does nothing when anchor is null; x and y go to PopBase.show unchanged.
     */
    public void showPop(View anchor, int x, int y) {
        if (anchor == null) return;
        if (popBase != null) {
            popBase.setShowAlphaWindow(showAlphaWindow);
            popBase.show(anchor, x, y);
        }
    }
}
