/*
 * Shows watch-history entries in a read-only list for a search screen, with a name that includes
 * the collection and the last watched time. There is no selection state. Tapping an entry stores
 * its videoId in VideoInfo2 and starts PlayVideoActivity with an intent that carries no extras.
 */
package com.welsalio.app.view.ad.adapter.history;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hjmore.wuyu.R;
import com.welsalio.app.utlis.StringCheckUtils;
import com.welsalio.app.utlis.StringUtils;
import com.welsalio.app.utlis.often.VideoInfo2;
import com.welsalio.app.view.activity.video.PlayVideoActivity;
import com.welsalio.app.view.obj.history.HistoryVideo;
import com.welsalio.global.loader.pic.PicLoaderRegistry;
import com.welsalio.videoplayer.util.PlayerUtils;

public class SearchHistoryAdapter extends RecyclerView.Adapter<SearchHistoryAdapter.UserCollectionHolder> {
    private Context context;
    /**
     * Null until setData, in which case getItemCount reports zero.
     */
    private HistoryVideo[] data;

    public SearchHistoryAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return this.data == null ? 0 : data.length;
    }

    @Override
    public void onBindViewHolder(@NonNull SearchHistoryAdapter.UserCollectionHolder holder, int position) {
        HistoryVideo vObj = data[position];
        holder.videoId.setText(vObj.videoId + "");
        holder.videoId.setTag(position);
        // The progress label is the same for every entry; it is cast to int before PlayerUtils
        // formats it.
        holder.process.setText("上次看到：" + PlayerUtils.stringForTime((int) vObj.progress));
        // Series types, or a collection accepted by isCollectionSplicing, show the collection text
        // in parentheses. Otherwise the collection string is wrapped as an episode number. This
        // differs from HistoryAdapter, which numbers episodes by position.
        if (vObj.typeId == 1 || vObj.typePid == 1 || vObj.typeId == 3 || vObj.typePid == 3
                || StringCheckUtils.isCollectionSplicing(vObj.collection)) {
            holder.videoName.setText(vObj.videoName + "（" + vObj.collection + ")");
        } else {
            holder.videoName.setText(vObj.videoName + "（第" + vObj.collection + "集）");
        }

        // StringUtils.isEmpty decides the fallback; an empty vodPic makes the loader use
        // vodPicSlide instead.
        if (!StringUtils.isEmpty(vObj.vodPic)){
            PicLoaderRegistry.getDefaultLoader().load(vObj.vodPic,holder.videoImage);
        }else {
            PicLoaderRegistry.getDefaultLoader().load(vObj.vodPicSlide,holder.videoImage);
        }
    }

    @NonNull
    @Override
    public SearchHistoryAdapter.UserCollectionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.history_new_content_item, parent, false);
        return new SearchHistoryAdapter.UserCollectionHolder(view);
    }



    /**
     * Only replaces the reference; the list changes on screen after the caller notifies the
     * adapter.
     */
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
                // VideoInfo2 must hold the id before startActivity, since PlayVideoActivity
                // receives it from there; getPosition gives the index into data.
                VideoInfo2.setId(data[getPosition()].videoId);
                Intent intent = new Intent(context,PlayVideoActivity.class);
                context.startActivity(intent);
            });
            selectButton = itemView.findViewById(R.id.select_button);
            videoId = itemView.findViewById(R.id.video_id);
            videoImage = itemView.findViewById(R.id.video_image);
            videoName = itemView.findViewById(R.id.video_name);
            typeName = itemView.findViewById(R.id.video_type);
            remarks = itemView.findViewById(R.id.video_remarks);
            process = itemView.findViewById(R.id.process);
        }
    }


}
