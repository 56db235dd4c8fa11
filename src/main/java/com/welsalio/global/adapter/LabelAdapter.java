/*
 * Shows classification labels as a row of tappable texts. The label whose position equals the
 * stored index is drawn in bold black, and every other label in normal grey. Taps report only the
 * position to an optional listener, and the adapter never changes the index itself on a tap.
 */
package com.welsalio.global.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.TextView;

import com.hjmore.wuyu.R;
import com.welsalio.app.adapter.BaseAdapter;
import com.welsalio.app.api.pojo.index_data.IndexClassificationObj;

import java.util.List;

public class LabelAdapter extends BaseAdapter<IndexClassificationObj> {

    private static final int UN_SELECT_COLOR = Color.parseColor("#626262");
    /**
     * 黑色
     */
    private static final int SELECT_COLOR = Color.BLACK;
    private OnLabelItemClickListener onLabelItemClickListener;
    /**
     * Defaults to 0, so the first label is drawn selected until setIndex is called.
     */
    private int index = 0;

    public LabelAdapter(Context context, List<IndexClassificationObj> data) {
        super(context, data);

    }

    @Override
    public int getLayoutId() {
        return R.layout.label_adapter_item;
    }

    /**
     * Only stores the value, so rows already on screen keep their old styling until they are bound
     * again.
     */
    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public void bindView(Holder holder, IndexClassificationObj obj, final int position) {
        TextView textView = (TextView) holder.getView(R.id.label_item);
        textView.setText(obj.type_name);
        if (index == position) {
            textView.setTextColor(SELECT_COLOR);
            textView.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        } else {
            textView.setTextColor(UN_SELECT_COLOR);
            textView.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
        }
        // The position is fixed when the row is bound, and a tap on the already selected label is
        // still reported.
        textView.setOnClickListener(v -> {
            if (onLabelItemClickListener != null) {
                onLabelItemClickListener.onClick(position);
            }
        });

    }

    public interface OnLabelItemClickListener {
        void onClick(int position);
    }

    public void setOnLabelItemClickListener(OnLabelItemClickListener onLabelItemClickListener) {
        this.onLabelItemClickListener = onLabelItemClickListener;
    }
}
