/*
 * Shows videos with picture, name and remark, using the same item layout as
 * ClassificationVideoAdapter. Unlike that adapter, it binds the remark as given and launches
 * playback directly on click. setData stores the list by reference. getItemCount treats null as
 * empty, while getEnd assumes a list is set.
 */
package com.welsalio.app.view.ad.adapter.classification;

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

public class ClassificationVideoAdapterText extends  RecyclerView.Adapter<ClassificationVideoAdapterText.ClassificationVideoHolder>{
    private List<VideoData> data;
    private Context context;

    public ClassificationVideoAdapterText(Context context) {
        this.context = context;
    }

    public int getEnd(){
        // Returns the list size with no null check, so setData must have run first.
        return  data.size();
    }


    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ClassificationVideoAdapterText.ClassificationVideoHolder holder, int position) {
        VideoData videoData = this.data.get(position);
        PicLoaderRegistry.getDefaultLoader().load(videoData.vod_pic,holder.videoImage);
        holder.videoName.setText(videoData.vod_name);
        // The remark is set as is, with no default text for a missing value.
        holder.vodRemarks.setText(videoData.vod_remarks);

    }

    @NonNull
    @Override
    public ClassificationVideoAdapterText.ClassificationVideoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return  new  ClassificationVideoHolder(LayoutInflater.from(context).inflate(R.layout.classification_video_item_layout,parent,false));
    }

    public  class  ClassificationVideoHolder extends RecyclerView.ViewHolder{
        TextView item_ranking_image_label;

        ImageView videoImage;

        TextView videoName,vodRemarks;

        public ClassificationVideoHolder(View itemView) {
            super(itemView);
            // Clicks are taken from the classification_item view and open the play page with the
            // entry's video id and both type ids, read from the list current at tap time.
            itemView.findViewById(R.id.classification_item).setOnClickListener(v->{
                VideoData videoData = data.get(getPosition() - 2);
                PlayLauncher.startPlayPage(
                        context,
                        videoData.vod_id,
                        videoData.type_id,
                        videoData.type_id_1);
            });
            item_ranking_image_label=itemView.findViewById(R.id.item_ranking_image_label);
            // Views are looked up once per holder and reused on every rebind.
            videoImage=itemView.findViewById(R.id.video_image);
            videoName=itemView.findViewById(R.id.video_name);
            vodRemarks=itemView.findViewById(R.id.vod_remarks);
        }
    }

    public void setData(List<VideoData> data) {
        this.data = data;
    }
}
