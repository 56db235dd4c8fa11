/*
 * Lists video comments with author name, emoji-converted text, send time and up/down counts. The
 * comment list is handed in through setData, which also records the current date-time string and
 * the stored "user_id" preference. Each holder wires a context-menu hook that copies the comment
 * text, an operation button, and up/down areas. Those controls map the adapter position back to a
 * data index and pass the comment, index and, for voting, the icon view to the listeners set
 * through the two setters. The listeners are read when a tap happens, so they may be set at any
 * point before the user interacts.
 */
package com.welsalio.app.view.ad.adapter.video.collection;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hjmore.wuyu.R;
import com.welsalio.app.api.pojo.video.VideoComment;
import com.welsalio.app.utlis.SharedPrefUtils;
import com.welsalio.app.utlis.often.MiscUtils;
import com.welsalio.app.utlis.user.TimeFormatUtils;
import com.welsalio.app.utlis.user.EmojiUtils;
import com.welsalio.hotfix.tinker.sample.android.util.AppContextHolder;

import io.github.rockerhieu.emojicon.EmojiconTextView;

import java.util.List;

public class DetailsCommentContentAdapter extends RecyclerView.Adapter<DetailsCommentContentAdapter.CommentContentHolder> {
    /**
     * Held by reference and read directly by binding and by the click handlers. Null means zero
     * rows.
     */
    private List<VideoComment.VideCommentData> data;
    private Context context;
    private String dateTime;
    private int id;
    private CommentOperationButtonClickListener operationButtonClickListener;
    private CommentUpAndDownListener upAndDownListener;
    /**
     * Parsed once when the class loads and shared by all instances.
     */
    private static final int USER_NAME_COLOR = Color.parseColor("#1996c8");


    public DetailsCommentContentAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {

        return data == null ? 0 : data.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull CommentContentHolder holder, int position) {
        VideoComment.VideCommentData videCommentData = data.get(position);
        // A null entry leaves the holder showing whatever it was last bound to.
        if (videCommentData != null) {
            // Non-empty names and contents overwrite the views; an empty value clears the
            // recycled holder's old text.
            if (!"".equals(videCommentData.comment_name)) {
                holder.userName.setText(videCommentData.comment_name);
            } else {
                holder.userName.setText("");
            }

            if (!"".equals(videCommentData.comment_content)) {
                // The raw text goes through EmojiUtils.getEmoji with this context before it is
                // shown in the EmojiconTextView.
                String content = EmojiUtils.getEmoji(context, videCommentData.comment_content);
                holder.commentContent.setText(content);
            } else {
                holder.commentContent.setText("");
            }

            // comment_time is multiplied by 1000 before formatting, so a stored 90 becomes 90000.
            // The long literal keeps the product in long arithmetic.
            long time = videCommentData.comment_time * 1000L;
            holder.sendTime.setText(TimeFormatUtils.getString(time));
            holder.give.setText(String.valueOf(videCommentData.comment_up));
            holder.step.setText(String.valueOf(videCommentData.comment_down));
            // The icons' selected state mirrors the flags. Only the value 1 selects an icon, and
            // any other value clears it.
            holder.giveIcon.setSelected(videCommentData.is_up == 1);
            holder.stepIcon.setSelected(videCommentData.is_down == 1);
        }
    }

    @NonNull
    @Override
    public CommentContentHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new CommentContentHolder(LayoutInflater.from(context).inflate(R.layout.details_comment_content_item, parent, false));
    }

    /**
     * Swaps the list reference without notifying the RecyclerView, so the caller decides when to
     * refresh. The "user_id" lookup falls back to 0 when the preference is absent.
     */
    public void setData(List<VideoComment.VideCommentData> data) {
        this.data = data;
        dateTime = TimeFormatUtils.getDateTime();
        id = SharedPrefUtils.getInt("user_id", 0, AppContextHolder.context);
    }

    public class CommentContentHolder extends RecyclerView.ViewHolder {
        TextView userName, sendTime, give, step;
        ImageView userImage, operationButton, giveIcon, stepIcon;
        EmojiconTextView commentContent;

        public CommentContentHolder(@NonNull View itemView) {
            super(itemView);

            View view = itemView.findViewById(R.id.item);
            // Nothing is added to the menu here. Building the context menu on long press copies
            // the displayed comment text to the clipboard and shows an info toast.
            view.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {
                @Override
                public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
                    MiscUtils.setClipboard(context, commentContent.getText().toString());
                    es.dmoral.toasty.Toasty.info(context, "以为您复制该评论").show();

                }
            });
            operationButton = itemView.findViewById(R.id.operation_button);
            // adapter positions are offset by 2 relative to the data list
            operationButton.setOnClickListener(v -> {
                if (operationButtonClickListener != null) {
                    // Example: adapter position 5 gives data index 3. Positions 0 and 1 would go
                    // negative and are clamped to index 0.
                    int i = getPosition() - 2;
                    i = i < 0 ? 0 : i;
                    operationButtonClickListener.click(data.get(i), i);
                }
            });
            itemView.findViewById(R.id.give_layout).setOnClickListener(v -> {

                int i = getPosition() - 2;
                i = i < 0 ? 0 : i;

                if (upAndDownListener != null) {
                    upAndDownListener.up(data.get(i), giveIcon, i);
                }
            });

            // Uses the same position-to-index mapping as the up handler and passes stepIcon so the
            // listener can update that icon.
            itemView.findViewById(R.id.step_layout).setOnClickListener(v -> {
                int i = getPosition() - 2;
                i = i < 0 ? 0 : i;
                upAndDownListener.down(data.get(i), stepIcon, i);
            });

            // These views are looked up after the click lambdas are registered. That works because
            // the lambdas read the holder fields only when a tap happens.
            giveIcon = itemView.findViewById(R.id.give_icon);
            stepIcon = itemView.findViewById(R.id.step_icon);
            userImage = itemView.findViewById(R.id.user_image_icon);
            userName = itemView.findViewById(R.id.user_name);
            sendTime = itemView.findViewById(R.id.send_time);
            commentContent = itemView.findViewById(R.id.comment_content);
            give = itemView.findViewById(R.id.give);
            step = itemView.findViewById(R.id.step);

        }
    }

    public void setOperationButtonClickListener(CommentOperationButtonClickListener operationButtonClickListener) {

        this.operationButtonClickListener = operationButtonClickListener;
    }

    public void setUpAndDownListener(CommentUpAndDownListener upAndDownListener) {
        this.upAndDownListener = upAndDownListener;
    }

    public interface CommentOperationButtonClickListener {
        void click(VideoComment.VideCommentData vcd, int index);
    }

    public interface CommentUpAndDownListener {
        void up(VideoComment.VideCommentData data, ImageView button, int index);

        void down(VideoComment.VideCommentData data, ImageView button, int index);

    }


}
