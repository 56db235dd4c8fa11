package com.welsalio.app.view.fragment.video;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import bxhd.ClassInitHelper;

import com.welsalio.app.view.dialog.DialogHelper;

/**
 * Operations menu for one url.
 */
class OperationMenuRunnable implements Runnable {
    final DetailsFragment fragment;
    final String url;

    static {
        ClassInitHelper.classes8Init0(37);
    }

    OperationMenuRunnable(DetailsFragment fragment, String url) {
        this.fragment = fragment;
        this.url = url;
    }
    private void showOperationMenu(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext());
        builder.setTitle("操作面板");
        // The click handler gets the tapped position. Reordering or inserting entries changes
        // which action each index runs: 0 is the first entry and 8 is the last.
        String[] menuItems = {"视频信息", "解析地址", "播放地址", "请求头", "获取解析流程", "清空解析流程", "获取下载解析流程", "弹幕列表", "全部"};
        builder.setItems(menuItems, new DialogInterface.OnClickListener() {
            static {
                ClassInitHelper.classes8Init0(230);
            }

            @Override
            public native void onClick(DialogInterface dialog, int which);
        });
        DialogHelper.showDialog(builder);
    }

    @Override
    public native void run();

    public void onMenuButtonClick(View v) {
        showOperationMenu(v);
    }
}
