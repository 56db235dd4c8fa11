/*
 * Shows a vertical list of video entries with poster, name, director, actor, year, area, score and
 * synopsis, and opens the play screen when an entry is tapped. The list is handed in through
 * setData, and both binding and the click handler read that same reference. A tap stores the
 * chosen video's id in VideoInfo2 and only then starts PlayVideoActivity.
 */
package com.welsalio.app.view.ad.adapter.index.more;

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

public class MoreContentAdapter extends RecyclerView.Adapter<MoreContentAdapter.MoreContentHolder> {

    private Context context;
    private List<VideoData> data;

    public MoreContentAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A list that was never set counts as empty, so no bind is attempted against a null list.
        if (data == null) return 0;
        else return data.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MoreContentHolder holder, int position) {
        VideoData videoData = data.get(position);
        PicLoaderRegistry.getDefaultLoader().load(videoData.vod_pic, holder.videoImage);
        holder.videoName.setText(videoData.vod_name);
        // Director and actor lines get fixed label prefixes in front of the raw field values.
        holder.director.setText("导演：" + videoData.vod_director);
        holder.actor.setText("演员：" + videoData.vod_actor);

        // Appending an empty string turns the year into a String, so the CharSequence form of
        // setText is used.
        holder.year.setText(videoData.vod_year + "");
        holder.area.setText(videoData.vod_area);
        // The score gets a unit suffix, e.g. a score of 8.5 is shown as 8.5分.
        holder.videoScore.setText(videoData.vod_score + "分");
        holder.content.setText(videoData.vod_content);

    }

    @NonNull
    @Override
    public MoreContentHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MoreContentHolder(LayoutInflater.from(context).inflate(R.layout.more_content_item, parent, false));
    }

    /**
     * Only swaps the reference and notifies nothing, so the caller must notify the adapter for new
     * items to appear.
     */
    public void setData(List<VideoData> data) {
        this.data = data;
    }

    public class MoreContentHolder extends RecyclerView.ViewHolder {

        ImageView videoImage;
        TextView videoName, director, actor, videoType, year, area, videoScore, content;

        public MoreContentHolder(View view) {
            super(view);

            view.findViewById(R.id.item).setOnClickListener(v -> {
                // The list index is one less than the holder position, e.g. position 1 opens
                // data.get(0).
                VideoInfo2.setId(data.get(getPosition() - 1).vod_id);
                Intent intent = new Intent(context, PlayVideoActivity.class);
                context.startActivity(intent);
            });

            videoName = view.findViewById(R.id.video_name);
            director = view.findViewById(R.id.director);
            actor = view.findViewById(R.id.actor);
            videoType = view.findViewById(R.id.video_type);
            year = view.findViewById(R.id.year);
            area = view.findViewById(R.id.area);
            videoScore = view.findViewById(R.id.video_score);
            videoImage = view.findViewById(R.id.video_image);
            content = view.findViewById(R.id.content);
        }
    }
}
