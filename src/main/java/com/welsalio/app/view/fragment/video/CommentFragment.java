/*
 * Runs the comment panel of the video play page: a paged list of top-level comments with a sort
 * switch between SORT_UP and SORT_TIME, a details overlay showing one comment with its paged
 * replies, an input bar that switches between the soft keyboard and an emoji panel, and an action
 * sheet with delete and report. Every request goes through UserServiceFactory.generate() and is
 * answered by a separate callback class in this package that writes back into this fragment's
 * package-visible state: videoCommentData and page for the list, detailsData and detailsPage for
 * the details, start and commentSizeSection for reloading one page in place. isReply,
 * replyCommentData and recordPosition decide what a send posts and which row it later refreshes,
 * while isCommentDetails decides whether a delete result updates the details or the main list.
 * onInitView must run before onResume, which uses the views it finds and makes the first load
 * once.
 */
package com.welsalio.app.view.fragment.video;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import bxhd.ClassInitHelper;

import com.hjmore.wuyu.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.welsalio.GlobalBaseFragment;
import com.welsalio.app.api.core.UserServiceFactory;
import com.welsalio.app.api.interfaces.NetWorkService;
import com.welsalio.app.api.pojo.video.VideoComment;
import com.welsalio.app.utlis.AppUtils;
import com.welsalio.app.utlis.often.DataLoadError;
import com.welsalio.app.utlis.often.LoadView;
import com.welsalio.app.utlis.often.NoDataView;
import com.welsalio.app.utlis.user.EmojiUtils;
import com.welsalio.app.utlis.user.TimeFormatUtils;
import com.welsalio.app.view.activity.video.PlayVideoActivity;
import com.welsalio.app.view.ad.adapter.video.CommentContentAdapter;
import com.welsalio.app.view.ad.adapter.video.collection.DetailsCommentContentAdapter;
import com.welsalio.app.view.custom.KeyboardChangeListener;

import es.dmoral.toasty.Toasty;
import io.github.rockerhieu.emojicon.EmojiconEditText;
import io.github.rockerhieu.emojicon.EmojiconsFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频评论页面
 *
 */
public class CommentFragment extends GlobalBaseFragment {
    // Members without "private" are used by this page's listener and callback classes; those were
    // inner classes, which reached private members through compiler accessors.
    //获取侧滑刷新
    SwipeRefreshLayout   swipeRefresh; //评论区刷新

    /**
     * Main comment list; its own pull refresh is turned off in init, so it only loads more.
     */
    XRecyclerView      videoCommentContent ;
    /**
     * Cast from getActivity in onInitView, so the page only works inside a PlayVideoActivity.
     */
    private PlayVideoActivity activity;

    private TextView sortText;
    /**
     * Shows the total comment count, set by the refresh and position callbacks.
     */
    TextView sortTitle ;
    private NetWorkService api;

    private ImageView emojiButton;
    /**
     * Cast to EmojiconEditText in onResume, so the layout must use that view here.
     */
    EditText commentInput;
    /**
     * Container of the EmojiconsFragment put in by setEmojiconFragment.
     */
    private FrameLayout emojiconsLayout;

    CommentContentAdapter  commentContentAdapter ;  //评论适配器

    NoDataView notData;
    DataLoadError loadError;
    LoadView loading;

    /**
     * Set on the first onResume so that coming back to the page does not load again.
     */
    boolean isLoad=false;
    /**
     * The adapter's own list: callbacks change it in place and then notify the adapter.
     */
    List<VideoComment.VideCommentData> videoCommentData  =new ArrayList<>();
    /**
     * Next page for load more; CommentRefreshCallback sets it to 2 and CommentPageCallback adds
     * one per non-empty page.
     */
    int page=1;
    /**
     * First row index of the page refreshComment reloads, read back by CommentPositionCallback
     * when the answer arrives.
     */
    public int start;
    private  int id;

    public  int videoId; //视频id
    //评论详情相关
    private LinearLayout editLayout;
    DetailsCommentContentAdapter   detailsCommentContentAdapter;   //评论详情的适配器
    private LinearLayout commentDetailsLayout;
    /**
     * Details list; its header view shows the opened comment itself, its rows the replies.
     */
    XRecyclerView       moreCommentContent;
    private TextView           noticeContent;

    private TextView  commentContent;

    private TextView  sendTime;
    /**
     * Header icons and counts, updated by CommentLikeCallback and CommentStepCallback.
     */
    ImageView giveIcon;
    TextView  giveContent;
    ImageView stepIcon;
    TextView  stepContent;
    private ImageView  userImageIcon;
    private TextView   userName;

    /**
     * Next details page; reset to 1 on refresh and raised by each non-empty answer.
     */
    int  detailsPage=1;
    /**
     * Static, so the size outlives this instance; it is 0 until CommentRefreshCallback sees a page
     * that leaves more to load.
     */
    static int  commentSizeSection;
    private static int  commentDetailsSizeSection;  //评论详情区刷新大小
    /**
     * True while the emoji panel stands in for the keyboard; decides how a send or a background
     * tap dismisses the input.
     */
    public  boolean  isEmoji=false;
    /**
     * Main-list row of the comment last opened in the details or answered, redrawn or reloaded by
     * the later callbacks.
     */
    int recordPosition;

    /**
     * Sort key of the default order, also used for the details and reply reloads; it holds the
     * same text as UP_COMMENT.
     */
    static  final  String  SORT_UP ="comment_up" ; //默认排序

    private  static  final  String SORT_TIME ="comment_time" ; //按时间排序
    /**
     * Status values sent with operationComment for a dislike and a like.
     */
    static  final  String DOWN_COMMENT ="comment_down";
    static  final  String  UP_COMMENT ="comment_up";

    VideoComment.VideCommentData  replyCommentData; //全局评论参数
    VideoComment.VideCommentData recordCommentData; //全局评论参数

    private String  recordSort ="comment_up"; //记录上一次选择排序方式
    /**
     * Flipped by sort; picks which key recordSort holds.
     */
    private boolean  isSort=false;  //是否是按时间排序

    /**
     * When set, a send posts a reply to replyCommentData instead of a top-level comment.
     */
    boolean  isReply=false; //是否为回复
    public   boolean  isCommentDetails =false;  //评论详情
    /**
     * The details adapter's own list, filled by CommentDetailsPageCallback.
     */
    List<VideoComment.VideCommentData> detailsData  =new ArrayList<>();
    private int detailsStart=0;

    static {
        ClassInitHelper.classes8Init0(114);
    }

    public  CommentFragment(int id){
        videoId = id;
    }

    /**
     * videoId stays 0 when the page is built this way.
     */
    public  CommentFragment(){

    }
    @Override
    public int getLayoutId() {
        return R.layout.comment_fragment;
    }

    /**
     * The activity's emoji keyboard and send read the input of the page in front; the comments
     * load the first time the page comes to the front.
     */
    @Override
    public void onResume() {
        super.onResume();
        activity.mEditEmojicon = (EmojiconEditText) commentInput;
        if (!isLoad) {
            isLoad = true;
            // The loading view shown here is dismissed by CommentRefreshCallback on success or
            // failure.
            loading.showLoad();
            request();
        }
    }

    @Override
    public void onInitView() {
        activity = (PlayVideoActivity) getActivity();
        swipeRefresh = root.findViewById(R.id.comment_refresh);
        videoCommentContent = root.findViewById(R.id.comment_list);
        sortText = root.findViewById(R.id.sort_text);
        sortTitle = root.findViewById(R.id.sort_title);
        emojiButton = root.findViewById(R.id.emoji_button);
        commentInput = root.findViewById(R.id.comment_input);
        emojiconsLayout = root.findViewById(R.id.emoji_layout);
        editLayout = root.findViewById(R.id.edit_layout);
        commentDetailsLayout = root.findViewById(R.id.comment_details_layout);
        moreCommentContent = root.findViewById(R.id.comment_details_list);
        noticeContent = root.findViewById(R.id.notice_text);
        notData = new NoDataView(root);
        loadError = new DataLoadError(root);
        loading = new LoadView(root);
        // init uses the views found above, so it must come after them.
        init();
        setEmojiconFragment(false);
        // Keyboard show and hide move the input bar through KeyboardVisibilityListener.
        KeyboardChangeListener.setListener(activity, new KeyboardVisibilityListener(this));
    }

    private void setEmojiconFragment(boolean useSystemDefault) {
        // replace rather than add keeps a single emoji fragment in the container.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.emoji_layout, EmojiconsFragment.newInstance(useSystemDefault))
                .commit();
    }

    /**
     * 初始化请求数据
     */
    private void request() {
        // The old error and empty views go before the new answer decides which one to show.
        loadError.dismiss();
        notData.dismiss();
        // Page 1 with comment id 0, where the details pass a comment's id, in the current sort;
        // the answer replaces the whole list.
        UserServiceFactory.generate().getVideoComment(videoId, 1, 0, recordSort, 0).enqueue(new CommentRefreshCallback(this));
    }

    /**
     * Loads again the page that holds the row at position and puts it in place of that page's
     * rows (after a row was removed).
     */
    void refreshComment(int position) {
        // With commentSizeSection still 0 the page size falls back to 10.
        int section = getSection(commentSizeSection, 0, 10);
        // Example: position 23 with size 10 gives start 20, and page 20 / 10 + 1 = 3 is requested.
        start = getRefreshStart(position, section);
        UserServiceFactory.generate().getVideoComment(videoId, start / section + 1, 0, recordSort, 0)
                .enqueue(new CommentPositionCallback(this, position));
    }

    /**
     * 显示操作删除布局
     */
    void showOperationLayout(VideoComment.VideCommentData data, int position) {
        // Only one's own comment can be deleted.
        View delete = root.findViewById(R.id.operation_delete);
        delete.setVisibility(data.is_own == 1 ? View.VISIBLE : View.GONE);
        // The listener is rebuilt on every show so delete acts on this row's data and position.
        delete.setOnClickListener(new CommentFragmentItemClickListener(this, data, position));
        root.findViewById(R.id.operation_layout).setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏弹窗操作布局
     */
    private void clearOperationLayout() {
        root.findViewById(R.id.operation_layout).setVisibility(View.GONE);
        // Dropping the listener releases the captured row until the sheet opens again.
        root.findViewById(R.id.operation_delete).setOnClickListener(null);
    }

    /**
     * 执行操作删除
     */
    public void deleteComment(VideoComment.VideCommentData commentData, int position) {
        // Dismissed by CommentOperationCallback on success or failure.
        loading.showLoad();
        UserServiceFactory.generate().deleteComments(videoId, commentData.comment_id)
                .enqueue(new CommentOperationCallback(this, position, commentData));
    }

    /**
     * 执行提交评论
     */
    private void submitComment(String commentValue, int commentId, int position) {
        // commentId 0 posts a top-level comment; any other id replies to that comment.
        UserServiceFactory.generate().submitComments(videoId, commentValue, commentId, 0)
                .enqueue(new CommentSubmitCallback(this, commentId, position));
    }

    /**
     * 获取分区大小
     */
    static int getSection(int section, int maxValue, int setValue) {
        // The rows of a full page: the largest page seen (maxValue: the rows of a page), or
        // setValue before any page had rows.
        int size = Math.max(section, maxValue);
        // Examples: (0, 0, 10) gives 10; (0, 20, 10) gives 20; (20, 5, 10) keeps 20, so the size
        // never shrinks.
        return size > 0 ? size : setValue;
    }

    /**
     * The index of the first row of the page that holds the row at position.
     */
    private static int getRefreshStart(int position, int sectionSize) {
        // Integer division rounds down: 23 / 10 * 10 = 20.
        return position / sectionSize * sectionSize;
    }

    /**
     * Lifts the input above the soft keyboard (values: its height; 0 puts the input back down).
     */
    public void raiseInput(int values) {
        // editLayout must sit in a FrameLayout for this cast to hold.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) editLayout.getLayoutParams();
        params.bottomMargin = values;
        editLayout.setLayoutParams(params);
        // The background stays up while the keyboard or the emoji panel is shown; tapping it
        // dismisses the input.
        root.findViewById(R.id.input_background).setVisibility(values > 0 || isEmoji ? View.VISIBLE : View.GONE);
    }

    /**
     * 评论详情页弹窗
     */
    public void showCommentDetails(VideoComment.VideCommentData commentData) {
        // What is sent while the details are open replies to this comment.
        recordCommentData = commentData;
        replyCommentData = commentData;
        isReply = true;
        isCommentDetails = true;
        // Reply hint for the details, put back to the plain hint by clearCommentDetails.
        commentInput.setHint("回复 @" + commentData.comment_name);
        userName.setText(commentData.comment_name);
        commentContent.setText(EmojiUtils.getEmoji(getContext(), commentData.comment_content));
        // comment_time is in seconds and is formatted from milliseconds.
        sendTime.setText(TimeFormatUtils.getString(commentData.comment_time * 1000L));
        giveContent.setText(String.valueOf(commentData.comment_up));
        stepContent.setText(String.valueOf(commentData.comment_down));
        // A comment already liked (disliked) only says so when tapped again.
        giveIcon.setSelected(commentData.is_up == 1);
        giveIcon.setOnClickListener(commentData.is_up == 1 ? new CommentFragmentClickListenerI(this) : upClick);
        stepIcon.setSelected(commentData.is_down == 1);
        stepIcon.setOnClickListener(commentData.is_down == 1 ? new CommentFragmentClickListenerJ(this) : downClick);
        commentDetailsLayout.setVisibility(View.VISIBLE);
        // Turned back on by clearCommentDetails.
        activity.setSlide(false);
        // Loads page 1 of this comment's replies; the previous ones are cleared when it answers.
        requestDetailsComment(commentData, true);
    }

    /**
     * 列表区刷新
     */
    void requestDetailsComment(VideoComment.VideCommentData value, boolean isRefresh) {
        if (isRefresh) {
            // Only the page number is reset here; detailsData is cleared by the callback.
            detailsPage = 1;
        }
        // The comment id asks for that comment's replies, always in SORT_UP order.
        UserServiceFactory.generate().getVideoComment(videoId, detailsPage, value.comment_id, SORT_UP, 0)
                .enqueue(new CommentDetailsPageCallback(this, isRefresh));
    }

    /**
     * 刷新详情中的子评论操作
     */
    void refreshDetailsComment(int position, int statusValue) {
        // statusValue -1: the reply was deleted; otherwise its counts changed.
        if (statusValue < 0) {
            detailsData.remove(position);
            // The parent comment's reply count drops with the removed reply.
            recordCommentData.comment_reply--;
            detailsCommentContentAdapter.notifyDataSetChanged();
        } else {
            // Only the changed row redraws.
            detailsCommentContentAdapter.notifyItemChanged(position);
        }
    }

    /**
     * 下一页请求
     */
    void nextPageRequest() {
        // page is advanced by CommentPageCallback, never here.
        UserServiceFactory.generate().getVideoComment(videoId, page, 0, recordSort, 0).enqueue(new CommentPageCallback(this));
    }

    /**
     * 执行操作
     */
    void requestOperationComment(VideoComment.VideCommentData value, String status, int statusValue) {
        // statusValue carries the row's position in videoCommentData, where CommentNumberCallback
        // writes the new counts.
        UserServiceFactory.generate().operationComment(videoId, value.comment_id, status)
                .enqueue(new CommentNumberCallback(this, statusValue));
    }

    /**
     * 操作对应的请求
     */
    void requestDetailsOperationComment(VideoComment.VideCommentData value, String status, int statusValue) {
        // Here statusValue is the reply's position in detailsData, used by
        // CommentNumberPositionCallback.
        UserServiceFactory.generate().operationComment(videoId, value.comment_id, status)
                .enqueue(new CommentNumberPositionCallback(this, statusValue));
    }

    /**
     * 显示表情层
     */
    public void openEmoji() {
        // Set before the keyboard goes, so its hiding leaves the input raised for the panel.
        isEmoji = true;
        AppUtils.clearKeyboard(activity);
        emojiconsLayout.setVisibility(View.VISIBLE);
        // The background shows at once, as a tap on it closes the panel.
        root.findViewById(R.id.input_background).setVisibility(View.VISIBLE);
    }

    /**
     * 表情关闭
     */
    public void closeEmoji() {
        // isEmoji is left as it is; callers clear it themselves.
        emojiconsLayout.setVisibility(View.GONE);
    }

    /**
     * Closes the emoji panel and puts the input back down.
     */
    public void hide() {
        closeEmoji();
        raiseInput(0);
        commentInput.clearFocus();
    }

    /**
     * 重新进行刷新排序
     */
    private void sort() {
        // Each tap flips between SORT_UP and SORT_TIME.
        isSort = !isSort;
        recordSort = isSort ? SORT_TIME : SORT_UP;
        sortText.setText(isSort ? "按时间" : "按热度");
        loading.showLoad();
        // Reloads page 1 in the new order; the answer replaces the list.
        request();
    }

    /**
     * 清空评论详情数据
     */
    public void clearCommentDetails() {
        // Ends reply mode too, so the next send is a top-level comment again.
        isCommentDetails = false;
        isReply = false;
        commentInput.setHint("请发表您的评论");
        commentDetailsLayout.setVisibility(View.GONE);
        // The replies are dropped and the adapter told, so the next details open starts empty.
        detailsData.clear();
        detailsCommentContentAdapter.notifyDataSetChanged();
        activity.setSlide(true);
    }

    /**
     * 隐藏评论区键盘
     */
    public void clearKeyboard() {
        AppUtils.clearKeyboard(activity);
        commentInput.clearFocus();
        raiseInput(0);
    }

    private void init() {
        videoCommentContent.setLayoutManager(new LinearLayoutManager(getContext()));
        commentContentAdapter = new CommentContentAdapter(getContext());
        // The adapter shares videoCommentData rather than holding its own rows.
        commentContentAdapter.setData(videoCommentData);
        commentContentAdapter.setMoreCommentButtonClickListener(new MoreCommentClickListener(this));
        commentContentAdapter.setOperationButtonClickListener(new CommentOperationListener(this));
        commentContentAdapter.setReplyButtonClickListener(new ReplyClickListener(this));
        commentContentAdapter.setUpAndDownListener(new CommentUpDownListener(this));
        commentContentAdapter.setUserNameOnClickListener(new UserNameClickListener(this));
        videoCommentContent.setAdapter(commentContentAdapter);
        // The swipe layout around the list does the pull refresh.
        videoCommentContent.setPullRefreshEnabled(false);
        // Load more calls nextPageRequest; onRefresh reloads page 1.
        videoCommentContent.setLoadingListener(new CommentLoadingListener(this));
        // A swipe reloads page 1.
        swipeRefresh.setOnRefreshListener(new CommentFragmentRefreshListener(this));
        loadError.setAgainLoadListener(new CommentFragmentErrorRetryListener(this));

        // The details list: the comment on top, its replies below.
        moreCommentContent.setLayoutManager(new LinearLayoutManager(getContext()));
        // Inflated with the list as parent for its layout params but not attached; addHeaderView
        // attaches it.
        View head = LayoutInflater.from(getContext()).inflate(R.layout.details_comment_head_layout, moreCommentContent, false);
        userImageIcon = head.findViewById(R.id.user_image_icon);
        userName = head.findViewById(R.id.user_name);
        commentContent = head.findViewById(R.id.comment_content);
        sendTime = head.findViewById(R.id.send_time);
        giveIcon = head.findViewById(R.id.give_icon);
        giveContent = head.findViewById(R.id.give);
        stepIcon = head.findViewById(R.id.step_icon);
        stepContent = head.findViewById(R.id.step);
        moreCommentContent.addHeaderView(head);
        detailsCommentContentAdapter = new DetailsCommentContentAdapter(getContext());
        // The details adapter shares detailsData.
        detailsCommentContentAdapter.setData(detailsData);
        detailsCommentContentAdapter.setOperationButtonClickListener(new DetailsOperationClickListener(this));
        detailsCommentContentAdapter.setUpAndDownListener(new DetailsUpDownListener(this));
        moreCommentContent.setAdapter(detailsCommentContentAdapter);
        // Refresh reloads page 1 of the replies, load more asks for detailsPage.
        moreCommentContent.setLoadingListener(new DetailsLoadingListener(this));

        commentInput.setOnClickListener(new CommentFragmentClickListenerC(this));
        commentInput.addTextChangedListener(new CommentInputWatcher(this));
        emojiButton.setOnClickListener(new CommentFragmentClickListenerL(this));
        root.findViewById(R.id.send_button).setOnClickListener(new CommentFragmentClickListenerQ(this));
        root.findViewById(R.id.notice_close).setOnClickListener(new CommentFragmentClickListenerF(this));
        sortText.setOnClickListener(new CommentFragmentClickListenerG(this));
        root.findViewById(R.id.input_background).setOnClickListener(new CommentFragmentClickListenerH(this));
        root.findViewById(R.id.details_close).setOnClickListener(new CommentFragmentClickListenerK(this));
        root.findViewById(R.id.operation_report).setOnClickListener(new CommentFragmentClickListenerN(this));
        root.findViewById(R.id.operation_close).setOnClickListener(new CommentFragmentClickListenerO(this));
        root.findViewById(R.id.operation_layout).setOnClickListener(new CommentFragmentClickListenerP(this));
    }

    private void handleCommentInputClick(View view) {
        // Tapping the input brings the keyboard back, so emoji mode ends.
        isEmoji = false;
    }

    private void handleEmojiButtonClick(View view) {
        openEmoji();
    }

    private void handleSendClick(View view) {
        // The text is read from the activity's mEditEmojicon, which onResume pointed at this
        // page's input.
        String s = ((PlayVideoActivity) getActivity()).mEditEmojicon.getText().toString();
        // An empty input sends nothing and only shows a warning toast.
        if ("".equals(s)) {
            Toasty.warning(getContext(), "\u8bc4\u8bba\u5185\u5bb9\u4e3a\u7a7a").show();
            return;
        }
        String string = EmojiUtils.getString(s);
        // Dismissed by CommentSubmitCallback on failure, or by the refresh or reply callback it
        // starts on success.
        loading.showLoad();
        // In keyboard mode the keyboard hides; in emoji mode the panel closes and the bar goes
        // down.
        if (!isEmoji) {
            clearKeyboard();
        } else {
            isEmoji = false;
            hide();
        }
        // A reply goes to replyCommentData, and recordPosition names the main-list row whose
        // replies reload afterwards.
        if (!isReply) {
            submitComment(string, 0, 0);
        } else {
            submitComment(string, replyCommentData.comment_id, recordPosition);
        }
    }

    private void handleRefreshRequest() {
        request();
    }

    private void handleReloadRequest() {
        request();
    }

    private void handleNoticeCloseClick(View view) {
        // Hides the notice bar for the rest of this view's life.
        root.findViewById(R.id.notice).setVisibility(View.GONE);
    }

    private void handleSortClick(View view) {
        sort();
    }

    private void handleDismissInputClick(View view) {
        // The same dismissal a send does.
        if (!isEmoji) {
            clearKeyboard();
        } else {
            isEmoji = false;
            hide();
        }
    }

    private void handleDetailsCloseClick(View view) {
        clearCommentDetails();
    }

    private void handleDetailsUpClick(View view) {
        // A warning toast only; no request is sent.
        Toasty.warning(getContext(), "\u5df2\u5bf9\u8be5\u8bc4\u8bba\u70b9\u8d5e").show();
    }

    private void handleDetailsDownClick(View view) {
        // A warning toast only; no request is sent.
        Toasty.warning(getContext(), "\u5df2\u8e29\u8be5\u8bc4\u8bba").show();
    }

    private void handleDeleteClick(VideoComment.VideCommentData data, int position, View view) {
        // The delete starts before the sheet closes and drops its listener.
        deleteComment(data, position);
        clearOperationLayout();
    }

    private void handleUnavailableFeatureClick(View view) {
        // A warning toast only, then the sheet closes.
        Toasty.warning(getContext(), "\u8be5\u529f\u80fd\u540e\u7eed\u7248\u672c\u53d1\u5e03").show();
        clearOperationLayout();
    }

    private void handleOperationCloseClick(View view) {
        clearOperationLayout();
    }

    private void handleOperationDismissClick(View view) {
        clearOperationLayout();
    }

    /**
     * Public entry points for the listener and callback classes; each only forwards to its private
     * handler.
     */
    public void onCommentInputClick(View view) {
        handleCommentInputClick(view);
    }

    public void onEmojiButtonClick(View view) {
        handleEmojiButtonClick(view);
    }

    public void onSendClick(View view) {
        handleSendClick(view);
    }

    /**
     * Reached from CommentLoadingListener and from CommentSubmitCallback after a top-level comment
     * is sent.
     */
    public void onRefreshRequest() {
        handleRefreshRequest();
    }

    public void onReloadRequest() {
        handleReloadRequest();
    }

    public void onNoticeCloseClick(View view) {
        handleNoticeCloseClick(view);
    }

    public void onSortClick(View view) {
        handleSortClick(view);
    }

    public void onDismissInputClick(View view) {
        handleDismissInputClick(view);
    }

    public void onDetailsCloseClick(View view) {
        handleDetailsCloseClick(view);
    }

    public void onDetailsUpClick(View view) {
        handleDetailsUpClick(view);
    }

    public void onDetailsDownClick(View view) {
        handleDetailsDownClick(view);
    }

    public void onDeleteClick(VideoComment.VideCommentData data, int position, View view) {
        handleDeleteClick(data, position, view);
    }

    public void onUnavailableFeatureClick(View view) {
        handleUnavailableFeatureClick(view);
    }

    public void onOperationCloseClick(View view) {
        handleOperationCloseClick(view);
    }

    public void onOperationDismissClick(View view) {
        handleOperationDismissClick(view);
    }

    /**
     * Bound to the details like icon when the comment is not yet liked, and put back by
     * CommentStepCallback after a dislike; it answers through CommentLikeCallback.
     */
    View.OnClickListener upClick=new View.OnClickListener() {
        static {
            ClassInitHelper.classes8Init0(181);
        }

        @Override
        public void onClick(View v) {
            // Likes the comment the details show.
            UserServiceFactory.generate().operationComment(videoId, recordCommentData.comment_id, UP_COMMENT)
                    .enqueue(new CommentLikeCallback(CommentFragment.this));
        }
    };

    /**
     * Dislike counterpart of upClick, bound when not yet disliked and put back by
     * CommentLikeCallback.
     */
    View.OnClickListener downClick=new View.OnClickListener() {
        static {
            ClassInitHelper.classes8Init0(182);
        }

        @Override
        public void onClick(View v) {
            // Answers through CommentStepCallback, which updates the header and the row at
            // recordPosition.
            UserServiceFactory.generate().operationComment(videoId, recordCommentData.comment_id, DOWN_COMMENT)
                    .enqueue(new CommentStepCallback(CommentFragment.this));
        }
    };
}
