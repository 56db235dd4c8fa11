/*
 * RecyclerView adapter for downloaded videos with an edit mode. In normal mode a row tap calls the
 * listener's open; in edit mode taps toggle the row's checkbox and record it both as a position in
 * recordPositions and as an entity in removeList. Changes to select-all are reported through
 * OnDownItemListener. setMode(false) and setSelectAll(false) both reset the selection through
 * clear(). The data list is kept by reference, so the caller's changes appear once it notifies.
 */
package com.downloader.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.downloader.R;
import com.downloader.entry.VideoDownEntity;
import com.downloader.util.DownloadFileUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DownItemAdapter extends RecyclerView.Adapter<DownItemAdapter.Holder> {

    public class Holder extends RecyclerView.ViewHolder {
        ImageView icon;
        /**
         * Public so code outside the adapter can read the row's check state.
         */
        public RadioButton checkBox;
        TextView itemTitle, itemState;

        public Holder(View itemView) {
            super(itemView);
            this.icon = (ImageView) itemView.findViewById(R.id.m3u8_item_icon);
            this.checkBox = itemView.findViewById(R.id.checkbox);
            this.itemTitle = (TextView) itemView.findViewById(R.id.m3u8_title);
            this.itemState = (TextView) itemView.findViewById(R.id.m3u8_state);
        }
    }

    private List<VideoDownEntity> data;
    private Context context;
    /**
     * True while in edit mode, when checkboxes are shown and taps select rows instead of opening
     * them.
     */
    private boolean mode;
    /**
     * When true, every bound row is shown checked whatever recordPositions holds.
     */
    private boolean selectAll;

    private OnDownItemListener onDownItemListener;

    /**
     * A set, so tapping the same position twice cannot store it twice; removeList keeps the
     * matching entities.
     */
    private Set<Integer> recordPositions;

    private List<VideoDownEntity> removeList;


    public DownItemAdapter(Context context, List<VideoDownEntity> data) {
        this.context = context;
        this.data = data;
        this.recordPositions = new HashSet<>();
        this.removeList = new ArrayList<>();
    }

    /**
     * Resets the selection only; edit mode is left unchanged.
     */
    public void clear() {
        this.recordPositions.clear();
        this.removeList.clear();
        this.selectAll = false;
    }


    @Override
    public int getItemCount() {
        // A null list is shown as zero rows.
        return this.data == null ? 0 : this.data.size();
    }

    public List<VideoDownEntity> getRemoveList() {
        return removeList;
    }

    public boolean isSelectAll() {
        return selectAll;
    }


    @Override
    public void onBindViewHolder(@NonNull Holder holder, final int position) {
        final VideoDownEntity videoDownEntity = data.get(position);
        holder.itemTitle.setText(videoDownEntity.getName());
        holder.itemState.setText("已完成");
        String size = DownloadFileUtil.formatFileSize(videoDownEntity.getFileSize());
        holder.itemState.setText(size);

        //加载图标
        Glide.with(holder.itemView.getContext())
                .load(videoDownEntity.getPictureUrl())
                .into(holder.icon);

        //是否处于编辑模式
        if (mode) {
            holder.checkBox.setVisibility(View.VISIBLE);

            if (selectAll) {
                holder.checkBox.setChecked(true);
            } else {
                // Without select-all, the check state comes from the stored positions, so a
                // recycled row does not keep an old checkbox state.
                if (recordPositions.contains(position)) {
                    holder.checkBox.setChecked(true);
                } else {
                    holder.checkBox.setChecked(false);
                }
            }

        } else {
            holder.checkBox.setVisibility(View.GONE);
        }

        // The listener captures the position and entity as they were at bind time.
        holder.itemView.setOnClickListener(v -> {
            if (mode) {
                //编辑模式
                if (!holder.checkBox.isChecked()) {
                    recordPositions.add(position);
                    removeList.add(videoDownEntity);
                    holder.checkBox.setChecked(true);

                    // When the set reaches the list size, select-all turns on and the listener is
                    // told, e.g. on the fourth pick in a list of 4 rows.
                    if (data.size() == recordPositions.size()) {
                        selectAll = true;
                        if (onDownItemListener != null) {
                            onDownItemListener.onUpdateSelectAll(true);
                        }
                    }
                } else {
                    // Any uncheck clears select-all and notifies the listener with false, even if
                    // select-all was already off.
                    selectAll = false;
                    // On a Set this is remove(Object), so the position is boxed and removed by
                    // value.
                    recordPositions.remove(position);
                    removeList.remove(videoDownEntity);
                    holder.checkBox.setChecked(false);
                    if (onDownItemListener != null) {
                        onDownItemListener.onUpdateSelectAll(false);
                    }
                }
            } else {
                //播放
                if (onDownItemListener != null) {
                    onDownItemListener.open(position, data.get(position));
                }
            }
        });

    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated against the parent but not attached (false), because RecyclerView
        // attaches it itself.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_downloaded_item, parent, false));
    }

    public void setMode(boolean mode) {
        this.mode = mode;
        // Leaving edit mode wipes the selection; entering it keeps whatever was stored.
        if (!mode) {
            clear();
        }
    }

    public void setOnDownItemListener(OnDownItemListener onDownItemListener) {
        this.onDownItemListener = onDownItemListener;
    }


    public void setSelectAll(boolean selectAll) {
        this.selectAll = selectAll;
        // True refills both collections with every index and entity, e.g. 3 rows give {0,1,2}; if
        // data is null only the flag changes. The caller must notify for rows to redraw.
        if (selectAll) {
            if (data != null) {
                recordPositions.clear();
                removeList.clear();
                for (int index = 0; index < data.size(); index++) {
                    recordPositions.add(index);
                    removeList.add(data.get(index));
                }
            }
        } else {
            clear();
        }
    }

    /**
     * Callbacks to the host: open is for taps outside edit mode, onUpdateSelectAll reports
     * select-all changes made by row taps.
     */
    public interface OnDownItemListener {
        void open(int position, VideoDownEntity entity);


        /**
         * 更新全选状态
         */
        void onUpdateSelectAll(boolean selectAll);
    }


}
