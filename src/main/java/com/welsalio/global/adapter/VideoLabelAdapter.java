/*
 * Binds classification labels into a navigator row using the navigator_title_item layout. The
 * label at the stored index takes selectColor, and the others take the theme's
 * index_navigator_item_text_color value. A tap reaches the optional listener, with data and
 * position, only when it lands on a label other than the selected one, and selection moves only
 * when setIndex is called.
 */
package com.welsalio.global.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.widget.TextView;

import com.hjmore.wuyu.R;
import com.welsalio.app.adapter.BaseAdapter;
import com.welsalio.app.api.pojo.index_data.IndexClassificationObj;

import java.util.List;

public class VideoLabelAdapter extends BaseAdapter<IndexClassificationObj> {
    private OnLabelClickListener onLabelClickListener;
    private int textSize = 0;
    private int index = 0;
    private int selectColor = Color.parseColor("#03A9F4");

    public VideoLabelAdapter(Context context, List<IndexClassificationObj> data) {
        super(context, data);
    }

    @Override
    public void bindView(Holder holder, IndexClassificationObj data, int position) {
        holder.setText(R.id.item_text, data.type_name);
        holder.getView(R.id.item_text).setOnClickListener(v -> {
            // Compares the current index with the position fixed when this row was bound, so
            // re-tapping the selected label does nothing.
            if (position != index && onLabelClickListener != null) {
                onLabelClickListener.onClick(data, position);
            }
        });
        if (index == position) {
            ((TextView) holder.getView(R.id.item_text)).setTextColor(selectColor);
        } else {
            // Read from the context's theme on each bind; a missing attribute leaves data at 0,
            // which renders as transparent text.
            TypedValue typedValue = new TypedValue();
            getContext().getTheme().resolveAttribute(R.attr.index_navigator_item_text_color, typedValue, true);
            ((TextView) holder.getView(R.id.item_text)).setTextColor(typedValue.data);
        }


    }

    /**
     * Stores the selection only, so rows already drawn need rebinding to show it.
     */
    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public int getLayoutId() {
        return R.layout.navigator_title_item;
    }

    public void setOnLabelClickListener(OnLabelClickListener onLabelClickListener) {
        this.onLabelClickListener = onLabelClickListener;
    }

    public void setSelectColor(int selectColor) {
        this.selectColor = selectColor;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }


    public interface OnLabelClickListener {
        void onClick(IndexClassificationObj obj, int position);
    }
}
