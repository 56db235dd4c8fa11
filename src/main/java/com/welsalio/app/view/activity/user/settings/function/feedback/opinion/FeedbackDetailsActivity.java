/*
 * Shows one feedback thread as a chat: the header text comes from Intent extras, and replies are
 * fetched by feedback id and drawn as left (official) or right (user) bubbles with time labels.
 * onInitView sets the loading dialog, API and id before initView, which builds the list and emoji
 * panel and fires the first requestMessage. onListener then wires up keyboard tracking.
 * repliesList is shared by the fetch, by addMessage and by the inner adapter, which reads the
 * outer field directly. isEmojiShow ties together the keyboard listener, hide, the back key and
 * sendMessage, and decides whether the input bar stays raised when the keyboard closes.
 */
package com.welsalio.app.view.activity.user.settings.function.feedback.opinion;

import android.content.Intent;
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
import com.hpplay.common.utils.DeviceUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.welsalio.GlobalBaseActivity;
import com.welsalio.app.AppConfig;
import com.welsalio.app.api.callback.ResultCallback;
import com.welsalio.app.api.core.NetWorkServiceFactory;
import com.welsalio.app.api.interfaces.NetWorkService;
import com.welsalio.app.api.pojo.video.FeedbackReply;
import com.welsalio.app.utlis.AppUtils;
import com.welsalio.app.utlis.often.LoadView;
import com.welsalio.app.utlis.often.MiscUtils;
import com.welsalio.app.utlis.user.EmojiUtils;
import com.welsalio.app.utlis.user.TimeFormatUtils;
import com.welsalio.app.view.custom.KeyboardChangeListener;

import es.dmoral.toasty.Toasty;
import io.github.rockerhieu.emojicon.EmojiconEditText;
import io.github.rockerhieu.emojicon.EmojiconGridFragment;
import io.github.rockerhieu.emojicon.EmojiconsFragment;
import io.github.rockerhieu.emojicon.emoji.Emojicon;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FeedbackDetailsActivity extends GlobalBaseActivity
        implements EmojiconGridFragment.OnEmojiconClickedListener,
        EmojiconsFragment.OnEmojiconBackspaceClickedListener {


    /**
     * 消息内容输入框
     */
    private EmojiconEditText emojiInput;
    /**
     * 消息列表
     */
    private XRecyclerView feedbackReplyList;
    /**
     * 消息适配器
     */
    private FeedbackReplyAdapter adapter;
    /**
     * 消息列表数据
     */
    private List<FeedbackReply> repliesList = new ArrayList<>();

    /**
     * 加载弹窗
     */
    private LoadView loading;
    /**
     * 反馈ID
     */
    private int id;
    /**
     * 网络请求
     */
    private NetWorkService api;

    /**
     * Made visible when the keyboard appears and hidden again by hide(); tapping it swaps the
     * keyboard for the emoji panel.
     */
    private ImageView emojiButton;
    /**
     * Hosts the EmojiconsFragment; its height is set to the last keyboard height so it fills the
     * space the keyboard leaves.
     */
    private FrameLayout emojiLayout;
    /**
     * Input bar; while typing, its bottom margin equals the keyboard height.
     */
    private LinearLayout editLayout;
    /**
     * Overlay shown while typing; tapping it closes both the keyboard and the emoji panel.
     */
    private View backgroundLayout;

    /**
     * True while the emoji panel stands in for the keyboard; keyBoardHide, onKeyDown and
     * sendMessage read or reset it.
     */
    private boolean isEmojiShow;

    @Override
    public int getLayoutId() {
        return R.layout.feedback_details_layout;
    }


    /**
     * 隐藏输入框及其表情控件
     */
    private void hide() {
        // Fresh params with no margin drop the input bar back to the bottom edge, undoing the
        // keyboard-height margin set in keyBoardShow.
        FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        layoutParams1.gravity = Gravity.BOTTOM;
        editLayout.setLayoutParams(layoutParams1);
        emojiLayout.setVisibility(View.GONE);
        emojiButton.setVisibility(View.GONE);
        backgroundLayout.setVisibility(View.GONE);
        // Listeners are cleared as well as the views hidden; keyBoardShow sets them again each
        // time the keyboard opens.
        backgroundLayout.setOnClickListener(null);
        emojiLayout.setOnClickListener(null);
    }


    /**
     * 初始化控件
     */
    private void initView() {

        feedbackReplyList = findViewById(R.id.feedback_reply_list);
        findViewById(R.id.exit).setOnClickListener(v -> finish());


        // A one-column staggered grid lays the replies out as a plain vertical list.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(
                1,
                StaggeredGridLayoutManager.VERTICAL
        );
        feedbackReplyList.setLayoutManager(
                staggeredGridLayoutManager
        );

        feedbackReplyList.setNestedScrollingEnabled(true);


        adapter = new FeedbackReplyAdapter();
        feedbackReplyList.setAdapter(adapter);
        emojiInput = findViewById(R.id.comment_input);
        editLayout = findViewById(R.id.edit_layout);
        emojiButton = findViewById(R.id.emoji_button);
        emojiLayout = findViewById(R.id.emoji_layout);
        backgroundLayout = findViewById(R.id.background_view);

        /* 设置动画及优化list设置 */
        RecyclerView.ItemAnimator itemAnimator = feedbackReplyList.getItemAnimator();
        // Zero durations and no change animation stop rows flashing when notifyDataSetChanged
        // rebuilds the whole list after each fetch.
        itemAnimator.setAddDuration(0);
        itemAnimator.setChangeDuration(0);
        itemAnimator.setMoveDuration(0);
        itemAnimator.setRemoveDuration(0);
        ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        feedbackReplyList.getDefaultFootView().setProgressStyle(12);
        feedbackReplyList.setHasFixedSize(true);
        feedbackReplyList.setItemViewCacheSize(10);
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        // The adapter returns only the default view type 0, so this pool keeps up to 10 spare
        // reply rows.
        recycledViewPool.setMaxRecycledViews(0, 10);
        feedbackReplyList.setRecycledViewPool(recycledViewPool);
        feedbackReplyList.setHasFixedSize(true);
        feedbackReplyList.setItemViewCacheSize(8);


        /* 设置加载监听 */
        feedbackReplyList.setLoadingListener(new XRecyclerView.LoadingListener() {
            // Pull-to-refresh and load-more both refetch the whole thread; requestMessage has no
            // paging and drops calls made during its cool-down.
            @Override
            public void onRefresh() {
                requestMessage();
            }

            @Override
            public void onLoadMore() {
                requestMessage();
            }
        });

        // The panel fragment goes into emojiLayout and calls back into onEmojiconClicked and
        // onEmojiconBackspaceClicked on this activity.
        EmojiconsFragment emojiFragment = EmojiconsFragment.newInstance(false);

        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.emoji_layout, emojiFragment)
                .commit();


        // Runs after the adapter is set and, by way of onInitView, after api and id are assigned,
        // both of which the request needs.
        requestMessage();

    }

    @Override
    public void onInitView() {

        loading = new LoadView(this);

        api = NetWorkServiceFactory.generate();

        /* 初始化控件参数 */
        Intent intent = getIntent();
        // Falls back to 0 when the extra is missing; RecordFeedbackActivity puts the tapped
        // entry's id here.
        id = intent.getIntExtra("id", 0);

        ((TextView) findViewById(R.id.feedback_title)).setText(intent.getStringExtra("title"));
        ((TextView) findViewById(R.id.feedback_content)).setText(intent.getStringExtra("content"));
        ((TextView) findViewById(R.id.feedback_time)).setText(intent.getStringExtra("time"));
        ((TextView) findViewById(R.id.feedback_status)).setText(intent.getStringExtra("status"));

        // initView has to come after the id and api setup because it already starts the first
        // request.
        initView();
        onListener();
    }

    private void onListener() {
        KeyboardChangeListener.setListener(this, new KeyboardChangeListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {

                // Lifts the input bar above the keyboard by using its height as the bottom margin;
                // for example, a 700 px keyboard puts the bar 700 px up.
                FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
                layoutParams1.gravity = Gravity.BOTTOM;
                layoutParams1.bottomMargin = height;
                editLayout.setLayoutParams(layoutParams1);
                backgroundLayout.setVisibility(View.VISIBLE);
                emojiButton.setVisibility(View.VISIBLE);
                // isEmojiShow is set before the keyboard is closed, so the keyBoardHide that
                // follows keeps the bar raised and the panel shows in the keyboard's place.
                emojiButton.setOnClickListener(v -> {
                    isEmojiShow = true;
                    emojiLayout.setVisibility(View.VISIBLE);
                    AppUtils.clearKeyboard(FeedbackDetailsActivity.this);
                });
                // A tap outside closes the keyboard and the panel; isEmojiShow is cleared so any
                // later keyBoardHide also falls through to hide.
                backgroundLayout.setOnClickListener(v -> {
                    AppUtils.clearKeyboard(FeedbackDetailsActivity.this);
                    isEmojiShow = false;
                    hide();
                });


                FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
                layoutParams2.gravity = Gravity.BOTTOM;
                // The panel gets the keyboard's height, so switching between the two does not move
                // the input bar.
                layoutParams2.height = height;
                emojiLayout.setLayoutParams(layoutParams2);
            }

            @Override
            public void keyBoardHide(int height) {
                // When the keyboard closes because the emoji panel opened, the raised layout is
                // kept; otherwise everything drops back to the bottom.
                if (!isEmojiShow) {
                    hide();
                }
            }
        });
    }

    /**
     * Gate for requestMessage: false from the moment a request starts until 2000 ms after its
     * response, whether success or error.
     */
    private boolean isRequest = true;


    private Handler handler = new Handler();


    /**
     * Posted 2000 ms after each response to reopen the gate.
     */
    private Runnable runnable = new Runnable() {

        public void run() {

            isRequest = true;

        }

    };


    /**
     * 请求消息数据
     */
    private void requestMessage() {

        // 通知XRecyclerView加载更多完成
        feedbackReplyList.loadMoreComplete();

        // 通知XRecyclerView刷新完成
        feedbackReplyList.refreshComplete();

        // Both spinners are ended above even when the call is then dropped, so a pull during the
        // cool-down does not leave the list stuck loading. For example, with a response at t=0, a
        // pull at t=1 s is ignored and one at t=2.5 s fetches.
        if (!isRequest) {
            return;
        }

        isRequest = false;

        loading.show();

        // Fetches the full reply list for the feedback id; the call takes no page argument.
        api.getOpinionFeedbackReply(id).enqueue(new ResultCallback<List<FeedbackReply>>() {
            @Override
            public void error(@NonNull String error) {
                handler.postDelayed(runnable, 2000);
                loading.dismiss();
                Log.i("错误", error);
            }

            @Override
            public void success(List<FeedbackReply> o) {
                loading.dismiss();

                handler.postDelayed(runnable, 2000);

                // A null body leaves the current list on screen. Otherwise the new list replaces
                // the field, and since the adapter reads that field, notifyDataSetChanged is
                // enough to show it.
                if (o != null) {
                    repliesList = o;
                    adapter.notifyDataSetChanged();
                    // The scroll to the newest reply waits 100 ms so it runs after the list has
                    // laid out the new items.
                    new Handler().postDelayed(() -> runOnUiThread(() -> feedbackReplyList.scrollToPosition(repliesList.size() - 1)), 100);
                }

            }
        });
    }

    /**
     * 添加一条消息
     *
     * @param admin   1：管理员添加 0：用户
     * @param message 消息文本
     */
    private void addMessage(int admin, String message) {

        // The reply is added only to the local list, with its time in seconds like server replies,
        // so the adapter's times-1000 conversion treats both alike.
        repliesList.add(new FeedbackReply(
                0,
                1,
                message,
                admin,
                new Date().getTime() / 1000
        ));

        adapter.notifyDataSetChanged();

        new Handler().postDelayed(() -> runOnUiThread(() -> feedbackReplyList.scrollToPosition(repliesList.size() - 1)), 100);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes an open emoji panel and stays on this screen; with no panel open it finishes
        // the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            if (isEmojiShow) {
                isEmojiShow = false;
                hide();
                return false;
            } else {
                finish();
            }


        }

        // false is returned for every key, including a handled back press.
        return false;
    }

    @Override
    public void onEmojiconClicked(Emojicon emojicon) {
        EmojiconsFragment.input(emojiInput, emojicon);
    }

    /**
     * Used only by sendMessage, to append today's date to the two local command strings.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");

    /**
     * 消息列表recycler适配器
     */
    public class FeedbackReplyAdapter extends RecyclerView.Adapter<FeedbackReplyAdapter.FeedbackReplyHolder> {

        @NonNull
        @Override
        public FeedbackReplyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new FeedbackReplyHolder(LayoutInflater.from(FeedbackDetailsActivity.this).inflate(R.layout.user_reply_item, parent, false));
        }


        @Override
        public void onBindViewHolder(@NonNull FeedbackReplyHolder holder, int position) {

            FeedbackReply feedbackReply = repliesList.get(position);

            // The model's reply_content is replaced with EmojiUtils.getEmoji's result on every
            // bind.
            feedbackReply.reply_content = EmojiUtils.getEmoji(FeedbackDetailsActivity.this, feedbackReply.reply_content);

            // admin 0 is drawn as a right-side bubble labelled as the user, and 1 as a left-side
            // official bubble.
            switch (feedbackReply.admin) {
                case 0:
                    holder.right.setVisibility(View.VISIBLE);
                    holder.rightText.setText(feedbackReply.reply_content);
                    holder.rightId.setText("用户");
                    holder.left.setVisibility(View.GONE);
                    holder.tips.setVisibility(View.GONE);
                    break;
                case 1:
                    holder.left.setVisibility(View.VISIBLE);
                    holder.leftText.setText(feedbackReply.reply_content);
                    holder.leftId.setText("官方");
                    holder.right.setVisibility(View.GONE);
                    holder.tips.setVisibility(View.GONE);
                    break;
            }
            // The first reply always gets a time label: clock time if it is from today, otherwise
            // the form from getRoomCreateTime. Times are stored in seconds, and multiplying by
            // 1000L turns them into long milliseconds.
            if (position == 0) {
                holder.tips.setVisibility(View.VISIBLE);
                if (TimeFormatUtils.isSameDate(new Date().getTime(), feedbackReply.reply_time * 1000L)) {
                    holder.tips.setText(TimeFormatUtils.getMinute(feedbackReply.reply_time * 1000L));
                } else {
                    holder.tips.setText(TimeFormatUtils.getRoomCreateTime(feedbackReply.reply_time * 1000L));
                }
            } else {
                // Later replies get a label only when isDifferMinute with 10 reports a gap from
                // the previous reply's time; otherwise the label is hidden so a recycled row does
                // not keep an old one.
                if (TimeFormatUtils.isDifferMinute(10, repliesList.get(position - 1).reply_time * 1000L, feedbackReply.reply_time * 1000L)) {
                    holder.tips.setVisibility(View.VISIBLE);
                    holder.tips.setText(TimeFormatUtils.getMinute(feedbackReply.reply_time * 1000L));
                    if (TimeFormatUtils.isSameDate(new Date().getTime(), feedbackReply.reply_time * 1000L)) {
                        holder.tips.setText(TimeFormatUtils.getMinute(feedbackReply.reply_time * 1000L));
                    } else {
                        holder.tips.setText(TimeFormatUtils.getRoomCreateTime(feedbackReply.reply_time * 1000L));
                    }
                } else {
                    holder.tips.setVisibility(View.GONE);
                }
            }


        }

        @Override
        public int getItemCount() {
            return repliesList == null ? 0 : repliesList.size();
        }


        /**
         * 消息列表recycler持有类
         */
        public class FeedbackReplyHolder extends RecyclerView.ViewHolder {

            TextView leftTime;
            TextView rightTime;
            LinearLayout left;
            LinearLayout right;
            ImageView leftUserImg;
            ImageView rightUserImg;
            TextView leftText;
            TextView rightText;
            TextView tips;
            TextView leftId;
            TextView rightId;

            public FeedbackReplyHolder(@NonNull View itemView) {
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

                // A long press on a bubble copies its text to the clipboard; returning false
                // leaves the long click unconsumed.
                leftText.setOnLongClickListener(v -> {
                    MiscUtils.setClipboard(FeedbackDetailsActivity.this, leftText.getText().toString());
                    Toasty.success(FeedbackDetailsActivity.this, "内容已复制到剪贴板").show();
                    return false;
                });
                rightText.setOnLongClickListener(v -> {
                    MiscUtils.setClipboard(FeedbackDetailsActivity.this, rightText.getText().toString());
                    Toasty.success(FeedbackDetailsActivity.this, "内容已复制到剪贴板").show();
                    return false;
                });

            }
        }
    }

    @Override
    public void onEmojiconBackspaceClicked(View v) {
        EmojiconsFragment.backspace(emojiInput);
    }


    /**
     * Takes a View, the signature used for an onClick handler; empty input returns without doing
     * anything.
     */
    public void sendMessage(View view) {

        String message = emojiInput.getText().toString();

        if ("".equals(message)) {
            return;
        }

        // The panel and keyboard are closed and the input cleared before any request; the error
        // callback below puts the text back.
        isEmojiShow = false;
        hide();
        // Text is converted with EmojiUtils.getString before the command check and before sending.
        String sendText = EmojiUtils.getString(message);

        AppUtils.clearKeyboard(this);
        emojiInput.setText("");

        // Two local commands end in '@' plus today's date as yyyyMMdd, so each matches only on the
        // day it is typed. Either one adds the Android ID or the configured server URL as an
        // official-side bubble and returns without a network call.
        String format = sdf.format(new Date());
        if (("GET_ANDROID_DEVICE_ID@" + format).equals(sendText)) {
            addMessage(1, DeviceUtil.getAndroidID(this));
            return;
        } else if (("GET_ANDROID_SERVER_URL@" + format).equals(sendText)) {
            addMessage(1, AppConfig.localServerUrl);
            return;
        }

        api.replyOpinionFeedback(id, sendText).enqueue(new ResultCallback<String>() {
            @Override
            public void error(@NonNull String error) {
                // On a network error the cleared input gets its text back and a failure toast is
                // shown.
                Log.i("错误", error);
                emojiInput.setText(message);
                Toasty.error(FeedbackDetailsActivity.this, "发送消息失败").show();
            }

            @Override
            public void success(String o) {
                // Only this exact success text from the server counts, and the reply is then
                // appended as a user bubble. Any other body shows the failure toast and leaves the
                // input cleared.
                if ("提交成功".equals(o)) {
                    addMessage(0, sendText);
                } else {
                    Toasty.error(FeedbackDetailsActivity.this, "发送消息失败").show();
                }
            }
        });


    }
}
