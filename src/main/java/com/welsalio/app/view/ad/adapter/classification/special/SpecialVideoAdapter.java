/*
 * Shows VideoData items as cards, each with a poster, name, director, actor, class, year, area and
 * score. Tapping a card opens PlayVideoActivity. The same data list is read both when binding and
 * inside each holder's click handler. The chosen vod_id is passed by storing it in VideoInfo2, not
 * as an intent extra.
 */
package com.welsalio.app.view.ad.adapter.classification.special;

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

public class SpecialVideoAdapter extends RecyclerView.Adapter<SpecialVideoAdapter.SpecialVideHolder> {
    /**
     * Null until setData is called; getItemCount then reports zero, so onBindViewHolder is never
     * asked to index into it.
     */
    private List<VideoData> data;
    private Context context;

    public SpecialVideoAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public void onBindViewHolder(@NonNull SpecialVideoAdapter.SpecialVideHolder holder, int position) {
        VideoData vObj = data.get(position);
        // Poster loading is delegated to whatever loader PicLoaderRegistry currently holds as its
        // default.
        PicLoaderRegistry.getDefaultLoader().load(vObj.vod_pic, holder.videoImage);
        holder.video_name.setText(vObj.vod_name);
        // Director and actor get a fixed label prefix; string concatenation turns a null field
        // into the text "null" rather than failing.
        holder.video_director.setText("导演：" + vObj.vod_director);
        holder.video_actor.setText("主演：" + vObj.vod_actor);
        holder.video_type.setText(vObj.vod_class);
        holder.year.setText(vObj.vod_year);
        holder.area.setText(vObj.vod_area);
        // The view named video_source shows vod_score.
        holder.video_source.setText(vObj.vod_score);
    }

    @NonNull
    @Override
    public SpecialVideoAdapter.SpecialVideHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.special_video_item, parent, false);
        return new SpecialVideoAdapter.SpecialVideHolder(view);
    }

    /**
     * Only swaps the reference; RecyclerView redraws rows only after the caller issues a notify
     * call on this adapter.
     */
    public void setData(List<VideoData> data) {
        this.data = data;
    }

    /**
     * Holds the row's view lookups, done once per inflated row, so each bind only sets values.
     */
    public class SpecialVideHolder extends RecyclerView.ViewHolder {
        ImageView videoImage;
        TextView video_name, year, video_director, area,
                video_actor, video_type, video_source;


        public SpecialVideHolder(View itemView) {
            super(itemView);
            // The item and year views are found through cn.haorui.sdk.R rather than the app's R;
            // special_video_item must contain views with those ids, or findViewById returns null
            // and these calls throw.
            itemView.findViewById(cn.haorui.sdk.R.id.item).setOnClickListener(v -> {
                // The intent carries no extras. The id is handed over through VideoInfo2.setId,
                // which runs before startActivity; the list has no header, so the holder's
                // position is the index.
                VideoInfo2.setId(data.get(getPosition()).vod_id);
                Intent intent = new Intent(context, PlayVideoActivity.class);
                context.startActivity(intent);
            });
            videoImage = itemView.findViewById(R.id.video_image);
            video_name = itemView.findViewById(R.id.video_name);
            video_director = itemView.findViewById(R.id.video_director);
            video_actor = itemView.findViewById(R.id.video_actor);
            video_type = itemView.findViewById(R.id.video_type);
            year = itemView.findViewById(cn.haorui.sdk.R.id.year);
            area = itemView.findViewById(R.id.area);
            video_source = itemView.findViewById(R.id.video_source);
        }
    }


}
