/*
 * Carries the advertisement, its size callback and the container view. When invoked, it reads the
 * view's current width and height and hands them to the callback. ContainerLayoutListener calls it
 * only after the view's width is positive, though the height may still be zero.
 */
package com.welsalio.ad.advertisements;

import android.view.View;
import android.view.ViewTreeObserver;

import bxhd.ClassInitHelper;

class ContainerSizeLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final BaseAdvertisement advertisement;
    final BaseAdvertisement.OnContainerSizeListener listener;
    final View view;

    static {
        ClassInitHelper.classes6Init0(2);
    }

    ContainerSizeLayoutListener(BaseAdvertisement advertisement, BaseAdvertisement.OnContainerSizeListener listener, View view){
        this.advertisement = advertisement;
        this.listener = listener;
        this.view = view;
    }

    @Override
    public void onGlobalLayout() {
        listener.onSize(view.getWidth(), view.getHeight());
    }


}
