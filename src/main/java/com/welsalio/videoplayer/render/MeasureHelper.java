package com.welsalio.videoplayer.render;

import android.view.View;

/**
 * Works out the size of the render view from the video size and the scale type
 * (0 default, 1 16:9, 2 4:3, 3 match parent, 4 original, 5 center crop).
 */
public class MeasureHelper {

    private static OnVideoMeasureListener sOnVideoMeasureListener;

    private int mVideoWidth;
    private int mVideoHeight;
    private int mScreenScale;

    /** Told each new video size a render view gets. */
    public static void setOnVideoMeasureListener(OnVideoMeasureListener listener) {
        sOnVideoMeasureListener = listener;
    }

    public void setVideoSize(int width, int height) {
        mVideoWidth = width;
        mVideoHeight = height;
        if (sOnVideoMeasureListener != null) {
            sOnVideoMeasureListener.onUpdateVideoSize(width, height);
        }
    }

    public void setScreenScale(int screenScale) {
        mScreenScale = screenScale;
    }

    /** The measured width and height for the given specs. */
    public int[] doMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int height = View.MeasureSpec.getSize(heightMeasureSpec);
        if (mVideoWidth <= 0 || mVideoHeight <= 0 || mScreenScale == 3) {
            return new int[]{width, height};
        }
        switch (mScreenScale) {
            case 4:
                width = mVideoWidth;
                height = mVideoHeight;
                break;
            case 1:
                return fit(width, height, 16, 9);
            case 2:
                return fit(width, height, 4, 3);
            case 5:
                if ((long) mVideoWidth * height > (long) width * mVideoHeight) {
                    width = height * mVideoWidth / mVideoHeight;
                } else {
                    height = width * mVideoHeight / mVideoWidth;
                }
                break;
            default:
                return fit(width, height, mVideoWidth, mVideoHeight);
        }
        return new int[]{width, height};
    }

    /** The largest size of ratio ratioW:ratioH inside width x height. */
    private static int[] fit(int width, int height, int ratioW, int ratioH) {
        if ((long) ratioW * height > (long) width * ratioH) {
            height = (int) ((long) width * ratioH / ratioW);
        } else {
            width = (int) ((long) height * ratioW / ratioH);
        }
        return new int[]{width, height};
    }

    public interface OnVideoMeasureListener {
        void onUpdateVideoSize(int videoWidth, int videoHeight);
    }
}
