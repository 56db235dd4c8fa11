/*
 * Connects the home screen's load-error view to IndexFragment.requestData, so the retry action
 * asks the server for the category list again.
 */
package com.welsalio.app.view.fragment.index;

import bxhd.ClassInitHelper;

import com.welsalio.app.utlis.often.DataLoadError;

class LoadErrorRetryListener implements DataLoadError.AgainLoadErrorListener {
    final IndexFragment fragment;

    static {
        ClassInitHelper.classes8Init0(55);
    }

    LoadErrorRetryListener(IndexFragment fragment) { this.fragment = fragment; }

    @Override
    public void error() {
        fragment.requestData();
    }
}
