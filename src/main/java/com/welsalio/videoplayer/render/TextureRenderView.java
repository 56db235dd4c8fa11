/*
 * Draws a player's picture into a TextureView whose measured size comes from a MeasureHelper.
 * setVideoSize and setScaleType feed that helper and request a new layout, so onMeasure picks up
 * the change. The first SurfaceTexture the view receives is wrapped in a Surface and handed to the
 * attached player. Texture and surface are then kept, even when the view is detached, until
 * release() frees them.
 */
package com.welsalio.videoplayer.render;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;

import com.welsalio.videoplayer.player.AbstractPlayer;

/**
 * The view a player draws its picture into, sized by {@link MeasureHelper}.
 */
public class TextureRenderView extends TextureView implements TextureView.SurfaceTextureListener {

    private final MeasureHelper mMeasureHelper = new MeasureHelper();
    private AbstractPlayer mPlayer;
    private SurfaceTexture mSurfaceTexture;
    private Surface mSurface;

    public TextureRenderView(Context context) {
        super(context);
        setSurfaceTextureListener(this);
    }

    /**
     * Call this before the texture first becomes available: the surface reaches the player only
     * inside onSurfaceTextureAvailable, so a player attached afterwards is not handed it here.
     */
    public void attachToPlayer(AbstractPlayer player) {
        mPlayer = player;
    }

    public void setVideoSize(int videoWidth, int videoHeight) {
        mMeasureHelper.setVideoSize(videoWidth, videoHeight);
        requestLayout();
    }

    public void setScaleType(int scaleType) {
        mMeasureHelper.setScreenScale(scaleType);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int[] size = mMeasureHelper.doMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(size[0], size[1]);
    }

    public void release() {
        if (mSurface != null) {
            mSurface.release();
        }
        if (mSurfaceTexture != null) {
            mSurfaceTexture.release();
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        // After a detach the view comes back with a fresh texture; swapping the kept one back in
        // keeps the same Surface, so the player needs no new surface.
        if (mSurfaceTexture != null) {
            setSurfaceTexture(mSurfaceTexture);
        } else {
            mSurfaceTexture = surfaceTexture;
            mSurface = new Surface(surfaceTexture);
            if (mPlayer != null) {
                mPlayer.setSurface(mSurface);
            }
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    /** Keeps the texture, so the picture survives the view moving into full screen and back. */
    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning false leaves freeing the texture to release().
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
