package com.welsalio.app.view;

import bxhd.ClassInitHelper;

import com.welsalio.global.CXPermissions;

import java.util.List;

/**
 * 权限回调
 */
class PermissionListener implements CXPermissions.OnPermissionListener {
    final SplashActivity activity;

    static {
        ClassInitHelper.classes8Init0(209);
    }

    PermissionListener(SplashActivity activity) {
        this.activity = activity;
    }

    /**
     * A single granted flag covers the whole list of permissions in the request.
     */
    @Override
    public native void callBack(int requestCode, List<String> permissions, boolean granted);
}
