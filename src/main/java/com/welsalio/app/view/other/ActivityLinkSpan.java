/*
 * A clickable text span that draws its text in one fixed color and, when tapped, starts the given
 * activity class from the stored context, passing along an optional bundle of extras.
 */
package com.welsalio.app.view.other;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.HashMap;

//点击某字符串后跳转至另一个界面
public class ActivityLinkSpan extends ClickableSpan {
    Context context;
    Class targetClass;
    int color;
	private HashMap<String, Object> extras = new HashMap<>();

	private Bundle bundle;

    public ActivityLinkSpan(@NonNull Context context, int color, @NonNull Class targetClass) {
        this.context = context;
        this.color = color;
        this.targetClass = targetClass;
    }
    /**
     * Same as the three-argument form, except that a non-null bundle is copied into the launch
     * intent's extras on each click.
     */
    public ActivityLinkSpan(@NonNull Context context, int color,@NonNull Class targetClass , Bundle bundle) {
        this.context = context;
        this.color = color;
        this.targetClass = targetClass;
        this.bundle = bundle;
    }

    @Override
    public void onClick(View view) {
		Intent i = new Intent(context, targetClass);
		if (bundle != null) {
			i.putExtras(bundle);
		}
        context.startActivity(i);
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        // Because super is not called, the usual link styling is not applied; only this color is
        // set on the paint.
        paint.setColor(color);
    }
}
