package com.welsalio.app.view.fragment.index;

import bxhd.ClassInitHelper;

import com.welsalio.app.api.callback.ResultCallback;
import com.welsalio.app.api.pojo.obj.Notice;

import java.util.List;

/**
 * Receives the notice list for the fragment it was built with; failures arrive through error with
 * a message.
 */
class NoticeCallback extends ResultCallback<List<Notice>> {
    final IndexFragment fragment;

    static {
        ClassInitHelper.classes8Init0(60);
    }

    NoticeCallback(IndexFragment fragment) { this.fragment = fragment; }

    @Override
    public native void error(String message);

    @Override
    public native void success(List<Notice> list);
}
