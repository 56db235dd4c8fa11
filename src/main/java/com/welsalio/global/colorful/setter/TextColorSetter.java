/*
 * Resolves the color attribute from the current theme and applies it as the text color of a
 * TextView target.
 */
package com.welsalio.global.colorful.setter;

import android.content.res.Resources;
import android.widget.TextView;

/**
 * 文本颜色设置
 */
public class TextColorSetter extends ThemeAttrSetter {
    public TextColorSetter(int viewId, int attrId) {
        super(viewId, attrId);
    }

    public TextColorSetter(TextView textView, int attrId) {
        super(textView, attrId);
    }

    @Override
    public void setValue(Resources.Theme theme, int themeResId) {
        if (this.view == null) return;

        // The view-id constructor accepts any id, so the cast below relies on the target being a
        // TextView.
        int color = resolveColor(theme);
        ((TextView) this.view).setTextColor(color);
    }
}
