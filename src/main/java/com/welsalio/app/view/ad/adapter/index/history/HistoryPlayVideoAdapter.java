/*
 * Lists watched videos, each with a picture, a name and an episode or status label, and reports a
 * tapped row's HistoryVideo to the item listener. setData only replaces the array, so the caller
 * must refresh the list. A null array counts as empty. Pictures load through PicLoaderRegistry's
 * default loader.
 */
package com.welsalio.app.view.ad.adapter.index.history;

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
    private HistoryVideo[] data;
    private Context context;
    private HistoryPlayVideoItemListener itemListener;

    public HistoryPlayVideoAdapter(Context context) {
        this.context = context;
    }

    public void setData(HistoryVideo[] data) {
        this.data = data;

    }

    public void setItemListener(HistoryPlayVideoItemListener i) {
        this.itemListener = i;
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
    public void onBindViewHolder(@NonNull HistoryPlayVideoHolder holder, int position) {

        HistoryVideo item = data[position];
        // A null entry is skipped, so a recycled holder keeps whatever it showed for its previous
        // row.
        if (item != null) {
            String imgUrl;
            // Unlike the history content list, vodPic is preferred here, falling back to
            // vodPicSlide when vodPic is null or empty.
            if (item.vodPic == null || "".equals(item.vodPic)) {
                imgUrl = item.vodPicSlide;

            } else {
                imgUrl = item.vodPic;

            }

            //加载视频图片
            PicLoaderRegistry.getDefaultLoader().load(imgUrl, holder.videoImage);

            holder.videoName.setText(item.videoName);
            // Type 1 or 3, or a collection that StringCheckUtils.isCollectionSplicing accepts,
            // shows the collection text. Otherwise the label uses the zero-based position, so
            // position 0 shows "第1集".
            if (item.typeId == 1 || item.typePid == 1 || item.typeId == 3 || item.typePid == 3) {
                holder.videoStatus.setText(item.collection);
            } else if (StringCheckUtils.isCollectionSplicing(item.collection)){
                holder.videoStatus.setText(item.collection);
            } else {
                holder.videoStatus.setText("第" + (item.position + 1) + "集");
            }


        }

    }

    public interface HistoryPlayVideoItemListener {
        void getVideo(HistoryVideo data);

    }

    public class HistoryPlayVideoHolder extends RecyclerView.ViewHolder {
        ImageView videoImage;
        TextView videoStatus;
        TextView videoName;


        public HistoryPlayVideoHolder(View itemView) {

            super(itemView);


            // Clicks are wired to the item view once per holder and read the holder's position at
            // click time.
            itemView.findViewById(R.id.item).setOnClickListener((View v) -> {
                onItemClick(v);


            });
            videoImage = itemView.findViewById(R.id.video_image);
            videoName = itemView.findViewById(R.id.video_name);
            videoStatus = itemView.findViewById(R.id.video_status);

        }


        private void onItemClick(View v) {
            if (itemListener != null) {
                // Nothing happens when no listener is set.
                itemListener.getVideo(data[getPosition()]);

            }

        }

    }
}
