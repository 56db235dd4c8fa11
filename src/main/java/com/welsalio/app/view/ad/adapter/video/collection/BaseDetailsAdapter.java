/*
 * Shows the current play source's episodes as a grid of buttons for choosing what to play. The
 * adapter copies the episode list from DetailsFragment and can show it reversed. getSelectIndex
 * maps every shown position back to a source-order index. That index drives the highlight against
 * the fragment's selectCollectionIndex, the check for a downloaded file, and the value passed to
 * AnthologyItemListener on a tap. The two nested subclasses differ only in the item layout they
 * inflate.
 */
package com.welsalio.app.view.ad.adapter.video.collection;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.downloader.util.DownloadFileUtil;
import com.hjmore.wuyu.R;
import com.welsalio.app.api.pojo.video.SetNumber;
import com.welsalio.app.view.fragment.video.DetailsFragment;
import com.welsalio.global.colorful.ThemeBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BaseDetailsAdapter extends RecyclerView.Adapter<BaseDetailsAdapter.BaseDetailsAdapterHolder> {

    /**
     * Receives source-order indexes from taps; while it is null, taps do nothing.
     */
    public AnthologyItemListener itemListener;

    /**
     * The adapter's own copy of the fragment's episode list, so reversing it for display leaves
     * the fragment's list untouched.
     */
    private List<SetNumber> insideNumbers;

    private int selectIndex;

    private DetailsFragment df;

    private int layout;

    public Context context;

    /**
     * True while insideNumbers is shown in reverse; getSelectIndex relies on it to undo the
     * reversal.
     */
    private boolean isSort = false;

    public BaseDetailsAdapter(Context context, int layout, DetailsFragment detailsFragment) {
        this.context = context;
        this.layout = layout;
        this.df = detailsFragment;
        insideNumbers = new ArrayList<>();
        insideNumbers.addAll(detailsFragment.getCurrentSources().maxPlaySourceSetNumber);
    }

    /**
     * The copy does not follow the fragment, so this is needed after the fragment's current source
     * changes: it refills from whatever source the fragment now reports, then redraws every row.
     */
    public void xNotifyDataSetChanged() {
        if (insideNumbers != null) insideNumbers.clear();
        else {
            insideNumbers = new ArrayList<>();
        }
        insideNumbers.addAll(df.getCurrentSources().maxPlaySourceSetNumber);
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return insideNumbers == null ? 0 : insideNumbers.size();
    }


    /**
     * Mirrors the position against the fragment's list size while sorted. Example: with 12
     * episodes sorted, position 0 gives 11 and position 11 gives 0; unsorted, the position comes
     * back unchanged.
     */
    public int getSelectIndex(int i) {
        if (isSort) {
            return (df.getCurrentSources().maxPlaySourceSetNumber.size() - 1) - i;
        } else {
            return i;
        }
    }


    @Override
    public void onBindViewHolder(@NonNull BaseDetailsAdapterHolder holder, int position) {
        // The text comes from the shown position, but the download key and the highlight need the
        // source-order index.
        int trueIndex = getSelectIndex(position);

        SetNumber s = insideNumbers.get(position);
        holder.anthologyButton.setText(s.name.trim());

        // Only updated == 1 shows the update badge; any other value hides it, which also clears a
        // badge left on a recycled holder.
        if (s.updated == 1) {
            holder.label.setVisibility(View.VISIBLE);
        } else {
            holder.label.setVisibility(View.GONE);
        }

        // Downloaded files are keyed as vod_id, a dash and the source-order index, so for video 42
        // the fourth episode is 42-3.
        boolean checkFIleIsExist = DownloadFileUtil.checkFIleIsExist(df.data.vod_id + "-" + trueIndex);
        if (checkFIleIsExist) holder.icon.setVisibility(View.VISIBLE);
        else holder.icon.setVisibility(View.GONE);


        // Both branches set background and text colour, so a recycled holder never keeps an
        // earlier highlight.
        if (df.selectCollectionIndex == trueIndex) {
            holder.anthologyButton.setBackground(context.getDrawable(R.drawable.sources_button_select_style));
            holder.anthologyButton.setTextColor(Color.parseColor("#3cabea"));
        } else {
            holder.anthologyButton.setBackground(context.getDrawable(R.drawable.bg_video_source));
            holder.anthologyButton.setTextColor(ThemeBuilder.getThemeStyle(R.attr.play_video_collection_text_color).data);
        }

    }

    public void setItemListener(AnthologyItemListener itemListener) {
        this.itemListener = itemListener;
    }

    @NonNull
    @Override
    public BaseDetailsAdapterHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new BaseDetailsAdapterHolder(
                LayoutInflater.from(context).inflate(layout, viewGroup, false)
        );
    }

    /**
     * Each call reverses the list whatever the argument, so true and false must alternate for the
     * order to match isSort; no redraw is requested here.
     */
    public void setSort(boolean isSort) {
        Collections.reverse(this.insideNumbers);
        this.isSort = isSort;
    }

    public interface AnthologyItemListener {
        /**
         * The current playable anthology
         *
         * @param position Position of the current episode in the list
         */
        void select(int position);
    }

    public class BaseDetailsAdapterHolder extends RecyclerView.ViewHolder {

        private TextView anthologyButton;

        private TextView label;

        private ImageView icon;

        public BaseDetailsAdapterHolder(@NonNull View itemView) {
            super(itemView);
            anthologyButton = itemView.findViewById(R.id.anthology_button);
            icon = itemView.findViewById(R.id.download_sign_icon);
            label = itemView.findViewById(R.id.update_label);

            // Attached once per holder and reads the position at tap time, so it stays correct
            // after the holder is rebound to another episode.
            anthologyButton.setOnClickListener(v -> {
                if (itemListener != null) {
                    itemListener.select(getSelectIndex(getPosition()));
                }
            });
        }
    }

    public static class DetailsSmallAdapter extends BaseDetailsAdapter {
        public DetailsSmallAdapter(Context context, DetailsFragment detailsFragment) {
            super(context, R.layout.item_video_source, detailsFragment);
        }
    }

    public static class DetailsLargeAdapter extends BaseDetailsAdapter {

        public DetailsLargeAdapter(Context context, DetailsFragment detailsFragment) {
            super(context, R.layout.item_large_video_source, detailsFragment);
        }
    }

}
