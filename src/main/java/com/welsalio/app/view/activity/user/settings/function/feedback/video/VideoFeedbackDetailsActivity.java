/*
 * Shows one video feedback entry and its reply thread as a chat, and lets the user post a reply
 * typed with the keyboard or an emoji panel. onInitView fills the header from the extras the
 * history list passes. initView then sets up the list and emoji fragment and makes the first
 * request, and onListener ties the input bar and emoji panel to the soft keyboard. requestMessage
 * reloads the whole thread and replaces repliesList. The isRequest flag, reopened by handler and
 * runnable two seconds after each response, drops calls made while a request is pending or recent.
 * sendMessage posts a reply and, on the expected success text, appends it locally instead of
 * reloading.
 */
package com.welsalio.app.view.activity.user.settings.function.feedback.video;

import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.hjmore.wuyu.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.welsalio.GlobalBaseActivity;
import com.welsalio.app.api.callback.ResultCallback;
import com.welsalio.app.api.core.NetWorkServiceFactory;
import com.welsalio.app.api.interfaces.NetWorkService;
import com.welsalio.app.api.pojo.video.FeedbackReply;
import com.welsalio.app.utlis.AppUtils;
import com.welsalio.app.utlis.often.LoadView;
import com.welsalio.app.utlis.user.TimeFormatUtils;
import com.welsalio.app.utlis.user.EmojiUtils;
import com.welsalio.app.view.custom.KeyboardChangeListener;

import es.dmoral.toasty.Toasty;
import io.github.rockerhieu.emojicon.EmojiconEditText;
import io.github.rockerhieu.emojicon.EmojiconGridFragment;
import io.github.rockerhieu.emojicon.EmojiconsFragment;
import io.github.rockerhieu.emojicon.emoji.Emojicon;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class VideoFeedbackDetailsActivity extends GlobalBaseActivity implements
        EmojiconGridFragment.OnEmojiconClickedListener, EmojiconsFragment.OnEmojiconBackspaceClickedListener {
    /**
     * Feedback id from the "id" extra, 0 when the extra is absent; it is used both for fetching
     * and for replying.
     */
    private int id;
    private LoadView loading;
    private XRecyclerView feedbackReplyList;
    private NetWorkService api;
    private FeedbackReplyAdapter adapter;
    /**
     * The adapter reads this field directly, so a new list assigned in requestMessage is shown
     * after notifyDataSetChanged.
     */
    private List<FeedbackReply> repliesList = new ArrayList<>();
    private EmojiconEditText emojiInput;
    private LinearLayout editLayout;
    private ImageView emojiButton;
    /**
     * True while the emoji panel stands in for the keyboard; keyBoardHide and the back key check
     * it before collapsing the input bar.
     */
    private boolean isEmojiShow;
    private FrameLayout emojiLayout;
    private View backgroundLayout;
    /**
     * Gate for requestMessage: it is cleared when a request starts and set again by runnable two
     * seconds after the response.
     */
    private boolean isRequest = true;


    //添加消息
    private void addMessage(int admin, String content) {
        // sendMessage passes 0 for admin, the value the adapter draws on the right as the user.
        // The time is the current time in seconds, matching the seconds the adapter multiplies by
        // 1000.
        repliesList.add(new FeedbackReply(0, 0, content, admin, new Date().getTime() / 1000));
        adapter.notifyDataSetChanged();
        // Scrolls to the new last row after a 100 ms delay rather than at once, following the data
        // change.
        new Handler().postDelayed(() -> runOnUiThread(() -> feedbackReplyList.scrollToPosition(repliesList.size() - 1)), 100);
    }

    //隐藏表情
    private void hide() {
        // Puts the input bar back at the bottom with no margin, undoing the lift from
        // keyBoardShow, and removes the backdrop and panel click listeners.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM;
        editLayout.setLayoutParams(params);
        emojiLayout.setVisibility(View.GONE);
        emojiButton.setVisibility(View.GONE);
        backgroundLayout.setVisibility(View.GONE);
        backgroundLayout.setOnClickListener(null);
        emojiLayout.setOnClickListener(null);
    }


    //初始化View
    private void initView() {
        findViewById(R.id.exit).setOnClickListener(view -> finish());
        feedbackReplyList = findViewById(R.id.feedback_reply_list);
        feedbackReplyList.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        feedbackReplyList.setNestedScrollingEnabled(true);
        adapter = new FeedbackReplyAdapter();
        feedbackReplyList.setAdapter(adapter);
        emojiInput = findViewById(R.id.comment_input);
        editLayout = findViewById(R.id.edit_layout);
        emojiButton = findViewById(R.id.emoji_button);
        emojiLayout = findViewById(R.id.emoji_layout);
        backgroundLayout = findViewById(R.id.background_view);
        RecyclerView.ItemAnimator animator = feedbackReplyList.getItemAnimator();
        animator.setAddDuration(0);
        animator.setChangeDuration(0);
        animator.setMoveDuration(0);
        animator.setRemoveDuration(0);
        ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        feedbackReplyList.getDefaultFootView().setProgressStyle(12);
        feedbackReplyList.setHasFixedSize(true);
        feedbackReplyList.setItemViewCacheSize(10);
        RecyclerView.RecycledViewPool pool = new RecyclerView.RecycledViewPool();
        pool.setMaxRecycledViews(0, 10);
        feedbackReplyList.setRecycledViewPool(pool);
        // These later calls repeat setHasFixedSize and set the view cache to 8, replacing the 10
        // set above.
        feedbackReplyList.setHasFixedSize(true);
        feedbackReplyList.setItemViewCacheSize(8);
        // Pull-to-refresh and load-more both reload the full thread, since the service call takes
        // no page.
        feedbackReplyList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                requestMessage();
            }

            @Override
            public void onLoadMore() {
                requestMessage();
            }
        });

        EmojiconsFragment fragment = EmojiconsFragment.newInstance(false);
        // The emoji grid lives in emoji_layout; its clicks arrive in onEmojiconClicked and
        // onEmojiconBackspaceClicked.
        getSupportFragmentManager().beginTransaction().replace(R.id.emoji_layout, fragment).commit();
        requestMessage();
    }

    private void onListener() {
        KeyboardChangeListener.setListener(this, new KeyboardChangeListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.gravity = Gravity.BOTTOM;
                // Lifts the input bar by the keyboard height so it sits just above the keyboard.
                params.bottomMargin = height;
                editLayout.setLayoutParams(params);
                backgroundLayout.setVisibility(View.VISIBLE);
                emojiButton.setVisibility(View.VISIBLE);
                // Opening the panel sets isEmojiShow before closing the keyboard, so the
                // keyBoardHide that follows leaves the bar lifted over the panel.
                emojiButton.setOnClickListener(view -> {
                    isEmojiShow = true;
                    emojiLayout.setVisibility(View.VISIBLE);
                    AppUtils.clearKeyboard(VideoFeedbackDetailsActivity.this);
                });
                backgroundLayout.setOnClickListener(view -> {
                    AppUtils.clearKeyboard(VideoFeedbackDetailsActivity.this);
                    isEmojiShow = false;
                    hide();
                });
                FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params1.gravity = Gravity.BOTTOM;
                // The panel takes the keyboard's height so it fills the space the keyboard leaves.
                params1.height = height;
                emojiLayout.setLayoutParams(params1);
            }

            @Override
            public void keyBoardHide(int height) {
                // With the panel open the bar stays where it is; otherwise it drops back to the
                // bottom.
                if (!isEmojiShow) {
                    hide();
                }
            }
        });
    }

    private void requestMessage() {
        // The list's refresh and load-more indicators end at once, whether or not a request is
        // then made.
        feedbackReplyList.loadMoreComplete();
        feedbackReplyList.refreshComplete();
        // Example: a pull at 0 s starts a request, and a load-more at 1 s, before the response,
        // does nothing. If the response lands at 3 s, calls are accepted again from 5 s.
        if (isRequest) {
            isRequest = false;
            loading.show();
            api.getVideoFeedbackReply(id).enqueue(new ResultCallback<List<FeedbackReply>>() {
                @Override
                public void error(String s) {
                    // Errors also reopen the gate after two seconds, so a later pull can retry.
                    handler.postDelayed(runnable, 2000);
                    loading.dismiss();
                    Log.i("错误", s);
                }

                @Override
                public void success(List<FeedbackReply> list) {
                    loading.dismiss();
                    handler.postDelayed(runnable, 2000);
                    if (list != null) {
                        Log.i("数据", list.toString());
                        // The server list replaces the local one, including any rows added by
                        // addMessage.
                        repliesList = list;
                        adapter.notifyDataSetChanged();
                        new Handler().postDelayed(() -> scrollToLatestOnUi(), 100);

                    }
                }

                void scrollToLatestOnUi() {
                    runOnUiThread(() -> scrollToLatest());
                }

                void scrollToLatest() {
                    feedbackReplyList.scrollToPosition(repliesList.size() - 1);
                }

            });
        }
    }

    private Handler handler = new Handler();
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            isRequest = true;
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.feedback_details_layout;
    }

    @Override
    public void onEmojiconBackspaceClicked(View v) {
        EmojiconsFragment.backspace(emojiInput);
    }

    @Override
    public void onEmojiconClicked(Emojicon emojicon) {
        EmojiconsFragment.input(emojiInput, emojicon);
    }

    @Override
    public void onInitView() {
        loading = new LoadView(this);
        api = NetWorkServiceFactory.generate();
        id = getIntent().getIntExtra("id", 0);
        ((TextView) findViewById(R.id.feedback_title)).setText(getIntent().getStringExtra("title"));
        ((TextView) findViewById(R.id.feedback_content)).setText(getIntent().getStringExtra("content"));
        ((TextView) findViewById(R.id.feedback_time)).setText(getIntent().getStringExtra("time"));
        ((TextView) findViewById(R.id.feedback_status)).setText(getIntent().getStringExtra("status"));
        initView();
        onListener();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes the emoji panel and keeps the screen open; when the panel is closed it
        // finishes. Every key, back included, returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isEmojiShow) {
                isEmojiShow = false;
                hide();
            } else {
                finish();
            }
        }
        return false;
    }

    public void sendMessage(View view) {
        String comment = emojiInput.getText().toString();
        // Empty input sends nothing and leaves the panel and keyboard as they are.
        if (!"".equals(comment) && comment != null) {
            isEmojiShow = false;
            hide();
            // The converted text is both sent and used for the local row; the adapter passes reply
            // text through EmojiUtils.getEmoji when binding.
            String _comment = EmojiUtils.getString(comment);
            AppUtils.clearKeyboard(this);
            // The input is cleared before the request is sent. A request error restores the
            // text.
            emojiInput.setText("");
            api.replyVideoFeedback(id, _comment).enqueue(new ResultCallback<String>() {
                @Override
                public void error(String s) {
                    Log.i("错误", s);
                    emojiInput.setText(comment);
                    Toasty.error(VideoFeedbackDetailsActivity.this, "发送消息失败").show();
                }

                @Override
                public void success(String s) {
                    // Only the exact reply "提交成功" counts as sent. Any other string shows the
                    // failure toast and, unlike error, leaves the input empty.
                    if ("提交成功".equals(s)) {
                        addMessage(0, _comment);
                    } else {
                        Toasty.error(VideoFeedbackDetailsActivity.this, "发送消息失败").show();
                    }
                }
            });
        }
    }


    public class FeedbackReplyAdapter extends RecyclerView.Adapter<FeedbackReplyAdapter.FeedbackReplyHolder> {


        @Override
        public int getItemCount() {
            return repliesList == null ? 0 : repliesList.size();
        }

        @Override
        public void onBindViewHolder(@NonNull FeedbackReplyHolder holder, int position) {
            FeedbackReply reply = repliesList.get(position);
            // The converted text is stored back into the reply object itself.
            reply.reply_content = EmojiUtils.getEmoji(VideoFeedbackDetailsActivity.this, reply.reply_content);
            // admin 1 is the official side on the left and 0 the user on the right; other values
            // change neither side's visibility.
            switch (reply.admin) {
                case 1://左边
                    holder.left.setVisibility(View.VISIBLE);
                    holder.leftText.setText(reply.reply_content);
                    holder.leftId.setText("官方");
                    holder.right.setVisibility(View.GONE);
                    holder.tips.setVisibility(View.GONE);
                    break;

                case 0://右边
                    holder.right.setVisibility(View.VISIBLE);
                    holder.rightText.setText(reply.reply_content);
                    holder.rightId.setText("用户");
                    holder.left.setVisibility(View.GONE);
                    holder.tips.setVisibility(View.GONE);
                    break;
            }
            // The first row always shows a time tip: the getMinute form for replies from today,
            // the getRoomCreateTime form otherwise. Both use the reply time in seconds times 1000.
            if (position == 0) {
                holder.tips.setVisibility(View.VISIBLE);
                if (TimeFormatUtils.isSameDate(new Date().getTime(), reply.reply_time * 1000L)) {
                    holder.tips.setText(TimeFormatUtils.getMinute(reply.reply_time * 1000L));
                } else {
                    holder.tips.setText(TimeFormatUtils.getRoomCreateTime(reply.reply_time * 1000L));
                }
            } else {
                // A later row shows a tip only when isDifferMinute(10, ...) holds for the previous
                // and current reply times; otherwise its tip is hidden.
                if (TimeFormatUtils.isDifferMinute(10, repliesList.get(position - 1).reply_time * 1000L, reply.reply_time * 1000L)) {
                    holder.tips.setVisibility(View.VISIBLE);
                    if (TimeFormatUtils.isSameDate(new Date().getTime(), reply.reply_time * 1000L)) {
                        holder.tips.setText(TimeFormatUtils.getMinute(reply.reply_time * 1000L));
                    } else {
                        holder.tips.setText(TimeFormatUtils.getRoomCreateTime(reply.reply_time * 1000L));
                    }
                } else {
                    holder.tips.setVisibility(View.GONE);
                }
            }
        }

        @NonNull
        @Override
        public FeedbackReplyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new FeedbackReplyHolder(LayoutInflater.from(VideoFeedbackDetailsActivity.this).inflate(R.layout.user_reply_item, parent, false));
        }

        public class FeedbackReplyHolder extends RecyclerView.ViewHolder {
            LinearLayout left, right;
            ImageView leftUserImg, rightUserImg;
            TextView leftText, rightText;
            TextView leftTime, rightTime, tips;
            TextView leftId, rightId;

            public FeedbackReplyHolder(View itemView) {
                super(itemView);
                left = itemView.findViewById(R.id.left_user);
                right = itemView.findViewById(R.id.right_user);
                leftUserImg = itemView.findViewById(R.id.left_user_image);
                rightUserImg = itemView.findViewById(R.id.right_user_image);
                leftText = itemView.findViewById(R.id.left_user_text);
                rightText = itemView.findViewById(R.id.right_user_text);
                tips = itemView.findViewById(cn.haorui.sdk.R.id.tips);
                leftId = itemView.findViewById(R.id.left_id);
                rightId = itemView.findViewById(R.id.right_id);
            }
        }
    }
}
