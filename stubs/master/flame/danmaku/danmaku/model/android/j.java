// Stand-in for DanmakuFlameMaster's SpannedCacheStuffer (obfuscated as model.android.j): measures
// and draws one danmaku; spanned text (icons) is laid out with StaticLayout. Subclasses override
// measure, drawBackground and drawStroke.
package master.flame.danmaku.danmaku.model.android;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;

import master.flame.danmaku.danmaku.model.d;

public class j {

    public j() {
    }

    /** Sets the danmaku's width (p) and height (q) for its text at its size. */
    public void measure(d danmaku, TextPaint paint, boolean fromWorkerThread) {
        CharSequence text = danmaku.c_3 == null ? "" : danmaku.c_3;
        paint.setTextSize(danmaku.l);
        Paint.FontMetrics fm = paint.getFontMetrics();
        danmaku.p = Layout.getDesiredWidth(text, paint);
        danmaku.q = fm.descent - fm.ascent;
    }

    public void drawBackground(d danmaku, Canvas canvas, float left, float top) {
    }

    /** Outlines the text in the stroke colour (m), if it has one. */
    public void drawStroke(d danmaku, String lineText, Canvas canvas, float left, float top, Paint paint) {
        if (danmaku.m != 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(danmaku.m);
            canvas.drawText(lineText, left, top, paint);
            paint.setStyle(Paint.Style.FILL);
        }
    }

    /** Draws the text with its top-left corner at (left, top). */
    public void drawText(d danmaku, Canvas canvas, float left, float top, TextPaint paint) {
        CharSequence text = danmaku.c_3 == null ? "" : danmaku.c_3;
        paint.setColor(danmaku.g);
        if (text instanceof Spanned) {
            StaticLayout layout = new StaticLayout(text, paint, (int) Math.ceil(danmaku.p) + 1,
                    Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false);
            canvas.save();
            canvas.translate(left, top);
            layout.draw(canvas);
            canvas.restore();
        } else {
            canvas.drawText(text.toString(), left, top - paint.getFontMetrics().ascent, paint);
        }
    }
}
