/*
 * Lists a user's collected videos with a progress line, plus an optional multi-select mode. The
 * selection lives in map, keyed by adapter position, with the video id as text. setShow switches
 * the checkbox column on or off and resets the selection, and setAll marks every row. Each
 * checkbox listener adds or removes entries and reports to CollectionContentItemCheckListener.
 * getSelectCount and getSelectId read the map for the caller, and outside select mode a tap hands
 * the row's object to UserCollectionItemClick.
 */
package com.welsalio.app.view.ad.adapter.collection;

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

import com.hjmore.wuyu.R;
import com.welsalio.app.utlis.StringCheckUtils;
import com.welsalio.app.view.obj.collection.UserCollectionObj;
import com.welsalio.global.loader.pic.PicLoaderRegistry;
import com.welsalio.videoplayer.util.PlayerUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserCollectionAdapter extends RecyclerView.Adapter<UserCollectionAdapter.UserCollectionHolder> {
    private Context context;
    private List<UserCollectionObj> data;
    /**
     * When true, checkboxes are visible and a row tap toggles its checkbox instead of reporting
     * the video.
     */
    private boolean isShow = false;
    /**
     * Forces every bound row to show checked; reset to false by setShow.
     */
    private boolean isAll = false;
    /**
     * Public and set from outside; nothing in this class sets or resets it.
     */
    public boolean isClear = false;
    /**
     * Keys are indexes into the current data list, so an entry refers to whatever row sits at that
     * index.
     */
    public Map<Integer, String> map;
    private CollectionContentItemCheckListener itemCheckListener;
    private UserCollectionItemClick itemClick;


    public UserCollectionAdapter(Context context, List<UserCollectionObj> data) {
        this.context = context;
        this.data = data;
        map = new HashMap<>();
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public int getSelectCount() {
        return map.size();

    }

    /**
     * Ids come out in HashMap iteration order, not row order; with rows 0 and 2 selected the two
     * ids may arrive in either order.
     */
    public String[] getSelectId() {
        String[] s = new String[map.size()];
        int i = 0;
        for (HashMap.Entry<Integer, String> entry : map.entrySet())
            s[i++] = entry.getValue();

        return s;
    }

    @Override
    public void onBindViewHolder(@NonNull UserCollectionAdapter.UserCollectionHolder holder, int position) {
        UserCollectionObj vObj = data.get(position);
        holder.videoId.setText(vObj.getVideoId() + "");
        // The tag must be set before setChecked below. setChecked fires onCheckedChanged on this
        // recycled holder, and the listener reads the position from this tag and the id from this
        // text.
        holder.videoId.setTag(position);
        holder.typeName.setText(vObj.getTypeName() + " | " + vObj.getArea());
        holder.remarks.setText(vObj.getRemarks());
        PicLoaderRegistry.getDefaultLoader().load(vObj.getVideoPic(),holder.videoImage);
        holder.videoName.setText(vObj.getVideoName());
        // A type id or parent type id of 1 or 3 shows only the time watched. Otherwise the text
        // depends on the collection string: null gives a fixed placeholder, a string accepted by
        // isCollectionSplicing is shown as is, and any other is shown as an episode number.
        if (vObj.getTypeId() == 1 || vObj.getTypePid() == 1 || vObj.getTypeId() == 3 || vObj.getTypePid() == 3) {
            holder.process.setText("观看至：" + PlayerUtils.stringForTime((int) vObj.getProgress()));
        } else if (vObj.getCollection() == null) {
            holder.process.setText("信息为空");
        } else if (StringCheckUtils.isCollectionSplicing(vObj.getCollection())) {
            holder.process.setText("看到 " + vObj.getCollection() + " 的 " + PlayerUtils.stringForTime((int) vObj.getProgress()));
        } else {
            holder.process.setText("看到第 " + vObj.getCollection() + " 集的 " + PlayerUtils.stringForTime((int) vObj.getProgress()));
        }


        // Binding also writes map. With isAll, every row is added by setAll and again when bound. With
        // isClear, binding any unchecked row empties the whole map.
        if (isShow) {
            holder.selectButton.setVisibility(View.VISIBLE);
            if (isAll) {
                // If the box was unchecked, this fires the listener, which also puts this position
                // into map.
                holder.selectButton.setChecked(true);
                map.put(position, vObj.getVideoId() + "");
            } else {
                if (isClear)
                    map.clear();
                // Unchecking a box that the recycled holder showed checked for an earlier row
                // fires the listener, which removes this position and calls cancelAll.
                holder.selectButton.setChecked(map.containsKey(position));
            }
        } else {
            holder.selectButton.setVisibility(View.GONE);
            // Hiding a checked box also goes through the listener, so cancelAll can fire while
            // select mode is off.
            holder.selectButton.setChecked(false);
        }

    }

    @NonNull
    @Override
    public UserCollectionAdapter.UserCollectionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.collection_content_item, parent, false);
        return new UserCollectionAdapter.UserCollectionHolder(view);
    }

    /**
     * Passing false only clears isAll; entries already in map stay until setShow or a checkbox
     * uncheck removes them.
     */
    public void setAll(boolean all) {
        isAll = all;
        if (all && data != null) {
            for (int i = 0; i < data.size(); i++)
                map.put(i, data.get(i).getVideoId() + "");
        }
    }

    public void setData(List<UserCollectionObj> data) {
        this.data = data;
    }

    public class UserCollectionHolder extends RecyclerView.ViewHolder {
        CheckBox selectButton;
        TextView videoId, videoName, typeName, remarks, process;
        ImageView videoImage;


        public UserCollectionHolder(View itemView) {
            super(itemView);
            itemView.findViewById(cn.haorui.sdk.R.id.item).setOnClickListener(v -> {
               // Toggling the box routes through onCheckedChanged, so tapping the row and pressing
               // the checkbox update map the same way.
               if (isShow){
                   selectButton.setChecked(!selectButton.isChecked());
               } else {

                 if (itemClick!=null){
                     itemClick.getVideo(data.get(getPosition()));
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
                    // The position comes from the tag written in onBindViewHolder, because this
                    // listener is created once while the holder is rebound to many positions.
                    int position = (int) videoId.getTag();
                    String id = videoId.getText().toString();
                    if (isChecked) {
                        map.put(position, id);
                        // Keys are positions, so re-checking a row cannot push the count past
                        // data.size(); selectAll fires when the last row is added, e.g. the 5th of
                        // 5.
                        if (map.size() == data.size()) {
                            if (itemCheckListener != null)
                                itemCheckListener.selectAll();
                        }
                    } else {
                        map.remove(position);
                        // Fires on every uncheck, not only when the selection was previously
                        // complete.
                        if (itemCheckListener != null)
                            itemCheckListener.cancelAll();
                    }
                }
            });
        }
    }

    public void setItemCheckListener(CollectionContentItemCheckListener itemCheckListener) {
        this.itemCheckListener = itemCheckListener;
    }

    public void setItemClick(UserCollectionItemClick itemCheckListener) {
        this.itemClick = itemCheckListener;
    }

    /**
     * Entering or leaving select mode drops any selection; rows show the change only after the
     * caller notifies the adapter.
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
        void getVideo(UserCollectionObj obj);
    }
}
