package com.welsalio.app.view.fragment.index.item;

import bxhd.ClassInitHelper;

import com.welsalio.app.utlis.often.DataLoadError;

/**
 * Load-again listener for DataLoadError on an IndexContentFragment: error() reloads the page.
 */
public final class IndexContentRetryListener implements DataLoadError.AgainLoadErrorListener {
    public final IndexContentFragment fragment;

    static {
        ClassInitHelper.classes8Init0(66);
    }

    public IndexContentRetryListener(IndexContentFragment indexContentFragment) {
        this.fragment = indexContentFragment;
    }

    @Override
    public final void error() {
        fragment.reloadData();
    }
}
