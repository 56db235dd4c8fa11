/*
 * Binds a list of color strings to swatch rows. Each swatch is drawn in its parsed color, and a
 * frame drawable goes behind the row whose string equals the current selection. A tap reports the
 * swatch's color string, not its position, to the SelectColorListener. Every string must be
 * accepted by Color.parseColor, such as "#FF0000", or binding throws IllegalArgumentException.
 */
package com.welsalio.videocontroller.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welsalio.videocontroller.R;

import java.util.List;
import java.util.Set;

public class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.ColorHolder> {
    private Context context;
    private List<String> colorList;
    /**
     * The selection is matched by exact, case-sensitive string equality, so under this default a
     * list entry "#ffffff" would not be framed.
     */
    private String selectColor = "#FFFFFF";
    private SelectColorListener selectColorListener;
    public ColorAdapter(Context context, List<String> colorList) {
        this.context = context;
        this.colorList = colorList;
    }

    @Override
    public int getItemCount() {
        return colorList == null ? 0 : colorList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ColorHolder holder, int position) {
        String item = colorList.get(position);
        if (selectColor.equals(item)) {
            holder.item.setBackground(context.getDrawable(R.drawable.garden_10));
        } else {
            // A recycled holder keeps its old background, so unselected rows must have the frame
            // cleared explicitly.
            holder.item.setBackground(null);
        }
        // The tag carries the bound color, so the click handler reads the row's current value even
        // after the holder is recycled.
        holder.color.setTag(item);
        holder.color.setBackgroundColor(Color.parseColor(item));
    }

    @NonNull
    @Override
    public ColorHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ColorHolder(LayoutInflater.from(context).inflate(R.layout.color_item,parent,false));
    }

    public class ColorHolder extends RecyclerView.ViewHolder {
        LinearLayout item;
        TextView color;
        public ColorHolder(@NonNull View itemView) {
            super(itemView);
            item = itemView.findViewById(R.id.color_item);
            color = itemView.findViewById(R.id.color);
            item.setOnClickListener(view -> {
                if (selectColorListener != null) {
                    selectColorListener.select((String) color.getTag());
                }
            });
        }
    }
    /**
     * Does not refresh the rows; the caller must notify the adapter before the new frame appears.
     */
    public void setSelectColor(String color) {
        this.selectColor = color;
    }

    public void setSelectColorListener(SelectColorListener listener) {
        this.selectColorListener = listener;
    }
    /**
     * This adapter only ever calls select, but implementers must still supply all eight methods.
     */
    public interface SelectColorListener {
        void speed(int index);
        void transparency(int index);
        void display(int index);
        void textSize(int index);
        void shieldType(int index,boolean is_select);
        void select(String color);
        void selectPosition(int position);
        void addKeyword(Set<String> related, String selectKeyword);
    }
}
