/*
 * Shows picture-quality options as text rows and tints the row at selectIndex pink and every other
 * row white. The host supplies the list through the constructor or setPropertiesList and the
 * highlighted row through setSelectIndex. Neither setter refreshes the RecyclerView, so the caller
 * has to trigger a rebind for a change to show. A tap on a row reports that option and its adapter
 * position to the registered PictureOnClickListener.
 */
package com.welsalio.app.view.ad.adapter.video;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hjmore.wuyu.R;
import com.welsalio.app.api.pojo.video.PictureQualityProperties;

import java.util.List;

public class PictureAdapter extends RecyclerView.Adapter<PictureAdapter.PictureHolder> {
    private Context context;
    private List<PictureQualityProperties> propertiesList;
    private PictureOnClickListener pictureOnClickListener;

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    /**
     * As an int field this starts at 0, so the first row is highlighted until setSelectIndex is
     * called.
     */
    private int selectIndex;

    public PictureAdapter(Context context, List<PictureQualityProperties> propertiesList) {
        this.context = context;
        this.propertiesList = propertiesList;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so the adapter can be attached before data arrives.
        return this.propertiesList == null ? 0 : this.propertiesList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull PictureHolder holder, int position) {
        PictureQualityProperties pictureQualityProperties = this.propertiesList.get(position);
        holder.pictureItem.setText(pictureQualityProperties.getPictureName());

        // At most one row matches. For example, selectIndex 2 colours the third row, and a
        // negative or out-of-range index leaves every row white.
        if(position == selectIndex){
            holder.pictureItem.setTextColor(Color.parseColor("#f66695"));
        }else{
            holder.pictureItem.setTextColor(Color.WHITE);
        }
    }

    @NonNull
    @Override
    public PictureHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.picture_item, parent, false);

        return new PictureHolder(view);
    }

    public void setPictureOnClickListener(PictureOnClickListener pictureOnClickListener) {
        this.pictureOnClickListener = pictureOnClickListener;
    }

    public void setPropertiesList(List<PictureQualityProperties> propertiesList) {
        this.propertiesList = propertiesList;
    }

    public class PictureHolder extends RecyclerView.ViewHolder {
        TextView pictureItem;

        public PictureHolder(@NonNull View itemView) {
            super(itemView);
            this.pictureItem = (TextView) itemView.findViewById(R.id.item);
            // The click handler is attached once per holder. It looks up the position at tap time,
            // so a recycled holder reports the row it currently shows.
            this.pictureItem.setOnClickListener(v -> {
                if (pictureOnClickListener != null) {
                    // The list is read at tap time, so after setPropertiesList a tap resolves
                    // against the new list.
                    pictureOnClickListener.clickPicture(propertiesList.get(getPosition()), getPosition());
                }
            });
        }
    }

    @FunctionalInterface
    public interface PictureOnClickListener {
        void clickPicture(PictureQualityProperties profile, int position);
    }

}
