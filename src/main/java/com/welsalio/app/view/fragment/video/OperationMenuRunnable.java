/*
 * Binds a debug menu to the parse-flow view after each playVideo call, capturing that call's play
 * address. A tap on the view opens a list of entries. Picking one shows its text in a dialog that
 * can copy it to the clipboard. The exception is 清空解析流程, which clears the flow log at once. 全部
 * joins the text entries together.
 */
package com.welsalio.app.view.fragment.video;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import bxhd.ClassInitHelper;

import com.hjmore.wuyu.R;
import com.welsalio.app.AppConfig;
import com.welsalio.app.api.pojo.video.PlaySources;
import com.welsalio.app.utlis.DeviceDataUtils;
import com.welsalio.app.utlis.often.MiscUtils;
import com.welsalio.app.utlis.often.ToastUtils;
import com.welsalio.app.view.dialog.DialogHelper;
import com.welsalio.player.components.app_videoview.PlayDebugInfo;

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
        // The positions in this array are the which values that item and all switch on, so
        // reordering entries means updating both.
        final String[] menuItems = {"视频信息", "解析地址", "播放地址", "请求头", "获取解析流程", "清空解析流程", "获取下载解析流程", "弹幕列表", "全部"};
        builder.setItems(menuItems, new DialogInterface.OnClickListener() {
            static {
                ClassInitHelper.classes8Init0(230);
            }

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Entry 5 only clears the log and shows a toast; it has no text to display.
                if (which == 5) {
                    fragment.clearLogInfo();
                    ToastUtils.showShort(fragment.getContext(), "已清空解析流程");
                    return;
                }
                // Entry 8 is the combined text; every other index goes to item.
                String text = which == 8 ? all() : item(which);
                DialogHelper.showDialog(new AlertDialog.Builder(fragment.getContext())
                        .setTitle(menuItems[which])
                        .setMessage(text)
                        .setNegativeButton("关闭", null)
                        .setPositiveButton("复制", (d, w) -> MiscUtils.setClipboard(fragment.getContext(), text)));
            }
        });
        DialogHelper.showDialog(builder);
    }

    /**
     * The text of one entry of the menu.
     */
    private String item(int which) {
        // Indices 0 to 4 and 6 each have a case. The default covers 7, the danmaku routes of the
        // selected episode, one "name：url" line each.
        switch (which) {
            case 0:
                return fragment.data.vod_name + "（id：" + fragment.data.vod_id + "）\n线路：" + fragment.getSource().name
                        + "（" + fragment.getSource().id + "）\n剧集：" + fragment.activity.collection;
            case 1:
                return PlayDebugInfo.parseRoute;
            case 2:
                return url;
            // The request-header entry lists the app's version name, package tag and device id.
            case 3:
                return "AppID: " + AppConfig.versionName + "\nversion: 1.0.4\napp_name: " + AppConfig.packageTag
                        + "\ndevice_id: " + DeviceDataUtils.getDeviceId(fragment.getContext());
            case 4:
                return fragment.getLogInfo();
            case 6:
                return fragment.downLoadAnthologyDialogObj.detailsAdapter.getDownloadInfo();
            default:
                StringBuilder builder = new StringBuilder();
                for (PlaySources sources : fragment.getDanmakuSource(fragment.selectCollectionIndex)) {
                    builder.append(sources.name).append('：').append(sources.data.get(fragment.selectCollectionIndex).url)
                            .append('\n');
                }
                return builder.toString();
        }
    }

    private String all() {
        StringBuilder builder = new StringBuilder();
        // Skips 5, which clears the log, and 8, which is this combined list itself. Each text is
        // followed by a blank line.
        for (int which : new int[]{0, 1, 2, 3, 4, 6, 7}) {
            builder.append(item(which)).append("\n\n");
        }
        return builder.toString();
    }

    /**
     * Binds the menu to the parse-flow view, for the stream that plays now.
     */
    @Override
    public void run() {
        // The runnable is posted, so the page may have left its activity by the time it runs.
        if (fragment.isRun()) {
            // Each bind replaces the previous listener, so the menu shows the newest play address.
            fragment.getView().findViewById(R.id.debug_info_view).setOnClickListener(new DetailsFragmentTabClickListener(this));
        }
    }

    public void onMenuButtonClick(View v) {
        showOperationMenu(v);
    }
}
