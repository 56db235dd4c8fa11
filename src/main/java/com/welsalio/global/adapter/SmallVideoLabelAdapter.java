/*
 * Binds classification labels into a navigator row using the small_navigator_title_item layout.
 * The label at the stored index gets the configurable select colour, and every other label gets
 * the colour the current theme gives for index_navigator_item_text_color. Taps on any label but
 * the selected one pass its data and position to an optional listener, and the index changes only
 * through setIndex.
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

public class SmallVideoLabelAdapter extends BaseAdapter<IndexClassificationObj> {
    private OnLabelClickListener onLabelClickListener;
    private int textSize = 0;
    private int index = 0;
    private int selectColor = Color.parseColor("#03A9F4");

    public SmallVideoLabelAdapter(Context context, List<IndexClassificationObj> data) {
        super(context, data);
    }

    @Override
    public void bindView(Holder holder, IndexClassificationObj data, int position) {
        holder.setText(R.id.item_text, data.type_name);
        holder.getView(R.id.item_text).setOnClickListener(v -> {
            // The index is read at tap time and compared with the position captured at bind time,
            // so a tap on the selected label is dropped.
            if (position != index && onLabelClickListener != null) {
                onLabelClickListener.onClick(data, position);
            }
        });
        if (index == position) {
            ((TextView) holder.getView(R.id.item_text)).setTextColor(selectColor);
        } else {
            // Resolved again on every bind; if the theme lacks the attribute, data stays 0, a
            // fully transparent colour.
            TypedValue typedValue = new TypedValue();
            getContext().getTheme().resolveAttribute(R.attr.index_navigator_item_text_color, typedValue, true);
            ((TextView) holder.getView(R.id.item_text)).setTextColor(typedValue.data);
        }
    }

    /**
     * Only stores the value, so visible rows keep their colours until rebound.
     */
    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public int getLayoutId() {
        return R.layout.small_navigator_title_item;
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
