/*
 * Lists devices described by LelinkServiceInfo entries, numbering them from 1, and passes the
 * tapped device's info to one optional listener. updateInfo supplies the list, and both binding
 * and taps read it by position.
 */
package com.welsalio.app.view.ad.adapter.video;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hjmore.wuyu.R;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.util.List;

public class LocalSeekDeviceAdapter extends RecyclerView.Adapter<LocalSeekDeviceAdapter.SeekDeviceHolder> {
    private Context context;
    private SeekDeviceServiceInfoItemListener infoItemListener;
    private List<LelinkServiceInfo> mInfoList;

    public LocalSeekDeviceAdapter(Context context){
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // Zero rows until updateInfo supplies a list.
        return mInfoList == null ? 0 : mInfoList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull SeekDeviceHolder holder, int position) {
        // Labels are 1-based: position 0 with name X shows "设备1：X".
        holder.deviceName.setText("设备" + (position + 1) + "：" + mInfoList.get(position).getName());
    }

    @NonNull
    @Override
    public SeekDeviceHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        return new SeekDeviceHolder(inflater.inflate(R.layout.local_seek_item,parent,false));
    }

    /**
     * The first list is kept by reference; later calls clear that same list and copy the new
     * entries in, so the first caller's list changes too. Nothing here notifies RecyclerView, so
     * the caller must refresh the view afterwards.
     */
    public void updateInfo(List<LelinkServiceInfo> mInfoList){
        if (this.mInfoList != null){
            this.mInfoList.clear();
            this.mInfoList.addAll(mInfoList);
        }else {
            this.mInfoList = mInfoList;
        }
    }

    public class SeekDeviceHolder extends RecyclerView.ViewHolder {
        TextView deviceName;
        public SeekDeviceHolder(@NonNull View itemView) {
            super(itemView);
            LinearLayout layout = itemView.findViewById(R.id.item);
            layout.setOnClickListener(v -> {
                if (infoItemListener != null){
                    // The listener receives the entry at the holder's current position in
                    // mInfoList.
                    infoItemListener.getServiceInfo(mInfoList.get(getPosition()));
                }
            });
            deviceName = itemView.findViewById(R.id.device_name);
        }
    }
    public void setInfoItemListener(SeekDeviceServiceInfoItemListener infoItemListener){
        this.infoItemListener = infoItemListener;
    }
    public interface SeekDeviceServiceInfoItemListener{
        void getServiceInfo(LelinkServiceInfo info);
    }
}
