// Stand-in for zcw's ToggleButton (com.zcw.togglebutton, a switch widget not served by any registry).
package com.zcw.togglebutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * An on/off switch drawn as a rounded track with a round spot; a tap toggles it.
 */
public class ToggleButton extends View {

    private static final int ON_COLOR = Color.parseColor("#4ebb7f");
    private static final int OFF_BORDER_COLOR = Color.parseColor("#dadbda");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean toggleOn;
    private OnToggleChanged listener;

    public ToggleButton(Context context) {
        this(context, null);
    }

    public ToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            if (toggleOn) {
                toggleOff();
            } else {
                toggleOn();
            }
        });
    }

    public interface OnToggleChanged {

        void onToggle(boolean on);
    }

    public void setOnToggleChanged(OnToggleChanged onToggleChanged) {
        listener = onToggleChanged;
    }

    /**
     * Switches on and tells the listener.
     */
    public void toggleOn() {
        toggleOn = true;
        invalidate();
        if (listener != null) {
            listener.onToggle(true);
        }
    }

    /**
     * Switches off and tells the listener.
     */
    public void toggleOff() {
        toggleOn = false;
        invalidate();
        if (listener != null) {
            listener.onToggle(false);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec),
                resolveSize((int) (30 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth();
        float height = getHeight();
        float radius = height / 2;
        paint.setColor(toggleOn ? ON_COLOR : OFF_BORDER_COLOR);
        rect.set(0, 0, width, height);
        canvas.drawRoundRect(rect, radius, radius, paint);
        float border = height / 15;
        if (!toggleOn) {
            paint.setColor(Color.WHITE);
            rect.set(border, border, width - border, height - border);
            canvas.drawRoundRect(rect, radius - border, radius - border, paint);
        }
        paint.setColor(Color.WHITE);
        float spotX = toggleOn ? width - radius : radius;
        canvas.drawCircle(spotX, radius, radius - border, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(OFF_BORDER_COLOR);
        canvas.drawCircle(spotX, radius, radius - border, paint);
        paint.setStyle(Paint.Style.FILL);
    }
}
