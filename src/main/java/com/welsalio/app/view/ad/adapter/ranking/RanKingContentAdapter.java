/*
 * Binds ranking entries into list rows through BaseQuickAdapter. Each row gets a poster, status,
 * name, director, actor, year/area and score, plus a numbered rank whose colour depends on the
 * row's place. Implementing LoadMoreModule lets the library attach the module returned by
 * addLoadMoreModule, so more pages can be appended to the same list. A label over the image shows
 * an update badge or a hot-play badge, or it is hidden.
 */
package com.welsalio.app.view.ad.adapter.ranking;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjmore.wuyu.R;
import com.welsalio.app.api.pojo.ranking.ResponseRanking;
import com.welsalio.app.utlis.often.CheckUtils;
import com.welsalio.app.view.custom.config.AppConfig;
import com.welsalio.global.loader.pic.PicLoaderRegistry;

/**
 * 排行榜内容适配器（支持加载更多）
 */
public class RanKingContentAdapter extends BaseQuickAdapter<ResponseRanking, BaseViewHolder> implements LoadMoreModule {
    public RanKingContentAdapter(int layoutResId) {
        super(layoutResId);
    }

    @NonNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(this);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, ResponseRanking responseSearch) {
        PicLoaderRegistry.getDefaultLoader().load(responseSearch.vod_pic, baseViewHolder.<ImageView>getView(R.id.ranking_image));
        baseViewHolder.setText(R.id.ranking_item_status, responseSearch.vod_remarks);
        baseViewHolder.setText(R.id.ranking_item_name, responseSearch.vod_name);
        baseViewHolder.setText(R.id.ranking_item_director, "导演：" + responseSearch.vod_director);
        baseViewHolder.setText(R.id.ranking_item_actor, "主演：" + responseSearch.vod_actor);
        baseViewHolder.setText(R.id.ranking_item_area, "地区：" + responseSearch.vod_year + "/" + responseSearch.vod_area);
        baseViewHolder.setText(R.id.ranking_item_score, responseSearch.vod_score + "分");
        // getItemPosition gives the item's zero-based index in the data list, so the first item
        // shows "1." and the fifth shows "5.".
        baseViewHolder.setText(R.id.place, (getItemPosition(responseSearch) + 1) + ".");
        // The first three places get fixed colours. Every other place takes the theme's
        // index_navigator_item_text_color, which also resets a recycled row that earlier showed a
        // top-three colour.
        switch (getItemPosition(responseSearch)) {
            case 0:
                baseViewHolder.
                        <TextView>getView(R.id.place).setTextColor(Color.parseColor("#f31487"));
                break;
            case 1:
                baseViewHolder.
                        <TextView>getView(R.id.place).setTextColor(Color.parseColor("#f55440"));
                break;
            case 2:
                baseViewHolder.
                        <TextView>getView(R.id.place).setTextColor(Color.parseColor("#ffb259"));
                break;
            default:
                TypedValue typedValue = new TypedValue();
                // Passing true follows attribute references down to the final value, so
                // typedValue.data holds the colour itself.
                getContext().getTheme().resolveAttribute(R.attr.index_navigator_item_text_color, typedValue, true);
                baseViewHolder.
                        <TextView>getView(R.id.place).setTextColor(typedValue.data);
        }
        TextView tv = baseViewHolder.getView(R.id.item_ranking_image_label);
        // The update check runs first, so an item updated today shows "更新" even when its hits also
        // reach AppConfig.hotVideoHits.
        if (CheckUtils.isToday(responseSearch.vod_time * 1000L)) { // 是否今天更新（vod_time 为秒，转换为毫秒）
            tv.setVisibility(View.VISIBLE);
            tv.setText("更新");
            tv.setBackground(getContext().getDrawable(R.drawable.item_ranking_image_label_update_style));
        } else if (responseSearch.vod_hits >= AppConfig.hotVideoHits) { // 是否为热播
            tv.setBackground(getContext().getDrawable(R.drawable.item_ranking_image_label_his_style));
            tv.setText("热播");
            tv.setVisibility(View.VISIBLE);
        } else { // 其余情况
            // Hiding the label here matters for recycled rows that earlier showed a badge.
            tv.setVisibility(View.GONE);
        }

    }
}
