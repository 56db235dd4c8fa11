package com.welsalio.app.view.fragment.index;

import bxhd.ClassInitHelper;

import com.welsalio.app.api.callback.ResultCallback;
import com.welsalio.app.api.pojo.obj.Version;

/**
 * Receives the version request result for the fragment it was built with; error gets a message and
 * success the Version.
 */
class VersionCallback extends ResultCallback<Version> {
    final IndexFragment fragment;

    static {
        ClassInitHelper.classes8Init0(63);
    }

    VersionCallback(IndexFragment fragment) { this.fragment = fragment; }

    @Override
    public native void error(String message);

    @Override
    public native void success(Version version);
}
