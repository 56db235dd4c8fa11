/*
 * Draws a chat in a RecyclerView, building every message from one row layout as a left bubble, a
 * right bubble or a centred tip. A message holds either text or an image loaded from a source
 * string. Sender names are coloured by color, one colour for the administrator and another for
 * everyone else. When the viewing user is the administrator, long-pressing a left bubble opens a
 * menu entry and records that message's sender in selectUserId, which is read through
 * getSelectUserId. Taps on sent images go to an optional SelectImageView.
 */
package com.welsalio.app.view.ad.adapter.room;

import android.content.Context;
import android.graphics.Color;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.hjmore.wuyu.R;
import com.welsalio.app.api.pojo.video.Message;
import com.welsalio.app.utlis.user.EmojiUtils;

import java.util.List;

/**
 * 聊天列表
 */
public class UserChatListAdapter extends RecyclerView.Adapter<UserChatListAdapter.UserChatListHolder> {
    private Context context;
    private SelectImageView selectImageView;
    private List<Message> data;
    private String selectUserId;
    private String administratorId;
    private String userId;
    /**
     * groupColor marks names on messages from the administrator id, and userColor marks names on
     * everyone else's.
     */
    private int groupColor = Color.RED;
    private int userColor = Color.parseColor("#03A9F4");

    public UserChatListAdapter(Context context, String administratorId, String userId, List<Message> data) {
        this.context = context;
        this.administratorId = administratorId;
        this.userId = userId;
        this.data = data;
    }

    /**
     * This compares against the sender's id passed in, not the userId field, because the parameter
     * shadows the field. administratorId must be non-null.
     */
    private void color(TextView id, String userId) {
        if (administratorId.equals(userId)) {
            id.setTextColor(groupColor);
        } else {
            id.setTextColor(userColor);
        }
    }

    /**
     * This only appends to the backing list and sends no adapter notification itself.
     */
    public void addMes(Message mes) {
        data.add(mes);

    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public String getSelectUserId() {
        return selectUserId;
    }


    /**
     * Unlike getItemCount, this reads data.size() directly, so a null list throws here.
     */
    public int getSize() {
        return data.size();
    }

    @Override
    public void onBindViewHolder(@NonNull UserChatListHolder holder, int position) {
        Message message = data.get(position);
        message.message = EmojiUtils.getEmoji(context, message.message);
        // Type 0 is text and type 1 is an image whose source string is in message. own picks the
        // layout: 0 gives the left bubble, 1 the right bubble, and for text 2 or any other value
        // gives a centred tip.
        if (message.type == 0) {
            switch (message.own) {
                case 0:
                    // Each case hides every part it does not use, because holders are recycled and
                    // may still show a bubble, tip or image from an earlier message.
                    holder.left.setVisibility(View.VISIBLE);
                    holder.leftText.setText(message.message);
                    holder.leftText.setVisibility(View.VISIBLE);
                    holder.leftId.setText(message.name);
                    color(holder.leftId, message.userId);
                    holder.right.setVisibility(View.GONE);
                    holder.tips.setVisibility(View.GONE);
                    holder.sendLeftImage.setVisibility(View.GONE);
                    break;
                case 1:
                    holder.right.setVisibility(View.VISIBLE);
                    holder.rightText.setText(message.message);
                    holder.rightText.setVisibility(View.VISIBLE);
                    holder.rightId.setText(message.name);
                    color(holder.rightId, message.userId);
                    holder.left.setVisibility(View.GONE);
                    holder.tips.setVisibility(View.GONE);
                    holder.sendRightImage.setVisibility(View.GONE);
                    break;
                case 2:
                default:
                    holder.tips.setVisibility(View.VISIBLE);
                    holder.tips.setText(message.message);
                    holder.left.setVisibility(View.GONE);
                    holder.right.setVisibility(View.GONE);
                    holder.sendLeftImage.setVisibility(View.GONE);
                    holder.sendRightImage.setVisibility(View.GONE);
            }
        } else if (message.type == 1) {
            switch (message.own) {
                case 0:
                    holder.left.setVisibility(View.VISIBLE);
                    holder.leftText.setVisibility(View.GONE);
                    holder.sendLeftImage.setVisibility(View.VISIBLE);
                    // The image's tag is set to the source string, so the ImageView handed to
                    // selectImg carries it.
                    holder.sendLeftImage.setTag(message.message);
                    color(holder.leftId, message.userId);
                    holder.leftId.setText(message.name);
                    // Glide loads into the view using the adapter's context. A recycled view gets
                    // the new request in place of the earlier one.
                    Glide.with(context).load(message.message).into(holder.sendLeftImage);
                    holder.tips.setVisibility(View.GONE);
                    holder.sendLeftImage.setTag(message.message);
                    holder.right.setVisibility(View.GONE);
                    break;
                case 1:
                    holder.rightId.setText(message.name);
                    color(holder.rightId, message.userId);
                    holder.right.setVisibility(View.VISIBLE);
                    holder.rightText.setVisibility(View.GONE);
                    holder.sendRightImage.setVisibility(View.VISIBLE);
                    holder.sendRightImage.setTag(message.message);
                    Glide.with(context).load(message.message).into(holder.sendRightImage);
                    holder.tips.setVisibility(View.GONE);
                    holder.sendRightImage.setTag(message.message);
                    holder.left.setVisibility(View.GONE);
                    break;
            }
        }
    }

    @NonNull
    @Override
    public UserChatListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new UserChatListHolder(LayoutInflater.from(context).inflate(R.layout.user_chat_item, parent, false));
    }

    /**
     * This changes name colours on later binds. The context-menu check in holders that already
     * exist is not run again.
     */
    public void setAdministratorId(String administratorId) {
        this.administratorId = administratorId;
    }


    /**
     * This replaces the list reference without notifying the RecyclerView. addMes and getSize then
     * work on the new list.
     */
    public void setData(List<Message> data) {
        this.data = data;
    }

    public void setSelectImageView(SelectImageView selectImageView) {
        this.selectImageView = selectImageView;
    }

    public class UserChatListHolder extends RecyclerView.ViewHolder {
        ImageView leftUserImg;
        LinearLayout left;
        TextView leftText;
        TextView tips;
        LinearLayout right;
        ImageView rightUserImg;
        TextView rightText;
        TextView leftId;
        TextView rightId;
        ImageView sendRightImage;
        ImageView sendLeftImage;
        private String url;

        public UserChatListHolder(View itemView) {
            super(itemView);
            left = itemView.findViewById(R.id.left_user);
            right = itemView.findViewById(R.id.right_user);
            leftUserImg = itemView.findViewById(R.id.left_user_image);
            rightUserImg = itemView.findViewById(R.id.right_user_image);
            leftText = itemView.findViewById(R.id.left_user_text);
            rightText = itemView.findViewById(R.id.right_user_text);
            tips = itemView.findViewById(R.id.tips);
            leftId = itemView.findViewById(R.id.left_id);
            rightId = itemView.findViewById(R.id.right_id);


            sendLeftImage = itemView.findViewById(R.id.left_user_send_image);
            sendRightImage = itemView.findViewById(R.id.right_user_send_image);
            // These listeners are attached once per holder and check selectImageView at tap time,
            // so it can be set after rows exist.
            sendRightImage.setOnClickListener(v -> {
                if (selectImageView!=null){
                    selectImageView.selectImg(sendRightImage);
                }
            });
            sendLeftImage.setOnClickListener(v -> {
                if (selectImageView!=null){
                    selectImageView.selectImg(sendLeftImage);
                }
            });
            // This is checked once, when the holder is created. Only holders built while the
            // viewer is the administrator get the context menu, and only on the left bubble.
            if (administratorId.equals(userId)) {
                left.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {
                    @Override
                    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
                        menu.add("移除用户");
                        // The sender is recorded when the menu is built, using the holder's
                        // current position. getSelectUserId therefore returns the user of the last
                        // row whose menu was opened.
                        selectUserId = data.get(getPosition()).userId;
                    }
                });
            }
        }
    }

    public interface SelectImageView {
        void selectImg(ImageView imageView);
    }
}
