/*
 * Shows the downloaded videos passed in the launching intent's "data" extra as DoneItem rows in a
 * RecyclerView, using a MultiTypeAdapter with an M3u8DoneItemViewBinder. The binder also holds the
 * selection state (select mode, the select-all flag, the chosen items and positions), and this
 * activity both reads and changes it. Tapping a row either toggles its selection in select mode or
 * opens a player activity with the whole episode list, provided the download exists on disk. The
 * edit button toggles the bottom box and select mode, t1 selects or clears everything, and t2
 * deletes the chosen entries after a confirmation dialog. onCreate must run initView before
 * initData, because initData fills the items list and adapter that initView creates.
 */
package com.downloader.view.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.downloader.R;
import com.downloader.entry.VideoDownEntity;
import com.downloader.util.DownloadFileUtil;
import com.downloader.view.item.M3u8DoneItemViewBinder;
import com.downloader.view.item.DoneItem;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class LocalVideoActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Entity list read from the intent; each initData call replaces it.
     */
    private List<VideoDownEntity> data;

    /**
     * The same list instance is handed to the adapter with setItems, so rows change only by
     * mutating this list and then notifying the adapter, never by reassigning it.
     */
    private List<DoneItem> items;

    private TextView titleView;

    private LinearLayout box;

    private TextView text, edit;

    private MultiTypeAdapter multiTypeAdapter;

    private RecyclerView recyclerView;

    /**
     * Registered as the binder for DoneItem, and also the shared store of selection state that
     * onClick, selectAll and showBox read and write.
     */
    private M3u8DoneItemViewBinder binder;

    //播放本地视频
    private void playLocalVideo(VideoDownEntity v, String path, int index) {
        // Reads the full list from the intent again instead of using the data field, so the player
        // receives every episode and index points into that list.
        List<VideoDownEntity> data1 = (List<VideoDownEntity>) getIntent().getExtras().getSerializable("data");

        Intent intent = new Intent();
        // The target activity is resolved at runtime from a fully qualified class name string
        // rather than a class reference.
        intent.setClassName(LocalVideoActivity.this, "com.welsalio.app.view.activity.video.LocalPlayVideoActivity");
        intent.putExtra("collection", true);
        intent.putExtra("path", path);  //视频地址
        intent.putExtra("title", v.getName()); //视频标题
        intent.putExtra("data", (Serializable) data1); //剧集
        intent.putExtra("originalData", v);
        intent.putExtra("source_id", v.getSourceId());
        intent.putExtra("player_core", v.getPlayer_core());
        intent.putExtra("position", index);
        startActivity(intent);
    }

    protected void initData() {
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        titleView.setText(title);

        // Requires the launching intent to carry a serializable list under "data"; getExtras() is
        // dereferenced directly.
        data = (List<VideoDownEntity>) intent.getExtras().getSerializable("data");

        for (int index = 0; index < data.size(); index++) {
            VideoDownEntity videoDownEntity = data.get(index);
            String videoId = videoDownEntity.getVideoId();

            // The loop variable changes on every pass, so it is copied into an effectively final
            // local that the anonymous listener can capture.
            int finalIndex = index;
            DoneItem doneItem = new DoneItem(videoDownEntity, new M3u8DoneItemViewBinder.OnItemListener() {
                @RequiresApi(api = Build.VERSION_CODES.N)
                @Override
                public void onClick(M3u8DoneItemViewBinder.ViewHolder viewHolder, DoneItem doneItem, int position) {
                    // In select mode a tap only toggles that row's selection and never starts
                    // playback.
                    if (binder.isSelectState()) {
                        selectAll(viewHolder, doneItem, position);
                        return;
                    }

                    if (DownloadFileUtil.checkFIleIsExist(videoId)) {
                        // The path handed to the player is the download location for this videoId,
                        // as returned by getDownloadPath.
                        File folder = DownloadFileUtil.getDownloadPath(videoId);
                        playLocalVideo(videoDownEntity, folder.getPath(), finalIndex);
                    } else {
                        Toast.makeText(LocalVideoActivity.this, "未发现播放文件，删除了？", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            items.add(doneItem);
        }
        // A single refresh after all rows are built, rather than one per item.
        multiTypeAdapter.notifyDataSetChanged();
    }

    protected void initView() {

        titleView = findViewById(R.id.title);
        findViewById(R.id.exit).setOnClickListener(view -> {
            finish();
        });

        box = findViewById(R.id.box);


        recyclerView = findViewById(R.id.more_content);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        multiTypeAdapter = new MultiTypeAdapter();
        binder = new M3u8DoneItemViewBinder();
        // The DoneItem binder must be registered before the adapter binds any DoneItem, or the
        // adapter has no view type for it.
        multiTypeAdapter.register(DoneItem.class, binder);

        items = new ArrayList<>();
        multiTypeAdapter.setItems(items);

        recyclerView.setAdapter(multiTypeAdapter);

        findViewById(R.id.t1).setOnClickListener(this);
        findViewById(R.id.t2).setOnClickListener(this);
        edit = findViewById(R.id.edit);
        // The view's selected flag records which label is showing; showBox flips the box and
        // select mode separately, so the two stay in step only while every toggle goes through
        // this listener.
        edit.setOnClickListener(view -> {
            if (!edit.isSelected()) {
                edit.setText("取消");
                edit.setSelected(true);
            } else {
                edit.setText("编辑");
                edit.setSelected(false);
            }
            showBox();
        });


        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        // This second call replaces the flags from the first, keeping the fullscreen layout and
        // adding dark status-bar icons over the transparent bar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        initData();
    }


    @SuppressLint("NotifyDataSetChanged")
    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onClick(View view) {

        int id = view.getId();
        if (id == R.id.t1) {
            // Select-all clears both binder lists and refills them with every index and item, e.g.
            // three rows give positions 0, 1, 2 and all three DoneItems.
            if (!binder.isSelectAll()) {
                view.setSelected(true);
                binder.setSelectAll(true);
                binder.getRecordPositions().clear();
                binder.getDoneItemList().clear();
                for (int index = 0; index < items.size(); index++) {
                    binder.getRecordPositions().add(index);
                    binder.getDoneItemList().add(items.get(index));
                }
                TextView textView = (TextView) view;
                textView.setText("取消全选");
            } else {
                view.setSelected(false);
                binder.setSelectAll(false);
                binder.getDoneItemList().clear();
                binder.getRecordPositions().clear();
                TextView textView = (TextView) view;
                textView.setText("全选");
            }
            // Rebinding every row lets each checkbox pick up the new binder state.
            multiTypeAdapter.notifyDataSetChanged();
        } else if (id == R.id.t2) {
            // The chosen entities are copied before the dialog opens, so the count in the message
            // is the selection size at the time of the click.
            List<DoneItem> doneItemList = binder.getDoneItemList();
            List<VideoDownEntity> itemList = new ArrayList<>(doneItemList.size());
            for (int index = 0; index < doneItemList.size(); index++) {
                itemList.add((doneItemList.get(index)).getEntity());
            }

            new AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage(String.format("确定要删除选中的%d项内容吗？", doneItemList.size()))
                    .setNegativeButton("取消", (dialog, which) -> {
                        dialog.dismiss();
                    })
                    .setPositiveButton("确定", (dialog, which) -> {
                        // iterate backwards so removals do not shift unchecked items
                        for (int index = items.size() - 1; index >= 0; index--) {
                            // Each row is compared by key against the chosen entities; on the
                            // first match the row is removed, that entity's files are deleted, and
                            // the break stops one row from being matched twice. Example: keys
                            // [A,B,C] with A and C chosen: index 2 removes C, index 1 keeps B,
                            // index 0 removes A, leaving [B].
                            for (VideoDownEntity item : itemList) {
                                if (items.get(index).getEntity().getKey().equals(item.getKey())) {
                                    items.remove(index);
                                    DownloadFileUtil.deleteVideo(item);
                                    break;
                                }
                            }
                        }

                        // Once no rows remain, showBox flips the box and select state and the
                        // activity closes.
                        if (items.size() == 0) {
                            showBox();
                            finish();
                        }

                        // Stored positions describe the list as it was before removal, so both
                        // selection lists are emptied.
                        binder.getDoneItemList().clear();
                        binder.getRecordPositions().clear();
                        dialog.dismiss();
                        multiTypeAdapter.notifyDataSetChanged();
                    }).create().show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_local_video);
        // Locks this screen to portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        initView();
    }


    @RequiresApi(api = Build.VERSION_CODES.N)
    public void refreshList() {
        // Only runs after initView has created the adapter and list. It rebuilds the rows from the
        // intent's list, not from what is on disk.
        if (multiTypeAdapter != null && items != null) {
            items.clear();
            initData();
        }
    }

    /**
     * Toggles one row rather than all of them, then updates the t1 label to match. Example: with 3
     * rows and 2 already chosen, picking the third gives size 3 == 3, so select-all turns on.
     */
    public void selectAll(M3u8DoneItemViewBinder.ViewHolder viewHolder, DoneItem item, int position) {
        if (!viewHolder.checkBox.isChecked()) {
            binder.getDoneItemList().add(item);
            binder.getRecordPositions().add(position);
            viewHolder.checkBox.setChecked(true);
        } else {
            binder.getDoneItemList().remove(item);
            binder.getRecordPositions().remove(position);
            viewHolder.checkBox.setChecked(false);
        }

        View view = findViewById(R.id.t1);
        if (binder.getDoneItemList().size() == items.size()) {
            view.setSelected(true);
            binder.setSelectAll(true);
            TextView textView = (TextView) view;
            textView.setText("取消全选");
        } else {
            view.setSelected(false);
            binder.setSelectAll(false);
            TextView textView = (TextView) view;
            textView.setText("全选");
        }
    }


    /**
     * Box visibility and binder select mode always change together here, and the rebind shows or
     * hides the per-row checkboxes.
     */
    public void showBox() {

        if (box.getVisibility() == View.GONE) {
            box.setVisibility(View.VISIBLE);
            binder.setSelectState(true);
        } else {
            box.setVisibility(View.GONE);
            binder.setSelectState(false);
        }
        multiTypeAdapter.notifyDataSetChanged();
    }
}
