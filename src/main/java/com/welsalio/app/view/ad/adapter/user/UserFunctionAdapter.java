/*
 * Shows a list of text-and-icon entries in a RecyclerView, each taken from a StringIntPair, and
 * reports row taps to one optional callback. The list given to the constructor is kept and read on
 * every bind. Each holder looks up the adapter's current listener when tapped, so setItemClick
 * works before or after rows exist.
 */
package com.welsalio.app.view.ad.adapter.user;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hjmore.wuyu.R;
import com.welsalio.app.view.fragment.user.UserFragment;

import java.util.List;

public class UserFunctionAdapter extends RecyclerView.Adapter<UserFunctionAdapter.UserFunctionHolder> {
    private Context context;
    private List<UserFragment.StringIntPair> userFunctionList;
    private UserFunctionItemClick itemClick;

    public UserFunctionAdapter(Context context, List<UserFragment.StringIntPair> list){
        this.context = context;
        this.userFunctionList = list;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before data arrives.
        return userFunctionList == null ? 0 : userFunctionList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull UserFunctionHolder holder, int position) {
        UserFragment.StringIntPair pair = userFunctionList.get(position);
        holder.itemText.setText(pair.text);
        // number is used as a drawable resource id and decoded into a fresh bitmap on every bind.
        holder.itemImage.setImageBitmap(BitmapFactory.decodeResource(context.getResources(),pair.number));
    }

    @NonNull
    @Override
    public UserFunctionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);

        return new UserFunctionHolder(layoutInflater.inflate(R.layout.user_function_item,parent,false));
    }

    public void setItemClick(UserFunctionItemClick itemClick) {
        this.itemClick = itemClick;
    }

    public class UserFunctionHolder extends RecyclerView.ViewHolder {
        ImageView itemImage;
        TextView itemText;
        public UserFunctionHolder(@NonNull View itemView) {
            super(itemView);
            // The listener is read at tap time, not when the holder is built, and getPosition()
            // gives the row this recycled holder shows now.
            itemView.findViewById(R.id.item).setOnClickListener(v -> {
                if (itemClick != null){
                    itemClick.click(getPosition());
                }
            });
            itemImage = itemView.findViewById(R.id.item_image);
            itemText = itemView.findViewById(R.id.item_text);
        }
    }

    public interface UserFunctionItemClick {
        void click(int position);
    }
}
