/*
 * Shows watch-history entries from a HistoryVideo array, with a progress line, a poster and an
 * optional multi-select mode. Selection is kept in map, keyed by array index, with the video id as
 * text. setShow, setAll and each row's checkbox listener maintain it, and the caller reads it
 * through getSelectCount and getSelectId. Outside select mode a tap passes the entry to
 * UserCollectionItemClick.
 */
package com.welsalio.app.view.ad.adapter.history;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.hjmore.wuyu.R;
import com.welsalio.app.utlis.StringCheckUtils;
import com.welsalio.app.view.obj.history.HistoryVideo;
import com.welsalio.videoplayer.util.PlayerUtils;

import java.util.HashMap;
import java.util.Map;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.UserCollectionHolder> {
    private Context context;
    private HistoryVideo[] data;
    private boolean isShow = false;
    private boolean isAll = false;
    public boolean isClear = false;
    /**
     * Index-to-id selection; an index keeps pointing at whatever entry setData later puts there.
     */
    public Map<Integer, String> map;
    private HistoryAdapter.CollectionContentItemCheckListener itemCheckListener;
    private UserCollectionItemClick itemClick;

    public HistoryAdapter(Context context, HistoryVideo[] data) {
        this.context = context;
        map = new HashMap<>();
        // Going through setData keeps the constructor and later updates on one path; it stores the
        // array reference without copying it.
        setData(data);
    }

    @Override
    public int getItemCount() {
        return this.data == null ? 0 : data.length;
    }

    public int getSelectCount() {
        return map.size();
    }

    /**
     * Order follows HashMap iteration, not list order.
     */
    public String[] getSelectId() {
        String[] s = new String[map.size()];
        int i = 0;
        for (HashMap.Entry<Integer, String> entry : map.entrySet())
            s[i++] = entry.getValue();

        return s;
    }

    @Override
    public void onBindViewHolder(@NonNull HistoryAdapter.UserCollectionHolder holder, int position) {
        HistoryVideo vObj = data[position];
        holder.videoId.setText(vObj.videoId + "");
        // Set before the setChecked calls below, since the checkbox listener reads the position
        // from this tag.
        holder.videoId.setTag(position);
        holder.videoName.setText(vObj.videoName);

        // Series types and collection strings accepted by isCollectionSplicing show the collection
        // text itself. Other entries show an episode number from position counted from one:
        // position 0 shows as episode 1, position 4 as episode 5.
        if (vObj.typeId == 1 || vObj.typePid == 1 || vObj.typeId == 3 || vObj.typePid == 3
                || StringCheckUtils.isCollectionSplicing(vObj.collection)) {
            holder.process.setText(vObj.collection + "\t已看" + PlayerUtils.stringForTime((int) vObj.progress));
        } else {
            holder.process.setText("第" + (vObj.position + 1) + "集\t已看" + PlayerUtils.stringForTime((int) vObj.progress));
        }

        String picUrl;

        // A null or empty vodPic falls back to vodPicSlide; if both are missing, the null or empty
        // value is still passed to Glide.
        if (vObj.vodPic == null || "".equals(vObj.vodPic)) {
            picUrl = vObj.vodPicSlide;
        } else {
            picUrl = vObj.vodPic;
        }

        // Glide is tied to the context given to the constructor.
        Glide.with(context).load(picUrl).into(holder.videoImage);


        // Binding also writes map. With isAll, every row is added by setAll and again when bound.
        // Otherwise the checkbox follows map; with isClear, binding any row empties map first.
        if (isShow) {
            holder.selectButton.setVisibility(View.VISIBLE);
            if (isAll) {
                // Changing the state here fires onCheckedChanged, which puts the same id again.
                holder.selectButton.setChecked(true);
                map.put(position, vObj.videoId + "");
            } else {
                if (isClear)
                    map.clear();
                // For a recycled holder this may uncheck a box, which fires cancelAll through the
                // listener.
                holder.selectButton.setChecked(map.containsKey(position));
            }
        } else {
            holder.selectButton.setVisibility(View.GONE);
            holder.selectButton.setChecked(false);
        }

    }

    @NonNull
    @Override
    public HistoryAdapter.UserCollectionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.history_content_item, parent, false);
        return new HistoryAdapter.UserCollectionHolder(view);
    }

    /**
     * Passing false leaves existing map entries in place; only setShow clears them.
     */
    public void setAll(boolean all) {
        isAll = all;
        if (all && data != null)
            for (int i = 0; i < data.length; i++)
                map.put(i, data[i].videoId + "");
    }

    public void setData(HistoryVideo[] data) {
        this.data = data;
    }

    public class UserCollectionHolder extends RecyclerView.ViewHolder {
        CheckBox selectButton;
        TextView videoId, videoName, typeName, remarks, process;
        ImageView videoImage;


        public UserCollectionHolder(View itemView) {
            super(itemView);
            itemView.findViewById(cn.haorui.sdk.R.id.item).setOnClickListener(v -> {
                // Toggling the box reuses onCheckedChanged, so taps and direct checkbox presses
                // update map identically.
                if (isShow) {
                    selectButton.setChecked(!selectButton.isChecked());
                } else {

                    if (itemClick != null) {
                        itemClick.getVideo(data[getPosition()]);
                    }
                }
            });
            selectButton = itemView.findViewById(R.id.select_button);
            videoId = itemView.findViewById(R.id.video_id);
            videoImage = itemView.findViewById(R.id.video_image);
            videoName = itemView.findViewById(R.id.video_name);
            typeName = itemView.findViewById(R.id.video_type);
            remarks = itemView.findViewById(R.id.video_remarks);
            process = itemView.findViewById(R.id.process);
            selectButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Position comes from the tag set during the latest bind of this holder.
                    int position = (int) videoId.getTag();
                    String id = videoId.getText().toString();
                    if (isChecked) {
                        map.put(position, id);
                        // Index keys cannot repeat, so selectAll fires exactly when the count
                        // reaches the array length.
                        if (map.size() == data.length) {
                            if (itemCheckListener != null)
                                itemCheckListener.selectAll();
                        }
                    } else {
                        map.remove(position);
                        if (itemCheckListener != null)
                            itemCheckListener.cancelAll();
                    }
                }
            });
        }
    }

    public void setItemCheckListener(HistoryAdapter.CollectionContentItemCheckListener itemCheckListener) {
        this.itemCheckListener = itemCheckListener;
    }

    public void setItemClick(HistoryAdapter.UserCollectionItemClick itemCheckListener) {
        this.itemClick = itemCheckListener;
    }

    /**
     * Changing mode clears the selection and isAll; visible rows update only after a notify call.
     */
    public void setShow(boolean show) {
        isShow = show;
        map.clear();
        isAll = false;
    }

    public interface CollectionContentItemCheckListener {
        void selectAll();

        void cancelAll();
    }

    public interface UserCollectionItemClick {
        void getVideo(HistoryVideo obj);
    }
}
