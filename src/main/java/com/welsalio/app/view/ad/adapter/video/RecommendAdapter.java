/*
 * Shows recommended videos as rows of a cover image and a title. The list comes from the
 * constructor or setData. setData only swaps the reference, so the caller must refresh the view
 * afterwards. Images are loaded through the default loader in PicLoaderRegistry. A tap on a row's
 * recommend_item view passes that row's VideoData to the registered listener.
 */
package com.welsalio.app.view.ad.adapter.video;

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
import com.welsalio.global.loader.pic.PicLoaderRegistry;

import java.util.List;

public class RecommendAdapter extends RecyclerView.Adapter<RecommendAdapter.RelevantAdapterHolder> {
    private Context context;
    private List<VideoData> data;
    private VideoRelevantItemOnListener itemOnListener;

    public RecommendAdapter(Context context, List<VideoData> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of failing.
        return this.data == null ? 0 : this.data.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RelevantAdapterHolder holder, int position) {
        VideoData videoData = this.data.get(position);

        // The cover URL vod_pic goes to the shared default image loader, which fills the holder's
        // image view.
        PicLoaderRegistry.getDefaultLoader().load(videoData.vod_pic, holder.videoImage);
        holder.videoName.setText(videoData.vod_name);
    }

    @NonNull
    @Override
    public RelevantAdapterHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.relevant_adapter_layout, parent, false);
        return new RelevantAdapterHolder(view);
    }

    public void setData(List<VideoData> data) {
        this.data = data;
    }

    public void setItemOnListener(VideoRelevantItemOnListener itemOnListener) {
        this.itemOnListener = itemOnListener;
    }

    public class RelevantAdapterHolder extends RecyclerView.ViewHolder {
        ImageView videoImage;
        TextView videoName;

        public RelevantAdapterHolder(@NonNull View itemView) {
            super(itemView);
            // The listener is attached once when the holder is created. The video is looked up by
            // position at tap time, so recycled holders report their current row.
            itemView.findViewById(R.id.recommend_item).setOnClickListener(v -> {
                if (itemOnListener != null) {
                    // Reads the list as it stands when tapped, so a list swapped in by setData is
                    // used once it has been rebound.
                    itemOnListener.clickVideo(data.get(getPosition()));
                }
            });
            this.videoImage = (ImageView) itemView.findViewById(R.id.video_image);
            this.videoName = (TextView) itemView.findViewById(R.id.video_name);
        }
    }

    //布局点击侦听器接口
    public interface VideoRelevantItemOnListener {
        void clickVideo(VideoData videoData);
    }
}
