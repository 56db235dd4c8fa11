/*
 * Lists topic entries, binding each ClassificationSpecial's picture and name into a row, and
 * forwards a tapped entry to an optional SpecialItemOnListener. setData stores the list by
 * reference. getItemCount treats a null list as empty, so nothing binds before data arrives.
 */
package com.welsalio.app.view.ad.adapter.classification;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hjmore.wuyu.R;
import com.welsalio.app.api.pojo.classification.ClassificationSpecial;
import com.welsalio.global.loader.pic.PicLoaderRegistry;

import java.util.List;

public class SpecialContentAdapter extends RecyclerView.Adapter<SpecialContentAdapter.SpecialContentHolder>{
    private List<ClassificationSpecial> data;
    private Context context;

    /**
     * Optional; read at click time, so it can be set after rows already exist.
     */
    private SpecialItemOnListener itemOnListener;

    public SpecialContentAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public void onBindViewHolder(@NonNull SpecialContentHolder holder, int position) {
        // Assumes data is set, which holds because getItemCount reports zero rows while it is
        // null.
        ClassificationSpecial classificationSpecial = this.data.get(position);
        PicLoaderRegistry.getDefaultLoader().load(classificationSpecial.topic_pic,holder.specialImage);
        holder.specialTitle.setText(classificationSpecial.topic_name);
    }

    @NonNull
    @Override
    public SpecialContentAdapter.SpecialContentHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return  new  SpecialContentHolder(LayoutInflater.from(context).inflate(R.layout.special_content_item,parent,false));
    }

    public  class  SpecialContentHolder extends RecyclerView.ViewHolder{
        ImageView specialImage;

        TextView specialTitle;

        public SpecialContentHolder(View itemView) {
            super(itemView);
            itemView.findViewById(cn.haorui.sdk.R.id.item).setOnClickListener(v->{
                // Taps made before a listener is set do nothing.
                if (itemOnListener != null) {
                    itemOnListener.getVideoData(data.get(getPosition() - 1));
                }
            });
            specialImage=itemView.findViewById(R.id.special_image);
            specialTitle=itemView.findViewById(R.id.special_title);
        }
    }

    public void setData(List<ClassificationSpecial> data) {
        this.data = data;
    }

    public interface  SpecialItemOnListener{
        /**
         * Receives the whole tapped topic entry, not just its id.
         */
        void getVideoData(ClassificationSpecial videoData);
    }

    public void setItemOnListener(SpecialItemOnListener itemOnListener) {
        this.itemOnListener = itemOnListener;
    }
}
