/*
 * Lists the alternative play routes held by the detail fragment and hides the recorded route plus
 * any route that has no entry for the selected episode. The item count and the row data read
 * df.data.vod_play_url directly, and the hide test reads df.selectCollectionIndex, so each bind
 * reflects the fragment's state at that moment. setRecordRouteData must run before the first bind
 * because binding dereferences recordSources.id. setItemClick must run before a visible row is
 * tapped, because the handler calls itemClick without a null check.
 */
package com.welsalio.app.view.ad.adapter.video;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.hjmore.wuyu.R;
import com.welsalio.app.api.pojo.video.PlaySources;
import com.welsalio.app.view.fragment.video.DetailsFragment;

/**
 * 播放线路适配器
 */
public class PlaySourceAdapter extends RecyclerView.Adapter<PlaySourceAdapter.RouteHolder> {
    private Context context;
    private RouteItemClick itemClick;
    /**
     * Holds the route currently in use. It is compared against each row by id only.
     */
    public PlaySources recordSources;
    private DetailsFragment df;


    public PlaySourceAdapter(Context context, DetailsFragment df) {
        this.context = context;
        this.df = df;
    }


    @Override
    public int getItemCount() {
        return df.data.vod_play_url == null ? 0 : df.data.vod_play_url.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RouteHolder holder, int position) {
        PlaySources playSources = df.data.vod_play_url.get(position);
        //tag默认设置为position
        holder.item.setTag(position);

        // The handler re-reads the list at tap time. The hidden branch below removes it again, so
        // only visible rows respond.
        holder.item.setOnClickListener(v->{
            this.itemClick.click(position, df.data.vod_play_url.get(position));
        });

        //记录的线路id 等于 当前线路id，就隐藏
        //当前线路不存在所选集数的数据，就隐藏
        if (recordSources.id.equals(playSources.id) || playSources.data.size() <= df.selectCollectionIndex) {
            // GONE plus 0×0 layout params keeps a hidden row from taking up any space or leaving a
            // gap between the visible routes.
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(0, 0);
            holder.item.setVisibility(View.GONE);
            holder.item.setLayoutParams(layoutParams);
            holder.item.setOnClickListener(null);
        } else {
            // The size is restored explicitly because a recycled holder may still carry the 0×0
            // params from an earlier hidden row.
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.WRAP_CONTENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT);
            holder.item.setVisibility(View.VISIBLE);
            holder.item.setLayoutParams(layoutParams);
            holder.routeName.setText(playSources.name);
            // Glide fetches the route icon asynchronously into the row's image view.
            Glide.with(context).load(playSources.icon).into(holder.icon);
        }

    }

    @NonNull
    @Override
    public RouteHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.route_item_layout, parent, false);
        return new RouteHolder(inflate);
    }

    public class RouteHolder extends RecyclerView.ViewHolder {
        LinearLayout item;
        TextView routeName;
        ImageView icon;

        public RouteHolder(View itemView) {
            super(itemView);
            this.item = (LinearLayout) itemView.findViewById(R.id.route_item);
            this.icon = (ImageView) itemView.findViewById(R.id.route_icon);
            this.routeName = (TextView) itemView.findViewById(R.id.route_name);
        }
    }

    public void setItemClick(RouteItemClick itemClick) {
        this.itemClick = itemClick;
    }

    public interface RouteItemClick {
        void click(int pos, PlaySources sources);
    }

    /**
     * Sets the route to exclude from the list. It takes effect on the next bind.
     */
    public void setRecordRouteData(PlaySources recordSources) {
        this.recordSources = recordSources;
    }

}
