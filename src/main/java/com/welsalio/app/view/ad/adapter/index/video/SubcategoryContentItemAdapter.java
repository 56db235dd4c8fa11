/*
 * Shows one category's videos as cells, capped at maxSize, in one of two looks chosen by the
 * isRecommend flag fixed at construction. The recommend look uses its own layout, prefers a
 * thumbnail or slide picture and shows the recommendation text. The plain look uses the poster and
 * hides that text. Remarks appear only when present, and taps are reported through
 * SubcategoryContentItemListener with the tapped VideoData, or ignored while no listener is set.
 */
package com.welsalio.app.view.ad.adapter.index.video;

import android.content.Context;
import android.text.TextUtils;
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
import com.welsalio.app.utlis.StringUtils;
import com.welsalio.global.loader.pic.PicLoaderRegistry;

import java.util.List;

public class SubcategoryContentItemAdapter extends RecyclerView.Adapter<SubcategoryContentItemAdapter.SubcategoryContentItemHolder> {

    private Context context;
    private List<VideoData> data;
    private boolean isRecommend;
    private int maxSize;


    public SubcategoryContentItemAdapter(Context context, List<VideoData> data, int maxSize, boolean isRecommend) {
        this.context = context;
        this.data = data;
        this.maxSize = maxSize;
        this.isRecommend = isRecommend;
    }

    @Override
    public int getItemCount() {
        // The count is the smaller of list size and maxSize, e.g. 12 videos with maxSize 9 give 9
        // cells, 5 videos give 5, and a null list gives 0.
        if (data == null) return 0;
        else if (data.size() >= maxSize) {
            return maxSize;
        } else return data.size();
    }

    @Override
    public void onBindViewHolder(@NonNull SubcategoryContentItemHolder holder, int position) {

        VideoData videoData = data.get(position);

        //如果是推荐一栏的话就显示滚动图片
        if (isRecommend) {
            // Picture order is vod_pic_thumb, then vod_pic_slide, then vod_pic; TextUtils.isEmpty
            // treats null and an empty string alike, so a missing thumb falls through to the next
            // choice.
            String pic = TextUtils.isEmpty(videoData.vod_pic_thumb) ? (TextUtils.isEmpty(videoData.vod_pic_slide) ? videoData.vod_pic : videoData.vod_pic_slide) : videoData.vod_pic_thumb;
            PicLoaderRegistry.getDefaultLoader().load(pic, holder.videoImage);
        } else {
            PicLoaderRegistry.getDefaultLoader().load(videoData.vod_pic, holder.videoImage);
        }
        holder.videoName.setText(videoData.vod_name);
        if (isRecommend) {
            holder.videoContent.setText(videoData.vod_rc_text);
            holder.videoContent.setVisibility(View.VISIBLE);
        } else {
            holder.videoContent.setVisibility(View.GONE);
        }

        // Visibility is set in both branches so that a recycled cell keeps neither the text nor
        // the visibility of the video it showed before.
        if (!StringUtils.isEmpty(videoData.vod_remarks)) {
            holder.vodRemarks.setText(videoData.vod_remarks);
            holder.vodRemarks.setVisibility(View.VISIBLE);
        } else {
            holder.vodRemarks.setVisibility(View.GONE);
        }

    }

    @NonNull
    @Override
    public SubcategoryContentItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout follows the adapter-wide flag, not viewType, so every cell in one adapter
        // shares the same layout.
        if (isRecommend)
            return new SubcategoryContentItemHolder(LayoutInflater.from(context).inflate(R.layout.subcategroup_adapter_item, parent, false));
        else
            return new SubcategoryContentItemHolder(LayoutInflater.from(context).inflate(R.layout.new_subcategroup_adapter_item, parent, false));
    }

    private SubcategoryContentItemListener itemListener;

    public class SubcategoryContentItemHolder extends RecyclerView.ViewHolder {
        ImageView videoImage;
        TextView videoName, videoContent, vodRemarks;

        public SubcategoryContentItemHolder(View view) {
            super(view);
            RelativeLayout recommendItem = view.findViewById(R.id.sub_recommend_item);

            recommendItem.setOnClickListener(v -> {
                if (itemListener != null) {
                    // The holder position is used unchanged as the list index, so position 0 maps
                    // to data.get(0).
                    itemListener.getVideo(data.get(getPosition()));
                }
            });

            videoImage = view.findViewById(R.id.video_image);
            videoName = view.findViewById(R.id.video_name);
            videoContent = view.findViewById(R.id.video_content);
            vodRemarks = view.findViewById(R.id.vod_remarks);
        }
    }

    public void setItemListener(SubcategoryContentItemListener itemListener) {
        this.itemListener = itemListener;
    }

    public interface SubcategoryContentItemListener {

        void getVideo(VideoData videoData);

    }
}
