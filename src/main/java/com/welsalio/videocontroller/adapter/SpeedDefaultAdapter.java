/*
 * Lists playback speed multipliers as text rows, each showing the float followed by the suffix 倍.
 * The row at selectIndex is highlighted, and selectIndex is 0 until set. Tapping a row reports
 * only its position, so the listener must look up the value in its own copy of the speed list.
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

import java.util.List;

public class SpeedDefaultAdapter extends RecyclerView.Adapter<SpeedDefaultAdapter.SpeedDefaultHolder> {
    private Context context;
    private List<Float> speedList;
    private int selectIndex;
    private SelectSpeedListener selectSpeedListener;
    public SpeedDefaultAdapter(Context context,List<Float> speedList) {
        this.context = context;
        this.speedList = speedList;
    }

    @Override
    public int getItemCount() {
        return speedList == null ? 0 :speedList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull SpeedDefaultHolder holder, int position) {
        if (selectIndex == position) {
            holder.item.setBackground(context.getDrawable(R.drawable.speed_sources_button_select_style));
        }else {
            holder.item.setBackground(context.getDrawable(R.drawable.speed_play_video_collection_style));
        }

        // Concatenation uses Float.toString, so 1.5f becomes "1.5倍" and 1f becomes "1.0倍".
        holder.item.setText(speedList.get(position)+"倍");
    }

    @NonNull
    @Override
    public SpeedDefaultHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SpeedDefaultHolder(LayoutInflater.from(context).inflate(R.layout.speed_item,parent,false));
    }

    public class SpeedDefaultHolder extends RecyclerView.ViewHolder {
        TextView item;
        public SpeedDefaultHolder(@NonNull View itemView) {
            super(itemView);
            item = itemView.findViewById(R.id.speed_item);
            item.setOnClickListener(view -> {
                if (selectSpeedListener != null) {
                    // Despite the parameter name, the value passed is the clicked row's position
                    // (for example 2 for the third row), not the speed itself.
                    selectSpeedListener.onSpeed(getPosition());
                }
            });
        }
    }

    /**
     * Only stores the index; notify the adapter afterwards to repaint the highlight.
     */
    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    public void setSelectSpeedListener(SelectSpeedListener selectSpeedListener) {
        this.selectSpeedListener = selectSpeedListener;
    }
    public interface SelectSpeedListener {
        void onSpeed(int speed);
    }
}
