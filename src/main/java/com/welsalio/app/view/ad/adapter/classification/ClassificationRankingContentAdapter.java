/*
 * Lists ranked videos in a RecyclerView, one row per VideoData entry. setData stores the list by
 * reference, and getItemCount treats a null list as empty. onBindViewHolder fills each row from
 * its entry, picks a rank badge through getIcon and shows the one-based rank. Each holder's click
 * listener reads the shared data list and opens the play page through PlayLauncher with the
 * entry's ids.
 */
package com.welsalio.app.view.ad.adapter.classification;

import android.content.Context;
import android.graphics.drawable.Drawable;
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

public class ClassificationRankingContentAdapter extends RecyclerView.Adapter<ClassificationRankingContentAdapter.ClassificationRankingContentHolder>{
    /**
     * Held by reference; null until setData is called, which the adapter reports as zero rows.
     */
    private List<VideoData> data;
    private Context context;
    private Integer[] rankIconId =new Integer[]{
        R.mipmap.gold_medal_icon,
        R.mipmap.silver_medal_icon,
        R.mipmap.bronze_medal_icon,
    };

    public ClassificationRankingContentAdapter(Context context) {
        this.context = context;
    }
    /**
     * Ranks one to three get their own drawables, and every position from 3 on shares the fourth.
     * For example, position 0 shows the first icon, while positions 3 and 40 show the same fourth
     * one.
     */
    public Drawable getIcon(int position) {
        switch (position) {
            case 0:
                return context.getDrawable(R.drawable.list_one_icon);
            case 1:
                return  context.getDrawable(R.drawable.list_tow_icon);
            case 2:
                return  context.getDrawable(R.drawable.list_three_icon);
            default:
                return context.getDrawable(R.drawable.list_four_icon);
        }
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ClassificationRankingContentAdapter.ClassificationRankingContentHolder holder, int position) {
        VideoData videoData = this.data.get(position);
        PicLoaderRegistry.getDefaultLoader().load(videoData.vod_pic,holder.videoImage);
        holder.videoName.setText(videoData.vod_name);
        // The score is printed with a 分 suffix, so a score of 8.5 reads 8.5分.
        holder.vodScore.setText(videoData.vod_score+"分");
        holder.videoActor.setText("主演："+videoData.vod_actor);
        holder.vodDirector.setText("导演："+videoData.vod_director);
        holder.videoType.setText(videoData.type_name);
       holder.listIcon.setImageDrawable(getIcon(position));
        // Rank text is one-based: position 0 shows 1.
        holder.listPosition.setText((position+1)+"");

        String vod_content = videoData.vod_content;
        // Falls back to the blurb when the full content is null or empty.
        if(vod_content != null && !"".equals(vod_content)) {
            // The pattern removes simple tags such as <p> and </p>. It matches '<', at most one
            // character, a lazy run of word characters, then '>'. For example, <p>Plot</p> becomes
            // Plot.
            holder.videoContent.setText(videoData.vod_content.replaceAll("<.?\\w*?>", ""));
        }else{
            holder.videoContent.setText(videoData.vod_blurb);
        }
    }

    @NonNull
    @Override
    public ClassificationRankingContentAdapter.ClassificationRankingContentHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows are inflated with the adapter's own context rather than the parent's.
        return  new  ClassificationRankingContentHolder(LayoutInflater.from(context).inflate(R.layout.classification_ranking_content_item,parent,false));
    }

    public  class  ClassificationRankingContentHolder extends RecyclerView.ViewHolder{

        ImageView videoImage;

        TextView videoName,videoContent,videoActor,vodScore,vodDirector,videoType,listPosition;

        ImageView listIcon;
        public ClassificationRankingContentHolder(View itemView) {
            super(itemView);

            // The listener is set once per holder and reads data at click time, so it sees the
            // list that is current when the row is tapped.
            itemView.findViewById(cn.haorui.sdk.R.id.item).setOnClickListener(v->{
                VideoData videoData = data.get(getPosition() - 1);
                // Opens playback with the entry's video id and both type ids.
                PlayLauncher.startPlayPage(
                        context,
                        videoData.vod_id,
                        videoData.type_id,
                        videoData.type_id_1);
            });
            // Views are looked up once here and reused on every rebind.
            videoImage=itemView.findViewById(R.id.video_image);
            videoName=itemView.findViewById(R.id.video_name);
            videoContent=itemView.findViewById(R.id.vod_content);
            videoActor=itemView.findViewById(R.id.vod_actor);
            vodScore=itemView.findViewById(R.id.vod_score);
            vodDirector=itemView.findViewById(R.id.vod_director);
            videoType=itemView.findViewById(R.id.video_type);
            listIcon=itemView.findViewById(R.id.list_icon);
            listPosition=itemView.findViewById(R.id.list_position);
        }
    }


    public void setData(List<VideoData> data) {
        // Stores the reference only; no change notification is sent from here.
        this.data = data;
    }
}
