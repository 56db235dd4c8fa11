/*
 * Binds a horizontal row of label strings in which the item at index is drawn highlighted, and
 * reports taps to an OnLabelClickListener only while enable is true. The listener, not the
 * adapter, moves the selection through setIndex and triggers the redraw, after which getType
 * returns the newly selected label.
 */
package com.welsalio.app.view.fragment.classification.video;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.hjmore.wuyu.R;
import com.welsalio.app.adapter.BaseAdapter;
import com.welsalio.global.colorful.ThemeBuilder;

import java.util.List;

public class SubLabelAdapter extends BaseAdapter<String> {
    /**
     * Selected position. It defaults to 0, so the first label counts as chosen before any tap.
     */
    private int index;
    private static final int SELECT_TEXT_COLOR = Color.parseColor("#60d3ff");
    private OnLabelClickListener onLabelClickListener;
    private boolean enable=true;

    public SubLabelAdapter(Context context) {
        super(context);
    }

    public SubLabelAdapter(Context context, List<String> data) {
        super(context, data);
    }

    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public void bindView(Holder holder, String data, int position) {
        holder.setText(R.id.label_item,data);

        holder.getView(R.id.label_item).setOnClickListener(v -> {
            // Taps are dropped while enable is false, as it is while the fragment's filter request
            // is running.
            if (onLabelClickListener!=null && enable)onLabelClickListener.onClick(this,position);
        });

        // Each item is set to either the selected or the plain style, so a recycled view never
        // keeps an old highlight.
        if (position == index){
            holder.getView(R.id.label_item).setBackground(getContext().getDrawable(R.drawable.label_button_select_style));
            ((TextView) holder.getView(R.id.label_item)).setTextColor(SELECT_TEXT_COLOR);
        }else{
            holder.getView(R.id.label_item).setBackground(null);
            ((TextView) holder.getView(R.id.label_item)).setTextColor(ThemeBuilder.getThemeStyle(R.attr.default_sub_label_text_color).data);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.sub_label_item;
    }

    public void setOnLabelClickListener(OnLabelClickListener onLabelClickListener) {
        this.onLabelClickListener = onLabelClickListener;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public String getType(){
        // Returns "" for a row that has no labels yet.
        return getData()!=null&&!getData().isEmpty()?getData().get(index):"";
    }

    public interface OnLabelClickListener{
        void onClick(SubLabelAdapter adapter, int index);
    }
}
