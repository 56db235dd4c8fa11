/*
 * Lists videos by name only, one row per entry, and hands the clicked entry to an optional
 * listener. The list can be given at construction or replaced through setData. The click handler
 * reads whichever list is current at click time.
 */
package com.welsalio.app.view.ad.adapter.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hjmore.wuyu.R;
import com.welsalio.app.api.pojo.index_data.VideoData;

import java.util.List;

/**
 * 搜索内容列表数据
 */
public class SearchContentListAdapter  extends RecyclerView.Adapter<SearchContentListAdapter.SearchContentListAdapterHolder> {
    /**
     * Null is allowed and counts as no rows.
     */
    private  List<VideoData> data;
    private  Context context;

    public SearchContentListAdapter(Context context,List<VideoData> data){
        this.context = context;
        this.data = data;
    }
    @Override
    public int getItemCount() {
        return this.data == null?0:this.data.size();
    }

    @Override
    public void onBindViewHolder(@NonNull SearchContentListAdapterHolder holder, int position) {
        VideoData videoData = this.data.get(position);
        holder.searchContentText.setText(videoData.vod_name);
    }

    @NonNull
    @Override
    public SearchContentListAdapterHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new
                SearchContentListAdapterHolder(LayoutInflater.from(context).inflate(R.layout.search_content_list_item,parent,false));
    }

    /**
     * This field is public, so it can be set directly instead of through setItemListener. Clicks
     * do nothing while it is null.
     */
    public  SearchContentItemListener itemListener;

    public interface SearchContentItemListener{
         void  getVideoData(VideoData videoData);
    }

    public void  setItemListener(SearchContentItemListener listener){
        this.itemListener= listener;
    }

    /**
     * Swaps the reference only, so the caller must notify the adapter for the rows to redraw.
     */
    public void setData(List<VideoData> data) {
        this.data = data;
    }

    public class  SearchContentListAdapterHolder extends RecyclerView.ViewHolder{
        TextView searchContentText;
        RelativeLayout item;

           public SearchContentListAdapterHolder(View itemView) {
               super(itemView);
               this.searchContentText = (TextView)itemView.findViewById(R.id.search_content_text);
               // Clicks are taken on the row container with the id item.
               this.item =(RelativeLayout)itemView.findViewById(cn.haorui.sdk.R.id.item);
               this.item.setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View view) {
                       if(itemListener!=null){
                           // Reads the entry at the holder's current position when the click
                           // happens.
                           itemListener.getVideoData(data.get(getPosition()));
                       }
                   }
               });
           }
       }
}
