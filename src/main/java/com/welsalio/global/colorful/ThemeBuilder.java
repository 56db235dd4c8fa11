/*
 * Records which views take their look from which theme attributes, passing each pairing to a
 * ThemeController.Builder so a later style switch can re-read them. Plain views go through the
 * builder directly. One list container can be registered as a ListViewSetter, whose child-view
 * bindings are then added through the addListViewChild methods. Static helpers read a drawable
 * attribute, map a mode number to the day or night style, and resolve an attribute against the
 * current activity's theme.
 */
package com.welsalio.global.colorful;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.ViewGroup;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.hjmore.wuyu.R;
import com.welsalio.global.CurrentActivityHolder;
import com.welsalio.global.colorful.setter.ListViewSetter;

public final class ThemeBuilder {
    private ThemeController.Builder colorBuilder;
    private ListViewSetter listViewSetter;
    /**
     * The context must be an Activity, otherwise the cast throws.
     */
    public ThemeBuilder(Context context) {
        colorBuilder = new ThemeController.Builder((Activity)context);
    }
    public ThemeBuilder(Fragment fragment) {
        colorBuilder = new ThemeController.Builder(fragment);
    }
    public ThemeBuilder addTextViewColor(int resourceId, int attrId) {
        this.colorBuilder.textColor(resourceId, attrId);
        return this;
    }

    public ThemeBuilder addBackgroundColor(int resourceId, int attrId) {
        this.colorBuilder.backgroundColor(resourceId, attrId);
        return this;
    }

    public ThemeBuilder addBackgroundDrawable(int resourceId, int attrId) {
        this.colorBuilder.backgroundDrawable(resourceId, attrId);
        return this;
    }

    public ThemeBuilder addImageDrawable(int resourceId, int attrId) {
        this.colorBuilder.imageDrawable(resourceId, attrId);
        return this;
    }


    /**
     * Must come before any addListViewChild call, which otherwise hits a null setter; a second
     * call replaces the field while the earlier setter stays registered in the builder.
     */
    public ThemeBuilder addListView(ViewGroup listView) {
        this.listViewSetter = new ListViewSetter(listView, 0);
        this.colorBuilder.setter(listViewSetter);
        return this;
    }

    public ThemeBuilder addListViewChildViewBackgroundColor(int resourceId, int attrId) {
        this.listViewSetter.childViewBgColor(resourceId, attrId);
        return this;
    }

    public ThemeBuilder  addListViewChildViewTextColor(int resourceId, int attrId) {
        this.listViewSetter.childViewTextColor(resourceId, attrId);
        return this;
    }

    public ThemeBuilder addListViewChildBackgroundDrawable(int resourceId, int attrId) {
        this.listViewSetter.childViewBgDrawable(resourceId, attrId);
        return this;
    }

    public ThemeBuilder addListViewChildImageDrawable(int resourceId, int attrId) {
        this.listViewSetter.childImageBgDrawable(resourceId, attrId);
        return this;
    }

    public ThemeController.Builder getColorBuilder() {
        return colorBuilder;
    }

    public static Drawable getDrawableFromAttr(@NonNull Context context, @AttrRes int id) {
        // Resolves the attribute against the context's theme, and the TypedArray is recycled only
        // after the drawable has been read from it.
        TypedArray a = context.obtainStyledAttributes(new int[]{id});
        Drawable result = a.getDrawable(0);
        a.recycle();
        return result;
    }
    /**
     * 1 gives the night style; 0 and every other value fall back to the day style.
     */
    public static int getThemeId(int mode) {
        if (mode == 0) {
            return R.style.DayTheme;
        } else if (mode == 1) {
            return R.style.NightTheme;
        } else {
            return R.style.DayTheme;
        }
    }
    public static TypedValue getThemeStyle(int resId){
        TypedValue typedValue = new TypedValue();
        // With no current activity the TypedValue comes back unresolved rather than null.
        if (CurrentActivityHolder.getCurrentActivity()!=null){
            CurrentActivityHolder.getCurrentActivity().getTheme().resolveAttribute(resId, typedValue, true);
        }
        return typedValue;
    }
}
