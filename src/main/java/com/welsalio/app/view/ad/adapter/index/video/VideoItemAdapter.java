/*
 * Shows a list of VideoData entries in a RecyclerView and passes row clicks to an optional
 * listener. Each row shows a name, remarks and a poster image. The adapter keeps the list it was
 * built with. Rows are inflated in onCreateViewHolder and filled by position in onBindViewHolder.
 * The click handler is set up once per holder and looks up the item when the row is clicked, not
 * when it is bound.
 */
package com.welsalio.app.view.ad.adapter.index.video;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hjmore.wuyu.R;
import com.welsalio.app.api.pojo.index_data.VideoData;
import com.welsalio.global.loader.pic.PicLoaderRegistry;

import java.util.List;

/**
 * 影视列表适配器 （具体实现）
 * video list adapter
 */
public class VideoItemAdapter extends RecyclerView.Adapter<VideoItemAdapter.VideoAdapterViewHolder> {
    private List<VideoData> data;
    private Context context;
    private VideoItemOnListener itemOnListener;

    public VideoItemAdapter(Context context, List<VideoData> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView draws no rows instead of failing.
        return data == null ? 0 : data.size();
    }

    @Override
    public void onBindViewHolder(@NonNull VideoAdapterViewHolder holder, int position) {
        VideoData data = this.data.get(position);
        holder.videoName.setText(data.vod_name);
        holder.videoRemarks.setText(data.vod_remarks);
        // The image goes through whichever loader PicLoaderRegistry currently holds as its
        // default, with vod_pic as the source.
        PicLoaderRegistry.getDefaultLoader().load(data.vod_pic, holder.videoImage);
    }

    @NonNull
    @Override
    public VideoAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VideoAdapterViewHolder(LayoutInflater.from(context).inflate(R.layout.video_adpter_layout, parent, false));
    }

    /**
     * This may be set or replaced at any time, because holders read the field when a row is
     * clicked, not when they are created.
     */
    public void setItemOnListener(VideoItemOnListener itemOnListener) {
        this.itemOnListener = itemOnListener;
    }

    public class VideoAdapterViewHolder extends RecyclerView.ViewHolder {
        LinearLayout video;
        ImageView videoImage;
        TextView videoName;
        TextView videoRemarks;

        public VideoAdapterViewHolder(View itemView) {

            super(itemView);
            video = itemView.findViewById(R.id.video_obj);
            videoImage = itemView.findViewById(R.id.video_image);
            videoName = itemView.findViewById(R.id.video_name);
            videoRemarks = itemView.findViewById(R.id.video_remarks);
            video.setOnClickListener(v -> {
                if (itemOnListener != null) {
                    itemOnListener.clickVideo(data.get(getPosition() - 1));
                }
            });
        }
    }

    public interface VideoItemOnListener {
        void clickVideo(VideoData item);
    }
}
