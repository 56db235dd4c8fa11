/*
 * Shows the saved favourites of one collection type in a single-column list and lets the user
 * select and delete them. onInitView builds the loading and empty-state views, then init wires the
 * select-all and delete buttons. onResume re-reads the list from CollectionStore each time the
 * fragment resumes, builds a fresh adapter and writes the item count into the title of the hosting
 * UserCollectionActivity, which it casts to, so it must be hosted by that activity.
 * showSelectButton toggles edit mode, while selectAll and the adapter's check listener keep the
 * selectAll flag and the button caption in step. Deleting asks for confirmation, removes the
 * chosen ids, reloads, and leaves edit mode once nothing remains.
 */
package com.welsalio.app.view.fragment.collection;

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
import com.welsalio.app.utlis.user.CollectionStore;
import com.welsalio.app.video.PlayLauncher;
import com.welsalio.app.view.activity.collection.UserCollectionActivity;
import com.welsalio.app.view.ad.adapter.collection.UserCollectionAdapter;
import com.welsalio.app.view.dialog.DialogHelper;
import com.welsalio.app.view.obj.collection.CollectionType;
import com.welsalio.app.view.obj.collection.UserCollectionObj;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.List;

/**
 * 收藏内容
 */
public class UserCollectionFragment extends GlobalBaseFragment {
    private RecyclerView content;
    private LoadView loading;
    private NoDataView notData;
    private UserCollectionAdapter adapter;
    /**
     * True while edit mode is on; each adapter built in onResume starts with this value, so edit
     * mode survives a resume.
     */
    private boolean isShow = false;
    /**
     * When true, the next select-all press checks every item; when false, it clears them.
     */
    private boolean selectAll = true;
    /**
     * Null when the no-argument constructor is used; onResume then loads nothing.
     */
    private CollectionType collectionType;

    /**
     * Android recreates fragments through a public no-argument constructor; an instance built this
     * way has no type and shows no list.
     */
    public UserCollectionFragment(){

    }

    public UserCollectionFragment(CollectionType collectionType) {
        this.collectionType = collectionType;
    }

    /**
     * Runs from onInitView after root exists. A one-column vertical StaggeredGridLayoutManager
     * lays items out as a plain vertical list.
     */
    private void init() {
        content = root.findViewById(R.id.collection_content);
        content.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        root.findViewById(R.id.select_all).setOnClickListener(view -> {
            selectAll();
        });
        root.findViewById(R.id.delete_select).setOnClickListener(view -> {
            // Only a non-empty selection opens the dialog; with zero selected a toast is shown
            // instead.
            if (adapter.getSelectCount() > 0) {
                // Not cancelable, so the dialog closes only through one of its two buttons.
                DialogHelper.showDialog(new AlertDialog.Builder(getContext())
                        .setTitle("警告")
                        .setMessage("是否删除选中的收藏记录")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Ids are read before the store changes. The list is then re-read
                                // from the store, not edited in place, so the adapter shows what
                                // was actually kept.
                                String[] ids = adapter.getSelectId();
                                CollectionStore.getInstance(getContext()).deleteHistory(ids);
                                List<UserCollectionObj> lis = CollectionStore.getInstance(getContext()).getCollectionList(collectionType.getTypeId(), getContext());
                                adapter.setData(lis);
                                // Empties adapter.map after the new data is set and before the
                                // redraw.
                                adapter.map.clear();
                                adapter.notifyDataSetChanged();
                                // A null or empty result ends edit mode: the empty view replaces
                                // the list, isShow resets, and the host's edit caption, isEdit
                                // flag, content input and title go back to their non-edit state.
                                if (lis == null || lis.size() == 0) {
                                    notData.show();
                                    content.setVisibility(View.GONE);
                                    isShow = false;
                                    ((UserCollectionActivity) getActivity()).edit.setText("编辑");
                                    ((UserCollectionActivity) getActivity()).isEdit = true;
                                    ((UserCollectionActivity) getActivity()).content.setUserInputEnabled(true);
                                    ((UserCollectionActivity) getActivity()).title.setText("我的收藏");
                                    // Hides the select-all/delete bar to match isShow now being
                                    // false.
                                    root.findViewById(R.id.select_button_layout).setVisibility(View.GONE);
                                } else {
                                    ((UserCollectionActivity) getActivity()).title.setText("我的收藏（共" + lis.size() + "条)");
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
     * Null until onResume has loaded a non-empty list.
     */
    public UserCollectionAdapter getAdapter() {
        // onResume does not reset this field when a reload comes back empty, so the adapter from
        // an earlier resume can still be returned.
        return adapter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.collection_fragment;
    }

    @Override
    public void onInitView() {
        TwinklingRefreshLayout twinklingRefreshLayout = findViewById(R.id.re_layout);
        twinklingRefreshLayout.setPureScrollModeOn();
        NestedScrollView scroView = findViewById(R.id.sc);
        scroView.setNestedScrollingEnabled(false);
        // Both helpers wrap root, so they must be built after inflation and before init and
        // onResume use them.
        loading = new LoadView(root);
        notData = new NoDataView(root);
        notData.setText("该类型没有收藏视频");
        init();
    }

    @Override
    public void onResume() {
        // Runs on every resume, including a return from the player. Each run replaces the adapter,
        // discarding the previous one and whatever selection it held.
        super.onResume();
        loading.show();
        if (collectionType != null) {
            List<UserCollectionObj> lis = CollectionStore.getInstance(getContext()).getCollectionList(collectionType.getTypeId(), getContext());
            // A null list and an empty list both take the empty branch.
            if (lis != null && lis.size() > 0) {
                notData.dismiss();
                content.setVisibility(View.VISIBLE);
                // The list is stored on collectionType, and the adapter reads it back from there.
                collectionType.setList(lis);
                adapter = new UserCollectionAdapter(getContext(), collectionType.getList());
                adapter.setShow(isShow);
                // A fresh adapter starts with nothing checked, so the flag and caption reset to
                // the select-all state.
                selectAll = true;
                ((TextView) root.findViewById(R.id.select_all)).setText("全选");
                ((UserCollectionActivity) getActivity()).title.setText("我的收藏（共" + lis.size() + "条)");
                // Lets the adapter check or clear the whole list and update the caption and flag
                // the same way the select-all button does.
                adapter.setItemCheckListener(new UserCollectionAdapter.CollectionContentItemCheckListener() {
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
                adapter.setItemClick(new UserCollectionAdapter.UserCollectionItemClick() {
                    @Override
                    public void getVideo(UserCollectionObj userCollectionObj) {
                        // Opens the player with the tapped item's video id, type id and type pid.
                        PlayLauncher.startPlayPage(getContext(), userCollectionObj.getVideoId(), userCollectionObj.getTypeId(), userCollectionObj.getTypePid());

                    }
                });
            } else {
                notData.show();
                content.setVisibility(View.GONE);
                ((UserCollectionActivity) getActivity()).title.setText("我的收藏");
            }
            // Reached only when collectionType is set; otherwise the loading view shown above
            // stays up.
            loading.dismiss();
        }
    }

    /**
     * Toggles between checking and clearing every item. Example: with selectAll true, a press
     * checks everything, switches the caption to its cancel form, sets selectAll false and isClear
     * false; the next press reverses all three. Does nothing before an adapter exists.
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
     * Toggles edit mode. Entering shows the checkboxes and the select bar and sets selectAll true,
     * so the first select-all press checks everything. Leaving hides both and restores the
     * select-all caption. Does nothing without an adapter.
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
            // A single full redraw after either branch lets every row pick up the new show state.
            adapter.notifyDataSetChanged();
        }
    }
}
