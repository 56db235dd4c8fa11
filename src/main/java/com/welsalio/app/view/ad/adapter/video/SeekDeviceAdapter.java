/*
 * Lists discovered cast target devices, each labelled with a one-based number and the device name.
 * updateInfo supplies the devices and does not refresh the view, so the caller triggers the
 * rebind. A tap on a row's item layout passes that row's LelinkServiceInfo to the registered
 * listener.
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

public class SeekDeviceAdapter extends RecyclerView.Adapter<SeekDeviceAdapter.SeekDeviceHolder> {
    private List<LelinkServiceInfo> mInfoList;
    private Context context;
    private SeekDeviceServiceInfoItemListener infoItemListener;


    public SeekDeviceAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // Before the first updateInfo call the list is null, which yields zero rows.
        return mInfoList == null ? 0 : mInfoList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull SeekDeviceHolder holder, int position) {
        // Labels are one-based. For example, position 0 with device name "TV" becomes the fixed
        // prefix followed by 1, the separator and "TV".
        holder.deviceName.setText("设备"+(position + 1)+"："+mInfoList.get(position).getName());
    }

    @NonNull
    @Override
    public SeekDeviceHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.seek_item, parent, false);
        return new SeekDeviceHolder(inflate);
    }

    public void setInfoItemListener(SeekDeviceServiceInfoItemListener infoItemListener) {
        this.infoItemListener = infoItemListener;
    }

    public class SeekDeviceHolder extends RecyclerView.ViewHolder {
        TextView deviceName;

        public SeekDeviceHolder(@NonNull View itemView) {
            super(itemView);
            LinearLayout itemView1 = (LinearLayout) itemView.findViewById(R.id.item);
            // Resolves the device by position at tap time, so a recycled holder reports the device
            // it currently shows.
            itemView1.setOnClickListener(v->{
                if(infoItemListener != null){
                    infoItemListener.getServiceInfo(mInfoList.get(getPosition()));
                }
            });
            this.deviceName = (TextView) itemView.findViewById(R.id.device_name);
        }
    }

    public interface SeekDeviceServiceInfoItemListener {
        void getServiceInfo(LelinkServiceInfo info);
    }

    /**
     * The first call keeps the caller's list by reference. Later calls clear that same list and
     * copy the new devices into it, so the list first handed in is modified by each later update.
     */
    public void updateInfo(List<LelinkServiceInfo> infos) {
        if(this.mInfoList != null){
            this.mInfoList.clear();
            this.mInfoList.addAll(infos);
        }else{
            this.mInfoList = infos;
        }

    }
}
