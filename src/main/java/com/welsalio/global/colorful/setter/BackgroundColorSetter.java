/*
 * Resolves the color attribute from the current theme and paints it as the target view's
 * background color.
 */
package com.welsalio.global.colorful.setter;

import android.content.res.Resources;
import android.view.View;

/**
 * 背景颜色设置
 */
public class BackgroundColorSetter extends ThemeAttrSetter {
    public BackgroundColorSetter(int viewId, int attrId) {
        super(viewId, attrId);
    }

    public BackgroundColorSetter(View view, int attrId) {
        super(view, attrId);
    }

    @Override
    public void setValue(Resources.Theme theme, int themeResId) {
        // Instances built from a view id keep view null, so they skip here until a view is
        // assigned.
        if (this.view == null) {
            return;
        }

        int color = resolveColor(theme);
        view.setBackgroundColor(color);
    }
}
