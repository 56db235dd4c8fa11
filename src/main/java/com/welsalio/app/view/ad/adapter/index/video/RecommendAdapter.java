/*
 * Lists recommended videos with poster, name and remarks, and starts playback of the tapped entry
 * through PlayLauncher with its video id and both type ids. The list comes from setData and is
 * read by both binding and the click handler.
 */
package com.welsalio.app.view.ad.adapter.index.video;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hjmore.wuyu.R;
import com.welsalio.app.api.pojo.index_data.VideoData;
import com.welsalio.app.video.PlayLauncher;
import com.welsalio.global.loader.pic.PicLoaderRegistry;

import java.util.List;

public class RecommendAdapter extends RecyclerView.Adapter<RecommendAdapter.RecommendHolder> {

    private Context context;
    private List<VideoData> data;

    public RecommendAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecommendHolder holder, int position) {
        VideoData item = data.get(position);
        PicLoaderRegistry.getDefaultLoader().load(item.vod_pic, holder.videoImage);
        holder.viewName.setText(item.vod_name);
        holder.videoRemarks.setText(item.vod_remarks);
    }

    @NonNull
    @Override
    public RecommendHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecommendHolder(LayoutInflater.from(context).inflate(R.layout.recommend_item, parent, false));
    }

    /**
     * Stores the reference only, so the caller has to notify the adapter afterwards.
     */
    public void setData(List<VideoData> data) {
        this.data = data;
    }

    public class RecommendHolder extends RecyclerView.ViewHolder {
        ImageView videoImage;
        TextView viewName;
        TextView videoRemarks;

        public RecommendHolder(View view) {
            super(view);

            // The listener sits on the recommend_item child view, not the whole row, so only taps
            // inside that view start playback.
            View recommendItem = view.findViewById(R.id.recommend_item);
            recommendItem.setOnClickListener(v -> {
                // The list index is the holder position minus two, e.g. position 2 opens
                // data.get(0) and position 5 opens data.get(3).
                VideoData videoData = data.get(getPosition() - 2);
                PlayLauncher.startPlayPage(context, videoData.vod_id, videoData.type_id, videoData.type_id_1);
            });
            videoImage = view.findViewById(R.id.video_image);
            viewName = view.findViewById(R.id.video_name);
            videoRemarks = view.findViewById(R.id.vod_remarks);
        }
    }
}
