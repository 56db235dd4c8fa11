package com.welsalio.app.view.fragment.video;

import android.view.View;
import android.widget.TextView;

import bxhd.ClassInitHelper;

import com.hjmore.wuyu.R;

class MultiSelectCancelListener implements View.OnClickListener {
    final DetailsFragment fragment;

    static {
        ClassInitHelper.classes8Init0(35);
    }

    MultiSelectCancelListener(DetailsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Shows loading and submits the selection while multi-select is still on. Only after that does
     * it leave multi-select mode and restore the button label.
     */
    private void cancelMultiSelect(View view) {
        fragment.downLoadAnthologyDialogObj.detailsAdapter.baseLoading.show();
        fragment.downLoadAnthologyDialogObj.detailsAdapter.multiSelectDownload();
        fragment.downLoadAnthologyDialogObj.detailsAdapter.setMultiSelect(false);
        ((TextView) fragment.root.findViewById(R.id.multi_select)).setText("多选下载");
        fragment.root.findViewById(R.id.confirm_download).setVisibility(View.GONE);
        // Clearing the listener stops the hidden button from submitting again.
        fragment.root.findViewById(R.id.confirm_download).setOnClickListener(null);
        fragment.downLoadAnthologyDialogObj.detailsAdapter.cancelMultiSelectDownload();
    }

    @Override
    public native void onClick(View view);

    public void onCancelClick(View view) {
        cancelMultiSelect(view);
    }
}
