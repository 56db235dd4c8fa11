/*
 * Binds a list of video comments to RecyclerView rows, showing the author, the text with emoji,
 * the send time, like and dislike counts, a VIP badge and up to three inline replies. setData
 * stores the list and reads the saved user id, and the list then drives getItemCount and every
 * bind. Each kind of tap (context menu, operation button, like, dislike, reply, author name and
 * the reply-count link) is wired once when a holder is built. Each tap goes to its own optional
 * listener, which is read at tap time, so the setters can be called in any order.
 */
package com.welsalio.app.view.ad.adapter.video;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hjmore.wuyu.R;
import com.welsalio.app.api.pojo.video.VideoComment;
import com.welsalio.app.utlis.SharedPrefUtils;
import com.welsalio.app.utlis.often.MiscUtils;
import com.welsalio.app.utlis.user.TimeFormatUtils;
import com.welsalio.app.utlis.user.EmojiUtils;
import com.welsalio.global.colorful.ThemeBuilder;
import com.welsalio.hotfix.tinker.sample.android.util.AppContextHolder;

import es.dmoral.toasty.Toasty;
import io.github.rockerhieu.emojicon.EmojiconTextView;

import java.util.List;

public class CommentContentAdapter extends RecyclerView.Adapter<CommentContentAdapter.CommentContentHolder> {
    private Context context;
    private List<VideoComment.VideCommentData> data;
    private MoreCommentButtonClickListener moreCommentButtonClickListener;
    private CommentOperationButtonClickListener operationButtonClickListener;
    private ReplyButtonClickListener replyButtonClickListener;
    private CommentUpAndDownListener upAndDownListener;
    private UserNameOnClickListener userNameOnClickListener;
    /**
     * The "user_id" preference read in setData, or 0 when it is absent.
     */
    private int id;
    /**
     * Colors the author name in each reply line and the reply-count link; parsed once and shared
     * by all instances.
     */
    private static final int USER_NAME_COLOR = Color.parseColor("#1996c8");

    /**
     * Called from the reply-count link, which appears only when a comment has more than three
     * replies.
     */
    public interface MoreCommentButtonClickListener {
        void click(VideoComment.VideCommentData item, int position);
    }

    public interface CommentOperationButtonClickListener {
        void click(VideoComment.VideCommentData item, int position);
    }

    public interface ReplyButtonClickListener {
        void reply(VideoComment.VideCommentData item, int position);
    }

    /**
     * Both callbacks also receive the tapped icon view alongside the comment and its index.
     */
    public interface CommentUpAndDownListener {
        void up(VideoComment.VideCommentData video, ImageView icon, int position);

        void down(VideoComment.VideCommentData video, ImageView icon, int position);

    }

    /**
     * Receives the author name as displayed, which is the placeholder text when the comment's name
     * was empty.
     */
    public interface UserNameOnClickListener {
        void click(String userName);
    }

    public CommentContentAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // data stays null until setData is called, so the list shows nothing until then.
        return data == null ? 0 : data.size();
    }

    @Override
    public void onBindViewHolder(@NonNull CommentContentHolder holder, int position) {
        VideoComment.VideCommentData item = data.get(position);
        if (item != null) {

            if (!"".equals(item.comment_name)) {

                holder.userName.setText(item.comment_name);
            } else {

                holder.userName.setText("空名称用户");
            }
            //判断，有值，设置有值
            if (!"".equals(item.comment_content)) {
                //转换表情
                holder.commentContent.setText(EmojiUtils.getEmoji(context,item.comment_content));
            } else {
                // Clearing the text matters because holders are recycled and would otherwise keep
                // an earlier row's comment.
                holder.commentContent.setText("");
            }
            //添加回复

            holder.addReply(item);
            // 初始化发送时间
            long time = 1000L * item.comment_time;
            // comment_time is scaled by 1000L, treating it as seconds: 1,700,000,000 becomes
            // 1,700,000,000,000 as a long, without int overflow.
            holder.sendTime.setText(TimeFormatUtils.getString(time));
            // Likes and dislikes, lit when they are the user's.
            holder.give.setText(String.valueOf(item.comment_up));
            holder.step.setText(String.valueOf(item.comment_down));
            holder.giveIcon.setSelected(item.is_up == 1);
            holder.stepIcon.setSelected(item.is_down == 1);
            // Both branches set visibility, so a recycled holder does not keep the badge from a
            // VIP row.
            if (item.is_vip == 1) {
                holder.vipIcon.setVisibility(View.VISIBLE);
            } else {
                holder.vipIcon.setVisibility(View.GONE);
            }

        }
        //显示回复
        holder.replyButtonLayout.setVisibility(View.VISIBLE);
    }

    @NonNull
    @Override
    public CommentContentHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(context);
        return new CommentContentHolder(inflater.inflate(R.layout.comment_content_item, parent, false));
    }

    /**
     * Stores the list by reference without notifying RecyclerView, so the caller must refresh the
     * view afterwards; id is read again from shared preferences on each call.
     */
    public void setData(List<VideoComment.VideCommentData> data) {
        this.data = data;
        id = SharedPrefUtils.getInt("user_id", 0, AppContextHolder.application);
    }

    /**
     * Finds every view once and attaches all tap handlers at construction; addReply rebuilds the
     * reply area on each bind.
     */
    public class CommentContentHolder extends RecyclerView.ViewHolder {
        ImageView operationButton, giveIcon, vipIcon, stepIcon;
        LinearLayout replyButtonLayout, replyLayout;
        ImageView userImage;
        TextView userName, sendTime;
        EmojiconTextView commentContent;
        TextView give, step;

        public CommentContentHolder(@NonNull View itemView) {
            super(itemView);

            // Opening the context menu on a row, usually by long-press, copies the displayed
            // comment text to the clipboard and shows a toast instead of adding menu items.
            itemView.findViewById(R.id.item).setOnCreateContextMenuListener((m, v1, menuInfo) -> {
                MiscUtils.setClipboard(context, commentContent.getText().toString());
                Toasty.info(context, "以为您复制该评论").show();
            });
            operationButton = itemView.findViewById(R.id.operation_button);
            /*操作按钮*/
            operationButton.setOnClickListener(v -> {
                if (operationButtonClickListener != null) {
                    int position = getPosition() - 1;
                    operationButtonClickListener.click(data.get(position), position);
                }
            });

            giveIcon = itemView.findViewById(R.id.give_icon);
            vipIcon = itemView.findViewById(R.id.vip_icon);
            stepIcon = itemView.findViewById(R.id.step_icon);
            // Like and dislike taps go to upAndDownListener with the row's comment, as the other
            // buttons do.
            giveIcon.setOnClickListener(v -> {
                if (upAndDownListener != null) {
                    upAndDownListener.up(data.get(getPosition() - 1), giveIcon, getPosition() - 1);
                }
            });
            stepIcon.setOnClickListener(v -> {
                if (upAndDownListener != null) {
                    upAndDownListener.down(data.get(getPosition() - 1), stepIcon, getPosition() - 1);
                }
            });
            //回复
            replyButtonLayout = itemView.findViewById(R.id.reply_button_layout);
            replyButtonLayout.setOnClickListener(v -> {
                if (replyButtonClickListener != null) {
                    replyButtonClickListener.reply(data.get(getPosition() - 1), getPosition() - 1);
                }
            });
            replyLayout = itemView.findViewById(R.id.reply_layout);
            userImage = itemView.findViewById(R.id.user_image_icon);
            userName = itemView.findViewById(R.id.user_name);
            sendTime = itemView.findViewById(R.id.send_time);
            commentContent = itemView.findViewById(R.id.comment_content);
            //点赞数量
            give = itemView.findViewById(R.id.give);
            step = itemView.findViewById(R.id.step);
            userName.setOnClickListener(v -> {
                if (userNameOnClickListener != null) {
                    userNameOnClickListener.click(userName.getText().toString());
                }
            });

        }

        /*添加回复*/
        private void addReply(VideoComment.VideCommentData item) {
            // Rebuilds the reply area from item.replys on each bind: it is hidden when there are
            // none, otherwise it holds up to three reply lines plus an optional count link.
            List<VideoComment.VideCommentData> replys = item.replys;
            // An empty list only hides the layout; old child views stay but are not seen, and the
            // next non-empty bind clears them.
            if (replys == null || replys.size() == 0) {
                replyLayout.setVisibility(View.GONE);
                return;
            }
            // Caps the inline replies at three: 5 replies give s = 3, and 2 replies give s = 2.
            int s = replys.size() > 3 ? 3 : replys.size();
            // Clearing first is required because a recycled holder would otherwise stack the
            // previous row's replies under this one's.
            replyLayout.removeAllViews();
            replyLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < s; i++) {
                VideoComment.VideCommentData r = replys.get(i);
                TextView view = new EmojiconTextView(replyLayout.getContext());
                LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                p.topMargin = 15;
                p.bottomMargin = 15;
                view.setLayoutParams(p);
                SpannableString ss = new SpannableString(r.comment_name + "：" + EmojiUtils.getEmoji(context, r.comment_content));
                ForegroundColorSpan span = new ForegroundColorSpan(USER_NAME_COLOR);
                // The color span covers only indices 0 up to the name's length, so for a
                // 4-character name just those 4 characters are colored, and the colon and content
                // keep the theme text color set below.
                ss.setSpan(span, 0, r.comment_name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                view.setText(ss);
                // The theme's default text color is looked up for each line, so reply text follows
                // the current theme.
                view.setTextColor(ThemeBuilder.getThemeStyle(R.attr.default_text_color).data);
                replyLayout.addView(view);

            }
            // The link depends on comment_reply, the total count, not on replys.size(): a total of
            // 12 with 3 loaded replies shows "共12条回复 >".
            if (item.comment_reply > 3) {
                TextView view = new TextView(replyLayout.getContext());
                LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                p.topMargin = 15;
                p.bottomMargin = 15;
                view.setLayoutParams(p);
                view.setTextColor(USER_NAME_COLOR);
                view.setText("共" + item.comment_reply + "条回复 >");
                replyLayout.addView(view);
                view.setOnClickListener(v -> {
                    if (moreCommentButtonClickListener != null) {
                        moreCommentButtonClickListener.click(data.get(getPosition() - 1), getPosition() - 1);
                    }
                });
            }

        }
    }

    public void setMoreCommentButtonClickListener(MoreCommentButtonClickListener moreCommentButtonClickListener) {
        this.moreCommentButtonClickListener = moreCommentButtonClickListener;
    }

    public void setOperationButtonClickListener(CommentOperationButtonClickListener operationButtonClickListener) {
        this.operationButtonClickListener = operationButtonClickListener;
    }

    public void setReplyButtonClickListener(ReplyButtonClickListener replyButtonClickListener) {
        this.replyButtonClickListener = replyButtonClickListener;
    }

    public void setUpAndDownListener(CommentUpAndDownListener upAndDownListener) {
        this.upAndDownListener = upAndDownListener;
    }

    public void setUserNameOnClickListener(UserNameOnClickListener userNameOnClickListener) {
        this.userNameOnClickListener = userNameOnClickListener;
    }
}
