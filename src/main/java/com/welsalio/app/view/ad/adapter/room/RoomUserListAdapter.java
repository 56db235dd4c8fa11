/*
 * Lists the users of a room by name. Each row has a remove button and a cede button, shown or
 * hidden depending on whether the viewing user is the room administrator. Both buttons pass the
 * tapped row's user id to one optional listener, calling remove or cedeLandlord. The ids given to
 * the constructor stay fixed for the adapter's life, so every row gets the same button visibility.
 */
package com.welsalio.app.view.ad.adapter.room;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hjmore.wuyu.R;
import com.welsalio.app.api.pojo.user.RoomUser;

import java.util.List;

/**
 * 房间用户列表
 */
public class RoomUserListAdapter extends RecyclerView.Adapter<RoomUserListAdapter.RoomUserListHolder> {
    private Context context;
    private List<RoomUser> data;
    private String administratorId;
    private String userId;
    private RoomUserRemoveButtonClickListener roomUserRemoveButtonClickListener;

    public RoomUserListAdapter(Context context, String userId, String administratorId, List<RoomUser> data) {
        this.userId = userId;
        this.context = context;
        this.administratorId = administratorId;
        this.data = data;
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RoomUserListHolder holder, int position) {
        RoomUser item = data.get(position);
        holder.roomId.setText(item.getUserName());
        // Both branches set visibility explicitly so that a recycled row never keeps the state of
        // the row it showed before. userId must be non-null here, or the call throws.
        if (userId.equals(administratorId)) {
            holder.buttons.setVisibility(View.VISIBLE);
        }else{
            holder.buttons.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public RoomUserListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RoomUserListHolder(LayoutInflater.from(context).inflate(R.layout.room_user_list_item, parent, false));
    }

    /**
     * Holders check this field on each tap, so the listener can be set after rows exist. With no
     * listener set, taps do nothing.
     */
    public void setRoomUserRemoveButtonClickListener(RoomUserRemoveButtonClickListener roomUserRemoveButtonClickListener) {
        this.roomUserRemoveButtonClickListener = roomUserRemoveButtonClickListener;
    }


    public class RoomUserListHolder extends RecyclerView.ViewHolder {


        ImageView icon;
        TextView roomId;
        Button button;
        Button cedeButton;
        LinearLayout buttons;

        public RoomUserListHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);
            roomId = itemView.findViewById(R.id.room_id);
            button = itemView.findViewById(R.id.remove_button);
            buttons = itemView.findViewById(R.id.buttons);
            // The row is looked up by the holder's position at the moment of the tap, so the id
            // matches whatever item the holder is bound to then.
            button.setOnClickListener(v -> {
                if (roomUserRemoveButtonClickListener != null) {
                    roomUserRemoveButtonClickListener.remove(data.get(getPosition()).getUserId());
                }

            });
            cedeButton = itemView.findViewById(R.id.cede_button);
            cedeButton.setOnClickListener(v -> {
                if (roomUserRemoveButtonClickListener != null) {
                    roomUserRemoveButtonClickListener.cedeLandlord(data.get(getPosition()).getUserId());
                }

            });
        }
    }

    public interface RoomUserRemoveButtonClickListener {
        void remove(String userId);

        void cedeLandlord(String userId);
    }
}
