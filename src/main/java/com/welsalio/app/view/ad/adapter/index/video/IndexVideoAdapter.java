/*
 * Binds video entries through BaseQuickAdapter, filling poster, name and remarks for each item,
 * and opts into that library's load-more support by returning a BaseLoadMoreModule.
 */
package com.welsalio.app.view.ad.adapter.index.video;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjmore.wuyu.R;
import com.welsalio.app.api.pojo.index_data.VideoData;
import com.welsalio.global.loader.pic.PicLoaderRegistry;

public class IndexVideoAdapter extends BaseQuickAdapter<VideoData, BaseViewHolder> implements LoadMoreModule {

    private Context context;

    public IndexVideoAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, VideoData index_data) {
        // The layout passed to the constructor must contain video_image, video_name and
        // video_remarks, because convert looks up all three by id.
        PicLoaderRegistry.getDefaultLoader().load(index_data.vod_pic, baseViewHolder.getView(R.id.video_image));

        baseViewHolder.setText(R.id.video_name, index_data.vod_name);
        baseViewHolder.setText(R.id.video_remarks, index_data.vod_remarks);
    }

    @NonNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        // The module is built on this adapter itself.
        return new BaseLoadMoreModule(this);
    }
}
