// Stand-in for BubbleSeekBar (com.xw.repo, a seek-bar widget published only on JCenter, not served by any registry).
package com.xw.repo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;

/**
 * A seek bar between min and max with evenly spread sections, optional section marks and
 * texts under the track. With seekBySection the thumb snaps to the nearest section on release.
 */
public class BubbleSeekBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final BubbleConfigBuilder config = new BubbleConfigBuilder(this);
    private SparseArray<String> sectionTextArray = new SparseArray<>();
    private float progress;
    private OnProgressChangedListener progressListener;

    public BubbleSeekBar(Context context) {
        this(context, null);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        config(config);
    }

    /**
     * Supplies the section texts: the array holds the default texts, keyed by section index.
     */
    public interface CustomSectionTextArray {

        SparseArray<String> onCustomize(int sectionCount, SparseArray<String> array);
    }

    /**
     * Progress listener.
     */
    public interface OnProgressChangedListener {

        void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);

        void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat);

        void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);
    }

    public BubbleConfigBuilder getConfigBuilder() {
        config.progress = progress;
        return config;
    }

    void config(BubbleConfigBuilder builder) {
        progress = clamp(builder.progress);
        sectionTextArray.clear();
        for (int i = 0; i <= builder.sectionCount; i++) {
            float value = builder.min + (builder.max - builder.min) * i / builder.sectionCount;
            sectionTextArray.put(i, value == (int) value ? String.valueOf((int) value) : String.valueOf(value));
        }
        requestLayout();
        invalidate();
    }

    public void setCustomSectionTextArray(CustomSectionTextArray customSectionTextArray) {
        sectionTextArray = customSectionTextArray.onCustomize(config.sectionCount, sectionTextArray);
        invalidate();
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        progressListener = listener;
    }

    public void setProgress(float progress) {
        this.progress = clamp(progress);
        invalidate();
        if (progressListener != null) {
            progressListener.onProgressChanged(this, getProgress(), this.progress, false);
            progressListener.getProgressOnFinally(this, getProgress(), this.progress, false);
        }
    }

    public int getProgress() {
        return Math.round(progress);
    }

    private float clamp(float value) {
        return Math.max(config.min, Math.min(config.max, value));
    }

    private float density() {
        return getResources().getDisplayMetrics().density;
    }

    private float trackLeft() {
        return getPaddingLeft() + 12 * density();
    }

    private float trackRight() {
        return getWidth() - getPaddingRight() - 12 * density();
    }

    private float trackY() {
        return getPaddingTop() + 12 * density();
    }

    private float xOf(float value) {
        return trackLeft() + (trackRight() - trackLeft()) * (value - config.min) / (config.max - config.min);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float textHeight = config.showSectionText ? config.sectionTextSize * getResources().getDisplayMetrics().scaledDensity + 8 * density() : 0;
        int height = (int) (24 * density() + textHeight) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize((int) (180 * density()), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = trackY();
        float thumbX = xOf(progress);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(2 * density());
        paint.setColor(config.trackColor);
        canvas.drawLine(thumbX, y, trackRight(), y, paint);
        paint.setColor(config.secondTrackColor);
        canvas.drawLine(trackLeft(), y, thumbX, y, paint);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(config.sectionTextSize * getResources().getDisplayMetrics().scaledDensity);
        for (int i = 0; i <= config.sectionCount; i++) {
            float x = trackLeft() + (trackRight() - trackLeft()) * i / config.sectionCount;
            if (config.showSectionMark) {
                paint.setColor(x <= thumbX ? config.secondTrackColor : config.trackColor);
                canvas.drawCircle(x, y, 4 * density(), paint);
            }
            String text = sectionTextArray.get(i);
            if (config.showSectionText && text != null) {
                paint.setColor(config.sectionTextColor);
                canvas.drawText(text, x, y + 12 * density() + paint.getTextSize(), paint);
            }
        }
        paint.setColor(config.thumbColor);
        canvas.drawCircle(thumbX, y, 8 * density(), paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                // fall through
            case MotionEvent.ACTION_MOVE:
                float width = trackRight() - trackLeft();
                float fraction = width <= 0 ? 0 : (event.getX() - trackLeft()) / width;
                progress = clamp(config.min + fraction * (config.max - config.min));
                invalidate();
                if (progressListener != null) {
                    progressListener.onProgressChanged(this, getProgress(), progress, true);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                if (config.seekBySection) {
                    float section = (config.max - config.min) / config.sectionCount;
                    progress = clamp(config.min + Math.round((progress - config.min) / section) * section);
                    invalidate();
                }
                if (progressListener != null) {
                    progressListener.getProgressOnActionUp(this, getProgress(), progress);
                    progressListener.getProgressOnFinally(this, getProgress(), progress, true);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
