/*
 * Shows one button per episode of the source returned by the DetailsFragment passed in, and
 * highlights the episode whose index equals the fragment's selectCollectionIndex. Each item is
 * created from the layout id given through setLayout and filled in onBindViewHolder from
 * df.getSource().maxPlaySourceSetNumber. A tap on a button reports that button and its adapter
 * position to the listener set through setClickListener. The adapter holds no episode list of its
 * own, so the item count and the bound data always follow the fragment's current state.
 */
package com.welsalio.app.view.ad.adapter.video.collection;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hjmore.wuyu.R;
import com.welsalio.app.api.pojo.video.SetNumber;
import com.welsalio.app.view.fragment.video.DetailsFragment;

public class CollectionAdapter extends RecyclerView.Adapter<CollectionAdapter.CollectionHolder> {
    private DetailsFragment df;
    private Context context;
    private CollectionButtonClickListener clickListener;


    /**
     * Layout resource inflated for every item. It starts at 0, so setLayout must be called before
     * RecyclerView asks for the first holder.
     */
    private int layout;

    public CollectionAdapter(Context context, DetailsFragment df) {
        this.df = df;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // Without a fragment the list is empty, so onBindViewHolder, which reads the fragment
        // directly, is never reached.
        if (df == null) {
            return 0;
        }

        return df.getSource().maxPlaySourceSetNumber.size();
    }

    @Override
    public void onBindViewHolder(@NonNull CollectionHolder holder, int position) {
        SetNumber number = df.getSource().maxPlaySourceSetNumber.get(position);
        holder.collectionButton.setText(number.name);
        // White text and the default background are applied on every bind so that a recycled
        // holder which was highlighted loses that look. Only the row whose position equals
        // df.selectCollectionIndex overrides them below.
        holder.collectionButton.setTextColor(Color.WHITE);
        holder.collectionButton.setBackground(context.getDrawable(R.drawable.play_video_collection_style));
        if (position == df.selectCollectionIndex) {
            holder.collectionButton.setTextColor(Color.parseColor("#3cabea"));
            holder.collectionButton.setBackground(context.getDrawable(R.drawable.sources_button_select_style));
        }

        // Only the value 1 shows the update label. Any other value, such as 0 or 2, hides it.
        if (number.updated == 1) {
            holder.update_label.setVisibility(View.VISIBLE);
        } else {
            holder.update_label.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public CollectionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CollectionHolder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    public class CollectionHolder extends RecyclerView.ViewHolder {
        TextView collectionButton;
        TextView update_label;

        public CollectionHolder(View itemView) {
            super(itemView);

            collectionButton = itemView.findViewById(R.id.collection_button);
            collectionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener field is read at click time, so setClickListener can be called
                    // after holders exist. With no listener set, taps do nothing.
                    if (clickListener != null) {
                        clickListener.getSelectButton(collectionButton, getPosition());
                    }
                }
            });

            update_label = itemView.findViewById(R.id.update_label);
        }
    }


    public void setClickListener(CollectionButtonClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setLayout(int layout) {
        this.layout = layout;
    }

    public interface CollectionButtonClickListener {
        void getSelectButton(TextView textView, int position);
    }
}
