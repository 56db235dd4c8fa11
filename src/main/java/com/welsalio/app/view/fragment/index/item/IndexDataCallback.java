package com.welsalio.app.view.fragment.index.item;

import bxhd.ClassInitHelper;

import com.welsalio.app.api.callback.ResultCallback;
import com.welsalio.app.api.pojo.index_data.IndexData;

/**
 * Result of this page's data request; error gets a message, and success gets the IndexData.
 */
class IndexDataCallback extends ResultCallback<IndexData> {
    final IndexContentFragment fragment;

    static {
        ClassInitHelper.classes8Init0(21);
    }

    IndexDataCallback(IndexContentFragment fragment) { this.fragment = fragment; }

    @Override
    public native void error(String msg);

    @Override
    public native void success(IndexData indexData);
}
