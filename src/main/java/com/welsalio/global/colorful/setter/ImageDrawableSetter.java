/*
 * Works like the background drawable setter, but the drawable found in style themeResId becomes
 * the image of an ImageView target.
 */
package com.welsalio.global.colorful.setter;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

/**
 * 图片Drawable设置
 */
public final class ImageDrawableSetter extends ThemeAttrSetter {
    public ImageDrawableSetter(int viewId, int attrId) {
        super(viewId, attrId);
    }

    public ImageDrawableSetter(View view, int attrId) {
        super(view, attrId);
    }

    @Override
    public void setValue(Resources.Theme theme, int themeResId) {
        if (this.view == null) return;
        // The attribute is read from style themeResId rather than from the theme's current values.
        TypedArray ta = theme.obtainStyledAttributes(themeResId, new int[]{attrId});
        int theResId = ta.getResourceId(0, 0);
        Drawable drawable = this.view.getResources().getDrawable(theResId);
        // After recycling, the view is cast to ImageView, so a target of any other type throws
        // ClassCastException.
        ta.recycle();
        ((ImageView) this.view).setImageDrawable(drawable);
    }
}
