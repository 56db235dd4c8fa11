/*
 * Shows an episode grid for the fragment's current play source, taken from
 * df.getCurrentSources().maxPlaySourceSetNumber. Each cell shows the trimmed episode name, a
 * download mark, and an update label when the entry is flagged. The cell matching
 * df.selectCollectionIndex gets the selected background and color, and the others get the default
 * background with a theme text color. Tapping a cell passes its position to the listener set
 * through setItemClickListener. Because all data is read from the fragment at bind time, the
 * caller refreshes the adapter after changing the source or the selection.
 */
package com.welsalio.app.view.ad.adapter.video.collection;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.downloader.util.DownloadFileUtil;
import com.hjmore.wuyu.R;
import com.welsalio.app.api.pojo.video.SetNumber;
import com.welsalio.app.view.fragment.video.DetailsFragment;
import com.welsalio.global.colorful.ThemeBuilder;

public class VideoCollectionAdapter extends RecyclerView.Adapter<VideoCollectionAdapter.VideoCollectionHolder> {

    private DetailsFragment df;
    private Context context;
    private VideoCollectionItemClickListener itemClickListener;

    public VideoCollectionAdapter(Context context, DetailsFragment df) {
        this.context = context;
        this.df = df;
    }

    @Override
    public int getItemCount() {
        // A null current source yields zero items, so binding, which dereferences it without a
        // check, is never reached.
        return df.getCurrentSources() == null ? 0 : df.getCurrentSources().maxPlaySourceSetNumber.size();
    }

    @Override
    public void onBindViewHolder(@NonNull VideoCollectionHolder holder, int position) {
        SetNumber set = df.getCurrentSources().maxPlaySourceSetNumber.get(position);

        // Surrounding whitespace is trimmed from the name before display.
        holder.button.setText(set.name.trim());

        // The download check key joins the video id and the row position with a dash. For example,
        // vod_id 42 at position 3 checks "42-3", so the key depends on position, not on the
        // episode name.
        if (DownloadFileUtil.checkFIleIsExist(df.data.vod_id + "-" + position)) {
            holder.downloadSignIcon.setVisibility(View.VISIBLE);
        } else {
            holder.downloadSignIcon.setVisibility(View.GONE);
        }
        // Both branches set the background and text color, so a recycled cell always takes the
        // look of its current row. The unselected color comes from the
        // play_video_collection_text_color theme attribute.
        if (position == df.selectCollectionIndex) {
            holder.item.setBackground(context.getDrawable(R.drawable.sources_button_select_style));
            holder.button.setTextColor(Color.parseColor("#3cabea"));
        } else {
            holder.item.setBackground(context.getDrawable(R.drawable.bg_video_source));
            holder.button.setTextColor(ThemeBuilder.getThemeStyle(R.attr.play_video_collection_text_color).data);
        }

        // Only updated == 1 shows the label, and any other value hides it.
        if (set.updated == 1) {
            holder.label.setVisibility(View.VISIBLE);
        } else {
            holder.label.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public VideoCollectionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new VideoCollectionHolder(LayoutInflater.from(context).inflate(R.layout.collection_item, parent, false));
    }

    public class VideoCollectionHolder extends RecyclerView.ViewHolder {
        FrameLayout item;
        TextView button, label;
        ImageView downloadSignIcon;

        public VideoCollectionHolder(@NonNull View itemView) {
            super(itemView);
            item = itemView.findViewById(R.id.item);
            downloadSignIcon = itemView.findViewById(R.id.download_sign_icon);
            // The listener is looked up when the cell is tapped, and taps are ignored while it is
            // null.
            item.setOnClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.selectCollection(getPosition());
                }
            });
            button = itemView.findViewById(R.id.anthology_button);
            label = itemView.findViewById(R.id.update_label);
        }
    }

    public void setItemClickListener(VideoCollectionItemClickListener clickListener) {
        itemClickListener = clickListener;
    }

    public interface VideoCollectionItemClickListener {
        void selectCollection(int position);
    }
}
