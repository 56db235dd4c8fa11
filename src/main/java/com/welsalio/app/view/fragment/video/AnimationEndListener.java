/*
 * Hides the option row once its closing animation ends, through onOptionLayoutClosed, which keeps
 * the row if it was shown again during the animation.
 */
package com.welsalio.app.view.fragment.video;

import android.view.animation.Animation;

import bxhd.ClassInitHelper;

class AnimationEndListener implements Animation.AnimationListener {
    final DetailsFragment fragment;

    static {
        ClassInitHelper.classes8Init0(84);
    }

    AnimationEndListener(DetailsFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        fragment.onOptionLayoutClosed();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
