/*
 * Shows finished downloads from TaskDao as a RecyclerView list. Entries whose names share the same
 * text before the first space are grouped into one collection row, and lone names stay single
 * rows. initView builds the adapter, the one M3u8DoneItemViewBinder and the items list, then
 * initData fills them; refreshList clears and rebuilds them, and it runs on every resume. The
 * binder holds the shared selection state (select mode, select-all flag, chosen DoneItems and
 * their positions), which selectAll, the t1 select-all toggle and the t2 delete dialog all read
 * and change. showBox switches the bottom box and the binder's select mode together.
 */
package com.downloader.view;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.downloader.R;
import com.downloader.db.TaskDao;
import com.downloader.entry.VideoDownEntity;
import com.downloader.util.DownloadFileUtil;
import com.downloader.view.item.DoneItem;
import com.downloader.view.item.M3u8DoneItemViewBinder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.drakeet.multitype.MultiTypeAdapter;

public class DownloadItemList
        extends Fragment implements View.OnClickListener {
    private MultiTypeAdapter multiTypeAdapter;
    /**
     * Backing list handed to the adapter in initView; it is cleared and refilled in place, so the
     * adapter keeps the same reference.
     */
    private ArrayList<DoneItem> items;
    private RecyclerView recyclerView;
    private TextView text;
    /**
     * Root view kept across onCreateView calls, so the layout is inflated only once per fragment
     * instance.
     */
    private View view;
    private LinearLayout box;
    /**
     * The only binder registered for DoneItem; it also stores select mode, the select-all flag and
     * the chosen items and positions.
     */
    private M3u8DoneItemViewBinder binder;

    /**
     * Appends one DoneItem per name group to items but never clears it, so callers must clear
     * first; refreshList does, and initView starts with a fresh list. An empty result only swaps
     * the empty text in and hides the list.
     */
    @SuppressLint("NotifyDataSetChanged")
    @RequiresApi(api = Build.VERSION_CODES.N)
    private void initData() {
        List<VideoDownEntity> downloadedList = TaskDao.getDownloadedList();
        if (downloadedList.size() == 0) {
            text.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            text.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            // The key is the name up to its first space, e.g. "ShowA 01" and "ShowA 02" both map
            // to "ShowA", while "Movie" maps to itself. For each entity the whole list is scanned
            // again to collect every entry with the same key, so a group is rebuilt once per
            // member and map.put overwrites it with an equal list.
            Map<String, List<VideoDownEntity>> map = new HashMap<>();
            for (VideoDownEntity entity : downloadedList) {
                List<VideoDownEntity> list = new ArrayList<>();
                // String.valueOf turns a null name into the text "null", so such entries group
                // under that key.
                String name = String.valueOf(entity.getName());
                if (name.contains(" ")) {
                    name = name.substring(0, name.indexOf(" "));
                }
                for (VideoDownEntity temp : downloadedList) {
                    String tempName = String.valueOf(temp.getName());
                    if ((tempName.contains(" ") ? tempName.substring(0, tempName.indexOf(" ")) : tempName).equals(name)) {
                        list.add(temp);
                    }
                }
                map.put(name, list);
            }

            // Rows follow HashMap iteration order, not the order TaskDao returned.
            for (String name : map.keySet()) {
                List<VideoDownEntity> list = map.get(name);

                DoneItem item = null;


                //判断条数-合集
                if (list == null || list.size() <= 1) {
                    for (VideoDownEntity entity1 : list) {
                        VideoDownEntity finalEntity = entity1;
                        item = new DoneItem(entity1, new M3u8DoneItemViewBinder.OnItemListener() {
                            @Override
                            public void onClick(M3u8DoneItemViewBinder.ViewHolder holder, DoneItem doneItem, int position) {
                                if (binder.isSelectState()) {
                                    selectAll(holder, doneItem, position);
                                } else {
                                    //播放本地视频.
                                    if (DownloadFileUtil.checkFIleIsExist(finalEntity.getVideoId())) {
                                        String path = DownloadFileUtil.getDownloadPath(finalEntity.getVideoId()).getPath();
                                        Intent intent = new Intent();
                                        // The player is started by class name; collection=false
                                        // marks a single video, and the title, player core, local
                                        // path and whole entity go along as extras.
                                        intent.setClassName(getContext(), "com.welsalio.app.view.activity.video.LocalPlayVideoActivity");
                                        intent.putExtra("collection", false);
                                        intent.putExtra("title", finalEntity.getName());
                                        intent.putExtra("player_core", finalEntity.getPlayer_core());
                                        intent.putExtra("path", path);
                                        intent.putExtra("originalData", finalEntity);
                                        startActivity(intent);
                                    } else {
                                        Toast.makeText(getContext(), "未发现播放文件，删除了？", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        });
                    }

                } else {
                    // Collection row: a new entity carries the group key as its name, the summed
                    // file size (e.g. 100 + 250 = 350) and the first member's picture.
                    long size = 0;

                    for (VideoDownEntity entity1 : list) {
                        size += entity1.getFileSize();
                    }

                    VideoDownEntity entity = new VideoDownEntity();
                    entity.setName(name);
                    entity.setFileSize(size);
                    entity.setPictureUrl(list.get(0).getPictureUrl());
                    item = new DoneItem(entity, new M3u8DoneItemViewBinder.OnItemListener() {
                        @Override
                        public void onClick(M3u8DoneItemViewBinder.ViewHolder holder, DoneItem doneItem, int position) {
                            if (binder.isSelectState()) {
                                selectAll(holder, doneItem, position);
                            } else {
                                Intent intent = new Intent();
                                intent.setClassName(getContext(), "com.welsalio.app.view.activity.video.ListLocalPlayVideoActivity");
                                intent.putExtra("video_data", doneItem.getEntity());
                                // The whole captured group list is passed so the list player
                                // receives every member; it was built as an ArrayList, which is
                                // Serializable.
                                intent.putExtra("data_list", (Serializable) list);
                                startActivity(intent);
                            }
                        }
                    });
                    // Attaching the members lets the delete dialog remove every file in the group
                    // instead of only the built entity.
                    item.setEntityList(list);
                }
                items.add(item);
            }
            multiTypeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Each call creates a new adapter, binder and items list before loading data, so earlier
     * selection state is dropped.
     */
    private void initView(View view) {
        NestedScrollView nsv = view.findViewById(R.id.sc);
        nsv.setNestedScrollingEnabled(false);
        view.findViewById(R.id.t1).setOnClickListener(this);
        view.findViewById(R.id.t2).setOnClickListener(this);
        box = view.findViewById(R.id.box);
        text = view.findViewById(R.id.text);
        recyclerView = view.findViewById(R.id.down_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        multiTypeAdapter = new MultiTypeAdapter();
        binder = new M3u8DoneItemViewBinder();
        multiTypeAdapter.register(DoneItem.class, binder);
        items = new ArrayList<>();
        multiTypeAdapter.setItems(items);
        recyclerView.setAdapter(multiTypeAdapter);
        initData();
    }

    /**
     * Returns the display width in pixels: the real size including system bars on API 17 and
     * later, or -1 when no WindowManager is available.
     */
    public int getScreenWidth() {
        WindowManager windowManager = (WindowManager) getContext().
                getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            return -1;
        }
        Point outPoint = new Point();
        if (Build.VERSION.SDK_INT >= 17) {
            windowManager.getDefaultDisplay().getRealSize(outPoint);
        } else {
            windowManager.getDefaultDisplay().getSize(outPoint);
        }
        return outPoint.x;
    }


    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void onClick(View view) {
        int id = view.getId();
        // Select all records every index and item in the binder, e.g. 3 rows give positions 0, 1,
        // 2; a second press clears both lists. Rows are then rebound so they redraw from the
        // binder state.
        if (id == R.id.t1) {
            if (!binder.isSelectAll()) {
                view.setSelected(true);
                binder.setSelectAll(true);
                binder.getRecordPositions().clear();
                binder.getDoneItemList().clear();
                for (int i = 0; i < items.size(); i++) {
                    binder.getRecordPositions().add(i);
                    binder.getDoneItemList().add(items.get(i));
                }
                ((TextView) view).setText("取消全选");
            } else {
                view.setSelected(false);
                binder.setSelectAll(false);
                binder.getDoneItemList().clear();
                binder.getRecordPositions().clear();
                ((TextView) view).setText("全选");
            }
            multiTypeAdapter.notifyDataSetChanged();
        } else if (id == R.id.t2) {
            //删除操作
            //展示弹框
            List<DoneItem> list = binder.getDoneItemList();
            // The dialog counts and deletes the binder's live selection list; grouped rows delete
            // all their member videos, single rows delete their one entity.
            final AlertDialog dialog = new AlertDialog.Builder(getContext())
                    .setTitle("提示")
                    .setMessage(String.format("确定要删除选中的%d项内容吗？", list.size()))
                    .setNegativeButton("取消", (dialog1, which) -> dialog1.dismiss())
                    .setPositiveButton("确定", (dialog1, which) -> {
                        //确定
                        for (int i = 0; i < list.size(); i++) {
                            DoneItem entity = list.get(i);
                            List<VideoDownEntity> videoDownEntityList = entity.getEntityList();
                            if (videoDownEntityList != null && videoDownEntityList.size() > 0) {
                                DownloadFileUtil.deleteVideos(videoDownEntityList);
                            } else {
                                DownloadFileUtil.deleteVideo(entity.getEntity());
                            }
                        }
                        // This runs only when the selection covered every row. If the activity has
                        // no edit view, showBox toggles the box directly.
                        if (list.size() == items.size()) {
                            // Leaves edit mode through the activity's edit button, so its text
                            // follows the box it hides.
                            View edit = getActivity() == null ? null : getActivity().findViewById(R.id.edit);
                            if (edit != null) {
                                edit.performClick();
                            } else {
                                showBox();
                            }
                        }
                        // Selection is cleared before the rebuild, since stored positions would
                        // point at different rows afterwards.
                        binder.getDoneItemList().clear();
                        binder.getRecordPositions().clear();
                        dialog1.dismiss();
                        refreshList();
                    }).create();

            // Window attributes are changed after show(), sizing the dialog to 90% of the screen
            // width, e.g. 1080 px gives 972 px.
            dialog.show();
            WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
            layoutParams.width = getScreenWidth() * 9 / 10;
            layoutParams.gravity = Gravity.CENTER;
            dialog.getWindow().setAttributes(layoutParams);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (this.view == null) {
            this.view = inflater.inflate(R.layout.item_list_layout, container, false);
        }
        // initView still runs on every call, replacing adapter, binder and items even when the
        // view is reused.
        initView(this.view);
        return this.view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so downloads that finished meanwhile appear.
        refreshList();
    }

    /**
     * Does nothing before initView has created the adapter and list. The rebuild is posted to the
     * RecyclerView's queue, so it runs later on the main thread and callers return before the list
     * changes.
     */
    public void refreshList() {
        if (multiTypeAdapter != null && items != null)
            recyclerView.post(new Runnable() {
                @SuppressLint("NotifyDataSetChanged")
                @RequiresApi(api = Build.VERSION_CODES.N)
                @Override
                public void run() {
                    items.clear();
                    initData();
                    multiTypeAdapter.notifyDataSetChanged();
                }
            });
    }


    /**
     * Toggles one row by its checkbox state: the item and position are added when unchecked and
     * the item is dropped when checked. Then t1 is synced: equal counts, e.g. 3 of 3, mark
     * select-all and show the cancel text.
     */
    public void selectAll(M3u8DoneItemViewBinder.ViewHolder holder, DoneItem doneItem, int position) {
        if (!holder.checkBox.isChecked()) {
            binder.getDoneItemList().add(doneItem);
            binder.getRecordPositions().add(position);
            holder.checkBox.setChecked(true);
        } else {
            binder.getDoneItemList().remove(doneItem);
            binder.getRecordPositions().remove(position);
            holder.checkBox.setChecked(false);
        }

        View t1 = this.view.findViewById(R.id.t1);

        //设置全选.
        if (binder.getDoneItemList().size() == items.size()) {
            t1.setSelected(true);
            binder.setSelectAll(true);
            ((TextView) t1).setText("取消全选");
        } else {
            t1.setSelected(false);
            binder.setSelectAll(false);
            ((TextView) t1).setText("全选");
        }
    }

    /**
     * Each call flips the bottom box and select mode together, always resets select-all and
     * rebinds rows; before initView sets box it does nothing.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void showBox() {
        if (box != null) {
            if (box.getVisibility() == View.GONE) {
                box.setVisibility(View.VISIBLE);
                binder.setSelectState(true);
            } else {
                box.setVisibility(View.GONE);
                binder.setSelectState(false);
            }
            binder.setSelectAll(false);
            multiTypeAdapter.notifyDataSetChanged();
        }
    }


}
