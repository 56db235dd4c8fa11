/*
 * Lists watch-history videos with a delete mode in which each row shows a checkbox. The selection
 * lives in map, keyed by adapter position, with the video id text as value. Binding sets each box
 * from map, or checks it when isAll is set. The checkbox listener writes changes back into map and
 * tells the HistoryContentItemCheckListener when every row is checked or one is unchecked.
 * getSelectId reads the selection back. setShow changes mode and resets the selection, but nothing
 * here notifies the RecyclerView. A row click toggles the box in delete mode and otherwise passes
 * the HistoryVideo to the video listener.
 */
package com.welsalio.app.view.ad.adapter.index.history;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.hjmore.wuyu.R;
import com.welsalio.app.view.obj.history.HistoryVideo;
import com.welsalio.videoplayer.util.PlayerUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class HistoryContentAdapter extends RecyclerView.Adapter<HistoryContentAdapter.HistoryContentHolder> {
    /**
     * While set in delete mode without isAll, each bind empties map before setting that row's box.
     */
    public boolean isClear = false;
    public Map<Integer, String> map;
    //当前是否为删除模式
    private boolean isShow = false;
    //是否全选中
    private boolean isAll = false;
    //数据
    private HistoryVideo[] data;
    //点击事件
    private HistoryVideoItemListener videoItemListener;
    //任何一个部分被选中的监听
    private HistorySelectItemListener selectItemListener;
    //CheckBox监听
    private HistoryContentItemCheckListener itemCheckListener;
    private Context context;
    /**
     * Each created holder appends its checkbox, so indexes follow creation order rather than
     * adapter positions.
     */
    public List<CheckBox> historyContentHolderList = new ArrayList<>();

    public HistoryContentAdapter(Context context, HistoryVideo[] data) {
        this.context = context;
        this.data = data;
        map = new HashMap<>();
    }

    public void setVideoItemListener(HistoryVideoItemListener l) {
        this.videoItemListener = l;


    }

    public void setSelectItemListener(HistorySelectItemListener l) {
        this.selectItemListener = l;
    }

    public void setItemCheckListener(HistoryContentItemCheckListener l) {
        this.itemCheckListener = l;

    }

    public void setAll(boolean all) {
        isAll = all;
    }

    private String[] getSelectIdAll() {

        // Takes the id of every entry in data, not only the rows that have been bound.
        String[] data = new String[this.data.length];
        for (int i = 0; i < this.data.length; i++) {
            data[i] = String.valueOf(this.data[i].videoId);
        }
        return data;
    }

    @Override
    public int getItemCount() {
        return this.data == null ? 0 : this.data.length;
    }

    /**
     * 当前选中了多少数量的数据
     *
     * @return 返回已经选中的数量
     */
    public int getSelectCount() {
        // Counts only map entries. Under isAll, entries are added as rows bind, so rows not yet
        // shown are missing.
        return map.size();
    }

    public void setShow(boolean show) {
        isShow = show;
        // Leaving or entering delete mode always starts with nothing selected.
        map.clear();
        isAll = false;
    }


    public String[] getSelectId() {

        if (isAll) {
            return getSelectIdAll();
        }

        // HashMap iteration order is unspecified, so ids do not come back in position order.
        String[] data = new String[map.size()];
        Iterator<Map.Entry<Integer, String>> it = map.entrySet().iterator();
        int index = 0;
        while (it.hasNext()) {
            Map.Entry<Integer, String> entry = it.next();
            data[index] = entry.getValue();
            index++;
        }
        return data;
    }

    public void setData(HistoryVideo[] data) {
        // Replaces the array only; map keys still refer to positions in the previous data.
        this.data = data;

    }


    @NonNull
    @Override
    public HistoryContentHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new HistoryContentHolder(LayoutInflater.from(context).inflate(R.layout.history_content_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull HistoryContentHolder holder, int position) {

        HistoryVideo item = data[position];

        holder.videoId.setText(item.videoId + "");
        // The tag and the id text are set before setChecked below, so a listener fired by it reads
        // this row's position and id.
        holder.videoId.setTag(position);
        // The progress is cast to int and formatted by PlayerUtils.stringForTime.
        holder.process.setText("上次看到：" + PlayerUtils.stringForTime((int) item.progress));

        // Type 1 or 3 shows the collection text in parentheses as is; other types wrap it as an
        // episode. Collection 5 gives "Name（第5集）".
        if (item.typeId == 1 || item.typePid == 1 || item.typeId == 3 || item.typePid == 3) {
            holder.videoName.setText(item.videoName + "（" + item.collection + ")");
        } else {
            holder.videoName.setText(item.videoName + "（第" + item.collection + "集）");
        }

        final String imgUrl;
        // vodPicSlide is preferred, and vodPic is used only when vodPicSlide is exactly empty.
        if ("".equals(item.vodPicSlide)) {
            imgUrl = item.vodPic;
        } else {
            imgUrl = item.vodPicSlide;
        }
        //加载视频图片
        Glide.with(context)
                .load(imgUrl)

                .into(holder.videoImage);

        if (isShow) {
            holder.selectButton.setVisibility(View.VISIBLE);
            if (isAll) {
                // Checking fires the listener only when the state changes. That listener also puts
                // the entry and may call selectAll.
                holder.selectButton.setChecked(true);
                map.put(position, item.videoId + "");

            } else {
                if (isClear) {
                    map.clear();
                }
                // The box follows map for this row's position, so a recycled holder neither
                // carries another row's check nor drops one.
                holder.selectButton.setChecked(map.containsKey(position));

            }

        } else {
            holder.selectButton.setVisibility(View.GONE);
            // Unchecking a box that was checked fires the listener, which removes the position and
            // calls cancelAll.
            holder.selectButton.setChecked(false);
        }
    }

    public void select(int position, boolean check) {
        // Changes the selected state, not the checked state, setting it to the opposite of check.
        historyContentHolderList.get(position).setSelected(!check);
    }

    public class HistoryContentHolder extends RecyclerView.ViewHolder {

        TextView videoName;
        TextView videoId;
        ImageView videoImage;
        TextView process;
        CheckBox selectButton;


        public HistoryContentHolder(View itemView) {
            super(itemView);


            RelativeLayout item = itemView.findViewById(R.id.item);

            item.setOnClickListener((View v) -> {
                //处理点击事件
                onItemClick(v);

            });
            selectButton = itemView.findViewById(R.id.select_button);


            // Registers the checkbox of every new holder in historyContentHolderList.
            historyContentHolderList.add(selectButton);

            selectButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The position comes from the tag set during binding, not from the holder's
                    // adapter position.
                    int position = (int) videoId.getTag();
                    String id = videoId.getText().toString();
                    if (isChecked) {
                        map.put(position, id);

                        // With 3 videos, checking the third row makes the map size 3 and triggers
                        // selectAll.
                        if (map.size() == data.length) {
                            //判断是否全部选中了，若全选中就通知上级
                            if (itemCheckListener != null) {
                                itemCheckListener.selectAll();
                            }

                        }


                    } else {

                        map.remove(position);
                        //通知上级有任何一个部分被取消了选中状态

                        if (itemCheckListener != null) {
                            // Fires on every uncheck, even when not all rows were checked before.
                            itemCheckListener.cancelAll();
                        }
                    }

                    Log.i("map个数：", map.size() + "");

                }


            });


            // Assigned after the listener is attached; the listener only reads videoId when it
            // fires, which is after construction.
            videoId = itemView.findViewById(R.id.video_id);
            videoName = itemView.findViewById(R.id.video_name);
            process = itemView.findViewById(R.id.process);
            videoImage = itemView.findViewById(R.id.video_image);
        }


        private void onItemClick(View v) {

            if (isShow) {
                // Toggling goes through the checkbox listener, so map and the callbacks stay in
                // step with taps.
                selectButton.setChecked(!selectButton.isChecked());

            } else {
                if (videoItemListener != null) {
                    // Looks up the item in data by the holder's current position.
                    videoItemListener.getHistoryVideo(data[getPosition()]);

                }
            }
        }
    }

    public interface HistoryVideoItemListener {
        void getHistoryVideo(HistoryVideo data);
    }

    public interface HistorySelectItemListener {
        void getHistorySelectPosition();
    }

    /**
     * selectAll fires when map holds as many entries as data has items; cancelAll fires on any
     * uncheck.
     */
    public interface HistoryContentItemCheckListener {

        void selectAll();

        void cancelAll();
    }

}
