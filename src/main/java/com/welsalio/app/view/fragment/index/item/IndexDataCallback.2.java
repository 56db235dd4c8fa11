package com.welsalio.app.view.fragment.index.item;

import bxhd.ClassInitHelper;

import com.welsalio.app.api.callback.ResultCallback;
import com.welsalio.app.api.pojo.index_data.IndexData;

/**
 * Result callback for index data. It holds its fragment so the native success and error handlers
 * can update that fragment when the request completes.
 */
class IndexDataCallback extends ResultCallback<IndexData> {
    final IndexVarietyContentFragment fragment;

    static {
        ClassInitHelper.classes8Init0(96);
    }

    IndexDataCallback(IndexVarietyContentFragment varietyContentFragment) {
        fragment = varietyContentFragment;
    }
    @Override
    public native void success(IndexData result);

    @Override
    public native void error(String message);
}
