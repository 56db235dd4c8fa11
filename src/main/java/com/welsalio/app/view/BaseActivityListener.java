package com.welsalio.app.view;

import android.content.DialogInterface;

import com.welsalio.app.api.callback.ResultCallback;
import com.welsalio.app.api.pojo.obj.Notice;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives the announcements for the main screen and shows the ones not read yet; confirming the
 * dialog marks them read.
 */
class BaseActivityListener extends ResultCallback<List<Notice>> {
    final BaseActivity activity;
    private List<Notice> shown = new ArrayList<>();

    BaseActivityListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(List<Notice> data) {
        shown = activity.unreadNotices(data);
        if (!shown.isEmpty()) {
            activity.showNoticeDialog(shown, this);
        }
    }

    /**
     * The announcements are extra: without them the main screen works as usual.
     */
    @Override
    public void error(String msg) {
    }

    void onConfirm(DialogInterface dialog, int which) {
        activity.markNoticesRead(shown);
        dialog.dismiss();
    }
}
