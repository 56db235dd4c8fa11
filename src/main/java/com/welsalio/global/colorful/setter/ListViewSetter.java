package com.welsalio.global.colorful.setter;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Re-colours the rows of a list (a ViewGroup or RecyclerView): each registered child view id gets
 * its theme attribute in every row on screen. Rows a RecyclerView holds off screen are dropped,
 * so they are built again with the new theme.
 */
public class ListViewSetter extends ThemeAttrSetter {
    private static final int BG_COLOR = 0;
    private static final int TEXT_COLOR = 1;
    private static final int BG_DRAWABLE = 2;
    private static final int IMAGE_DRAWABLE = 3;

    private final List<int[]> childSetters = new ArrayList<>();

    /**
     * An attrId of 0 leaves the list's own background alone.
     */
    public ListViewSetter(ViewGroup listView, int attrId) {
        super(listView, attrId);
    }

    public ListViewSetter childViewBgColor(int viewId, int attrId) {
        childSetters.add(new int[]{BG_COLOR, viewId, attrId});
        return this;
    }

    public ListViewSetter childViewTextColor(int viewId, int attrId) {
        childSetters.add(new int[]{TEXT_COLOR, viewId, attrId});
        return this;
    }

    public ListViewSetter childViewBgDrawable(int viewId, int attrId) {
        childSetters.add(new int[]{BG_DRAWABLE, viewId, attrId});
        return this;
    }

    public ListViewSetter childImageBgDrawable(int viewId, int attrId) {
        childSetters.add(new int[]{IMAGE_DRAWABLE, viewId, attrId});
        return this;
    }

    @Override
    public void setValue(Resources.Theme theme, int themeResId) {
        if (view == null) {
            return;
        }
        if (attrId != 0) {
            new BackgroundColorSetter(view, attrId).setValue(theme, themeResId);
        }
        ViewGroup listView = (ViewGroup) view;
        for (int i = 0; i < listView.getChildCount(); i++) {
            View child = listView.getChildAt(i);
            for (int[] setter : childSetters) {
                View target = child.findViewById(setter[1]);
                if (target == null) {
                    continue;
                }
                switch (setter[0]) {
                    case BG_COLOR:
                        new BackgroundColorSetter(target, setter[2]).setValue(theme, themeResId);
                        break;
                    case TEXT_COLOR:
                        if (target instanceof TextView) {
                            new TextColorSetter((TextView) target, setter[2]).setValue(theme, themeResId);
                        }
                        break;
                    case BG_DRAWABLE:
                        new BackgroundDrawableSetter(target, setter[2]).setValue(theme, themeResId);
                        break;
                    default:
                        new ImageDrawableSetter(target, setter[2]).setValue(theme, themeResId);
                        break;
                }
            }
        }
        if (listView instanceof RecyclerView) {
            // Cached rows go to the pool when the cache shrinks; the pool is then emptied.
            RecyclerView recyclerView = (RecyclerView) listView;
            recyclerView.setItemViewCacheSize(0);
            recyclerView.getRecycledViewPool().clear();
            recyclerView.setItemViewCacheSize(2);
        }
    }
}
