package com.welsalio.app.view.fragment.index;

import android.content.Context;

import bxhd.ClassInitHelper;

import com.welsalio.app.api.callback.ResultCallback;
import com.welsalio.app.api.pojo.obj.HotfixPatchInfo;
import com.tencent.tinker.loader.app.LocalPatchInfo;

/**
 * Handles the hotfix patch info response. The fragment, the local Tinker patch info and the
 * Context are captured at request time and stay fixed, since all three fields are final.
 */
class HotfixPatchCallback extends ResultCallback<HotfixPatchInfo> {
    final IndexFragment fragment;
    final LocalPatchInfo info;
    final Context context;

    static {
        ClassInitHelper.classes8Init0(62);
    }

    HotfixPatchCallback(IndexFragment fragment, LocalPatchInfo info, Context context) {
        this.fragment = fragment;
        this.info = info;
        this.context = context;
    }

    @Override
    public native void error(String message);

    @Override
    public native void success(HotfixPatchInfo o);
}
