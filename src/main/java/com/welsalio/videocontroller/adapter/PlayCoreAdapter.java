/*
 * Lists playback core choices as text rows, each labelled with coreName followed directly by
 * content. The row whose position equals selectIndex gets the selected drawable and every other
 * row gets the normal one. selectIndex starts at 0, so the first row is highlighted until
 * setSelectIndex is called. Tapping a row passes both the PlayCore at that position and the
 * position itself to the SelectSpeedListener.
 */
package com.welsalio.videocontroller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welsalio.videocontroller.R;
import com.welsalio.videocontroller.component.SelectPlayCoreView;

import java.util.List;

public class PlayCoreAdapter extends RecyclerView.Adapter<PlayCoreAdapter.SpeedDefaultHolder> {
    private Context context;
    private List<SelectPlayCoreView.PlayCore> speedList;
    private int selectIndex;
    private SelectSpeedListener selectSpeedListener;
    public PlayCoreAdapter(Context context, List<SelectPlayCoreView.PlayCore> coreList) {
        this.context = context;
        this.speedList = coreList;
    }

    @Override
    public int getItemCount() {
        return speedList == null ? 0 :speedList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull SpeedDefaultHolder holder, int position) {
        SelectPlayCoreView.PlayCore item = speedList.get(position);
        if (selectIndex == position) {
            // Both branches set a drawable, which overwrites whatever a recycled holder showed
            // before.
            holder.item.setBackground(context.getDrawable(R.drawable.speed_sources_button_select_style));
        }else {
            holder.item.setBackground(context.getDrawable(R.drawable.speed_play_video_collection_style));
        }
        // The two fields are joined with no separator, so a core named "A" with content "B" shows
        // "AB".
        holder.item.setText(item.coreName + item.content);
    }

    @NonNull
    @Override
    public SpeedDefaultHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SpeedDefaultHolder(LayoutInflater.from(context).inflate(R.layout.core_item,parent,false));
    }

    public class SpeedDefaultHolder extends RecyclerView.ViewHolder {
        TextView item;
        public SpeedDefaultHolder(@NonNull View itemView) {
            super(itemView);
            item = itemView.findViewById(R.id.item);
            item.setOnClickListener(view -> {
                if (selectSpeedListener != null) {
                    // The position is read at tap time, so it follows the holder's current binding
                    // rather than its binding when created.
                    selectSpeedListener.onSelect(speedList.get(getPosition()),getPosition());
                }
            });
        }
    }

    /**
     * Only stores the index; the rows redraw after the caller notifies the adapter.
     */
    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    public void setSelectSpeedListener(SelectSpeedListener selectSpeedListener) {
        this.selectSpeedListener = selectSpeedListener;
    }
    public interface SelectSpeedListener {
        void onSelect(SelectPlayCoreView.PlayCore speed,int index);
    }
}
