package com.welsalio.app.view.fragment.video;

import bxhd.ClassInitHelper;

import com.welsalio.player.steal.WebStealHandler;

/**
 * Relays a WebStealHandler outcome to the caller's DetailsFragment.OnStealListener.
 */
class StealResultListener implements WebStealHandler.OnStealListener {
    final DetailsFragment fragment;
    final DetailsFragment.OnStealListener listener;

    static {
        ClassInitHelper.classes8Init0(47);
    }

    StealResultListener(DetailsFragment fragment, DetailsFragment.OnStealListener listener) {
        this.fragment = fragment;
        this.listener = listener;
    }

    @Override
    public native void onSuccess(String url);

    @Override
    public native void onError();
}
