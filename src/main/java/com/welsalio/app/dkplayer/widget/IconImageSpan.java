/*
 * Centres a drawable on the middle of the font's ascent-to-descent band instead of ImageSpan's
 * default bottom alignment; getSize widens the line for a tall icon and draw uses the same middle.
 */
package com.welsalio.app.dkplayer.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

/**
 * Icon in a line of text (the VIP badge in danmaku), centred on the text vertically. The drawable
 * must have its bounds set.
 */
public class IconImageSpan extends ImageSpan {

    public IconImageSpan(@NonNull Drawable drawable) {
        super(drawable);
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable drawable = getDrawable();
        if (fm != null) {
            Paint.FontMetricsInt fontFm = paint.getFontMetricsInt();
            int fontHeight = fontFm.descent - fontFm.ascent;
            int drawableHeight = drawable.getBounds().height();
            // Example: ascent -30 and descent 10 give centerY -10, so a 60-pixel icon needs -40 to
            // 20 and the line grows to that, while a 20-pixel icon leaves the font's values.
            int centerY = fontFm.ascent + fontHeight / 2;
            fm.ascent = Math.min(fontFm.ascent, centerY - drawableHeight / 2);
            fm.descent = Math.max(fontFm.descent, centerY + drawableHeight / 2);
            fm.top = fm.ascent;
            fm.bottom = fm.descent;
        }
        return drawable.getBounds().right;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // y is the baseline, so adding the mean of ascent and descent gives the text's middle, and
        // half the icon height above it is the icon's top.
        int transY = y + (fm.ascent + fm.descent) / 2 - drawable.getBounds().height() / 2;
        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
