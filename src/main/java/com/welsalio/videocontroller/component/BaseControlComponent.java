/*
 * Abstract base for overlay controls. The constructor inflates the layout from getLayout() into
 * this view and then calls init(), and attach() stores the ControlWrapper for subclasses.
 */
package com.welsalio.videocontroller.component;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welsalio.videoplayer.controller.ControlWrapper;
import com.welsalio.videoplayer.controller.IControlComponent;

public abstract class BaseControlComponent extends FrameLayout implements IControlComponent {
    protected ControlWrapper controlWrapper;

    public BaseControlComponent(@NonNull Context context) {
        super(context);
        // Both abstract methods run inside the superclass constructor, before a subclass's own
        // field initializers run, so getLayout and init must not rely on subclass fields being
        // set.
        LayoutInflater.from(getContext()).inflate(getLayout(),this,true);
        init();
    }

    public abstract void init() ;
    public abstract int getLayout() ;
    /**
     * Default no-op; subclasses override it only if they react to full-screen changes.
     */
    @Override
    public void onFullScreen(boolean isFullScreen) {

    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        this.controlWrapper = controlWrapper;

    }

    @Nullable
    @Override
    public View getView() {
        return this;
    }
}
