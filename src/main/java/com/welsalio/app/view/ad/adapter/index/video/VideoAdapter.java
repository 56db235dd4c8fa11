/*
 * Wraps a whole video list in a single row whose XRecyclerView shows it as a three-column grid
 * through VideoItemAdapter. setData appends to the list already held, if there is one. Each bind
 * builds a fresh VideoItemAdapter over that list with the listener from setItemOnListener.
 */
package com.welsalio.app.view.ad.adapter.index.video;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.hjmore.wuyu.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.welsalio.app.api.pojo.index_data.VideoData;

import java.util.List;

public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.VideoAdapterHolder> {

    private Context context;

    private List<VideoData> data;

    public VideoAdapter(Context context, List<VideoData> data) {
        this.context = context;
        this.data = data;
    }


    @Override
    public int getItemCount() {
        // There is exactly one row once a list is set, because that row hosts the full grid;
        // getSize gives the number of videos instead.
        return data == null ? 0 : 1;
    }

    public int getSize() {
        return data == null ? 0 : data.size();
    }

    @Override
    public void onBindViewHolder(@NonNull VideoAdapterHolder holder, int position) {
        // The listener must be set before the row is bound, since one set later reaches only inner
        // adapters created by a later bind.
        VideoItemAdapter videoItemAdapter = new VideoItemAdapter(context, data);

        videoItemAdapter.setItemOnListener(itemOnListener);

        holder.videoContent.setAdapter(videoItemAdapter);

    }

    @NonNull
    @Override
    public VideoAdapterHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VideoAdapterHolder(LayoutInflater.from(context).inflate(R.layout.video_content_layout, parent, false));
    }

    public class VideoAdapterHolder extends RecyclerView.ViewHolder {
        public XRecyclerView videoContent;
        public StaggeredGridLayoutManager manager;

        public VideoAdapterHolder(View view) {
            super(view);

            manager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
            videoContent = view.findViewById(R.id.content);
            videoContent.setLayoutManager(manager);
        }
    }

    public void setData(List<VideoData> data) {

        // The first call keeps the given list itself, and later calls add into it, so that first
        // list object grows, e.g. 20 entries and then 20 more leave 40 entries in the same list.
        if (this.data == null) {
            this.data = data;
        } else {
            for (VideoData d : data) {
                this.data.add(d);
            }
        }

    }

    private VideoItemAdapter.VideoItemOnListener itemOnListener;

    public void setItemOnListener(VideoItemAdapter.VideoItemOnListener itemOnListener) {
        this.itemOnListener = itemOnListener;
    }
}
