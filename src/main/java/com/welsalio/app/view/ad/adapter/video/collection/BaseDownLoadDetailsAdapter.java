/*
 * Shows the current source's episodes as download buttons and starts, resumes and tracks their
 * downloads. Each bind maps the shown position to a source-order index. It then checks a TaskDao
 * snapshot of running tasks and the files on disk keyed by vod_id and that index, and shows the
 * downloading, done or error icon. A tap either starts a DownloadOriginal at once behind a loading
 * popup or, in multi-select mode, queues it until multiSelectDownload. Download callbacks update
 * the row only while its holder still shows the same episode; otherwise they redraw the list.
 * Every DownloadOriginal created is kept in recordDownloadList for getDownloadInfo.
 */
package com.welsalio.app.view.ad.adapter.video.collection;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import com.downloader.core.AriaFileDownload;
import com.downloader.db.TaskDao;
import com.downloader.entry.VideoDownEntity;
import com.downloader.util.DownloadFileUtil;
import com.hjmore.wuyu.R;
import com.welsalio.app.api.pojo.video.DownloadOriginal;
import com.welsalio.app.api.pojo.video.SetNumber;
import com.welsalio.app.view.fragment.video.DetailsFragment;
import com.welsalio.global.ThreadUtils;
import com.welsalio.global.colorful.ThemeBuilder;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BaseDownLoadDetailsAdapter
        extends RecyclerView.Adapter<BaseDownLoadDetailsAdapter.BaseDetailsAdapterHolder> {
    /**
     * The adapter's own copy of the episode list, reversed in place while isSort is true.
     */
    public List<SetNumber> insideNumbers;

    /**
     * Snapshot of the tasks TaskDao reports as downloading. Bind reads it, so it is reloaded
     * before redraws and trimmed when a task fails or completes.
     */
    private List<VideoDownEntity> videoDownloadEntities;

    private DetailsFragment df;

    private int layout;

    public Context context;

    private boolean isSort = false;

    /**
     * 如果是多选下载的话，这个变为true
     */
    private boolean isMultiSelect;

    /**
     * 下载对象列表
     */
    private List<DownloadOriginal> downloadLists;

    /**
     * 执行下载的下载对象集合
     */
    private List<DownloadOriginal> recordDownloadList;

    /**
     * 多选下载对象集合
     */
    private List<DownloadOriginal> multiListItems;

    /**
     * Shown for a single download and dismissed when its URL request succeeds or the task fails.
     */
    public LoadingPopupView baseLoading;

    /**
     * The lists are created here so that the add, clear and isEmpty calls elsewhere never meet
     * null.
     */
    public BaseDownLoadDetailsAdapter(Context context, int layout, DetailsFragment detailsFragment) {
        this.context = context;
        this.layout = layout;
        this.df = detailsFragment;
        recordDownloadList = new ArrayList<>();
        multiListItems = new ArrayList<>();
        downloadLists = new ArrayList<>();
        insideNumbers = new ArrayList<>();
        videoDownloadEntities = TaskDao.getDownloadingList();
        baseLoading = new XPopup.Builder(context).asLoading("正在请求列表中所有的视频信息，请稍等...");
        insideNumbers = new ArrayList<>();
        insideNumbers.addAll(detailsFragment.getCurrentSources().maxPlaySourceSetNumber);
        updateDownloadList();
    }

    /**
     * 是否为多选下载
     */
    public boolean isMultiSelect() {
        return isMultiSelect;
    }

    /**
     * 设置多选下载
     */
    public void setMultiSelect(boolean multiSelect) {
        isMultiSelect = multiSelect;
    }

    /**
     * Drops only the queued, not yet started items; recordDownloadList keeps them.
     */
    public void clearMultiSelectDownload() {
        if (!multiListIsEmpty()) multiListItems.clear();
    }

    /**
     * The rebind resets the selected flag on every row that has no file on disk and no task in
     * progress, so those rows can be tapped again.
     */
    public void cancelMultiSelectDownload() {
        clearMultiSelectDownload();
        notifyDataSetChanged();
    }

    public boolean isDownloadListEmpty() {
        return downloadLists.isEmpty();
    }

    public boolean multiListIsEmpty() {
        return multiListItems.isEmpty();
    }

    /**
     * Starts each queued item in the order it was tapped. The queue is not cleared here.
     */
    public void multiSelectDownload() {
        if (!multiListIsEmpty()) {
            for (int i = 0; i < multiListItems.size(); i++) {
                multiListItems.get(i).downLoad();
            }
        } else {
            Toasty.error(context, "请先选择要下载的集数").show();
        }
    }

    /**
     * Builds one block per recorded download: an episode label numbered from getPosition() plus
     * one, so position 0 prints as 第1集, then that download's info, each on its own line. Returns
     * an empty string when nothing was recorded.
     */
    public String getDownloadInfo() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < recordDownloadList.size(); i++) {
            DownloadOriginal e = recordDownloadList.get(i);
            sb.append("第" + (e.getPosition() + 1) + "集");
            sb.append("\n");
            sb.append(e.getInfo());
            sb.append("\n");
        }
        return sb.toString();
    }


    /**
     * Only reloads the snapshot; it does not redraw.
     */
    public void updateDownloadList() {
        videoDownloadEntities = TaskDao.getDownloadingList();
    }

    /**
     * Refills the list in the current sort order.
     */
    public void xNotifyDataSetChanged() {
        videoDownloadEntities = TaskDao.getDownloadingList();
        if (insideNumbers != null) insideNumbers.clear();
        else {
            insideNumbers = new ArrayList<>();
        }
        insideNumbers.addAll(df.getCurrentSources().maxPlaySourceSetNumber);
        if (isSort) Collections.reverse(insideNumbers);
        updateDownloadList();
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return insideNumbers == null ? 0 : insideNumbers.size();
    }

    /**
     * Mirrors the shown position against the fragment's list size while sorted. Example: with 8
     * episodes, position 2 gives 5.
     */
    public int getSelectIndex(int i) {
        if (isSort) return (df.getCurrentSources().maxPlaySourceSetNumber.size() - 1) - i;
        else
            return i;
    }

    /**
     * Callbacks can arrive after the holder was recycled. The holder still belongs to the episode
     * only if it has an adapter position that maps to the same source-order index; NO_POSITION
     * means it is no longer bound.
     */
    private boolean isBoundTo(BaseDetailsAdapterHolder holder, int trueIndex) {
        int p = holder.getAdapterPosition();
        return p != RecyclerView.NO_POSITION && getSelectIndex(p) == trueIndex;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseDetailsAdapterHolder holder, int position) {

        int trueIndex = getSelectIndex(position);

        SetNumber s = insideNumbers.get(position);
        holder.anthologyButton.setText(s.name);

        // Recycled holders may carry icons from another episode, so all three start hidden and the
        // checks below turn on the right one.
        holder.signIcon.setVisibility(View.GONE);
        holder.downLoadIcon.setVisibility(View.GONE);
        holder.errorIcon.setVisibility(View.GONE);

        if (s.updated == 1) {
            holder.label.setVisibility(View.VISIBLE);
        } else {
            holder.label.setVisibility(View.GONE);
        }

        // These listeners capture this holder. Their callbacks update it only while it is still
        // bound to this episode; otherwise the rows are rebound.
        DownloadOriginal.OnRequestURLListener onRequestURLListener = new DownloadOriginal.OnRequestURLListener() {
            @Override
            public void onSuccess() {
                // The snapshot is reloaded first so that the next bind sees this episode as
                // downloading.
                updateDownloadList();
                baseLoading.dismiss();
                if (!isBoundTo(holder, trueIndex)) {
                    notifyDataSetChanged();
                    return;
                }
                holder.downLoadIcon.setVisibility(View.VISIBLE);
                holder.errorIcon.setVisibility(View.GONE);
                holder.downLoadIcon.startAnimation(AnimationUtils.loadAnimation(context, R.anim.download_alpha));
            }
        };

        AriaFileDownload.OnDownloadStateListener onDownLoadVideoListener = new AriaFileDownload.OnDownloadStateListener() {
            @Override
            public void onPre() {

            }

            @Override
            public void onTaskStop(VideoDownEntity entity) {
                if (!isBoundTo(holder, trueIndex)) {
                    notifyDataSetChanged();
                    return;
                }
                // A stopped task keeps its icon but loses the pulse animation.
                holder.downLoadIcon.setVisibility(View.VISIBLE);
                holder.downLoadIcon.clearAnimation();
            }

            @Override
            public void onTaskFail(final VideoDownEntity entity) {
                // Run through ThreadUtils. It drops the task from the snapshot and deletes its
                // video file before touching the row. Unselecting the button lets the episode be
                // tapped again while the error icon shows.
                ThreadUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        baseLoading.dismiss();
                        videoDownloadEntities.remove(entity);
                        if (entity != null) DownloadFileUtil.deleteVideo(entity);
                        if (!isBoundTo(holder, trueIndex)) {
                            notifyDataSetChanged();
                            return;
                        }
                        holder.downLoadIcon.setVisibility(View.GONE);
                        holder.downLoadIcon.clearAnimation();
                        holder.errorIcon.setVisibility(View.VISIBLE);
                        holder.anthologyButton.setSelected(false);
                    }
                });
            }

            @Override
            public void onComplete(VideoDownEntity entity) {
                // Removed from the snapshot so that a rebind shows the done icon from the file
                // check instead of the downloading animation.
                videoDownloadEntities.remove(entity);
                if (isBoundTo(holder, trueIndex)) {
                    holder.downLoadIcon.setVisibility(View.GONE);
                    holder.downLoadIcon.clearAnimation();
                    holder.signIcon.setVisibility(View.VISIBLE);
                } else {
                    notifyDataSetChanged();
                }

                // The fragment's episode adapter is redrawn too, so that it can reflect the
                // finished file.
                if (df != null && df.videoCollectionAdapter != null) {
                    df.videoCollectionAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onTaskRunning(VideoDownEntity entity) {

            }
        };

        boolean downloading = false;
        // Looks for the running task whose id is vod_id, a dash and the source-order index; the
        // loop stops at the first match.
        for (int i = 0; i < videoDownloadEntities.size(); i++) {
            VideoDownEntity entity = videoDownloadEntities.get(i);
            String e = df.data.vod_id + "-" + trueIndex;
            if (entity.getVideoId().equals(e)) {
                downloading = true;
                holder.downLoadIcon.setVisibility(View.VISIBLE);
                holder.downLoadIcon.startAnimation(AnimationUtils.loadAnimation(context, R.anim.download_alpha));
                // isActivate marks a task that already has a DownloadOriginal attached. Without
                // the flag, every rebind of this row would resume the same task again. Instead,
                // only the first bind after loading resumes it with this row's listeners and
                // records it.
                if (!entity.isActivate()) {
                    entity.setActivate(true);
                    DownloadOriginal d = new DownloadOriginal(df, trueIndex, df.getPlayerCore());
                    d.setOnDownLoadVideoStatusListener(onDownLoadVideoListener);
                    d.setOnRequestURLListener(onRequestURLListener);
                    d._download(entity);
                    recordDownloadList.add(d);
                }
                break;
            }
        }

        // A file on disk wins over a running task: the row shows done and stays selected. No click
        // listener is set here, but one left on a recycled holder does nothing, because it acts
        // only on an unselected button.
        if (DownloadFileUtil.checkFIleIsExist(df.data.vod_id + "-" + trueIndex)) {
            holder.downLoadIcon.setVisibility(View.GONE);
            holder.errorIcon.setVisibility(View.GONE);
            holder.signIcon.setVisibility(View.VISIBLE);
            holder.anthologyButton.setSelected(true);
        } else {
            holder.signIcon.setVisibility(View.GONE);
            // Selected means busy: a running task blocks taps until it fails, which unselects the
            // button.
            holder.anthologyButton.setSelected(downloading);
            holder.anthologyButton.setOnClickListener(v -> {
                if (!holder.anthologyButton.isSelected()) {
                    // 打开滚动指示
                    holder.errorIcon.setVisibility(View.GONE);
                    holder.signIcon.setVisibility(View.GONE);
                    holder.downLoadIcon.setVisibility(View.VISIBLE);
                    // Marking the button selected at once stops a second tap from creating another
                    // download for the same episode.
                    holder.anthologyButton.setSelected(true);

                    // 判断下载类型
                    if (isMultiSelect) {
                        // 多选下载
                        DownloadOriginal d = new DownloadOriginal(df, trueIndex, df.getPlayerCore());
                        d.setOnDownLoadVideoStatusListener(onDownLoadVideoListener);
                        d.setOnRequestURLListener(onRequestURLListener);
                        // Queued only; nothing starts until multiSelectDownload runs.
                        multiListItems.add(d);
                        recordDownloadList.add(d);
                    } else {
                        // 单个下载
                        baseLoading.show();
                        holder.downLoadIcon.startAnimation(AnimationUtils.loadAnimation(context, R.anim.download_alpha));

                        // A single tap starts at once; the popup stays until the URL request
                        // succeeds or the task fails.
                        DownloadOriginal d = new DownloadOriginal(df, trueIndex, df.getPlayerCore());
                        d.setOnDownLoadVideoStatusListener(onDownLoadVideoListener);
                        d.setOnRequestURLListener(onRequestURLListener);
                        d.downLoad();
                        recordDownloadList.add(d);
                    }
                }
            });
        }

        // Both branches set background and text colour so that a recycled holder drops an earlier
        // highlight.
        if (trueIndex == df.selectCollectionIndex) {
            holder.anthologyButton.setBackground(
                    context.getDrawable(R.drawable.sources_button_select_style));
            holder.anthologyButton.setTextColor(Color.parseColor("#3cabea"));
        } else {
            holder.anthologyButton.setBackground(context.getDrawable(R.drawable.bg_video_source));
            holder.anthologyButton.setTextColor(ThemeBuilder.getThemeStyle(R.attr.play_video_collection_text_color).data);
        }

    }

    @NonNull
    @Override
    public BaseDetailsAdapterHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new BaseDetailsAdapterHolder(
                LayoutInflater.from(context).inflate(layout, viewGroup, false));
    }

    /**
     * Each call reverses the list whatever the argument, so true and false must alternate; unlike
     * the plain adapter, it redraws at once.
     */
    public void setSort(boolean isSort) {
        this.isSort = isSort;
        Collections.reverse(this.insideNumbers);
        updateDownloadList();
        notifyDataSetChanged();
    }

    public boolean isSort() {
        return isSort;
    }

    public class BaseDetailsAdapterHolder extends RecyclerView.ViewHolder {
        TextView anthologyButton;

        ImageView downLoadIcon;

        ImageView signIcon;

        ImageView errorIcon;

        TextView label;

        @RequiresApi(api = Build.VERSION_CODES.N)
        public BaseDetailsAdapterHolder(@NonNull View itemView) {
            super(itemView);
            anthologyButton = itemView.findViewById(R.id.download_anthology_button);
            downLoadIcon = itemView.findViewById(R.id.download_icon);
            signIcon = itemView.findViewById(R.id.download_sign_icon);
            errorIcon = itemView.findViewById(R.id.download_error_icon);
            label = itemView.findViewById(R.id.update_label);
        }
    }

    public static class DetailsSmallAdapter extends BaseDownLoadDetailsAdapter {

        public DetailsSmallAdapter(Context context, DetailsFragment detailsFragment) {
            super(context, R.layout.download_item_video_source, detailsFragment);
        }
    }

    public static class DetailsLargeAdapter extends BaseDownLoadDetailsAdapter {

        public DetailsLargeAdapter(Context context, DetailsFragment detailsFragment) {
            super(context, R.layout.download_large_video_source, detailsFragment);
        }
    }

}
