package com.welsalio.app.view.fragment.index.item;

import android.content.Context;
import android.text.TextUtils;

import com.hjmore.wuyu.R;
import com.welsalio.app.api.pojo.index_data.VideoData;
import com.welsalio.global.adapter.BaseBannerItemAdapter;

import java.util.List;

/**
 * Banner pages of a home category: the wide picture (the cover when there is none) and the name.
 * A tap goes to the listener set with setOnItemClickListener.
 */
class RotationAdapter extends BaseBannerItemAdapter<VideoData> {

    RotationAdapter(Context context, List<VideoData> data) {
        super(context, data);
        setOnBannerListener(this::onItemClick);
    }

    @Override
    public int getLayoutId() {
        return R.layout.rotation_layout;
    }

    @Override
    public void onBindView(BannerViewHolder holder, VideoData data, int position) {
        holder.setNetImage(R.id.rotation_image, TextUtils.isEmpty(data.vod_pic_slide) ? data.vod_pic : data.vod_pic_slide);
        holder.setText(R.id.rotation_title, data.vod_name);
    }
}
