package com.welsalio.app.view.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.util.Random;

/**
 * Slide-puzzle check on a picture: {@link #createCaptcha()} cuts a square piece out of the shown
 * picture at a random place and leaves a dark hole there; the piece starts at the left edge and
 * is moved with {@link #setCurrentSwipeValue(int)}; {@link #matchCaptcha()} reports whether it
 * sits on the hole.
 */
public class SwipeCaptchaView extends ImageView {

    private final Random random = new Random();
    private final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int pieceSize;
    private final int tolerance;

    private Bitmap piece;
    private int targetLeft;
    private int targetTop;
    private int currentSwipeValue;
    private OnCaptchaMatchCallback onCaptchaMatchCallback;

    public SwipeCaptchaView(Context context) {
        this(context, null);
    }

    public SwipeCaptchaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        pieceSize = (int) (48 * density);
        tolerance = (int) (4 * density);
        holePaint.setColor(0x99000000);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * density);
    }

    public void setOnCaptchaMatchCallback(OnCaptchaMatchCallback callback) {
        this.onCaptchaMatchCallback = callback;
    }

    /**
     * Cuts a new piece from the current picture. Before the view is laid out it waits for that.
     */
    public void createCaptcha() {
        if (getWidth() == 0 || getHeight() == 0) {
            post(this::createCaptcha);
            return;
        }
        if (getDrawable() == null || getWidth() < pieceSize * 3 || getHeight() < pieceSize) {
            piece = null;
            invalidate();
            return;
        }
        targetLeft = pieceSize + random.nextInt(getWidth() - pieceSize * 2);
        targetTop = random.nextInt(getHeight() - pieceSize + 1);
        // The picture as the view shows it (scale type and padding applied).
        Bitmap shown = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(shown);
        super.onDraw(canvas);
        piece = Bitmap.createBitmap(shown, targetLeft, targetTop, pieceSize, pieceSize);
        shown.recycle();
        currentSwipeValue = 0;
        invalidate();
    }

    /**
     * How far the piece can move: the width minus the piece.
     */
    public int getMaxSwipeValue() {
        return Math.max(0, getWidth() - pieceSize);
    }

    public void setCurrentSwipeValue(int value) {
        currentSwipeValue = Math.max(0, Math.min(value, getMaxSwipeValue()));
        invalidate();
    }

    /**
     * Reports to the callback whether the piece is within a few dp of the hole.
     */
    public void matchCaptcha() {
        if (onCaptchaMatchCallback == null || piece == null) {
            return;
        }
        if (Math.abs(currentSwipeValue - targetLeft) <= tolerance) {
            onCaptchaMatchCallback.matchSuccess(this);
        } else {
            onCaptchaMatchCallback.matchFailed(this);
        }
    }

    /**
     * Moves the piece back to the left edge; the hole stays where it is.
     */
    public void resetCaptcha() {
        currentSwipeValue = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (piece == null) {
            return;
        }
        canvas.drawRect(targetLeft, targetTop, targetLeft + pieceSize, targetTop + pieceSize, holePaint);
        canvas.drawBitmap(piece, currentSwipeValue, targetTop, null);
        canvas.drawRect(currentSwipeValue, targetTop, currentSwipeValue + pieceSize, targetTop + pieceSize, borderPaint);
    }

    public interface OnCaptchaMatchCallback {
        void matchSuccess(SwipeCaptchaView swipeCaptchaView);

        void matchFailed(SwipeCaptchaView swipeCaptchaView);
    }
}
