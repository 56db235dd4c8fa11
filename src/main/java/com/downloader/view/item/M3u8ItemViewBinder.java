/*
 * Binds in-progress downloads into rows with a title, icon, progress bar, status text and speed,
 * and decides what a tap does. Outside selection mode, a tap acts on the entity's status: it
 * starts or resumes the task, stops it, shows a toast, or forwards to the static error listener.
 * In selection mode, a tap toggles the row checkbox and checkedEntities, which callers read
 * through getCheCkEntityList. The selection flags take effect only when rows are rebound.
 */
package com.downloader.view.item;

import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.downloader.R;
import com.downloader.core.AriaFileDownload;
import com.downloader.entry.VideoDownEntity;
import com.downloader.view.DownloadPageFragment;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

public class M3u8ItemViewBinder extends ItemViewBinder<DownloadingItem, M3u8ItemViewBinder.DownloadingViewHolder> {

    private boolean selectAll = false;
    private boolean selectState = false;
    /**
     * Matching uses List.contains and remove, so it follows VideoDownEntity.equals. Each bind
     * under selectAll adds the entity only when it is not already listed.
     */
    private List<VideoDownEntity> checkedEntities = new ArrayList<>();


    public interface OnItemListener {

        void onLongClick(DownloadingItem item);
    }

    @NonNull
    @Override
    protected DownloadingViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_downloading_item, parent, false);
        return new DownloadingViewHolder(view);
    }

    /**
     * Marked as needing API level 24 (N) or higher.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    protected void onBindViewHolder(@NonNull DownloadingViewHolder holder, @NonNull DownloadingItem item) {
        VideoDownEntity entity = item.getEntity();
        holder.stateSpeed.setVisibility(View.VISIBLE);
        // updateProgress sets the status text, progress and speed from the entity's current
        // status.
        holder.updateProgress(item);

        String title = entity.getName();
        // A null or empty name falls back to a placeholder title.
        if (TextUtils.isEmpty(title)) {
            title = "未知电影";
        }
        holder.title.setText(title);
        Glide.with(holder.itemView.getContext()).load(entity.getPictureUrl()).into(holder.icon);
        // The speed text is shown before updateProgress, so the GONE it sets for ERROR holds.
        holder.progressBar.setVisibility(View.VISIBLE);
        if (selectState) {
            holder.checkBox.setVisibility(View.VISIBLE);
            // Every row bound under selectAll is checked and its entity added, so the list holds
            // only entities whose rows have been bound since selectAll was set.
            if (selectAll) {
                holder.checkBox.setChecked(true);
                if (!checkedEntities.contains(entity)) {
                    checkedEntities.add(entity);
                }
            } else {
                if (checkedEntities.contains(entity)) {
                    holder.checkBox.setChecked(true);
                } else {
                    holder.checkBox.setChecked(false);
                }
            }
        } else {
            holder.checkBox.setVisibility(View.GONE);
            // Any bind outside selection mode empties the checked list.
            checkedEntities.clear();
        }
        // A new listener is created on each bind so that the tap acts on this item and holder.
        holder.itemView.setOnClickListener(createClickListener(item, holder));
    }


    @NonNull
    @RequiresApi(api = Build.VERSION_CODES.N)
    private View.OnClickListener createClickListener(DownloadingItem item, DownloadingViewHolder holder) {
        return v -> onItemClick(item, holder,v);
    }

    private void onItemClick(DownloadingItem item, DownloadingViewHolder holder,View v) {
        VideoDownEntity entity = item.getEntity();
        // In selection mode, a tap only toggles the check and never starts or stops a download.
        if (selectState) {
            // 多选事件
            toggleCheck(holder, entity);
        } else {
            // 单选事件
            switch (entity.getStatus()) {
                case NO_START:
                case PREPARE:
                case PAUSE:
                    AriaFileDownload.download(entity);
                    break;
                case DOWNLOADING:
                    AriaFileDownload.getInstance().stopTask(entity);
                    break;
                case COMPLETE:
                    Toast.makeText(v.getContext(), "任务已下载", Toast.LENGTH_SHORT).show();
                    break;
                case ERROR:
                    // The error listener is static and may be null, in which case a tap on an
                    // errored row does nothing.
                    if (AriaFileDownload.listener != null) {
                        AriaFileDownload.listener.error(entity);
                    }
                    break;
            }
        }
    }

    /**
     * The toggle follows the checkbox, not list membership. For example, a row checked under
     * selectAll is unchecked and its entity removed, but the next bind while selectAll is still
     * set checks it and adds it back.
     */
    private void toggleCheck(@NonNull DownloadingViewHolder holder, @NonNull VideoDownEntity entity) {
        if (!holder.checkBox.isChecked()) {
            holder.checkBox.setChecked(true);
            checkedEntities.add(entity);
        } else {
            // List.remove drops only the first matching element.
            checkedEntities.remove(entity);
            holder.checkBox.setChecked(false);
        }
    }

    public List<VideoDownEntity> getCheCkEntityList() {
        return checkedEntities;
    }

    class DownloadingViewHolder extends RecyclerView.ViewHolder {
        /**
         * 选中
         */
        CheckBox checkBox;
        /**
         * 操作
         */
        TextView itemControl;
        /**
         * 进度条
         */
        ProgressBar progressBar;
        /**
         * 下载速度
         */
        TextView stateSpeed;
        /**
         * 状态
         */
        TextView stateTv;
        /**
         * 电影名
         */
        TextView title;

        ImageView icon;

        DownloadingViewHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.checkbox);
            itemControl = itemView.findViewById(R.id.item_control);
            progressBar = itemView.findViewById(R.id.update_progress);
            stateSpeed = itemView.findViewById(R.id.state_speed);
            stateTv = itemView.findViewById(R.id.state_tv);
            title = itemView.findViewById(R.id.m3u8_title);
            icon = itemView.findViewById(R.id.item_icon);

        }

        /**
         * Cases that do not set the progress bar (PREPARE, PAUSE, ERROR) leave whatever value the
         * holder already shows.
         */
        public void updateProgress(DownloadingItem item) {
            VideoDownEntity entity = item.getEntity();
            switch (entity.getStatus()) {
                case NO_START:
                    stateTv.setText("任务等待下载...");
                    progressBar.setProgress(0);
                    break;
                case PREPARE:
                    stateTv.setText("任务连接中...");
                    break;
                case DOWNLOADING:
                    stateSpeed.setVisibility(View.VISIBLE);
                    // currentProgress is treated as a fraction. For example, 0.456 gives "45.6 %"
                    // in the text, and the cast truncates the bar value to 45.
                    double num = entity.getCurrentProgress() * 100;
                    String numStr = "任务下载中：" + String.format("%.1f ", num);
                    stateTv.setText(numStr + "%");
                    progressBar.setProgress((int) (entity.getCurrentProgress() * 100));
                    stateSpeed.setText(entity.getCurrentSpeed());
                    break;
                case PAUSE:
                    stateTv.setText("任务已暂停");
                    stateSpeed.setVisibility(View.VISIBLE);
                    break;
                case COMPLETE:
                    progressBar.setProgress(100);
                    stateTv.setText("任务下载完成");
                    // This runs on every bind of a completed row, so
                    // DownloadPageFragment.notifyGlobal can be called repeatedly.
                    DownloadPageFragment.notifyGlobal();
                    break;
                case ERROR:
                    // Hiding the speed here lasts because onBindViewHolder shows it before calling
                    // updateProgress.
                    stateSpeed.setVisibility(View.GONE);
                    stateTv.setText("任务下载出错");
                    break;
            }
        }

    }

    public boolean isSelectAll() {
        return selectAll;
    }

    /**
     * Turning selectAll on keeps the current entries; rows add their entities as they are bound.
     */
    public void setSelectAll(boolean selectAll) {
        this.selectAll = selectAll;
        if (!selectAll) {
            // 数据清空
            checkedEntities.clear();
        }
    }

    /**
     * Rows pick up the new mode only when they are rebound.
     */
    public void setSelectState(boolean selectState) {
        this.selectState = selectState;
    }

}
