/*
 * Binds SetNumber items to rows that show the shared video cover, the item's name and its star
 * count, drawing the row at index in selectColor and the rest in unSelectColor. Every tap, even on
 * the selected row, is passed to the listener as the row position, and the highlight moves only
 * through setIndex.
 */
package com.welsalio.short_video.adapters;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;

import com.hjmore.wuyu.R;
import com.welsalio.app.adapter.BaseAdapter;
import com.welsalio.app.api.pojo.video.SetNumber;
import com.welsalio.app.api.pojo.video.VideoInformation;

public class ShortVideoVAdapter extends BaseAdapter<SetNumber> {


    /**
     * Shared by every row: setVideoData has to be called before rows are bound, since bindView
     * reads vod_pic from it for each row.
     */
    private VideoInformation videoData;

    public void setVideoData(VideoInformation videoData) {
        this.videoData = videoData;
    }

    public ShortVideoVAdapter(Context context) {
        super(context);
    }

    private int index = 0;
    private String unSelectColor = "#161616";
    private String selectColor = "#323232";

    @Override
    public int getLayoutId() {
        return R.layout.short_video_v_adapter_item;
    }

    @Override
    public void bindView(Holder holder, SetNumber data, int position) {
        holder.setNetImage(R.id.collect_vod_image, this.videoData.vod_pic);
        holder.setText(R.id.collect_name, data.name);
        holder.setText(R.id.collect_up_size, String.valueOf(data.star_count));
        LinearLayout collect_v_item = (LinearLayout) holder.getView(R.id.collect_v_item);
        if (this.index == position) {
            collect_v_item.setBackgroundColor(Color.parseColor(this.selectColor));
        } else {
            collect_v_item.setBackgroundColor(Color.parseColor(this.unSelectColor));
        }

        // Only is_star equal to 1 selects the icon; any other value clears it.
        if (data.is_star == 1) {
            holder.getView(R.id.item_up_icon).setSelected(true);
        } else {
            holder.getView(R.id.item_up_icon).setSelected(false);
        }

        collect_v_item.setOnClickListener(view -> {
            if (this.onSetNumberListener != null)
                this.onSetNumberListener.onListener(position);
        });
    }


    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * This field is typed with ShortListAdapter's listener interface, so one listener object can
     * serve both adapters.
     */
    private ShortListAdapter.ShortVideoOnSetNumberListener onSetNumberListener;

    public void setOnSetNumberListener(ShortListAdapter.ShortVideoOnSetNumberListener onSetNumberListener) {
        this.onSetNumberListener = onSetNumberListener;
    }

    public interface ShortVideoOnSetNumberListener {
        void onListener(int index);
    }
}
