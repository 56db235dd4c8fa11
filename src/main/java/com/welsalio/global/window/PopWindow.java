/*
 * Collects popup menu items through a builder and shows them in a MyPopCommon popup anchored to a
 * view. Dismiss and item-click events are forwarded to an optional listener. The constructor is
 * private, so instances come only from PopWindowBuilder. Each setItem or setItemDesc call appends
 * one MyPopModel to the list, so items appear in call order. show passes the anchor's left edge as
 * x, while showRight passes a fixed 5dp offset; both use the anchor's bottom edge as y.
 */
package com.welsalio.global.window;

import android.app.Activity;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AdapterView;

import com.welsalio.global.window.poplib.MyPopCommon;
import com.welsalio.global.window.poplib.MyPopModel;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public final class PopWindow {
    private List<MyPopModel> models = new ArrayList<>();

    private OnPopWindowListener listener;

    private PopWindow() {

    }

    public void setOnPopWindowListener(OnPopWindowListener listener) {
        this.listener = listener;
    }

    public void show(Activity activity, View view) {
        int[] loc = new int[2];
        // getLocationOnScreen gives the top-left corner, and adding the height moves y to the
        // bottom edge. For example, an anchor at (40, 200) with height 60 gives x=40, y=260.
        view.getLocationOnScreen(loc);
        int x = loc[0];
        int y = loc[1] + view.getHeight();
        // A new MyPopCommon is built on every call. The listener null checks let the popup be
        // shown without any listener set.
        new MyPopCommon(activity, models, new MyPopCommon.OnPopCommonListener() {
            @Override
            public void onDismiss() {
                if (listener != null) listener.onDismiss();
            }

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the position is forwarded; the adapter view and row id are dropped.
                if (listener != null) listener.onItemClick(position);
            }
        }).showPop(view, x, y);
    }

    public void showRight(Activity activity, View view) {
        int[] loc = new int[2];
        view.getLocationOnScreen(loc);
        int y = loc[1] + view.getHeight();
        new MyPopCommon(activity, models, new MyPopCommon.OnPopCommonListener() {
            @Override
            public void onDismiss() {
                if (listener != null) listener.onDismiss();
            }

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) listener.onItemClick(position);
            }
        }).showPop(view, AutoSizeUtils.dp2px(activity, 5f), y);
    }

    public static class PopWindowBuilder {
        private PopWindow popWindow;

        public PopWindowBuilder() {
            this.popWindow = new PopWindow();
        }

        /**
         * Returns the same PopWindow every time, so setItem calls made after build still add to
         * it.
         */
        public PopWindow build() {
            return this.popWindow;
        }


        public PopWindowBuilder setItem(int drawableId, String desc) {
            MyPopModel model = new MyPopModel();
            model.setDrawableId(drawableId);
            model.setItemDesc(desc);
            popWindow.models.add(model);
            return this;
        }

        public PopWindowBuilder setItem(int drawableId, String desc, int color) {
            SpannableString sp = new SpannableString(desc);
            // The colour span covers the whole text, from 0 to desc.length(); desc must not be
            // null.
            sp.setSpan(new ForegroundColorSpan(color), 0, desc.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            MyPopModel model = new MyPopModel();
            model.setDrawableId(drawableId);
            model.setItemDesc(sp);
            popWindow.models.add(model);
            return this;
        }


        /**
         * Text-only items keep drawableId at its default 0, which PopItemAdapter treats as no
         * icon.
         */
        public PopWindowBuilder setItemDesc(String desc) {
            MyPopModel model = new MyPopModel();
            model.setItemDesc(desc);
            popWindow.models.add(model);
            return this;
        }

        public PopWindowBuilder setItemDesc(String desc, int color) {
            SpannableString sp = new SpannableString(desc);
            sp.setSpan(new ForegroundColorSpan(color), 0, desc.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            MyPopModel model = new MyPopModel();
            model.setItemDesc(sp);
            popWindow.models.add(model);
            return this;
        }
    }

    public interface OnPopWindowListener {
        void onDismiss();

        /**
         * position is the index of the clicked item, counted in the order items were added to the
         * builder.
         */
        void onItemClick(int position);
    }
}
