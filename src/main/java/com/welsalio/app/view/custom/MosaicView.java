/*
 * Fills the view with square grey blocks whose shade follows a fixed formula of row and column, so
 * a view of the same size always draws the same pattern.
 */
package com.welsalio.app.view.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A mosaic patch laid over a part of the video (a cover region): grey blocks of 6 dp in a fixed
 * irregular pattern.
 */
public class MosaicView extends View {

    private static final int[] SHADES = {0xFF5A5A5A, 0xFF6E6E6E, 0xFF4A4A4A, 0xFF7A7A7A, 0xFF636363};

    private final Paint paint = new Paint();
    private final int blockSize;

    public MosaicView(Context context) {
        this(context, null);
    }

    public MosaicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // At least 1 px, so both draw loops always advance, even on a very low density.
        blockSize = Math.max(1, (int) (6 * context.getResources().getDisplayMetrics().density));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The last row and column may reach past the view's bottom or right edge.
        for (int row = 0; row * blockSize < getHeight(); row++) {
            for (int col = 0; col * blockSize < getWidth(); col++) {
                // Row 1, column 2 gives (7 + 6 + 2) % 5 = 0, the first shade; row 0, column 0 also
                // gives the first shade.
                paint.setColor(SHADES[(row * 7 + col * 3 + row * col) % SHADES.length]);
                int left = col * blockSize;
                int top = row * blockSize;
                canvas.drawRect(left, top, left + blockSize, top + blockSize, paint);
            }
        }
    }
}
