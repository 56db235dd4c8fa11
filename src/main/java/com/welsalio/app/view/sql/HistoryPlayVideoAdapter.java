/*
 * Binds watch-history videos to compact RecyclerView rows showing a cover image, name and episode
 * label. A row tap reports only the video id to the registered HistoryPlayVideoItemListener. Data
 * comes in through setData, and getItemCount treats a null array as empty.
 */
package com.welsalio.app.view.sql;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hjmore.wuyu.R;
import com.welsalio.app.utlis.StringCheckUtils;
import com.welsalio.app.view.obj.history.HistoryVideo;
import com.welsalio.global.loader.pic.PicLoaderRegistry;

public class HistoryPlayVideoAdapter extends RecyclerView.Adapter<HistoryPlayVideoAdapter.HistoryPlayVideoHolder> {

    private Context context;
    private HistoryVideo[] data;

    private HistoryPlayVideoItemListener itemListener;


    public HistoryPlayVideoAdapter(Context context) {
        this.context = context;
    }


    @Override
    public int getItemCount() {
        return data == null ? 0 : data.length;
    }

    @NonNull
    @Override
    public HistoryPlayVideoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HistoryPlayVideoHolder(LayoutInflater.from(context).inflate(R.layout.history_play_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull HistoryPlayVideoAdapter.HistoryPlayVideoHolder holder, int position) {
        // A null array entry is not bound, so the holder keeps whatever it last showed.
        HistoryVideo video = data[position];
        if (video != null) {
            // The cover falls back to vodPicSlide when vodPic is null or empty. Loading goes
            // through PicLoaderRegistry's default loader.
            String picUrl = video.vodPic;
            if (video.vodPic == null || "".equals(video.vodPic)) {
                picUrl = video.vodPicSlide;
            }
            PicLoaderRegistry.getDefaultLoader().load(picUrl, holder.videoImage);
            holder.videoName.setText(video.videoName);
            // The same type rule as in HistoryAdapter applies here: types 1 and 3 and spliced
            // collections show the text unchanged, while others read "第N集" (collection "12" gives
            // "第12集").
            if (video.typeId == 1 || video.typePid == 1 || video.typeId == 3 || video.typePid == 3 || StringCheckUtils.isCollectionSplicing(video.collection)) {
                holder.videoStatus.setText(video.collection);
            } else {
                String collection = "第" + video.collection + "集";
                holder.videoStatus.setText(collection);
            }
        }
    }

    public void setData(HistoryVideo[] data) {
        this.data = data;
    }

    public void setItemListener(HistoryPlayVideoItemListener itemListener) {
        this.itemListener = itemListener;
    }

    public class HistoryPlayVideoHolder extends RecyclerView.ViewHolder {
        ImageView videoImage;
        TextView videoName;
        TextView videoStatus;

        public HistoryPlayVideoHolder(@NonNull View itemView) {
            super(itemView);
            // The click looks up the entry at the holder's current position when tapped, so it
            // follows later setData calls. Nothing happens when no listener is set.
            itemView.findViewById(cn.haorui.sdk.R.id.item).setOnClickListener(v -> {
                if (itemListener != null) {
                    itemListener.getVideo(data[getPosition()].videoId);
                }
            });
            videoImage = itemView.findViewById(R.id.video_image);
            videoName = itemView.findViewById(R.id.video_name);
            videoStatus = itemView.findViewById(R.id.video_status);
        }
    }


    public interface HistoryPlayVideoItemListener {
        void getVideo(int videoId);
    }
}
