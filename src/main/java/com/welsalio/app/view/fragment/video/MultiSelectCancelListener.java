/*
 * Drives multi-select in the download panel. The multi_select button toggles the adapter's
 * multi-select mode along with the confirm_download button. cancelMultiSelect ends a selection by
 * downloading it. Both ways out reset the button text, hide the confirm button and unbind it.
 */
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
     * Shows the adapter's loading view and calls multiSelectDownload. It then leaves multi-select
     * the same way a second tap does.
     */
    private void cancelMultiSelect(View view) {
        fragment.downLoadAnthologyDialogObj.detailsAdapter.baseLoading.show();
        fragment.downLoadAnthologyDialogObj.detailsAdapter.multiSelectDownload();
        fragment.downLoadAnthologyDialogObj.detailsAdapter.setMultiSelect(false);
        ((TextView) fragment.root.findViewById(R.id.multi_select)).setText("多选下载");
        fragment.root.findViewById(R.id.confirm_download).setVisibility(View.GONE);
        fragment.root.findViewById(R.id.confirm_download).setOnClickListener(null);
        fragment.downLoadAnthologyDialogObj.detailsAdapter.cancelMultiSelectDownload();
    }

    /**
     * The multi-select button: the first tap turns multi-select on and shows the confirm button,
     * which submits the episodes tapped meanwhile; a second tap leaves it without downloading.
     */
    @Override
    public void onClick(View view) {
        View confirm = fragment.root.findViewById(R.id.confirm_download);
        if (!fragment.downLoadAnthologyDialogObj.detailsAdapter.isMultiSelect()) {
            fragment.downLoadAnthologyDialogObj.detailsAdapter.setMultiSelect(true);
            ((TextView) view).setText("取消多选");
            confirm.setVisibility(View.VISIBLE);
            // The confirm listener is bound each time multi-select turns on and removed each time
            // it turns off.
            confirm.setOnClickListener(new DetailsFragmentPlayClickListener(this));
        } else {
            fragment.downLoadAnthologyDialogObj.detailsAdapter.setMultiSelect(false);
            ((TextView) view).setText("多选下载");
            confirm.setVisibility(View.GONE);
            confirm.setOnClickListener(null);
            // cancelMultiSelectDownload runs after multi-select is off, in both ways out.
            fragment.downLoadAnthologyDialogObj.detailsAdapter.cancelMultiSelectDownload();
        }
    }

    public void onCancelClick(View view) {
        cancelMultiSelect(view);
    }
}
