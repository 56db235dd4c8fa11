/*
 * Shows a list of episodes for choosing one to play, with the chosen episode highlighted and an
 * optional reversed order. It works from a list handed in by the caller rather than one read from
 * DetailsFragment. Two indexes are kept: selectIndex in source order and tempSelectIndex in shown
 * order, and setSelectIndex and setSort keep them in step. A tap records the tapped SetNumber,
 * converts the shown position back to a source-order index for AnthologyItemListener and redraws
 * the list.
 */
package com.welsalio.app.view.ad.adapter.video.collection;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hjmore.wuyu.R;
import com.welsalio.app.api.pojo.video.PlaySources;
import com.welsalio.app.api.pojo.video.SetNumber;

import java.util.ArrayList;
import java.util.List;

public class BaseLiveDetailsAdapter extends RecyclerView.Adapter<BaseLiveDetailsAdapter.BaseDetailsAdapterHolder> {

    public AnthologyItemListener itemListener;

    /**
     * Held in shown order. After setSort it holds a new reversed copy, so the list the caller
     * passed is not changed.
     */
    public List<SetNumber> setNumberList;

    public Context context;

    public PlaySources sources;

    public SetNumber currentSetNumber;

    /**
     * The chosen episode in source order.
     */
    private int selectIndex;

    /**
     * The same choice as a shown position, which onBindViewHolder compares against.
     */
    private int tempSelectIndex;

    private int layout;

    private boolean isSort = false;

    public BaseLiveDetailsAdapter(Context context, PlaySources sources, SetNumber currentSetNumber, List<SetNumber> setNumberList, int layout, int selectIndex) {
        this.context = context;
        this.sources = sources;
        this.currentSetNumber = currentSetNumber;
        this.setNumberList = setNumberList;
        this.layout = layout;
        this.selectIndex = selectIndex;
        this.tempSelectIndex = selectIndex;
    }

    @Override
    public int getItemCount() {
        return setNumberList == null ? 0 : setNumberList.size();
    }

    @Override
    public long getItemId(int position) {
        return setNumberList.get(position).hashCode();
    }

    /**
     * Like getItemId, this uses the SetNumber's hashCode; onCreateViewHolder ignores the type and
     * inflates the same layout for every value.
     */
    @Override
    public int getItemViewType(int position) {
        return setNumberList.get(position).hashCode();
    }

    /**
     * Indexed by shown position, so after a sort it returns the mirrored item.
     */
    public SetNumber getSelect(int i) {
        return setNumberList.get(i);
    }


    @Override
    public void onBindViewHolder(@NonNull BaseDetailsAdapterHolder holder, int position) {

        SetNumber s = setNumberList.get(position);
        holder.anthologyButton.setText(s.name);

        // The highlight goes by shown position; rows that are not chosen get black text.
        if (position == this.tempSelectIndex) {
            holder.anthologyButton.setBackground(context.getDrawable(R.drawable.sources_button_select_style));
            holder.anthologyButton.setTextColor(Color.parseColor("#3cabea"));
        } else {
            holder.anthologyButton.setBackground(context.getDrawable(R.drawable.bg_video_source));
            holder.anthologyButton.setTextColor(Color.BLACK);
        }

    }

    public void setItemListener(AnthologyItemListener itemListener) {
        this.itemListener = itemListener;
    }

    @NonNull
    @Override
    public BaseDetailsAdapterHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new BaseDetailsAdapterHolder(LayoutInflater.from(context).inflate(layout, viewGroup, false));
    }

    public void setSources(PlaySources sources) {
        this.sources = sources;
    }

    public void setCurrentSetNumber(SetNumber currentSetNumber) {
        this.currentSetNumber = currentSetNumber;
    }

    /**
     * Replaces the list as given, without redrawing, re-applying the sort or adjusting
     * tempSelectIndex.
     */
    public void setSetNumberList(List<SetNumber> setNumberList) {
        this.setNumberList = setNumberList;
    }

    /**
     * Takes a source-order index. The highlight maps it to the shown position, applying the
     * current sort.
     */
    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        // Example: with 10 episodes sorted, selectIndex 2 is shown at position 7.
        if (isSort) this.tempSelectIndex = (setNumberList.size() - 1) - selectIndex;
        else this.tempSelectIndex = selectIndex;
    }


    /**
     * Builds a reversed copy on every call whatever the argument, so true and false must alternate
     * for the order to match isSort. It then recomputes the shown highlight from selectIndex and
     * does not redraw.
     */
    public void setSort(boolean isSort) {
        List<SetNumber> n = new ArrayList<>(this.setNumberList.size());
        for (int i = this.setNumberList.size() - 1; i >= 0; i--) {
            n.add(this.setNumberList.get(i));
        }
        this.setNumberList = n;
        this.isSort = isSort;
        if (isSort) this.tempSelectIndex = (n.size() - 1) - selectIndex;
        else this.tempSelectIndex = selectIndex;
    }


    public interface AnthologyItemListener {
        /**
         * The current playable anthology
         * @param setNumber anthology
         * @param index Position of the current episode in the list
         */
        void select(SetNumber setNumber, int index);
    }

    public class BaseDetailsAdapterHolder extends RecyclerView.ViewHolder {

        private TextView anthologyButton;

        private ImageView icon;

        public BaseDetailsAdapterHolder(@NonNull View itemView) {
            super(itemView);
            anthologyButton = itemView.findViewById(R.id.anthology_button);
            icon = itemView.findViewById(R.id.download_sign_icon);

            // Example: with 10 episodes sorted, tapping position 0 passes index 9. The tap changes
            // neither selectIndex nor tempSelectIndex, so the highlight moves only when
            // setSelectIndex is called.
            anthologyButton.setOnClickListener(v -> {
                if (itemListener != null) {
                    currentSetNumber = setNumberList.get(getPosition());
                    if (isSort) itemListener.select(currentSetNumber, setNumberList.size() - getPosition() - 1);
                    else itemListener.select(currentSetNumber, getPosition());
                    notifyDataSetChanged();
                }
            });
        }
    }


    public static class DetailsSmallAdapter extends BaseLiveDetailsAdapter {
        public DetailsSmallAdapter(Context context, PlaySources sources, SetNumber currentSetNumber, List<SetNumber> setNumberList, int selectIndex) {
            super(context, sources, currentSetNumber, setNumberList, R.layout.item_video_source, selectIndex);
        }
    }

    public static class DetailsLargeAdapter extends BaseLiveDetailsAdapter {
        public DetailsLargeAdapter(Context context, PlaySources sources, SetNumber currentSetNumber, List<SetNumber> setNumberList, int selectIndex) {
            super(context, sources, currentSetNumber, setNumberList, R.layout.item_large_video_source, selectIndex);
        }
    }

}
