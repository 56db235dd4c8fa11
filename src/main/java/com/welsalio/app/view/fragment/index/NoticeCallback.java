/*
 * Sets the home screen's notice button from the server's notice list: the button is hidden on an
 * error or on an empty list, and otherwise shows the title of the first notice.
 */
package com.welsalio.app.view.fragment.index;

import android.view.View;
import android.widget.TextView;

import bxhd.ClassInitHelper;

import com.hjmore.wuyu.R;
import com.welsalio.app.api.callback.ResultCallback;
import com.welsalio.app.api.pojo.obj.Notice;

import java.util.List;

class NoticeCallback extends ResultCallback<List<Notice>> {
    final IndexFragment fragment;

    static {
        ClassInitHelper.classes8Init0(60);
    }

    NoticeCallback(IndexFragment fragment) { this.fragment = fragment; }

    /**
     * Without notices the notice button stays hidden.
     */
    @Override
    public void error(String message) {
        fragment.findViewById(R.id.notice_button).setVisibility(View.GONE);
    }

    /**
     * The notice button shows the newest notice's title; a tap opens the list.
     */
    @Override
    public void success(List<Notice> list) {
        TextView notice = fragment.findViewById(R.id.notice_button);
        // A null body is handled like an empty list, so the button never appears with an empty
        // title.
        if (list == null || list.isEmpty()) {
            notice.setVisibility(View.GONE);
        } else {
            // The server's order decides the title: with three notices, the one at index 0 is
            // used.
            notice.setText(list.get(0).title);
            notice.setVisibility(View.VISIBLE);
        }
    }
}
