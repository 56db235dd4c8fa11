/*
 * Lists the stored watch history and lets the user open, select or delete entries. init loads all
 * HistoryVideo records from HistoryManager, shows either the list or the empty tip, builds the
 * adapter, and then click() wires the edit, select-all and delete controls. Edit mode and
 * selection live in isShow and selectAll. These are mirrored into the adapter's show flag, its
 * isClear field and the select_all label, and the adapter reports back through cancelAll and
 * selectAll. Deleting asks for confirmation, removes the selected ids, reloads from
 * HistoryManager, and shows the tip if nothing is left.
 */
package com.welsalio.app.view.activity.history;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cn.haorui.sdk.R;

import com.welsalio.GlobalBaseActivity;
import com.welsalio.app.utlis.often.VideoInfo2;
import com.welsalio.app.utlis.user.HistoryManager;
import com.welsalio.app.view.activity.video.PlayVideoActivity;
import com.welsalio.app.view.ad.adapter.index.history.HistoryContentAdapter;
import com.welsalio.app.view.obj.history.HistoryVideo;

public class HistoryRecordActivity extends GlobalBaseActivity {

    private RecyclerView historyContent;

    private HistoryContentAdapter adapter;

    /**
     * True while the list is in edit mode with checkboxes shown.
     */
    private boolean isShow = false;

    /**
     * True means the next select_all tap selects everything; false means it clears the selection.
     */
    private boolean selectAll = true;


    private HistoryContentAdapter.HistoryVideoItemListener videoItemListener = new HistoryContentAdapter.HistoryVideoItemListener() {
        @Override
        public void getHistoryVideo(HistoryVideo video) {
            // The id is handed over through VideoInfo2 before the start; no extra is put on the
            // intent.
            VideoInfo2.setId(video.videoId);
            startActivity(new Intent(HistoryRecordActivity.this, PlayVideoActivity.class));
        }
    };


    @Override
    public int getLayoutId() {
        return com.hjmore.wuyu.R.layout.history_activity;
    }

    @Override
    public void onInitView() {
        init();

    }


    private void init() {
        // History is read before the views are set up. The length check below requires a non-null
        // array.
        HistoryVideo[] history = HistoryManager.getInstance(this).getHistoryAll();
        historyContent = findViewById(com.hjmore.wuyu.R.id.history_content);
        findViewById(com.hjmore.wuyu.R.id.exit).setOnClickListener((v) -> {
            finish();
        });
        if (history.length == 0) {
            showTips();
        } else {
            clearTips();
        }

        // A staggered grid with one span lays the rows out as a single vertical column.
        historyContent.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        historyContent.setHasFixedSize(true);
        historyContent.setItemViewCacheSize(10);
        adapter = new HistoryContentAdapter(this, history);
        historyContent.setAdapter(adapter);
        adapter.setVideoItemListener(videoItemListener);

        // click() calls adapter.setItemCheckListener, so it must run after the adapter is created.
        click();
    }

    /**
     * 清除没有历史记录的提示
     */
    private void clearTips() {
        findViewById(R.id.tips).setVisibility(View.GONE);
        historyContent.setVisibility(View.VISIBLE);
    }

    /**
     * 显示没有历史记录的提示
     */
    private void showTips() {
        findViewById(R.id.tips).setVisibility(View.VISIBLE);
        historyContent.setVisibility(View.GONE);
    }


    private void click() {
        findViewById(com.hjmore.wuyu.R.id.edit_checkBox).setOnClickListener((v) -> {
            // Entering edit mode resets selectAll to true, so the first select_all tap selects
            // everything. Leaving resets the label to "全选" and hides the buttons.
            if (!isShow) {
                adapter.setShow(true);
                isShow = true;
                selectAll = true;
                adapter.isClear = false;
                findViewById(com.hjmore.wuyu.R.id.select_button_layout).setVisibility(View.VISIBLE);
            } else {
                adapter.setShow(false);
                isShow = false;
                selectAll = false;
                ((TextView) findViewById(com.hjmore.wuyu.R.id.select_all)).setText("全选");
                findViewById(com.hjmore.wuyu.R.id.select_button_layout).setVisibility(View.GONE);
            }

            // Every row is redrawn so that each one picks up the new show state.
            adapter.notifyDataSetChanged();


        });
        findViewById(com.hjmore.wuyu.R.id.select_all).setOnClickListener((v) -> {
            // The label alternates between "全选" and "取消全选". isClear becomes true only after a
            // clear-all tap.
            if (selectAll) {
                ((TextView) findViewById(com.hjmore.wuyu.R.id.select_all)).setText("取消全选");
                adapter.setAll(true);
                selectAll = false;
                adapter.isClear = false;
            } else {
                ((TextView) findViewById(com.hjmore.wuyu.R.id.select_all)).setText("全选");
                adapter.setAll(false);
                selectAll = true;
                adapter.isClear = true;
            }
            adapter.notifyDataSetChanged();
        });
        findViewById(com.hjmore.wuyu.R.id.delete_select).setOnClickListener((v) -> {
            // With nothing selected, the tap does nothing and no dialog appears.
            if (adapter.getSelectCount() > 0) {
                AlertDialog dialog = new AlertDialog.Builder(this)
                        .setTitle("警告")
                        .setMessage("是否删除选中的观看记录")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The ids are read before the adapter's map is cleared. The list
                                // is then reloaded from HistoryManager rather than filtered in
                                // place.
                                String[] selectId = adapter.getSelectId();
                                HistoryManager.getInstance(HistoryRecordActivity.this).deleteHistory(selectId);
                                adapter.map.clear();
                                HistoryVideo[] data = HistoryManager.getInstance(HistoryRecordActivity.this).getHistoryAll();
                                adapter.setData(data);
                                adapter.notifyDataSetChanged();
                                // Only the empty case changes visibility; when entries remain, the
                                // list stays as it was.
                                if (data.length == 0) {
                                    showTips();
                                }


                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }).setCancelable(false)
                        .create();
                dialog.show();
            }

        });
        // These keep the select_all label and the selectAll field in step when the adapter reports
        // a change. Unlike the button, neither touches isClear or calls notifyDataSetChanged.
        adapter.setItemCheckListener(new HistoryContentAdapter.HistoryContentItemCheckListener() {
            @Override
            public void cancelAll() {
                adapter.setAll(false);
                ((TextView) findViewById(com.hjmore.wuyu.R.id.select_all)).setText("全选");
                selectAll = true;
            }

            @Override
            public void selectAll() {
                adapter.setAll(true);
                ((TextView) findViewById(com.hjmore.wuyu.R.id.select_all)).setText("取消全选");
                selectAll = false;
            }
        });
    }
}
