/*
 * Gets the server's description of the hotfix patch that Tinker reports as applied and shows it in
 * a dialog. The patch version already shown is stored in shared preferences under SHOWN_KEY, so
 * each version's dialog appears only once, even across launches.
 */
package com.welsalio.app.view.fragment.index;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import bxhd.ClassInitHelper;

import com.welsalio.app.api.callback.ResultCallback;
import com.welsalio.app.api.pojo.obj.HotfixPatchInfo;
import com.welsalio.app.utlis.SharedPrefUtils;
import com.welsalio.app.view.dialog.HotfixVersionDialog;
import com.tencent.tinker.loader.app.LocalPatchInfo;

class HotfixPatchCallback extends ResultCallback<HotfixPatchInfo> {
    final IndexFragment fragment;
    final LocalPatchInfo info;
    final Context context;

    /** Key of the patch version whose description has been shown. */
    private static final String SHOWN_KEY = "hotfix_info_shown";

    static {
        ClassInitHelper.classes8Init0(62);
    }

    HotfixPatchCallback(IndexFragment fragment, LocalPatchInfo info, Context context) {
        this.fragment = fragment;
        this.info = info;
        this.context = context;
    }

    /**
     * The description is extra: without it nothing shows.
     */
    @Override
    public void error(String message) {
    }

    /**
     * Shows the applied patch's description once per patch version.
     */
    @Override
    public void success(HotfixPatchInfo o) {
        // Returns early on a null body, on a fragment that is no longer attached (getActivity
        // would give the dialog no activity) or on a version already stored; e.g. stored "7" and
        // info.version "7" show nothing.
        if (o == null || !fragment.isAdded() || info.version.equals(SharedPrefUtils.getString(SHOWN_KEY, "", context))) {
            return;
        }
        // The version is stored before the dialog shows, so dismissing it at once still counts as
        // shown.
        SharedPrefUtils.putString(SHOWN_KEY, info.version, context);
        new HotfixVersionDialog.HotfixDialogBuilder((AppCompatActivity) fragment.getActivity())
                .setVersion(o)
                .build()
                .show();
    }
}
