/*
 * Adapts a sniff started by executeStealParsing to the page's own OnStealListener. Either way, the
 * sniffing container is emptied and hidden before the result is passed on. Unlike
 * StealCallbackListener it checks no selection, so the caller's listener decides what a result
 * means.
 */
package com.welsalio.app.view.fragment.video;

import android.view.View;
import android.view.ViewGroup;

import bxhd.ClassInitHelper;
import com.hjmore.wuyu.R;

import com.welsalio.player.steal.WebStealHandler;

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
    public void onSuccess(String url) {
        ViewGroup container = fragment.findViewById(R.id.notBeanContainer);
        container.removeAllViews();
        container.setVisibility(View.GONE);
        listener.onSuccess(url);
    }

    @Override
    public void onError() {
        ViewGroup container = fragment.findViewById(R.id.notBeanContainer);
        container.removeAllViews();
        container.setVisibility(View.GONE);
        listener.onError();
    }
}
