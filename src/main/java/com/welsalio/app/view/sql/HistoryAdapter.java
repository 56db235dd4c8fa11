/*
 * Binds an array of watch-history videos to RecyclerView rows, showing name, episode label,
 * watched time and cover image. In edit mode (setShow(true)) each row shows a checkbox. Selections
 * are kept in map, keyed by adapter position, with the video id as text. Checkbox changes flow
 * through one listener that updates map and reports selectAll or cancelAll to the registered
 * CollectionContentItemCheckListener. Outside edit mode a row tap hands its HistoryVideo to
 * UserCollectionItemClick.
 */
package com.welsalio.app.view.sql;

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
    /**
     * True while the adapter is in edit mode. Only setShow changes it.
     */
    private boolean isShow = false;
    private boolean isAll = false;//是否全选
    public boolean isClear = false;//是否在接收到取消事件时 清空 map
    private Context context;
    private HistoryVideo[] data;
    /**
     * Maps adapter position to the video id string for every checked row. Its size is the
     * selection count.
     */
    public Map<Integer, String> map;
    /**
     * Set around the programmatic setChecked in onBindViewHolder so the checked-change listener
     * returns early and leaves map alone.
     */
    private boolean binding = false;//绑定时不触发选择侦听


    public HistoryAdapter(Context c, HistoryVideo[] data) {
        this.context = c;
        this.map = new HashMap<>();
        setData(data);
    }

    @Override
    public int getItemCount() {
        return data != null ? data.length : 0;
    }

    public int getSelectCount() {
        return this.map.size();
    }

    //返回选择 id
    public String[] getSelectId() {
        // Values come out in HashMap iteration order, not row order. With nothing selected, an
        // empty array is returned.
        String[] keys = new String[this.map.size()];
        int i = 0;
        for (Map.Entry<Integer, String> entry : map.entrySet()) {
            keys[i] = entry.getValue();
            i++;
        }
        return keys;
    }

    @NonNull
    @Override
    public HistoryAdapter.UserCollectionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.history_content_item, parent, false);
        return new UserCollectionHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HistoryAdapter.UserCollectionHolder holder, int position) {
        HistoryVideo video = data[position];
        // The id text and the position tag are read back by the checkbox listener to know which
        // row and id to store in map.
        holder.videoId.setText("" + video.videoId);
        holder.videoId.setTag(position);
        holder.videoName.setText(video.videoName);
        // Series of type or parent type 1 or 3, or collections that
        // StringCheckUtils.isCollectionSplicing accepts, show the collection text as is. Other
        // types wrap it as an episode number: collection "5" gives "第5集" followed by a tab, "已看"
        // and the formatted progress.
        if (video.typeId == 1 || video.typePid == 1 || video.typeId == 3 || video.typePid == 3 || StringCheckUtils.isCollectionSplicing(video.collection)) {

            holder.process.setText(video.collection + "\t已看" + PlayerUtils.stringForTime((int) video.progress));
        } else {
            holder.process.setText("第" + video.collection + "集\t已看" + PlayerUtils.stringForTime((int) video.progress));
        }
        String picUrl = video.vodPic;
        // Falls back to vodPicSlide when vodPic is null or empty.
        if (video.vodPic == null || "".equals(video.vodPic)) {
            picUrl = video.vodPicSlide;
        }
        Glide.with(context).load(picUrl).into(holder.videoImage);
        if (isShow) {
            holder.selectButton.setVisibility(View.VISIBLE);
            // In select-all mode each bound row is checked and recorded. The explicit put covers
            // rows whose box was already checked, where no change event fires.
            if (isAll) {
                holder.selectButton.setChecked(true);
                map.put(position, video.videoId + "");
            } else {
                // The checkbox follows the map without firing the listener. With isClear set,
                // the row is unchecked and the whole map is emptied as well.
                binding = true;
                holder.selectButton.setChecked(!isClear && map.containsKey(position));
                binding = false;
                if (isClear) {
                    map.clear();
                }

            }
        } else {
            // Leaving edit mode unchecks the box outside the binding guard. If it was checked, the
            // listener runs, removes the position from map and calls cancelAll.
            holder.selectButton.setVisibility(View.GONE);
            holder.selectButton.setChecked(false);
        }
    }

    public void setData(HistoryVideo[] data) {
        this.data = data;
    }

    public void setItemCheckListener(CollectionContentItemCheckListener l) {
        this.itemCheckListener = l;
    }

    public void setItemClick(UserCollectionItemClick l) {
        this.itemClick = l;
    }

    public class UserCollectionHolder extends RecyclerView.ViewHolder {
        TextView videoId;
        TextView videoName;
        TextView typeName;
        TextView remarks;
        TextView process;
        ImageView videoImage;
        CheckBox selectButton;

        public UserCollectionHolder(@NonNull View itemView) {
            super(itemView);

            // In edit mode a tap toggles the checkbox, so the change goes through the same
            // listener as a direct check. Otherwise the tapped video goes to itemClick when one is
            // set.
            itemView.findViewById(cn.haorui.sdk.R.id.item).setOnClickListener(v -> {
                if (isShow) {
                    selectButton.setChecked(!selectButton.isChecked());
                } else {
                    if (itemClick != null) {
                        itemClick.getVideo(data[getPosition()]);
                    }
                }
            });
            selectButton = itemView.findViewById(R.id.select_button);
            // The listener reads videoId, which is assigned further down the constructor. This
            // works because the callback runs only after construction.
            selectButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (binding) {
                        return;
                    }
                    int position = (int) videoId.getTag();
                    String id = videoId.getText().toString();
                    // When map reaches data.length entries, every row is checked. For example,
                    // checking the third of three rows triggers selectAll.
                    if (isChecked) {
                        map.put(position, id);
                        if (map.size() == data.length) {
                            if (itemCheckListener != null) {
                                itemCheckListener.selectAll();
                            }
                        }
                    } else {
                        // Any uncheck removes that position and calls cancelAll, even when other
                        // rows stay selected.
                        map.remove(position);
                        if (itemCheckListener != null) {
                            itemCheckListener.cancelAll();
                        }
                    }
                }
            });
            videoId = itemView.findViewById(R.id.video_id);
            videoImage = itemView.findViewById(R.id.video_image);
            videoName = itemView.findViewById(R.id.video_name);
            typeName = itemView.findViewById(R.id.video_type);
            remarks = itemView.findViewById(R.id.video_remarks);
            process = itemView.findViewById(R.id.process);
        }
    }

    /**
     * 在编辑模式时设置是否全选
     */
    public void setAll(boolean isAll) {
        // Only takes effect on rows bound afterwards. It does not touch map by itself.
        this.isAll = isAll;
    }

    /**
     * 设置是否显示选择按钮并重置选择
     */
    public void setShow(boolean show) {
        // Entering or leaving edit mode starts from an empty selection with select-all off.
        this.isShow = show;
        map.clear();
        isAll = false;
    }

    /**
     * 全选侦听
     */
    public interface CollectionContentItemCheckListener {
        /**
         * 选中所有
         */
        void selectAll();

        /**
         * 取消所有
         */
        void cancelAll();
    }

    private CollectionContentItemCheckListener itemCheckListener;

    private UserCollectionItemClick itemClick;

    /**
     * 当非编辑模式时的点击事件侦听
     */
    public interface UserCollectionItemClick {
        void getVideo(HistoryVideo videoItem);
    }

}
