/*
 * Builds and drives a slide-in comment panel for one video inside ShortVideoActivity. The
 * constructor inflates the layout and wires the listeners through initView. show() attaches the
 * panel to the activity's comment container and loads the first page once, and hide() animates it
 * away. Top-level comments are paged into an XRecyclerView by loadComments, which replaces the
 * list on page 1 and appends on later pages. The nested CommentAdapter binds each comment and
 * fetches its replies on demand into inflated child views, caching them by position so a rebind
 * can restore them; sending, replying, liking and deleting all go through UserNetWorkService, with
 * replyToId deciding whether a send is a reply.
 */
package com.welsalio.short_video.componets;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.hjmore.wuyu.R;
import com.jcodecraeer.xrecyclerview.LoadingMoreFooter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.welsalio.app.adapter.BaseAdapter;
import com.welsalio.app.api.callback.ResultCallback;
import com.welsalio.app.api.core.RetrofitClientFactory;
import com.welsalio.app.api.interfaces.UserNetWorkService;
import com.welsalio.app.api.pojo.video.CommentNumberValue;
import com.welsalio.app.api.pojo.video.VideoComment;
import com.welsalio.app.api.pojo.video.VideoInformation;
import com.welsalio.app.utlis.AppUtils;
import com.welsalio.app.utlis.user.TimeFormatUtils;
import com.welsalio.app.utlis.user.EmojiUtils;
import com.welsalio.app.view.custom.KeyboardChangeListener;
import com.welsalio.short_video.ShortVideoActivity;
import com.welsalio.short_video.utils.CommentCountFormatter;

import es.dmoral.toasty.Toasty;
import io.github.rockerhieu.emojicon.EmojiconEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * Not a View itself: it owns an inflated rootView and moves it in and out of the activity's
 * comment_container, so callers interact through show(), hide() and the public fields.
 */
public class ShortCommentView {
    /**
     * Size of the comment list after the last load; a later page uses it as the start of
     * notifyItemRangeInserted so only the new rows are announced.
     */
    private int previousCount;
    /**
     * Size of the comment list after the latest successful load, compared with previousCount to
     * get the number of inserted rows.
     */
    private int itemCount;
    private void onVisibilityChanged(boolean visible) {

    }

    /**
     * Set to false after the first show() triggers loadComments, so reopening the panel keeps the
     * already loaded list instead of fetching again.
     */
    private boolean firstLoad = true;
    /**
     * Sort key sent with every top-level page request; it is never changed here, so the list is
     * always requested in this order.
     */
    private String sortType = "comment_up";
    public boolean visible = false;
    /**
     * True while the emoji panel is meant to be up; the keyboard-hide callback checks it so that
     * closing the keyboard to show emojis does not also drop the input bar back to the bottom.
     */
    public boolean emojiShowing = false;
    private int page = 1;
    /**
     * Zero means the next send is a top-level comment. A non-zero value is the id of the comment
     * being replied to. `loadComments` always passes 0 in the parent-id position that
     * `requestSubComment` fills with `item.comment_id`.
     */
    private int replyToId = 0;
    private View rootView;
    private XRecyclerView commentList;
    private CommentAdapter adapter;
    private List<VideoComment.VideCommentData> comments;
    private LinearLayout commentLayout;
    public EmojiconEditText commentInput;
    private ShortVideoActivity activity;
    private UserNetWorkService userService;
    private VideoInformation videoInfo;
    private OnCommentStatusListener statusListener;
    private LinearLayout keyLayout;
    /**
     * Passed unchanged to both submitComments and the top-level getVideoComment request, so one
     * instance always talks to the server with the same type.
     */
    private int type ;

    /**
     * The activity is needed for its loader, its comment_container and showOptionLayout. initView
     * runs last because it reads rootView and userService, which must already be set.
     */
    public ShortCommentView(@NonNull ShortVideoActivity activity,VideoInformation videoInfo,int type) {
        this.activity = activity;
        rootView = LayoutInflater.from(activity).inflate(R.layout.lanlan_short_comment_layout, null, false);
        this.type =type;

        userService = RetrofitClientFactory.create(UserNetWorkService.class);
        this.videoInfo = videoInfo;
        initView();

    }

    /**
     * Reads the input, and if it is non-empty shows the loader, hides the keyboard and submits the
     * text with the current replyToId. The loader is dismissed by the error branch or, on success,
     * by the callbacks of the loadComments call it starts.
     */
    private void sendComment() {
        String text = commentInput.getText().toString();
        // An empty input sends nothing and leaves the loader, keyboard and reply target untouched.
        if (!"".equals(text)) {
            activity.loader.show("正在发送评论，请稍后...");
            // The field is cleared before the request, so the typed text is kept only in the local
            // variable; if the send fails it is not put back.
            commentInput.setText("");
            text = EmojiUtils.getString(text);
            emojiShowing = false;
            AppUtils.clearKeyboard(activity);
            // Resets the input bar to the bottom with no margin and hides the emoji button, since
            // the keyboard has just been dismissed.
            clearKeyboard(true);
            userService.submitComments(videoInfo.vod_id, text, replyToId,type).enqueue(new ResultCallback<String>() {
                @Override
                public void error(String msg) {
                    activity.loader.dismiss();
                    commentInput.setHint("请输入您的评论");
                    // Both outcomes drop the reply target, so after any send attempt the next
                    // message is top-level again.
                    replyToId = 0;
                    Toasty.error(activity,msg).show();
                }

                @Override
                public void success(String msg) {
                    replyToId = 0;
                    commentInput.setHint("请输入您的评论");
                    Toasty.success(activity, msg).show();
                    // Going back to page 1 makes loadComments replace the whole list and refresh
                    // the count, so the new comment appears in server order.
                    page = 1;
                    loadComments();

                }
            });
        }
    }

    /**
     * Tapping an empty input cancels a pending reply; if text is already there the reply target
     * and hint are left as they are.
     */
    private void onCommentInputClick(View view) {
        if ("".equals(commentInput.getText().toString())) {
            replyToId = 0;
            commentInput.setHint("请发表您的评论");

        }
    }

    private void onClearClick(View view) {
        hide();
    }

    private void onParentClick(View view) {
        hide();
    }

    /**
     * Connects pull-to-refresh and load-more to loadComments, moves the input bar with the soft
     * keyboard, and shows the send button only while the input has text.
     */
    private void setListeners() {
        commentList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh also forgets a pending reply and re-enables load-more, which an
                // earlier empty page or error turned off with setNoMore(true).
                replyToId = 0;
                commentList.setNoMore(false);
                page = 1;
                loadComments();
            }

            @Override
            public void onLoadMore() {
                loadComments();
            }
        });
        // On show, the input bar is lifted by the keyboard height and the emoji button is bound
        // with that same height for showEmojiLayout.
        KeyboardChangeListener.setListener(activity, new KeyboardChangeListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                showKeyboard(height);
                rootView.findViewById(R.id.emoji_button).setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.emoji_button).setOnClickListener(view -> onEmojiButtonClick(height,view));
            }

            @Override
            public void keyBoardHide(int height) {
                // When the emoji panel caused the keyboard to close, the bar keeps its lifted
                // position; otherwise it returns to the bottom.
                if (!emojiShowing) {
                    clearKeyboard(true);
                }
            }
        });
        commentInput.setOnClickListener(this::onCommentInputClick);
        // Gaining focus means the keyboard takes over, so the emoji flag is dropped.
        commentInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    emojiShowing = false;
                }
            }
        });
        commentInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The send button is hidden for empty text; otherwise it is shown and its click
                // listener is set again on each text change, each time pointing to sendComment.
                if (s.length() <= 0) {
                    rootView.findViewById(R.id.short_comment_send_button).setVisibility(View.GONE);
                } else {
                    rootView.findViewById(R.id.short_comment_send_button).setVisibility(View.VISIBLE);
                    rootView.findViewById(R.id.short_comment_send_button).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            sendComment();
                        }
                    });
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    /**
     * Requests the current page of top-level comments (parent id 0) and merges it into comments.
     * page only advances after a non-empty result, so a failed or empty load retries the same page
     * next time.
     */
    private void loadComments() {
        // The same call serves refresh, load-more, the first show and the reloads after send and
        // delete; they differ only in whether page was reset to 1 first.
        userService.getVideoComment(videoInfo.vod_id, page, 0, sortType,type).enqueue(new ResultCallback<VideoComment>() {
            @Override
            public void error(String msg) {
                // On error the loader and both indicators are stopped and load-more is disabled;
                // the list and page are left as they were.
                activity.loader.dismiss();
                commentList.refreshComplete();
                commentList.loadMoreComplete();
                commentList.setNoMore(true);


            }

            @Override
            public void success(VideoComment result) {
                activity.loader.dismiss();
                commentList.refreshComplete();
                commentList.loadMoreComplete();
                // An empty page 1 means the video has no comments, so the list, counters and
                // adapter caches are wiped and the count shows zero; an empty later page just
                // shows an end-of-list hint.
                if (result == null || result.data.size() <= 0) {
                    if (page == 1) {
                        comments.clear();
                        itemCount = 0;
                        previousCount = 0;
                        adapter.reset();
                        adapter.setData(comments);
                        adapter.notifyDataSetChanged();
                        ((TextView) rootView.findViewById(R.id.short_comment_count)).setText("0条评论");
                        commentList.getDefaultFootView().setNoMoreHint("来早了，没有人发表评论，快抢沙发！");
                    } else {
                        commentList.getDefaultFootView().setNoMoreHint("评论已经见底了！");
                    }

                    // In both empty cases further load-more is disabled until a refresh calls
                    // setNoMore(false).
                    commentList.setNoMore(true);
                } else {
                    List<VideoComment.VideCommentData> data = result.data;
                    if (page == 1) {
                        // page is bumped before the list is rebuilt, so the next load-more asks
                        // for page 2.
                        page++;
                        // Counts under 10000 are shown as is; larger ones go through
                        // CommentCountFormatter and get the ten-thousand unit appended.
                        if (result.count < 10000) {
                            ((TextView) rootView.findViewById(R.id.short_comment_count)).setText(result.count + "条评论");
                        } else {
                            ((TextView) rootView.findViewById(R.id.short_comment_count)).setText(CommentCountFormatter.getCommentCountTips(result.count) + "万条评论");
                        }

                        // Page 1 replaces the list rather than appending, so a reload after send
                        // or delete does not duplicate rows.
                        comments.clear();
                        for (int i = 0; i < data.size(); i++) {
                            comments.add(data.get(i));
                        }
                        itemCount = data.size();


                        // reset() drops the expanded-reply positions and cached reply views, which
                        // are keyed by position and would otherwise land on the wrong rows of the
                        // new list.
                        adapter.reset();
                        adapter.setData(comments);
                        adapter.notifyDataSetChanged();
                        previousCount = itemCount;


                    } else {
                        // Example: page 1 gave 20 rows, so previousCount is 20; page 2 returns 15,
                        // so comments grows to 35, rows 20 to 34 are announced as inserted,
                        // previousCount becomes 35 and page becomes 3.
                        page++;
                        for (int i = 0; i < data.size(); i++) {
                            comments.add(data.get(i));
                        }
                        itemCount = comments.size();

                        adapter.setData(comments);
                        adapter.notifyItemRangeInserted(previousCount, itemCount - previousCount);
                        previousCount = itemCount;

                    }
                }
            }
        });
    }

    /**
     * The view argument is unused; only the keyboard height captured when the button was bound is
     * forwarded.
     */
    private void onEmojiButtonClick(int height, View view) {
        showEmojiLayout(height);
    }

    public void clearEmojiLayout() {
        emojiShowing = false;
    }

    /**
     * Only full == true does anything: the input bar goes back to the bottom with wrap-content
     * height and no margin, the emoji button is hidden and the emoji flag cleared.
     */
    public void clearKeyboard(boolean full) {
        if (full) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -2);
            params.gravity = Gravity.BOTTOM;
            keyLayout.setLayoutParams(params);
            rootView.findViewById(R.id.emoji_button).setVisibility(View.GONE);
            clearEmojiLayout();
        }
    }

    /**
     * Deletes the given comment on the server; success reloads from page 1 so the removed row
     * disappears, and failure only shows the error message.
     */
    public void deleteComment(VideoComment.VideCommentData item) {
        userService.deleteComments(videoInfo.vod_id, item.comment_id).enqueue(new ResultCallback<String>() {
            @Override
            public void error(String msg) {
                Toasty.error(activity, msg).show();
            }

            @Override
            public void success(String msg) {
                page = 1;
                loadComments();

            }
        });
    }

    /**
     * Guarded by visible so a second call while already hidden does nothing.
     */
    public void hide() {
        if (visible) {
            visible = false;

            Animation animation = AnimationUtils.loadAnimation(activity, R.anim.anim_short_video_list_end);
            // The views are set to GONE only when the slide-out animation ends, so the panel stays
            // visible while it animates.
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    rootView.findViewById(R.id.short_comment_parent_layout).setVisibility(View.GONE);
                    ((FrameLayout) activity.findViewById(R.id.comment_container)).setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            commentLayout.startAnimation(animation);
            // Click listeners are removed at once, before the animation ends, so taps during the
            // slide-out cannot call hide() again.
            rootView.findViewById(R.id.short_comment_clear_button).setOnClickListener(null);
            rootView.findViewById(R.id.short_comment_parent_layout).setOnClickListener(null);
            if (statusListener != null) {
                statusListener.hide();
            }

        }

    }

    /**
     * Must run after rootView is inflated; it creates the backing list and adapter and then calls
     * setListeners, which needs commentList and commentInput to exist.
     */
    public void initView() {
        comments = new ArrayList<>();
        commentInput = rootView.findViewById(R.id.comment_input);
        keyLayout = rootView.findViewById(R.id.key_layout);
        commentLayout = rootView.findViewById(R.id.short_comment_layout);
        commentList = rootView.findViewById(R.id.comment_list);
        commentList.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new CommentAdapter(activity);
        commentList.setAdapter(adapter);
        LoadingMoreFooter footer = (LoadingMoreFooter) commentList.getDefaultFootView();
        footer.setProgressStyle(12);
        footer.setLoadingHint("评论加载中...");
        setListeners();
    }

    public void setOnCommentStatusListener(OnCommentStatusListener listener) {
        this.statusListener = listener;
    }

    /**
     * Each show empties the activity's comment_container and adds this rootView again, so only one
     * panel is in the container at a time.
     */
    public void show() {

        if (!visible) {
            FrameLayout comment = activity.findViewById(R.id.comment_container);
            comment.removeAllViews();
            comment.setVisibility(View.VISIBLE);
            comment.addView(rootView);
            onVisibilityChanged(false);
            visible = true;
            Animation animation = AnimationUtils.loadAnimation(activity, R.anim.anim_short_video_list_start);
            rootView.findViewById(R.id.short_comment_parent_layout).setVisibility(View.VISIBLE);
            commentLayout.startAnimation(animation);
            rootView.findViewById(R.id.short_comment_clear_button).setOnClickListener(this::onClearClick);
            rootView.findViewById(R.id.short_comment_parent_layout).setOnClickListener(this::onParentClick);
            if (statusListener != null) {
                statusListener.show();
            }
            // Only the first show loads comments; later shows redisplay the list from the previous
            // load.
            if (firstLoad) {
                commentInput.setText("");
                loadComments();

                firstLoad = false;

            }
        }

    }

    /**
     * Marks the emoji state as showing and hides the keyboard; the flag set here keeps
     * keyBoardHide from resetting the input bar.
     */
    public void showEmojiLayout(int height) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        params.gravity = Gravity.BOTTOM;
        emojiShowing = true;
        AppUtils.clearKeyboard(activity);
    }

    /**
     * Lifts the input bar above the soft keyboard by giving it a bottom margin equal to the
     * reported keyboard height.
     */
    public void showKeyboard(int height) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -2);
        params.gravity = Gravity.BOTTOM;
        params.bottomMargin = height;
        keyLayout.setLayoutParams(params);
    }

    /**
     * Lets the host react when the panel opens or closes; both calls happen at the start of the
     * animation, not when it ends.
     */
    public interface OnCommentStatusListener {
        void hide();

        void show();
    }

    /**
     * Binds top-level comments and keeps expanded reply lists by adapter position, so recycled
     * holders can be rebuilt from cached child views instead of new requests.
     */
    public class CommentAdapter extends BaseAdapter<VideoComment.VideCommentData> {
        /**
         * Positions whose reply list the user has opened; bindView checks it to decide between
         * restoring cached replies and showing the collapsed state.
         */
        private Set<Integer> isOpenPositions = new HashSet<>();
        /**
         * For each position, the reply views inflated so far in load order; later pages are
         * appended to the same list.
         */
        private Map<Integer, List<View>> cacheItemView = new HashMap<>();

        public CommentAdapter(Context context) {
            super(context);
        }

        /**
         * Called by loadComments whenever page 1 replaces the data, because both collections are
         * keyed by position.
         */
        public void reset() {
            isOpenPositions.clear();
            cacheItemView.clear();
        }

        /**
         * Empties the holder's reply container and clears the item tag, so the next
         * requestSubComment starts again from reply page 1. With clear set, the position is also
         * removed from the open set and its cached views are dropped.
         */
        private void clearSubCommentList(Holder holder, int position, boolean clear) {
            LinearLayout subLayout = (LinearLayout) holder.getView(R.id.sub_comment_layout);
            holder.getView(R.id.sub_comment_more_layout).setVisibility(View.GONE);
            // The open button is offered again only when the comment has at least one reply.
            if (getData().get(position).comment_reply > 0) {
                holder.getView(R.id.short_comment_open_button).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.short_comment_open_button).setVisibility(View.GONE);
            }
            subLayout.removeAllViews();
            holder.getView(cn.haorui.sdk.R.id.item).setTag(null);
            if (clear) {
                isOpenPositions.remove(position);
                cacheItemView.remove(position).clear();
                subLayout.setVisibility(View.GONE);
            }

        }

        /**
         * user == true is a tap that fetches the next reply page and marks the position open; user
         * == false is a rebind that rebuilds the container from cached views without a request.
         */
        private void openSubCommentList(Holder holder, VideoComment.VideCommentData item, int position, boolean user) {
            holder.getView(R.id.short_comment_open_button).setVisibility(View.GONE);
            if (user) {
                requestSubComment(holder, item, position);
                isOpenPositions.add(position);
            } else {
                LinearLayout subLayout = (LinearLayout) holder.getView(R.id.sub_comment_layout);
                subLayout.removeAllViews();
                List<View> cache = cacheItemView.get(position);
                if (cache != null) {
                    for (int i = 0; i < cache.size(); i++) {
                        View view = cache.get(i);
                        // A View can have only one parent, and a cached reply view may still be
                        // attached to the container of another recycled holder, so it is detached
                        // first.
                        if (view.getParent() != null) {
                            ((ViewGroup) view.getParent()).removeView(view);
                        }
                        subLayout.addView(view);
                    }
                }

            }
        }

        /**
         * Fetches one page of replies for item and appends them to the holder's reply container,
         * the position's cache and item.replys; the page number lives in the item view's tag
         * between calls.
         */
        private void requestSubComment(Holder holder, VideoComment.VideCommentData item, int position) {
            holder.getView(R.id.load_tips_layout).setVisibility(View.VISIBLE);

            View itemView = holder.getView(cn.haorui.sdk.R.id.item);

            // the next page of replies to fetch is kept in the item view's tag
            int page = itemView.getTag() == null ? 1 : (int) itemView.getTag();


            // Uses the parent comment's id where loadComments passes 0, with a fixed sort key and
            // a type of 0 rather than the panel's type field.
            userService.getVideoComment(videoInfo.vod_id, page, item.comment_id, "comment_up",0).enqueue(new ResultCallback<VideoComment>() {
                @Override
                public void error(String msg) {
                    holder.getView(R.id.load_tips_layout).setVisibility(View.GONE);
                    holder.getView(R.id.sub_comment_more_layout).setVisibility(View.GONE);
                    holder.getView(R.id.short_sub_comment_more_button).setOnClickListener(null);
                }

                @Override
                public void success(VideoComment result) {
                    holder.getView(R.id.load_tips_layout).setVisibility(View.GONE);
                    // An empty or missing result hides the more-replies row; replies already shown
                    // stay in place.
                    if (result == null || result.data.size() <= 0) {
                        holder.getView(R.id.sub_comment_more_layout).setVisibility(View.GONE);
                        holder.getView(R.id.short_sub_comment_more_button).setOnClickListener(null);

                    } else {
                        LinearLayout subLayout = (LinearLayout) holder.getView(R.id.sub_comment_layout);
                        subLayout.setVisibility(View.VISIBLE);
                        List<View> list = cacheItemView.get(position);
                        if (list == null) {
                            list = new ArrayList<>();
                            cacheItemView.put(position, list);
                        }
                        for (int i = 0; i < result.data.size(); i++) {
                            VideoComment.VideCommentData temp = result.data.get(i);
                            View inflate = LayoutInflater.from(activity).inflate(R.layout.short_comment_adapter_sub_item, null, false);
                            inflate.findViewById(cn.haorui.sdk.R.id.item).setOnLongClickListener(v -> onSubLongClick(temp,v));
                            ((TextView) inflate.findViewById(R.id.sub_user_id)).setText(temp.comment_name);
                            ((TextView) inflate.findViewById(R.id.sub_user_comment_content)).setText(EmojiUtils.getEmoji(activity, temp.comment_content));
                            // comment_time is multiplied by 1000 before formatting, treating it as
                            // seconds and producing milliseconds.
                            long commentTime = temp.comment_time * 1000L;
                            ((TextView) inflate.findViewById(R.id.sub_comment_send_time)).setText(TimeFormatUtils.getString(commentTime));
                            // Like counts under 10000 are shown as digits; larger ones use the
                            // formatter with the ten-thousand unit.
                            if (temp.comment_up < 10000L) {
                                ((TextView) inflate.findViewById(R.id.sub_comment_up)).setText(String.valueOf(temp.comment_up));
                            } else {
                                ((TextView) inflate.findViewById(R.id.sub_comment_up)).setText(CommentCountFormatter.getCommentCountTips(temp.comment_up) + "万");
                            }


                            if (temp.is_own == 1) {
                                inflate.findViewById(R.id.user_status).setVisibility(View.VISIBLE);
                            } else {
                                inflate.findViewById(R.id.user_status).setVisibility(View.GONE);
                            }
                            if (temp.is_up == 1) {
                                inflate.findViewById(R.id.up_icon).setSelected(true);
                            } else {
                                inflate.findViewById(R.id.up_icon).setSelected(false);
                            }
                            inflate.findViewById(R.id.up_button).setOnClickListener(v -> onSubUpClick(inflate,temp,v));
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
                            layoutParams.topMargin = AutoSizeUtils.dp2px(activity, 5.0F);
                            layoutParams.bottomMargin = AutoSizeUtils.dp2px(activity, 5.0F);
                            inflate.setLayoutParams(layoutParams);
                            subLayout.addView(inflate);
                            // Kept in the cache so a rebind of this position can reattach the same
                            // view with its like state instead of inflating it again.
                            list.add(inflate);
                            item.replys.add(temp);

                        }
                        holder.getView(R.id.sub_comment_more_layout).setVisibility(View.VISIBLE);
                        holder.getView(R.id.short_sub_comment_clear_button).setOnClickListener(v->onSubClearClick(holder,position,v));
                        // Example: result.count is 25 and the first page returns 10, so 10 < 25,
                        // the more button shows and the tag becomes 2; once 25 replies are cached
                        // the button is hidden.
                        if (list.size() < result.count) {
                            holder.getView(R.id.short_sub_comment_more_button).setVisibility(View.VISIBLE);
                            holder.getView(R.id.short_sub_comment_more_button).setOnClickListener(v->onSubMoreClick(holder,item,position,v));
                            itemView.setTag(page + 1);
                        } else {
                            holder.getView(R.id.short_sub_comment_more_button).setVisibility(View.GONE);
                            holder.getView(R.id.short_sub_comment_more_button).setOnClickListener(null);

                        }
                    }
                }
            });

        }

        /**
         * Returning true consumes the long press so no click fires after it.
         */
        private boolean onSubLongClick(VideoComment.VideCommentData temp,View view) {
            activity.showOptionLayout(temp);
            return true;
        }

        /**
         * The inflated reply view is passed so its own icon and count are updated, not the parent
         * row's.
         */
        private void onSubUpClick(View view,VideoComment.VideCommentData temp,View v) {
            upComment((ImageView) view.findViewById(R.id.up_icon), (TextView) view.findViewById(R.id.sub_comment_up),temp);
        }

        private void onSubClearClick(Holder holder,int position,View v) {
            clearSubCommentList(holder,position,true);
        }

        private void onSubMoreClick(Holder holder,VideoComment.VideCommentData item,int position,View v) {
            requestSubComment(holder,item,position);
        }

        /**
         * The server returns the new like count. Selection and `is_up` are flipped from the icon's
         * current state only on success. On error the icon is set back to the item's `is_up` state.
         */
        private void upComment(ImageView upImg, TextView upText, VideoComment.VideCommentData item) {
            userService.operationComment(videoInfo.vod_id, item.comment_id,"comment_up").enqueue(new ResultCallback<CommentNumberValue>() {
                @Override
                public void success(CommentNumberValue result) {
                    if (result != null) {
                        upText.setText(String.valueOf(result.comment_up));
                        // The new is_up is taken from the icon before it is toggled below, so the
                        // icon and the item stay in step.
                        if (!upImg.isSelected()) {
                            item.is_up = 1;
                        } else {
                            item.is_up = 0;
                        }
                        item.comment_up = result.comment_up;
                        upImg.setSelected(!upImg.isSelected());
                    }
                }

                @Override
                public void error(String msg) {
                    activity.loader.dismiss();
                    Toasty.error(activity, msg).show();
                    // Resets the icon to the stored state, undoing any selection change made
                    // outside this method.
                    upImg.setSelected(item.is_up == 1);
                }
            });
        }


        @Override
        public int getLayoutId() {
            return R.layout.short_comment_adapter_item;
        }

        /**
         * Sets every listener again on each bind because holders are recycled across positions;
         * the lambdas capture this item and position.
         */
        @Override
        public void bindView(Holder holder, VideoComment.VideCommentData item, int position) {
            holder.getView(cn.haorui.sdk.R.id.item).setOnLongClickListener(v -> {
                activity.showOptionLayout(item);
                return true;
            });
            if (item.is_own == 1) {
                holder.getView(R.id.user_status).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.user_status).setVisibility(View.GONE);
            }

            if (item.is_up == 1) {
                holder.getView(R.id.up_icon).setSelected(true);
            } else {
                holder.getView(R.id.up_icon).setSelected(false);
            }
            holder.getView(R.id.short_comment_open_button).setOnClickListener(v -> {
                openSubCommentList(holder, item, position, true);
            });
            holder.setText(R.id.user_name, item.comment_name);
            holder.setText(R.id.user_comment_content, EmojiUtils.getEmoji(activity, item.comment_content));
            holder.setText(R.id.comment_up, String.valueOf(item.comment_up));
            holder.setText(R.id.comment_send_time, TimeFormatUtils.getString(item.comment_time * 1000L));

            holder.setText(R.id.user_comment_count, "暂开" + item.comment_reply + "条评论");
            holder.getView(R.id.short_comment_open_button).setOnClickListener(v -> {
                openSubCommentList(holder, item, position, true);
            });

            // Turns the next send into a reply by storing the comment id in replyToId, then
            // focuses the input and opens the keyboard; sendComment reads replyToId when it
            // submits.
            holder.getView(R.id.comment_reply_button).setOnClickListener(v -> {
                commentInput.setHint("回复 @" + item.comment_name);
                commentInput.setText("");
                replyToId = item.comment_id;
                commentInput.setFocusable(true);
                commentInput.setFocusableInTouchMode(true);
                commentInput.requestFocus();
                AppUtils.showKeyboard(activity, commentInput);

            });
            holder.getView(R.id.comment_up_button).setOnClickListener(v -> upComment((ImageView) holder.getView(R.id.up_icon), (TextView) holder.getView(R.id.comment_up), item));
            // Restores the expanded state for this position from the cache, or shows the collapsed
            // state so a recycled holder does not keep another row's replies.
            if (isOpenPositions.contains(position)) {
                openSubCommentList(holder, item, position, false);
            } else {
                clearSubCommentList(holder, position, false);
            }

        }

        /**
         * Only delegates to BaseAdapter; loadComments passes the same comments list each time and
         * then sends the matching notify call itself.
         */
        @Override
        public void setData(List<VideoComment.VideCommentData> data) {
            super.setData(data);

        }
    }
}
