package com.welsalio.app.view.fragment.video;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import bxhd.ClassInitHelper;

import com.hjmore.wuyu.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.welsalio.GlobalBaseFragment;
import com.welsalio.app.api.interfaces.NetWorkService;
import com.welsalio.app.api.pojo.video.VideoComment;
import com.welsalio.app.utlis.often.DataLoadError;
import com.welsalio.app.utlis.often.LoadView;
import com.welsalio.app.utlis.often.NoDataView;
import com.welsalio.app.utlis.user.EmojiUtils;
import com.welsalio.app.view.activity.video.PlayVideoActivity;
import com.welsalio.app.view.ad.adapter.video.CommentContentAdapter;
import com.welsalio.app.view.ad.adapter.video.collection.DetailsCommentContentAdapter;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频评论页面
 *
 */
public class CommentFragment extends GlobalBaseFragment {
    //获取侧滑刷新
    private SwipeRefreshLayout   swipeRefresh; //评论区刷新

    private XRecyclerView      videoCommentContent ;
    private PlayVideoActivity activity;

    private TextView sortText;
    private TextView sortTitle ;
    private NetWorkService api;

    private ImageView emojiButton;
    private EditText commentInput;
    private FrameLayout emojiconsLayout;

    private CommentContentAdapter  commentContentAdapter ;  //评论适配器

    private NoDataView notData;
    private DataLoadError loadError;
    private LoadView loading;

    boolean isLoad=false;
    private List<VideoComment.VideCommentData> videoCommentData  =new ArrayList<>();
    /**
     * Main list pages count from 1; detailsPage below does the same for the details list, while
     * detailsStart begins at 0.
     */
    private  int page=1;
    public int start;
    private  int id;

    public  int videoId; //视频id
    //评论详情相关
    private LinearLayout editLayout;
    private DetailsCommentContentAdapter   detailsCommentContentAdapter;   //评论详情的适配器
    private LinearLayout commentDetailsLayout;
    private XRecyclerView       moreCommentContent;
    private TextView           noticeContent;

    private TextView  commentContent;

    private TextView  sendTime;
    private ImageView giveIcon;
    private TextView  giveContent;
    private ImageView stepIcon;
    private TextView  stepContent;
    private ImageView  userImageIcon;
    private TextView   userName;

    private  int  detailsPage=1;
    /**
     * Static, so this value is shared by every CommentFragment instance, not kept per video.
     */
    private static int  commentSizeSection;
    private static int  commentDetailsSizeSection;  //评论详情区刷新大小
    public  boolean  isEmoji=false;
    private  int recordPosition;

    private static  final  String  SORT_UP ="comment_up" ; //默认排序

    private  static  final  String SORT_TIME ="comment_time" ; //按时间排序
    private  static  final  String DOWN_COMMENT ="comment_down";
    private  static  final  String  UP_COMMENT ="comment_up";

    private  VideoComment.VideCommentData  replyCommentData; //全局评论参数
    private  VideoComment.VideCommentData recordCommentData; //全局评论参数

    /**
     * SORT_UP and UP_COMMENT hold the same string, and recordSort starts with it, so a new
     * fragment is already on the default sort.
     */
    private String  recordSort ="comment_up"; //记录上一次选择排序方式
    private boolean  isSort=false;  //是否是按时间排序

    /**
     * When true, a send posts a reply to replyCommentData at recordPosition. When false, it posts
     * a top-level comment.
     */
    private   boolean  isReply=false; //是否为回复
    public   boolean  isCommentDetails =false;  //评论详情
    private List<VideoComment.VideCommentData> detailsData  =new ArrayList<>();
    private int detailsStart=0;

    static {
        // Runs once when the class is first loaded, before any instance or native method is used.
        ClassInitHelper.classes8Init0(114);
    }

    /**
     * The only constructor that sets videoId.
     */
    public  CommentFragment(int id){
        videoId = id;
    }

    /**
     * Android recreates fragments through this no-arg constructor, so videoId then stays 0 unless
     * it is assigned afterwards.
     */
    public  CommentFragment(){

    }
    @Override
    public native int getLayoutId();

    @Override
    public native void onResume();

    @Override
    public native void onInitView();

    private native void setEmojiconFragment(boolean useSystemDefault);

    /**
     * 初始化请求数据
     */
    private native void request();

    private native void refreshComment(int position);

    /**
     * 显示操作删除布局
     */
    private native void showOperationLayout(VideoComment.VideCommentData data, int position);

    /**
     * 隐藏弹窗操作布局
     */
    private native void clearOperationLayout();

    /**
     * 执行操作删除
     */
    public native void deleteComment(VideoComment.VideCommentData commentData, int position);

    /**
     * 执行提交评论
     */
    private native void submitComment(String commentValue, int commentId, int position);

    /**
     * 获取分区大小
     */
    private static native int getSection(int section, int maxValue, int setValue);

    private static native int getRefreshStart(int position, int sectionSize);

    public native void raiseInput(int values);

    /**
     * 评论详情页弹窗
     */
    public native void showCommentDetails(VideoComment.VideCommentData commentData);

    /**
     * 列表区刷新
     */
    private native void requestDetailsComment(VideoComment.VideCommentData value, boolean isRefresh);

    /**
     * 刷新详情中的子评论操作
     */
    private native void refreshDetailsComment(int position, int statusValue);

    /**
     * 下一页请求
     */
    private native void nextPageRequest();

    /**
     * 执行操作
     */
    private native void requestOperationComment(VideoComment.VideCommentData value, String status, int statusValue);

    /**
     * 操作对应的请求
     */
    private native void requestDetailsOperationComment(VideoComment.VideCommentData value, String status, int statusValue);

    /**
     * 显示表情层
     */
    public native void openEmoji();

    /**
     * 表情关闭
     */
    public native void closeEmoji();

    public native void hide();

    /**
     * 重新进行刷新排序
     */
    private native void sort();

    /**
     * 清空评论详情数据
     */
    public native void clearCommentDetails();

    /**
     * 隐藏评论区键盘
     */
    public native void clearKeyboard();

    private native void init();

    private void handleCommentInputClick(View view) {
        // Clearing isEmoji makes the next send or dismiss close the input through clearKeyboard
        // rather than hide.
        isEmoji = false;
    }

    private void handleEmojiButtonClick(View view) {
        openEmoji();
    }

    private void handleSendClick(View view) {
        // Text is read from the activity's mEditEmojicon, not commentInput. This cast fails unless
        // the fragment sits in a PlayVideoActivity.
        String s = ((PlayVideoActivity) getActivity()).mEditEmojicon.getText().toString();
        // Only an exactly empty string is rejected; text made only of spaces is still sent.
        if ("".equals(s)) {
            Toasty.warning(getContext(), "\u8bc4\u8bba\u5185\u5bb9\u4e3a\u7a7a").show();
            return;
        }
        String string = EmojiUtils.getString(s);
        // Loading is shown before the input closes and before the request starts.
        loading.showLoad();
        // isEmoji decides which panel to close. It is reset so the next close starts from the
        // keyboard.
        if (!isEmoji) {
            clearKeyboard();
        } else {
            isEmoji = false;
            hide();
        }
        // A top-level comment passes 0 for both id and position. A reply needs replyCommentData
        // set, or reading comment_id throws.
        if (!isReply) {
            submitComment(string, 0, 0);
        } else {
            submitComment(string, replyCommentData.comment_id, recordPosition);
        }
    }

    /**
     * Pull refresh and reload both call request(), so they behave the same.
     */
    private void handleRefreshRequest() {
        request();
    }

    private void handleReloadRequest() {
        request();
    }

    private void handleNoticeCloseClick(View view) {
        // root must already hold the inflated layout. GONE also gives up the notice's space.
        root.findViewById(R.id.notice).setVisibility(View.GONE);
    }

    private void handleSortClick(View view) {
        sort();
    }

    private void handleDismissInputClick(View view) {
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
        // Only shows a toast; no request is sent from here.
        Toasty.warning(getContext(), "\u5df2\u5bf9\u8be5\u8bc4\u8bba\u70b9\u8d5e").show();
    }

    private void handleDetailsDownClick(View view) {
        Toasty.warning(getContext(), "\u5df2\u8e29\u8be5\u8bc4\u8bba").show();
    }

    private void handleDeleteClick(VideoComment.VideCommentData data, int position, View view) {
        // Deletes first, then closes the operation layout that offered the action.
        deleteComment(data, position);
        clearOperationLayout();
    }

    private void handleUnavailableFeatureClick(View view) {
        // Shows a toast and closes the layout; nothing else happens.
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
     * These public entry points forward one to one to the private handlers.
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
     * Anonymous listener with its own static initializer, which runs once on first load.
     */
    View.OnClickListener upClick=new View.OnClickListener() {
        static {
            ClassInitHelper.classes8Init0(181);
        }

        @Override
        public native void onClick(View v);
    };

    View.OnClickListener downClick=new View.OnClickListener() {
        static {
            ClassInitHelper.classes8Init0(182);
        }

        @Override
        public native void onClick(View v);
    };
}
