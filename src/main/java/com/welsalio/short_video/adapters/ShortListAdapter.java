/*
 * Binds a list of SetNumber items to rows showing each item's name, drawing the row at the stored
 * index highlighted and all other rows plain. A tap on a row that is not highlighted is passed to
 * the registered listener as its position. The adapter never changes its own index, so the caller
 * has to call setIndex and rebind to move the highlight.
 */
package com.welsalio.short_video.adapters;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.haorui.sdk.R;

import com.welsalio.app.adapter.BaseAdapter;
import com.welsalio.app.api.pojo.video.SetNumber;

import java.util.List;

public class ShortListAdapter extends BaseAdapter<SetNumber> {

    public ShortListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return com.hjmore.wuyu.R.layout.short_video_list_select_item;
    }

    @Override
    public void bindView(Holder holder, SetNumber data, int position) {
        LinearLayout item = (LinearLayout) holder.getView(R.id.item);
        TextView title = (TextView) holder.getView(butterknife.R.id.title);
        title.setText(data.name);
        // index starts at 0, so the first row is highlighted until setIndex is called.
        if (this.index == position) {
            item.setBackgroundColor(Color.parseColor("#60d3ff"));
            title.setTextColor(Color.WHITE);
        } else {
            item.setBackgroundColor(Color.WHITE);
            title.setTextColor(Color.BLACK);
        }
        item.setOnClickListener(view -> {
            // Taps on the row that is already highlighted are ignored.
            if (this.index != position) {
                if (this.onSetNumberListener != null) this.onSetNumberListener.onListener(position);
            }
        });
    }

    @Override
    public void setData(List<SetNumber> data) {
        super.setData(data);
    }

    private int index;

    public void setIndex(int index) {
        this.index = index;
    }

    private ShortVideoOnSetNumberListener onSetNumberListener;

    public void setOnSetNumberListener(ShortVideoOnSetNumberListener onSetNumberListener) {
        this.onSetNumberListener = onSetNumberListener;
    }

    public interface ShortVideoOnSetNumberListener {
        void onListener(int index);
    }
}
