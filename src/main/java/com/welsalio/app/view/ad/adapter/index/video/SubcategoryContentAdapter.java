/*
 * Builds the category sections of a home page: each row shows a category title, an optional type
 * icon, a see-more link and a nested three-column grid of at most nine videos. Each bind creates a
 * fresh SubcategoryContentItemAdapter for that category's videos and gives it the shared
 * itemListener, which stores the tapped video id in VideoInfo2 and opens PlayVideoActivity.
 * See-more taps go to the listener set through setSubcategoryContentSeeMoreListener, along with
 * this adapter's isRecommend flag.
 */
package com.welsalio.app.view.ad.adapter.index.video;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.hjmore.wuyu.R;
import com.welsalio.app.api.pojo.index_data.IndexSubData;
import com.welsalio.app.api.pojo.index_data.VideoData;
import com.welsalio.app.decoration.recyclerView_decoration.SpaceItem3Decoration;
import com.welsalio.app.utlis.often.VideoInfo2;
import com.welsalio.app.view.activity.video.PlayVideoActivity;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class SubcategoryContentAdapter extends RecyclerView.Adapter<SubcategoryContentAdapter.SubcategoryContentHolder> {

    private Context context;
    private List<IndexSubData> data;
    private int typeId;
    private boolean isRecommend = false;
    private SubcategoryContentSeeMoreListener subcategoryContentSeeMoreListener;
    /**
     * One decoration instance is shared by every nested grid, so it must be removed before it is
     * added again on each rebind.
     */
    private SpaceItem3Decoration item3Decoration;

    public SubcategoryContentAdapter(Context context, List<IndexSubData> data, int typeId, boolean isRecommend) {
        this.context = context;
        this.data = data;
        this.typeId = typeId;
        this.isRecommend = isRecommend;
        // The spacing is 10dp converted to pixels for the current screen.
        item3Decoration = new SpaceItem3Decoration(AutoSizeUtils.dp2px(context, 10));
    }

    /**
     * Maps type ids 1 to 4 to a section icon; any other id, including 0 or a negative one, falls
     * back to the film icon.
     */
    public Drawable getIcon(int id) {

        switch (id) {
            case 1:
                return context.getDrawable(R.drawable.index_film_icon);
            case 2:
                return context.getDrawable(R.drawable.index_tv_icon);
            case 3:
                return context.getDrawable(R.drawable.index_variety_show_icon);
            case 4:
                return context.getDrawable(R.drawable.index_animation_icon);

            default:
                return context.getDrawable(R.drawable.index_film_icon);
        }

    }

    @Override
    public int getItemCount() {
        if (data == null) return 0;
        else return data.size();
    }

    @Override
    public long getItemId(int position) {
        // Uses the section's hashCode as its id; RecyclerView relies on this only when stable ids
        // are turned on.
        return data.get(position).hashCode();
    }

    public SubcategoryContentItemAdapter.SubcategoryContentItemListener itemListener = new SubcategoryContentItemAdapter.SubcategoryContentItemListener() {
        @Override
        public void getVideo(VideoData videoData) {
            // The id is stored before the activity starts, since the intent carries no extras.
            VideoInfo2.setId(videoData.vod_id);
            Intent intent = new Intent(context, PlayVideoActivity.class);
            context.startActivity(intent);
        }
    };

    @Override
    public void onBindViewHolder(@NonNull SubcategoryContentHolder holder, int position) {
        // This local hides the field of the same name, so below this line data means the current
        // section, not the whole list.
        IndexSubData data = this.data.get(position);
        holder.largeScreen.setVisibility(View.GONE);

        // A recycled holder still carries the decoration from its last bind, and removing it first
        // keeps the spacing from doubling.
        holder.classificationContent.removeItemDecoration(item3Decoration);
        holder.classificationContent.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        holder.classificationContent.addItemDecoration(item3Decoration);

        // The cap of nine fills three rows of three. The inner adapter always gets false, so it
        // uses the plain item layout whatever this adapter's isRecommend is.
        SubcategoryContentItemAdapter subcategoryContentItemAdapter = new SubcategoryContentItemAdapter(context, data.data, 9, false);

        holder.classificationTitle.setText(data.type_name);

        holder.classificationContent.setNestedScrollingEnabled(false);
        // Nested scrolling is off so the outer list scrolls as one piece, and the view cache size
        // of nine matches the nine-item cap.
        holder.classificationContent.setHasFixedSize(true);
        holder.classificationContent.setItemViewCacheSize(9);

        subcategoryContentItemAdapter.setItemListener(itemListener);
        holder.classificationContent.setAdapter(subcategoryContentItemAdapter);
        holder.seeMore.setOnClickListener(view -> {

            if (subcategoryContentSeeMoreListener != null) {
                // If no listener is set, the tap does nothing.
                subcategoryContentSeeMoreListener.checkMore(data.type_id, data.type_pid, isRecommend, data.type_name);
            }
        });

        // A typeId of 0 shows an icon chosen from the section's type_id; any other typeId hides
        // the icon.
        if (typeId == 0) {
            holder.titleIcon.setImageDrawable(getIcon(data.type_id));
        } else {
            holder.titleIcon.setVisibility(View.GONE);
        }

    }

    @NonNull
    @Override
    public SubcategoryContentHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SubcategoryContentHolder(LayoutInflater.from(context).inflate(R.layout.subcategroup_item, parent, false));
    }

    public class SubcategoryContentHolder extends RecyclerView.ViewHolder {
        TextView classificationTitle, seeMore, vodName, vodContent;
        RecyclerView classificationContent;
        ImageView image;
        ImageView titleIcon;
        LinearLayout largeScreen;

        public SubcategoryContentHolder(View view) {
            super(view);
            classificationTitle = view.findViewById(R.id.classification_title);
            classificationContent = view.findViewById(R.id.classification_content);
            seeMore = view.findViewById(R.id.see_more);
            image = view.findViewById(R.id.vod_image);
            vodContent = view.findViewById(R.id.vod_content);
            largeScreen = view.findViewById(R.id.large_screen);
            titleIcon = view.findViewById(R.id.title_icon);
        }
    }

    public void setData(List<IndexSubData> data) {
        this.data = data;
    }

    public void setSubcategoryContentSeeMoreListener(SubcategoryContentSeeMoreListener subcategoryContentSeeMoreListener) {
        this.subcategoryContentSeeMoreListener = subcategoryContentSeeMoreListener;
    }

    public interface SubcategoryContentSeeMoreListener {

        void checkMore(int typeId, int pid, boolean isRecommend, String typeName);
    }


}
