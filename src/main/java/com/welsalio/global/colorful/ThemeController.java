/*
 * Re-applies a style to an activity and to views whose look comes from theme attributes. The
 * Builder gathers ThemeAttrSetter objects, each pairing a view found by id with an attribute.
 * create wraps that same builder, so setters added later still take part. setTheme sets the style
 * on the activity first, then has every setter read its attribute from the activity's theme.
 */
package com.welsalio.global.colorful;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.welsalio.global.colorful.setter.BackgroundColorSetter;
import com.welsalio.global.colorful.setter.BackgroundDrawableSetter;
import com.welsalio.global.colorful.setter.ImageDrawableSetter;
import com.welsalio.global.colorful.setter.TextColorSetter;
import com.welsalio.global.colorful.setter.ThemeAttrSetter;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class ThemeController {
    Builder builder;

    private ThemeController(Builder builder) {
        this.builder = builder;
    }
    public void setTheme(int styleId){
        builder.applyTheme(styleId);

    }

    public static class Builder {
        /**
         * A HashSet keeps no order, so setters run in an unspecified sequence.
         */
        Set<ThemeAttrSetter> setters = new HashSet<>();
        Activity activity;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder(Fragment fragment) {
            // The activity is taken once, here; a fragment not yet attached gives null, and any
            // later lookup throws.
            this.activity = fragment.getActivity();
        }

        /**
         * Searches the whole activity window, so views must already be inflated when registered;
         * an unknown id hands null to the setter.
         */
        private View findView(int id) {
            return this.activity.findViewById(id);
        }
        private void applyThemeToSetters(int styleId) {
            Resources.Theme theme = this.activity.getTheme();
            for (Iterator<ThemeAttrSetter> iterator = setters.iterator(); iterator.hasNext(); ) {
                ThemeAttrSetter setter = iterator.next();
                setter.setValue(theme, styleId);
            }

        }
        public Builder textColor(int resourceId, int attrId) {
            // The cast throws if the id belongs to a view that is not a TextView.
            TextView tv = (TextView) this.findView(resourceId);
            this.setters.add(new TextColorSetter(tv, attrId));
            return this;
        }

        public Builder backgroundColor(int resourceId, int attrId) {
            View tv = this.findView(resourceId);
            this.setters.add(new BackgroundColorSetter(tv, attrId));
            return this;
        }

        public Builder backgroundDrawable(int resourceId, int attrId) {
            View tv = this.findView(resourceId);
            this.setters.add(new BackgroundDrawableSetter(tv, attrId));
            return this;
        }

        public Builder imageDrawable(int resourceId, int attrId) {
            View tv = this.findView(resourceId);
            this.setters.add(new ImageDrawableSetter(tv, attrId));
            return this;
        }

        public Builder setter(ThemeAttrSetter setter) {
            this.setters.add(setter);
            return this;
        }

        protected void applyTheme(int styleId) {
            // The style must be set first because each setter then reads from activity.getTheme();
            // views that already exist do not restyle themselves, so the setters push the values.
            this.activity.setTheme(styleId);
            this.applyThemeToSetters(styleId);

        }

        public ThemeController create() {
            return new ThemeController(this);
        }
    }


}
