package com.welsalio.app.view.fragment.index;

import androidx.appcompat.app.AppCompatActivity;

import bxhd.ClassInitHelper;

import com.welsalio.app.api.callback.ResultCallback;
import com.welsalio.app.api.pojo.obj.Version;
import com.welsalio.app.utlis.often.CheckUtils;
import com.welsalio.app.view.dialog.BaseDialogFragment;
import com.welsalio.app.view.dialog.VersionDialog;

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

    /**
     * The check runs unasked, so a failure shows nothing.
     */
    @Override
    public void error(String message) {
    }

    /**
     * A newer version than the installed 1.0.4 is kept on the fragment and offered in the update
     * dialog, which only force_update == 1 makes non-cancelable.
     */
    @Override
    public void success(Version version) {
        if (version == null || !CheckUtils.isVersion(version, new Version("1.0.4")) || !fragment.isAdded()) {
            return;
        }
        fragment.version = version;
        BaseDialogFragment dialog = new VersionDialog.VersionDialogBuilder((AppCompatActivity) fragment.getActivity())
                .setVersion(version)
                .build();
        dialog.setCanceled(version.force_update != 1);
        dialog.show();
    }
}
