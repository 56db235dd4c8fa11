/*
 * Lists the watch history for one history type and lets the user select and delete entries.
 * onInitView creates the loading and empty-state views, then init sets up the scroll containers,
 * the one-column list and the select-all and delete buttons. Each onResume reads the history array
 * from HistoryManager, builds a new adapter and puts the entry count into the title of the hosting
 * TextHistoryRecordActivity, which it casts to. showSelectButton switches edit mode on and off,
 * and selectAll plus the adapter's check listener keep the selectAll flag and its caption matched.
 * A confirmed delete removes the selected ids, reloads the array and leaves edit mode once the
 * array is empty.
 */
package com.welsalio.app.view.fragment.history;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.hjmore.wuyu.R;
import com.welsalio.GlobalBaseFragment;
import com.welsalio.app.utlis.often.LoadView;
import com.welsalio.app.utlis.often.NoDataView;
import com.welsalio.app.utlis.user.HistoryManager;
import com.welsalio.app.video.PlayLauncher;
import com.welsalio.app.view.activity.history.TextHistoryRecordActivity;
import com.welsalio.app.view.ad.adapter.history.HistoryAdapter;
import com.welsalio.app.view.dialog.DialogHelper;
import com.welsalio.app.view.obj.history.HistoryType;
import com.welsalio.app.view.obj.history.HistoryVideo;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * 历史记录内容
 */

public class HistoryRecordFragment extends GlobalBaseFragment {
    private RecyclerView content;
    private LoadView loading;
    private NoDataView notData;
    private HistoryAdapter adapter;

    /**
     * Written nowhere in this class.
     */
    private boolean isLoad = false;
    /**
     * Edit-mode flag, copied into every adapter that onResume creates.
     */
    private boolean isShow = false;
    /**
     * True means the next select-all press checks every entry; false means it clears them.
     */
    private boolean selectAll = true;

    /**
     * Null when the no-argument constructor is used, in which case onResume returns right after
     * showing the loading view.
     */
    private HistoryType historyType;

    public HistoryRecordFragment() {

    }

    public HistoryRecordFragment(HistoryType historyType) {

        this.historyType = historyType;
    }

    /**
     * Needs root to be inflated. Pure scroll mode is set on the refresh layout, and nested
     * scrolling is turned off on the NestedScrollView around the list.
     */
    private void init() {
        TwinklingRefreshLayout twinklingRefreshLayout = findViewById(R.id.re_layout);
        twinklingRefreshLayout.setPureScrollModeOn();
        NestedScrollView scroView = findViewById(R.id.sc);
        scroView.setNestedScrollingEnabled(false);
        content = root.findViewById(R.id.collection_content);
        content.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        root.findViewById(R.id.select_all).setOnClickListener(view -> {
            selectAll();
        });
        root.findViewById(R.id.delete_select).setOnClickListener(view -> {
            // Zero selected shows a toast; any positive count opens a non-cancelable confirmation
            // dialog.
            int selectCount = adapter.getSelectCount();
            if (selectCount > 0) {
                DialogHelper.showDialog(new AlertDialog.Builder(getContext())
                        .setTitle("警告")
                        .setMessage("是否删除选中的收藏记录")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Selected ids are collected before deletion. The whole array is
                                // then fetched again for this type id, so the list reflects the
                                // stored state.
                                String[] ids = adapter.getSelectId();
                                HistoryManager.getInstance(getContext()).deleteHistory(ids);
                                HistoryVideo[] history = HistoryManager.getInstance(getContext()).getHistoryAll(historyType.getTypeId());
                                adapter.setData(history);
                                adapter.notifyDataSetChanged();
                                // An empty or null array ends edit mode: it shows the empty view,
                                // clears isShow, and returns the host's edit caption, isEdit flag,
                                // content input and title to their defaults.
                                if (history == null || history.length == 0) {
                                    notData.show();
                                    content.setVisibility(View.GONE);
                                    isShow = false;
                                    ((TextHistoryRecordActivity) getActivity()).edit.setText("编辑");
                                    ((TextHistoryRecordActivity) getActivity()).isEdit = true;
                                    ((TextHistoryRecordActivity) getActivity()).content.setUserInputEnabled(true);
                                    ((TextHistoryRecordActivity) getActivity()).title.setText("历史记录");
                                    // Hides the select-all/delete bar, in line with isShow being
                                    // false.
                                    root.findViewById(R.id.select_button_layout).setVisibility(View.GONE);
                                } else {
                                    ((TextHistoryRecordActivity) getActivity()).title.setText("历史记录（共" + history.length + "条)");
                                }
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {

                            }
                        })
                        .setCancelable(false));
            } else {
                Toast.makeText(getContext(), "当前没有要删除的内容", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * May return null before the first non-empty load. It can also return an adapter from an
     * earlier resume after a later empty reload, because onResume keeps the field in that case.
     */
    public HistoryAdapter getAdapter() {
        return adapter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.collection_fragment;
    }

    @Override
    public void onInitView() {
        // Built over root, so this must happen before init and before onResume shows or dismisses
        // them.
        loading = new LoadView(root);
        notData = new NoDataView(root);
        notData.setText("您可能没有看过这种类型的视频");
        init();
    }


    @Override
    public void onResume() {
        super.onResume();
        loading.show();
        // The loading view shown just above stays visible on this path.
        if (historyType == null)
            return;
        // Reloaded on every resume, so returning from the player rebuilds the adapter and drops
        // any earlier selection.
        HistoryVideo[] history = HistoryManager.getInstance(getContext()).getHistoryAll(historyType.getTypeId());
        // Null and zero-length arrays both fall through to the empty state.
        if (history != null && history.length != 0) {
            notData.dismiss();
            content.setVisibility(View.VISIBLE);
            // The array is stored on historyType, and the adapter is built from
            // historyType.getList().
            historyType.setList(history);
            adapter = new HistoryAdapter(getContext(), historyType.getList());
            adapter.setShow(isShow);
            // A new adapter has no checked rows, so selectAll and the caption return to the
            // select-all state.
            selectAll = true;
            ((TextView) root.findViewById(R.id.select_all)).setText("全选");
            ((TextHistoryRecordActivity) getActivity()).title.setText("历史记录（共" + history.length + "条)");
            // Gives the adapter a way to check or clear every row and update the flag and caption
            // in the same way as the button.
            adapter.setItemCheckListener(new HistoryAdapter.CollectionContentItemCheckListener() {
                @Override
                public void cancelAll() {
                    adapter.setAll(false);
                    ((TextView) root.findViewById(R.id.select_all)).setText("全选");
                    selectAll = true;
                }

                @Override
                public void selectAll() {
                    adapter.setAll(true);
                    ((TextView) root.findViewById(R.id.select_all)).setText("取消全选");
                    selectAll = false;
                }
            });
            content.setAdapter(adapter);
            adapter.setItemClick(new HistoryAdapter.UserCollectionItemClick() {
                @Override
                public void getVideo(HistoryVideo historyVideo) {
                    // Starts playback with the entry's video id, type id and type pid fields.
                    PlayLauncher.startPlayPage(getContext(), historyVideo.videoId, historyVideo.typeId, historyVideo.typePid);
                }
            });
        } else {
            notData.show();
            content.setVisibility(View.GONE);
            ((TextHistoryRecordActivity) getActivity()).title.setText("历史记录");
        }
        loading.dismiss();

    }

    /**
     * Flips between checking and clearing all entries. Example: selectAll true leads to everything
     * checked, the caption switched to its cancel form, selectAll false and isClear false; a
     * second press restores all three. Does nothing while adapter is null.
     */
    public void selectAll() {
        if (adapter != null) {
            if (selectAll) {
                ((TextView) root.findViewById(R.id.select_all)).setText("取消全选");
                adapter.setAll(true);
                selectAll = false;
                adapter.isClear = false;
            } else {
                ((TextView) root.findViewById(R.id.select_all)).setText("全选");
                adapter.setAll(false);
                selectAll = true;
                adapter.isClear = true;
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Switches edit mode. Entering shows the checkboxes and the bar and sets selectAll true, so
     * the next select-all press checks every row. Leaving hides them and resets the caption. Does
     * nothing without an adapter.
     */
    public void showSelectButton() {
        if (adapter != null) {
            if (!isShow) {
                adapter.setShow(true);
                isShow = true;
                selectAll = true;
                adapter.isClear = false;
                root.findViewById(R.id.select_button_layout).setVisibility(View.VISIBLE);
            } else {
                adapter.setShow(false);
                isShow = false;
                selectAll = false;
                ((TextView) root.findViewById(R.id.select_all)).setText("全选");
                root.findViewById(R.id.select_button_layout).setVisibility(View.GONE);
            }
            // Redraws every row so the new show state takes effect in both branches.
            adapter.notifyDataSetChanged();
        }
    }
}
