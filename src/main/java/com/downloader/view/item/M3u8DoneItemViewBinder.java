/*
 * Binds finished downloads into rows showing an icon, source, title and formatted file size, with
 * a checkbox that appears only when selectState is set. The check state comes from selectAll for
 * entities that are not DOWNLOADING, or otherwise from recordPositions, a set of adapter
 * positions. Callers set these flags and then rebind, because nothing here refreshes the rows. A
 * tap goes to the item's own listener together with the row's current position.
 */
package com.downloader.view.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.downloader.R;
import com.downloader.entry.TaskState;
import com.downloader.util.DownloadFileUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import me.drakeet.multitype.ItemViewBinder;

public class M3u8DoneItemViewBinder extends ItemViewBinder<DoneItem, M3u8DoneItemViewBinder.ViewHolder> {

    private boolean selectAll = false;
    private boolean selectState = false;
    private boolean multiSelect = false;
    /**
     * Keys are adapter positions from getPosition, so a check follows the row slot rather than the
     * entity. Callers fill this set through getRecordPositions.
     */
    private Set<Integer> recordPositions = new HashSet<>();
    private List<DoneItem> doneItemList = new ArrayList<>();

    public interface OnItemListener {

        void onClick(ViewHolder viewHolder, DoneItem item, int recordPosition);
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_downloaded_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull DoneItem item) {
        if (selectState) {
            holder.checkBox.setVisibility(View.VISIBLE);
            // Under selectAll, a DOWNLOADING entity falls through to the position lookup, so it is
            // checked only if its position was recorded.
            if (selectAll && item.getEntity().getStatus() != TaskState.DOWNLOADING) {
                holder.checkBox.setChecked(true);
            } else {
                if (recordPositions.contains(getPosition(holder))) {
                    holder.checkBox.setChecked(true);
                } else {
                    holder.checkBox.setChecked(false);
                }
            }
        } else {
            // Every bind that happens outside selection mode empties doneItemList.
            holder.checkBox.setVisibility(View.GONE);
            // 清空选中列表
            doneItemList.clear();
        }
        holder.sourceName.setVisibility(View.VISIBLE);
        holder.sourceName.setText(item.getEntity().getSourceId());
        holder.itemTitle.setText(item.getEntity().getName());
        holder.itemState.setText("已完成");
        String convertFileSize = DownloadFileUtil.formatFileSize(item.getEntity().getFileSize());
        // The formatted size overwrites the text set on the previous line, so the row ends up
        // showing the size.
        holder.itemState.setText(convertFileSize);
        Glide.with(holder.itemView.getContext()).load(item.getEntity().getPictureUrl()).into(holder.icon);

        // The listener is set again on each bind so that it captures the current item and holder.
        holder.itemView.setOnClickListener(v -> onItemClick(item, holder,v));
    }

    private void onItemClick(DoneItem item, ViewHolder holder,View v) {
        // clickListener is called without a null check, so each DoneItem must be built with a
        // listener.
        item.clickListener.onClick(holder, item, getPosition(holder));
    }

    public List<DoneItem> getDoneItemList() {
        return doneItemList;
    }

    public Set<Integer> getRecordPositions() {
        return recordPositions;
    }

    public boolean isSelectAll() {
        return selectAll;
    }

    public boolean isSelectState() {
        return selectState;
    }

    /**
     * Turning selectAll off drops every recorded position, while turning it on keeps them.
     */
    public void setSelectAll(boolean selectAll) {
        this.selectAll = selectAll;
        if (!selectAll) {
            // 取消了全选
            recordPositions.clear();
        }
    }

    /**
     * Only the flag changes here; the checkboxes appear or disappear on the next bind.
     */
    public void setSelectState(boolean selectState) {
        this.selectState = selectState;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * 图标
         */
        ImageView icon;
        public CheckBox checkBox;
        TextView itemTitle;
        TextView sourceName;
        TextView itemState;

        ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.m3u8_item_icon);
            checkBox = itemView.findViewById(R.id.checkbox);
            itemTitle = itemView.findViewById(R.id.m3u8_title);
            sourceName = itemView.findViewById(R.id.source);
            itemState = itemView.findViewById(R.id.m3u8_state);
        }
    }
}
