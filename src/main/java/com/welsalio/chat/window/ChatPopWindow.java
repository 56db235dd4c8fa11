/*
 * Works out where a ChatPopCommon should appear relative to a message view, shows it, and passes
 * the chosen action index on to its own listener. Each getInstance call returns a new object, so a
 * listener set on one instance applies only to the popups that instance shows.
 */
package com.welsalio.chat.window;

import android.app.Activity;
import android.view.View;

import com.welsalio.app.utlis.DeviceDataUtils;
import com.welsalio.app.utlis.SizeUtils;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 气泡工具
 */
public final class ChatPopWindow {
    public static ChatPopWindow getInstance() {
        return new ChatPopWindow();
    }

    private OnPopWindowListener listener;

    public void setOnPopWindowListener(OnPopWindowListener listener) {
        this.listener = listener;
    }

    public void show(Activity activity, View v, boolean isAi) {
        int[] loc = new int[2];
        v.getLocationOnScreen(loc);
        int x;
        int y;
        if (isAi) {
            // x counts leftward from the screen's right edge, minus a fixed 72 dp for AI messages
            // or the view's width otherwise; with a 1080 px screen, left edge 200 and width 500, x
            // is 380.
            x = DeviceDataUtils.getScreenWidth(activity) - loc[0] - SizeUtils.dp2px(activity, 72);
        } else {
            x = DeviceDataUtils.getScreenWidth(activity) - loc[0] - v.getWidth();
        }
        // Places the popup 100 dp above the view's top edge on screen.
        y = loc[1] - AutoSizeUtils.dp2px(activity, 100);
        ChatPopCommon chatPopCommon = new ChatPopCommon(activity, new ChatPopCommon.OnPopCommonListener() {
            @Override
            public void onItemClick(int index, ChatPopCommon pop) {
                // The popup closes before the index is passed on, even when no listener is set.
                pop.dismissPop();
                if (ChatPopWindow.this.listener != null)
                    ChatPopWindow.this.listener.onItemClick(index);
            }

            @Override
            public void onDismiss() {
            }
        });
        chatPopCommon.showPop(v, x, y);
    }

    public interface OnPopWindowListener {
        void onItemClick(int index);
    }
}
