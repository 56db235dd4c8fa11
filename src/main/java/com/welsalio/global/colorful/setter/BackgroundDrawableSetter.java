/*
 * Looks up the drawable resource that attrId references inside the style themeResId and sets it as
 * the target view's background.
 */
package com.welsalio.global.colorful.setter;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * 背景图片Drawable设置
 */
public final class BackgroundDrawableSetter extends ThemeAttrSetter {
    public BackgroundDrawableSetter(int viewId, int attrId) {
        super(viewId, attrId);
    }

    public BackgroundDrawableSetter(View view, int attrId) {
        super(view, attrId);
    }

    @Override
    public void setValue(Resources.Theme theme, int themeResId) {
        if (this.view == null) return;

        // Only attrId is requested, so index 0 of the array is that attribute; a missing value
        // yields resource id 0.
        TypedArray ta = theme.obtainStyledAttributes(themeResId, new int[]{attrId});
        int theResId = ta.getResourceId(0, 0);
        Drawable drawable = this.view.getResources().getDrawable(theResId);
        ta.recycle();
        view.setBackgroundDrawable(drawable);
    }
}
