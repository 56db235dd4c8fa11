/*
 * Shows the downloaded episodes in the list given at construction as buttons, one per
 * VideoDownEntity, labelled with the entity's name. The index in selectCollection gets the
 * highlighted text color and background, and every other row gets the default look. A tap reports
 * only the adapter position to the listener. The selection can be read and replaced, but
 * setSelectCollection only stores the index, so the caller must refresh the adapter for the
 * highlight to move.
 */
package com.welsalio.app.view.ad.adapter.video.collection;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.downloader.entry.VideoDownEntity;
import com.hjmore.wuyu.R;

import java.util.List;

public class LocalCollectionAdapter extends RecyclerView.Adapter<LocalCollectionAdapter.LocalCollectionHolder> {
    private Context context;
    private List<VideoDownEntity> downLoadVideoData;
    /**
     * Index of the highlighted row. A value outside 0 to size-1 simply highlights nothing.
     */
    private int selectCollection;
    private LocalCollectionButtonClickListener clickListener;

    public LocalCollectionAdapter(Context context, List<VideoDownEntity> downLoadVideoData, int selectCollection) {
        this.context = context;
        this.downLoadVideoData = downLoadVideoData;
        this.selectCollection = selectCollection;
    }

    @Override
    public int getItemCount() {
        return downLoadVideoData == null ? 0 : downLoadVideoData.size();
    }

    public int getSelectCollection() {
        return selectCollection;
    }

    @Override
    public void onBindViewHolder(@NonNull LocalCollectionHolder holder, int position) {

        // Default color and background are reset on each bind before the selection check, so a
        // recycled holder never keeps an old highlight.
        holder.collectionButton.setTextColor(Color.WHITE);
        holder.collectionButton.setBackground(context.getDrawable(R.drawable.play_video_collection_style));
        holder.collectionButton.setText(downLoadVideoData.get(position).getName());

        if (position == selectCollection) {
            holder.collectionButton.setTextColor(Color.parseColor("#3cabea"));
            holder.collectionButton.setBackground(context.getDrawable(R.drawable.sources_button_select_style));
        }
    }

    @NonNull
    @Override
    public LocalCollectionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LocalCollectionHolder(LayoutInflater.from(context).inflate(R.layout.local_collection_item, parent, false));
    }

    public class LocalCollectionHolder extends RecyclerView.ViewHolder {

        TextView collectionButton;

        public LocalCollectionHolder(@NonNull View itemView) {
            super(itemView);
            collectionButton = itemView.findViewById(R.id.collection_button);
            // The listener is read when the tap happens, and taps are ignored while none is set.
            collectionButton.setOnClickListener(v -> {
                if (clickListener != null) {
                    clickListener.click(getPosition());
                }
            });

        }


    }

    public void setClickListener(LocalCollectionButtonClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Only the field changes here. Rows already on screen keep their old look until the caller
     * notifies the adapter.
     */
    public void setSelectCollection(int selectCollection) {
        this.selectCollection = selectCollection;
    }

    public interface LocalCollectionButtonClickListener {
        void click(int index);
    }
}
