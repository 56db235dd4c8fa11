/*
 * Each gesture starts claimed by the list, and each move may release it to the parent; down and
 * move must arrive in order, because moves are measured from the coordinates saved at down.
 */
package com.welsalio.app.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView that keeps vertical drags inside a pager or refresh layout: its parents may take a
 * drag only when it is mostly sideways, or when the list cannot scroll further that way.
 */
public class EnhanceRecyclerView extends RecyclerView {

    private final int touchSlop;
    private float downX;
    private float downY;

    public EnhanceRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public EnhanceRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                // Claiming at down stops the parent from intercepting before the drag's direction
                // is known.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - downX);
                // dy keeps its sign so it can pick the edge to test below.
                float dy = ev.getY() - downY;
                if (dx > touchSlop && dx > Math.abs(dy)) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                } else if (Math.abs(dy) > touchSlop && !canScrollVertically(dy > 0 ? -1 : 1)) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
            default:
                break;
        }
        // Events still reach the list whatever the parent is told.
        return super.dispatchTouchEvent(ev);
    }
}
