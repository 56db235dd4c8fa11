/*
 * Lists variety videos with poster, name and remarks. A tap stores the video id in VideoInfo2 and
 * then starts PlayVideoActivity. The list is set through setData or the public data field, and
 * both binding and the click handler read it.
 */
package com.welsalio.app.view.ad.adapter.index.video;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hjmore.wuyu.R;
import com.welsalio.app.api.pojo.index_data.VideoData;
import com.welsalio.app.utlis.often.VideoInfo2;
import com.welsalio.app.view.activity.video.PlayVideoActivity;
import com.welsalio.global.loader.pic.PicLoaderRegistry;

import java.util.List;

public class VarietyContentAdapter extends RecyclerView.Adapter<VarietyContentAdapter.VarietyContentHolder> {

    public List<VideoData> data;
    private Context context;

    public VarietyContentAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        if (data == null) return 0;
        else return data.size();
    }

    @Override
    public void onBindViewHolder(@NonNull VarietyContentHolder holder, int position) {
        VideoData videoData = data.get(position);

        PicLoaderRegistry.getDefaultLoader().load(videoData.vod_pic, holder.videoImage);
        holder.videoName.setText(videoData.vod_name);
        // Remarks go into the view with id vod_remarks, which the holder keeps as videoStatus.
        holder.videoStatus.setText(videoData.vod_remarks);

    }

    @NonNull
    @Override
    public VarietyContentHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VarietyContentHolder(LayoutInflater.from(context).inflate(R.layout.variety_adapter_item, parent, false));
    }

    /**
     * Only stores the reference, so the caller must notify the adapter afterwards.
     */
    public void setData(List<VideoData> data) {
        this.data = data;
    }

    public class VarietyContentHolder extends RecyclerView.ViewHolder {
        ImageView videoImage;
        TextView videoName, videoStatus;

        public VarietyContentHolder(View view) {
            super(view);
            View items = view.findViewById(R.id.item);
            items.setOnClickListener(v -> {
                // The list index is the holder position minus two, e.g. position 2 opens
                // data.get(0), and the id is stored before the activity is started.
                VideoInfo2.setId(data.get(getPosition() - 2).vod_id);
                Intent intent = new Intent(context, PlayVideoActivity.class);
                context.startActivity(intent);
            });

            videoImage = view.findViewById(R.id.video_image);
            videoName = view.findViewById(R.id.video_name);
            videoStatus = view.findViewById(R.id.vod_remarks);
        }
    }
}
