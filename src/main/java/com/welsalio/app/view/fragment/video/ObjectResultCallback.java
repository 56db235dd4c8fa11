/*
 * Holds the details page for a ResultCallback whose success and error handlers are native methods.
 */
package com.welsalio.app.view.fragment.video;

import bxhd.ClassInitHelper;

import com.welsalio.app.api.callback.ResultCallback;

class ObjectResultCallback extends ResultCallback<Object> {
    final DetailsFragment fragment;

    static {
        ClassInitHelper.classes8Init0(85);
    }

    ObjectResultCallback(DetailsFragment fragment){
        super();
        this.fragment = fragment;
    }
    @Override
    public native void success(Object data);

    @Override
    public native void error(String err);
}
