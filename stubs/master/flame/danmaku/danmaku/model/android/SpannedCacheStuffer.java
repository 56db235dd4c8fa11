// Stand-in for DanmakuFlameMaster's SpannedCacheStuffer: measures
// and draws one danmaku; spanned text (icons) is laid out with StaticLayout. Subclasses override
// measure, drawBackground and drawStroke.
package master.flame.danmaku.danmaku.model.android;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public class SpannedCacheStuffer {

    public SpannedCacheStuffer() {
    }

    /** Sets the danmaku's width (p) and height (q) for its text at its size. */
    public void measure(BaseDanmaku danmaku, TextPaint paint, boolean fromWorkerThread) {
        CharSequence text = danmaku.text == null ? "" : danmaku.text;
        paint.setTextSize(danmaku.textSize);
        Paint.FontMetrics fm = paint.getFontMetrics();
        danmaku.paintWidth = Layout.getDesiredWidth(text, paint);
        danmaku.paintHeight = fm.descent - fm.ascent;
    }

    public void drawBackground(BaseDanmaku danmaku, Canvas canvas, float left, float top) {
    }

    /** Outlines the text in the stroke colour (textShadowColor), if it has one. */
    public void drawStroke(BaseDanmaku danmaku, String lineText, Canvas canvas, float left, float top, Paint paint) {
        if (danmaku.textShadowColor != 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(danmaku.textShadowColor);
            canvas.drawText(lineText, left, top, paint);
            paint.setStyle(Paint.Style.FILL);
        }
    }

    /** Draws the text with its top-left corner at (left, top). */
    public void drawText(BaseDanmaku danmaku, Canvas canvas, float left, float top, TextPaint paint) {
        CharSequence text = danmaku.text == null ? "" : danmaku.text;
        paint.setColor(danmaku.textColor);
        if (text instanceof Spanned) {
            StaticLayout layout = new StaticLayout(text, paint, (int) Math.ceil(danmaku.paintWidth) + 1,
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
