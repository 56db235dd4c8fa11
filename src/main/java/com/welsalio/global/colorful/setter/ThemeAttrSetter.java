/*
 * Base for setters that pair a target view, or a view id, with one theme attribute and apply that
 * attribute's value when setValue receives a theme.
 */
package com.welsalio.global.colorful.setter;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;

/**
 * 主题属性设置器
 */
public abstract class ThemeAttrSetter {
    protected int attrId;
    protected View view;
    protected int resourceId;


    public ThemeAttrSetter(int viewId, int attrId) {
        this.resourceId = viewId;
        this.attrId = attrId;
    }

    public ThemeAttrSetter(View view, int attrId) {
        this.view = view;
        this.attrId = attrId;
    }

    /**
     * 根据attrId解析当前主题的颜色值
     *
     * @param theme 主题
     */
    protected int resolveColor(Resources.Theme theme) {
        TypedValue typedValue = new TypedValue();
        // With resolveRefs true, references are followed so data holds the final value; an
        // unresolved attribute leaves data at 0.
        theme.resolveAttribute(attrId, typedValue, true);
        return typedValue.data;
    }

    /**
     * 获取视图id,没有视图时返回-1
     */
    protected int getViewId() {
        if (view != null) {
            return view.getId();
        }
        return -1;
    }

    /**
     * 应用新的主题
     */
    public abstract void setValue(Resources.Theme theme, int themeResId);
}
