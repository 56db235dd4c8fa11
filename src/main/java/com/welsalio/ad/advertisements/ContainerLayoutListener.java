/*
 * Global-layout callback that BaseAdvertisement.waitForContainerSize registers when a container
 * has no width yet. It holds the size listener and forwards to it once the view has a positive
 * width.
 */
package com.welsalio.ad.advertisements;

import android.view.ViewTreeObserver;

import bxhd.ClassInitHelper;

public final class ContainerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final ContainerSizeLayoutListener listener;

    static {
        ClassInitHelper.classes6Init0(8);
    }

    public ContainerLayoutListener(ContainerSizeLayoutListener listener){
        this.listener = listener;
    }

    @Override
    public final void onGlobalLayout() {
        // Waits for a laid-out container, then stops listening and reports its size once.
        if (listener.view.getWidth() > 0) {
            // Removing the callback before forwarding matters. Without it, every later layout pass
            // with a positive width, including passes caused by the loaded ad, would report the
            // size again and start another load.
            listener.view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            listener.onGlobalLayout();
        }
    }
}
