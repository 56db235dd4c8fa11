/*
 * Lists setting entries as a title and a subtitle and offers two separate tap callbacks, one for
 * the whole row and one for the title text. The adapter holds the caller's list by reference, so
 * changes to it appear once the RecyclerView is notified. Both callbacks are looked up at tap time
 * and receive the holder's current position.
 */
package com.welsalio.app.view.ad.adapter.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hjmore.wuyu.R;
import com.welsalio.app.view.activity.user.settings.SettingActivity;

import java.util.List;

public class UserSettingAdapter extends RecyclerView.Adapter<UserSettingAdapter.UserFunctionHolder> {

    private Context context;
    private List<SettingActivity.SettingItem> settingObjList;
    private UserSettingItemClick itemClick;
    /**
     * Called instead of itemClick when the title text itself is tapped.
     */
    private UserSettingItemClick itemTitleOnClick;

    public UserSettingAdapter(Context context, List<SettingActivity.SettingItem> settingObjList) {
        this.context = context;
        this.settingObjList = settingObjList;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return settingObjList == null ? 0 : settingObjList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull UserFunctionHolder holder, int position) {
        SettingActivity.SettingItem settingObj = settingObjList.get(position);
        // Both texts are set on every bind, so a recycled holder never keeps another row's
        // subtitle.
        holder.text.setText(settingObj.title);
        holder.content.setText(settingObj.subtitle);
    }

    @NonNull
    @Override
    public UserFunctionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        return new UserFunctionHolder(layoutInflater.inflate(R.layout.user_setting_item, parent, false));
    }

    public void setItemClick(UserSettingItemClick itemClick) {
        this.itemClick = itemClick;
    }

    public void setItemTitleOnClick(UserSettingItemClick itemTitleOnClick) {
        this.itemTitleOnClick = itemTitleOnClick;
    }

    public class UserFunctionHolder extends RecyclerView.ViewHolder {
        TextView text, content;

        public UserFunctionHolder(@NonNull View itemView) {
            super(itemView);
            itemView.findViewById(R.id.list_item).setOnClickListener(v -> {
                if (itemClick != null) {
                    itemClick.click(getPosition());
                }
            });
            text = itemView.findViewById(R.id.list_item_text);
            // Because the title has its own click listener, a tap on it is handled here and does
            // not also reach the row listener above.
            text.setOnClickListener(v -> {
                if (itemTitleOnClick != null) {
                    itemTitleOnClick.click(getPosition());
                }

            });
            content = itemView.findViewById(R.id.content);
        }
    }

    public interface UserSettingItemClick {
        void click(int position);
    }

}
