/*
 * Shows one row per page range, labelled "from-to" from each DataPagerResultEntry, and marks the
 * row of the current range as selected. setInterval must be called before setIndex, because
 * setIndex turns an item index into a row by integer division by the interval and does nothing
 * while the interval is 0. A tap on a row passes that range's from and to values to the listener.
 */
package com.welsalio.short_video.adapters;

import android.content.Context;
import android.widget.LinearLayout;

import com.hjmore.wuyu.R;
import com.welsalio.app.adapter.BaseAdapter;
import com.welsalio.app.api.pojo.video.SetNumber;
import com.welsalio.global.page.DataPagerResultEntry;

public class ShortVideoHAdapter extends BaseAdapter<DataPagerResultEntry<SetNumber>> {
    public ShortVideoHAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.short_video_h_adapter_item;
    }

    @Override
    public void bindView(Holder holder, DataPagerResultEntry<SetNumber> data, int position) {
        holder.setText(R.id.page_size, data.from() + "-" + data.to());
        LinearLayout h_item = (LinearLayout) holder.getView(R.id.h_item);
        if (this.index == position) {
            h_item.setSelected(true);
        } else {
            h_item.setSelected(false);
        }
        h_item.setOnClickListener(view -> {
            if (this.onSetNumberRangeListener != null)
                this.onSetNumberRangeListener.onListener(data.from(), data.to());
        });
    }

    private int index;

    public void setIndex(int index) {
        if (this.interval == 0) return;
        // Example: with interval 50, item index 120 gives row 120 / 50 = 2.
        this.index = index / this.interval;
    }

    public int getIndex() {
        return this.index;
    }

    private int interval;

    public void setInterval(int interval) {
        this.interval = interval;
    }

    /**
     * Does the same division as setIndex but returns the row without storing it; an unset interval
     * yields row 0.
     */
    public int getPosition(int index) {
        if (this.interval == 0) return 0;
        return index / this.interval;
    }

    private ShortVideoOnSetNumberRangeListener onSetNumberRangeListener;

    public void setOnSetNumberRangeListener(ShortVideoOnSetNumberRangeListener onSetNumberRangeListener) {
        this.onSetNumberRangeListener = onSetNumberRangeListener;
    }

    public interface ShortVideoOnSetNumberRangeListener {
        void onListener(int index, int interval);
    }
}
