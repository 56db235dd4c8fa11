/*
 * Shows a grid of videos with picture, name and remark, and passes clicks out through
 * ClassificationVideoItemListener instead of launching playback itself. Data can be replaced with
 * setData, grown page by page with addData, or dropped with removeData. getItemCount counts a null
 * list as zero. None of these methods notifies the RecyclerView.
 */
package com.welsalio.app.view.ad.adapter.classification;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hjmore.wuyu.R;
import com.welsalio.app.api.pojo.index_data.VideoData;
import com.welsalio.global.loader.pic.PicLoaderRegistry;

import java.util.List;

public class ClassificationVideoAdapter extends  RecyclerView.Adapter<ClassificationVideoAdapter.ClassificationVideoHolder>{

    private List<VideoData> data;
    private Context context;
    private ClassificationVideoItemListener itemListener;

    private View root;

    public ClassificationVideoAdapter(Context context) {
        this.context = context;
    }

    /**
     * When the list is null, this adopts the caller's list itself. Later calls append into that
     * same list, so the list first passed in grows too. Example: addData(A of 10) then addData(B
     * of 10) leaves 20 entries, all held in A.
     */
    public void addData(List<VideoData> data) {
        if (this.data == null) {
            this.data = data;
        } else {
            for (VideoData map : data) {
                this.data.add(map);
            }
        }
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * 暴露大小
     */
    public int getSize() {
        // Unlike getItemCount this has no null check, so data must be set first.
        return data.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ClassificationVideoHolder holder, int position) {
        VideoData videoData = this.data.get(position);
        PicLoaderRegistry.getDefaultLoader().load(videoData.vod_pic,holder.videoImage);
        holder.videoName.setText(videoData.vod_name);
        // Null or empty remarks show the default label 正片. The literal comes first in equals, so a
        // null remark does not throw before the null test.
        if (!"".equals(videoData.vod_remarks) && videoData.vod_remarks != null) {
            holder.vodRemarks.setText(videoData.vod_remarks);
        } else {
            holder.vodRemarks.setText("正片");
        }
    }

    @NonNull
    @Override
    public ClassificationVideoAdapter.ClassificationVideoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return  new  ClassificationVideoHolder(LayoutInflater.from(context).inflate(R.layout.classification_video_item_layout,parent,false));
    }

    public  class  ClassificationVideoHolder extends RecyclerView.ViewHolder{

        ImageView videoImage;

        TextView videoName,vodRemarks;
        private RelativeLayout item;

        public ClassificationVideoHolder(View itemView) {
            super(itemView);
            item = itemView.findViewById(cn.haorui.sdk.R.id.item);
            item.setOnClickListener(v->{
                // Taps made before a listener is set are ignored.
                if (itemListener != null) {
                    itemListener.getVideo(data.get(getPosition() - 1));
                }
            });
            videoImage=itemView.findViewById(R.id.video_image);
            videoName=itemView.findViewById(R.id.video_name);
            vodRemarks=itemView.findViewById(R.id.vod_remarks);
        }
    }

    public void setItemListener(ClassificationVideoItemListener itemListener) {
        this.itemListener = itemListener;
    }

    public void removeData() {
        // After this, getItemCount returns 0 and the next addData adopts a fresh list.
        this.data=null;
    }

    public interface ClassificationVideoItemListener{
        void getVideo(VideoData videoData);
    }

    public void setData(List<VideoData> data) {
        this.data = data;
    }
}
