/*
 * Video controller that reads two-finger touches to report the start and end of a pinch along with
 * the last zoom direction, and reports once when playback reaches half the duration. A pinch
 * begins on the second finger's down event, which records the starting finger distance. Each
 * two-finger move compares the new distance with the last one to set the direction. The second
 * finger's up event, or the last finger lifting, ends the pinch. The half-way report is armed
 * again only through updateHalf.
 */
package com.welsalio.short_video.componets;

import android.content.Context;
import android.view.MotionEvent;

import androidx.annotation.NonNull;

import com.welsalio.videoplayer.controller.GestureVideoController;

public class BaseStandardVideoController extends GestureVideoController {
    public BaseStandardVideoController(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }


    private double lastPointerDistance = 0.0;
    private int gestureDirection = 0;
    private boolean pinchActive = false;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Lifting the last finger reports onDoubleUp only if a pinch has not yet been reported
            // as ended, passing the direction last recorded.
            if (this.pinchActive && this.scaleGestureListener != null) this.scaleGestureListener.onDoubleUp(gestureDirection);
            this.pinchActive = false;
        }
        if (event.getPointerCount() == 2) {
            // The raw getAction() value is compared, so the pointer cases match only events whose
            // pointer index bits equal those built into the ACTION_POINTER_2 constants.
            switch (event.getAction()) {
                case MotionEvent.ACTION_POINTER_2_DOWN:
                    this.gestureDirection = 0;
                    this.pinchActive = true;
                    if (this.scaleGestureListener != null) scaleGestureListener.onDoubleDown();
                    float x1 = event.getX(0);
                    float y1 = event.getY(0);
                    float x2 = event.getX(1);
                    float y2 = event.getY(1);
                    // This is the straight-line distance between the first two pointers; for
                    // example, fingers at (0,0) and (30,40) are 50 apart.
                    double distance = Math.sqrt(Math.pow(x2 - x1, 2) + Math.pow(y2 - y1, 2));
                    this.lastPointerDistance = distance;
                    break;
                case MotionEvent.ACTION_MOVE:
                    float x3 = event.getX(0);
                    float y3 = event.getY(0);
                    float x4 = event.getX(1);
                    float y4 = event.getY(1);
                    double distance2 = Math.sqrt(Math.pow(x4 - x3, 2) + Math.pow(y4 - y3, 2));
                    // A growing gap sets 1001, and an equal or shrinking gap sets 1002; for
                    // example, a distance going from 50 to 60 sets 1001. Only the latest move
                    // counts, so onDoubleUp gets the direction of the final step rather than of
                    // the whole pinch.
                    if (distance2 > this.lastPointerDistance) {
                        this.gestureDirection = 1001;
                    } else {
                        this.gestureDirection = 1002;
                    }
                    this.lastPointerDistance = distance2;
                    break;
                case MotionEvent.ACTION_POINTER_2_UP:
                    if (this.scaleGestureListener != null) this.scaleGestureListener.onDoubleUp(gestureDirection);
                    this.pinchActive = false;
                    this.lastPointerDistance = 0;
                    break;
            }
        }
        // Always returns true, marking every touch as consumed.
        return true;
    }

    private boolean halfReported = false;

    @Override
    protected void setProgress(int duration, int position) {
        // duration >> 1 is half the duration rounded down, so 61000 gives 30500; a zero duration
        // never triggers the report.
        if (duration > 0 && position >= duration >> 1) {
            if (!this.halfReported) {
                this.halfReported = true;
                if (this.videoProgressListener != null) videoProgressListener.onHalf();
            }
        }
    }

    private OnScaleGestureListener scaleGestureListener;

    public void setOnScaleGestureListener(OnScaleGestureListener scaleGestureListener) {
        this.scaleGestureListener = scaleGestureListener;
    }

    public interface OnScaleGestureListener {
        void onScale(int direction);

        void onDoubleDown();

        void onDoubleUp(int direction);
    }

    private OnVideoProgressListener videoProgressListener;

    public void setOnVideoProgressListener(OnVideoProgressListener listener) {
        this.videoProgressListener = listener;
    }

    public interface OnVideoProgressListener {
        void onHalf();
    }

    public void updateHalf() {
        this.halfReported = false;
    }

}
