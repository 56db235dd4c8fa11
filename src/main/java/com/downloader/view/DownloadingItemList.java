/*
 * Lists downloads still in progress from TaskDao, one DownloadingItem per entity, and keeps each
 * row current from AriaFileDownload's downloadCallback. initView builds the adapter, binder and
 * items, loads them with initData and subscribes to the callback; refreshList clears and reloads.
 * Every item's listener calls showBox, which flips the bottom box and the binder's select mode. t1
 * toggles select-all, and t2 deletes the binder's checked entities.
 */
package com.downloader.view;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.downloader.R;
import com.downloader.core.AriaFileDownload;
import com.downloader.db.TaskDao;
import com.downloader.entry.VideoDownEntity;
import com.downloader.util.DownloadFileUtil;
import com.downloader.view.item.DownloadingItem;
import com.downloader.view.item.M3u8ItemViewBinder;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class DownloadingItemList extends Fragment implements View.OnClickListener {
    private List<DownloadingItem> items;
    private MultiTypeAdapter multiTypeAdapter;
    private M3u8ItemViewBinder binder;
    private LinearLayout box;
    private RecyclerView recyclerView;
    private TextView text;
    private M3u8ItemViewBinder.OnItemListener itemListener;

    /**
     * Shows the empty text when items is null or empty and the list otherwise; it runs after each
     * load.
     */
    private void gone() {
        if (items != null && items.size() > 0) {
            text.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            text.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Appends to items without clearing, so refreshList clears first.
     */
    @SuppressLint("NotifyDataSetChanged")
    @RequiresApi(api = Build.VERSION_CODES.N)
    private void initData() {
        List<VideoDownEntity> downloadingList = TaskDao.getDownloadingList();
        for (VideoDownEntity entity : downloadingList) {
            DownloadingItem item = new DownloadingItem(entity);
            // itemListener is overwritten for each item and ends up holding the last listener;
            // every listener only calls showBox.
            item.setListener(itemListener = item1 -> showBox());
            items.add(item);
        }
        multiTypeAdapter.notifyDataSetChanged();
        gone();
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    private void initView(View view) {
        view.findViewById(R.id.t1).setOnClickListener(this);
        view.findViewById(R.id.t2).setOnClickListener(this);
        box = view.findViewById(R.id.box);
        text = view.findViewById(R.id.text);
        recyclerView = view.findViewById(R.id.down_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        multiTypeAdapter = new MultiTypeAdapter();
        items = new ArrayList<>();
        binder = new M3u8ItemViewBinder();
        multiTypeAdapter.register(DownloadingItem.class, binder);
        multiTypeAdapter.setItems(items);
        recyclerView.setAdapter(multiTypeAdapter);
        initData();

        //註冊下載回調.
        AriaFileDownload.downloadCallback.observe(getViewLifecycleOwner(), entity -> {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getEntity().getKey().equals(entity.getKey())) {
                    items.get(i).setEntity(entity);
                    multiTypeAdapter.notifyItemChanged(i, 0);
                    break;
                }
            }
        });
    }


    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onClick(View view) {

        int id = view.getId();
        if (id == R.id.t1) {
            // Only the binder's flags and the button text change here; rows are then rebound so
            // they can redraw their checkboxes.
            if (!binder.isSelectAll()) {
                view.setSelected(true);
                binder.setSelectAll(true);
                ((TextView) view).setText("取消全选");
            } else {
                view.setSelected(false);
                binder.setSelectAll(false);
                ((TextView) view).setText("全选");
            }
            multiTypeAdapter.notifyDataSetChanged();
        } else if (id == R.id.t2) {
            // Deletes whatever entities the binder reports as checked, then reloads from TaskDao
            // right away on this thread.
            DownloadFileUtil.deleteVideos(binder.getCheCkEntityList());
            refreshList();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated fresh on every call; initView registers a progress observer bound to this
        // view's lifecycle.
        View view = inflater.inflate(R.layout.item_list_layout, container, false);
        initView(view);
        return view;
    }

    /**
     * Each call flips the box and select mode together and resets select-all; before initView sets
     * box it does nothing.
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

    /**
     * No-op until initView has run; otherwise rebuilds items in place on the calling thread.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void refreshList() {
        if (multiTypeAdapter != null && items != null) {
            items.clear();
            initData();
        }
    }


}
