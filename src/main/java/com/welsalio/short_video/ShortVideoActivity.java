/*
 * Plays a short series as vertically paged episodes and hosts the overlays around the player:
 * episode picker, comment options, share sheet, poster and feedback form. onInitView reads the
 * video id and any playback history, then initView wires the views and calls requestData; when the
 * details arrive, a parser is built and episodes are added to the pager in batches of
 * VideoFragment pages, each with a matching ShortCommentView. Page changes go through setIndex,
 * which records the scroll direction and frees pages far behind the current one. Fragments call
 * preLoad to warm up the next pages. onKeyDown closes open overlays one at a time before the back
 * key reaches the base class.
 */
package com.welsalio.short_video;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.hjmore.wuyu.R;
import com.welsalio.GlobalBaseActivity;
import com.welsalio.app.AppConfig;
import com.welsalio.app.api.callback.ResultCallback;
import com.welsalio.app.api.core.NetWorkServiceFactory;
import com.welsalio.app.api.interfaces.NetWorkService;
import com.welsalio.app.api.pojo.index_data.FeedbackObj;
import com.welsalio.app.api.pojo.video.PlaySources;
import com.welsalio.app.api.pojo.video.SetNumber;
import com.welsalio.app.api.pojo.video.VideoComment;
import com.welsalio.app.api.pojo.video.VideoInformation;
import com.welsalio.app.utlis.DeviceDataUtils;
import com.welsalio.app.utlis.AppUtils;
import com.welsalio.app.utlis.QRCodeUtils;
import com.welsalio.app.utlis.often.MiscUtils;
import com.welsalio.app.utlis.often.ToastUtils;
import com.welsalio.app.utlis.user.HistoryManager;
import com.welsalio.app.view.activity.user.settings.function.feedback.video.RecordVideoFeedbackActivity;
import com.welsalio.app.view.ad.adapter.video.FeedbackAdapter;
import com.welsalio.app.view.custom.FeedbackItemSpaceItemDecoration;
import com.welsalio.app.view.custom.RadiuImageView;
import com.welsalio.app.view.obj.history.HistoryVideo;
import com.welsalio.global.page.entry.DefaultDataPager;
import com.welsalio.player.other.line.DefaultVideoParser;
import com.welsalio.short_video.adapters.ShortVideoHAdapter;
import com.welsalio.short_video.adapters.ShortVideoVAdapter;
import com.welsalio.short_video.componets.ShortCommentView;
import com.welsalio.short_video.fragments.VideoFragment;
import com.welsalio.short_video.utils.BaseLoader;
import com.welsalio.short_video.utils.StatusBarUtils;

import es.dmoral.toasty.Toasty;

import io.github.rockerhieu.emojicon.EmojiconGridFragment;
import io.github.rockerhieu.emojicon.EmojiconsFragment;
import io.github.rockerhieu.emojicon.emoji.Emojicon;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.jetbrains.annotations.NotNull;

public class ShortVideoActivity extends GlobalBaseActivity implements EmojiconGridFragment.OnEmojiconClickedListener, EmojiconsFragment.OnEmojiconBackspaceClickedListener {

    private int playCount = 0;

    // 视图
    private ViewPager2 pageView;

    private RecyclerView shortCollectVList;

    private RecyclerView shortCollectHList;

    private ShortVideoVAdapter videoVAdapter;

    private ShortVideoHAdapter videoHAdapter;

    private VideoPagerAdapter pageAdapter;

    private List<Fragment> fragmentList;

    /**
     * Index of the next fragment to have enablePreLoad called; setIndex and skipVideo move it so
     * it never trails the current page on forward movement.
     */
    private int currentPreLoadIndex = 0; // 当前预加载角标

    private int preLoadSize = 2; // 预加载页面

    /**
     * Number of episode pages created so far; fragmentList and commentViews both grow to this
     * size, and its value is also passed as the episode position of the next page created.
     */
    private int loadCount = 0; // 当前已加载的fragment数量

    private int loadSize = 10; // 加载页数

    private int loadThreshold = 2; // 加载的阈值

    /**
     * Lowest fragment index not yet released; release advances it one step per fragment it frees.
     */
    private int releaseIndex = 0; // 当前回收角标

    private int releaseThreshold = 10; // 回收阈值

    private int releaseSize = 9; // 需要回收的长度

    private int skipThreshold = 10; // 跳转阈值
    // 一条数据
    private VideoInformation videoData;

    private HistoryVideo historyData;
    // 解析器
    private DefaultVideoParser parser;

    /**
     * Current page position, used to pick the comment view for emoji input, options, back-key
     * handling and the episode number in feedback.
     */
    public int index = 0; // 当前角标

    /**
     * from and to bound the range of pages added by the last loadFragment call, so only new items
     * are reported to the pager adapter.
     */
    private int from = 0;

    private int to = 0;
    private NetWorkService api;

    private int vodId; // 视频id

    private List<ShortCommentView> commentViews;

    private int count = -1; // -1开始
    private boolean isEnableSurvival = false;

    /**
     * Set by setIndex from the old and new index; preLoad and the release step in setIndex act
     * only while it is false.
     */
    private boolean direction = false; // true从后向前 false从前向后;默认false

    /**
     * Guard for loadVideo; it stays true only while episodes remain after a full batch, so once
     * the last batch is added further calls do nothing.
     */
    private boolean isLoadVideo = true; // 视频是否可以加载
    private boolean isSelectShow = false; // 选集界面是否展开
    private boolean isShare = false; // 分享页是否展开

    private boolean isRetract = false; // 是否收起

    private boolean isPoster = false; // 海报界面是否展开

    private boolean isFeedback = false; // 是否显示反馈界面

    protected RecyclerView feedbackList;

    private FeedbackAdapter feedbackAdapter;

    public BaseLoader loader;

    private LinearLayout shortVideoCollectLayout; // 选集布局

    private FrameLayout invitationBackground;

    private LinearLayout invitationLayout;

    public void setRetract(boolean retract) {
        isRetract = retract;
    }

    public boolean isRetract() {
        return isRetract;
    }


    /**
     * 初始化视图
     */
    private void initView() {

        feedbackList = findViewById(R.id.feedback_list);
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL); // 设置两列, 垂直方向
        feedbackList.setLayoutManager(staggeredGridLayoutManager);
        feedbackList.addItemDecoration(new FeedbackItemSpaceItemDecoration(30));
        feedbackAdapter = new FeedbackAdapter(this);
        feedbackList.setAdapter(feedbackAdapter);

        // 视图变量初始化
        shortVideoCollectLayout = findViewById(R.id.short_video_collect_layout);

        shortCollectHList = findViewById(R.id.short_collect_h_list);
        LinearLayoutManager hListManager = new LinearLayoutManager(ShortVideoActivity.this);
        hListManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        shortCollectHList.setLayoutManager(hListManager);

        shortCollectVList = findViewById(R.id.short_collect_v_list);
        LinearLayoutManager vListManager = new LinearLayoutManager(ShortVideoActivity.this);
        vListManager.setOrientation(LinearLayoutManager.VERTICAL);
        shortCollectVList.setLayoutManager(vListManager);
        videoVAdapter = new ShortVideoVAdapter(ShortVideoActivity.this);
        shortCollectVList.setAdapter(videoVAdapter);

        videoHAdapter = new ShortVideoHAdapter(ShortVideoActivity.this);
        shortCollectHList.setAdapter(videoHAdapter);

        invitationBackground = findViewById(R.id.invitation_parent_layout);
        invitationLayout = findViewById(R.id.invitation_share_layout);

        // The pager stays empty until requestData builds fragmentList and sets the adapter.
        pageView = findViewById(R.id.video_view);

        pageView.setOrientation(ViewPager2.ORIENTATION_VERTICAL);

        findViewById(R.id.select_button).setOnClickListener(v -> {
            showSelectLayout();
        });

        // Every page change goes through setIndex first, so direction and the picker highlights
        // are current before deciding whether to load more.
        pageView.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {

                setIndex(position);

                count++;

                // Loads the next batch once the user is within loadThreshold pages of the last
                // created one; with loadCount 10 and threshold 2, selecting page 7 or later calls
                // loadVideo.
                if (index >= loadCount - 1 - loadThreshold) {
                    loadVideo();
                }
            }
        });


        // Called last so every view and adapter used by the success callback already exists.
        requestData();
    }

    /**
     * 回收
     * end ：结束的角标
     */
    private void release(int end) {
        // 可以回收
        if (end < fragmentList.size()) {
            // Runs only when end is inside the list; otherwise nothing is released. Fragments from
            // releaseIndex up to end - 1 are freed, so with releaseIndex 0 and end 9, pages 0 to 8
            // are released and releaseIndex ends at 9.
            for (int i = releaseIndex; i < end; i++) {
                ((VideoFragment) fragmentList.get(i)).release();
                releaseIndex++;
            }
        }
    }

    /***
     * 加载视频
     * size ：总共应该加载到多少页
     */
    private void loadFragment(int size) {
        // Appends one fragment and one comment view per missing position up to size, keeping both
        // lists the same length; if size is not above loadCount the loop adds nothing.
        for (int i = loadCount; i < size; i++) {
            fragmentList.add(new VideoFragment(videoData, loadCount, parser.getPlaySourceList(), historyData));
            ShortCommentView commentView = new ShortCommentView(this, videoData, loadCount);
            commentViews.add(commentView);

            loadCount++;
        }

        to = loadCount;

        // FragmentStateAdapter reads fragmentList directly, so the insert notice must come after
        // the list has grown; with from 10 and to 20 it reports ten new items at position 10.
        pageAdapter.notifyItemRangeInserted(from, to - from);

        from = to;
    }

    /**
     * 加载视频
     */
    private void loadVideo() {
        // Adds the next batch of loadSize pages, or the remainder. With 25 episodes, loadCount
        // goes 0 to 10, then 10 to 20, then the third call takes the second branch to load 25 and
        // leaves isLoadVideo false.
        if (isLoadVideo) {
            isLoadVideo = false;
            List<SetNumber> numbers = parser.getCurrentPlaySource().maxPlaySourceSetNumber;


            // The strict comparison means an exact fit, such as loadCount 10 with 20 episodes,
            // goes to the final branch and closes loading.
            if (loadCount + loadSize < numbers.size()) { // 未加载到最后的size
                loadFragment(loadCount + loadSize);
                isLoadVideo = true;
            } else if (loadCount < numbers.size()) { // 加载到最后
                loadFragment(numbers.size());
                isLoadVideo = false;
            }
        }
    }

    /**
     * 预加载
     */
    public void preLoad() {
        // 从前向后滑动才会触发预加载
        if (!direction) {
            // Warms up the next preLoadSize pages after currentPreLoadIndex; with
            // currentPreLoadIndex 5 and ten fragments, size is 7, so pages 5 and 6 are enabled and
            // the index ends at 7.
            int size = currentPreLoadIndex + preLoadSize; // 预加载的总长度

            Log.i("视频测试-预加载", "currentPreLoadIndex="+currentPreLoadIndex);

            Log.i("视频测试-预加载", "target="+size);

            // 剩余加载的fragment数量已充足可以预加载
            if (size < fragmentList.size()) {
                for (int i = currentPreLoadIndex; i < size; i++) {
                    ((VideoFragment) fragmentList.get(i)).enablePreLoad();
                    currentPreLoadIndex++;
                }
            } else {
                // Near the end of the created pages, every remaining page is enabled instead, so
                // the index never runs past the list size.
                if (currentPreLoadIndex < fragmentList.size()) {
                    while (currentPreLoadIndex < fragmentList.size()) {
                        ((VideoFragment) fragmentList.get(currentPreLoadIndex)).enablePreLoad();
                        currentPreLoadIndex++;
                    }
                }
            }
        }
    }

    /**
     * 请求数据
     */
    private void requestData() {
        // Fetches the series details by video id and device id; the whole pager setup runs only
        // inside the success callback.
        api.getVideoDetailedData(vodId, DeviceDataUtils.getDeviceId(this)).enqueue(new ResultCallback<VideoInformation>() {
            @Override
            public void success(VideoInformation data) {

                Log.i("测试内容", "请求成功");

                // One non-cancelable dialog builder serves both rejection cases; its only button
                // closes the activity.
                AlertDialog.Builder builder = new AlertDialog.Builder(ShortVideoActivity.this)
                        .setTitle("提示")
                        .setCancelable(false)
                        .setPositiveButton("关闭页面", (dialog, which) -> {
                            finish();
                        });

                if (data == null) {
                    builder.setMessage("该视频损坏或者已被删除，请重新搜索").create().show();
                    return;
                }

                List<PlaySources> playSources = data.vod_play_url;

                if (playSources == null || playSources.size() == 0) {
                    builder.setMessage("该视频连接缺少播放资源，请反馈").create().show();
                    return;
                }

                // Stored only after both checks pass, so later methods can rely on videoData
                // having play sources.
                videoData = data; // 获取到数据

                ((TextView) findViewById(butterknife.R.id.title)).setText(videoData.vod_name);

                ((TextView) findViewById(R.id.collect_vod_name)).setText(videoData.vod_name);

                ((TextView) findViewById(R.id.collect_vod_remarks)).setText(videoData.vod_remarks);

                // The parser must exist before the adapters are filled, because its current play
                // source supplies the episode list used for counts below.
                parser = new DefaultVideoParser();
                parser.init(ShortVideoActivity.this,videoData);

                // Resumes at the episode saved in history; checkHistoryData sets this to 0 when no
                // record exists.
                if (historyData != null) {
                    index = historyData.position;
                }

                // A fresh list and adapter are created together so the adapter's item count starts
                // at the empty list.
                fragmentList = new ArrayList<>();

                pageAdapter = new VideoPagerAdapter(getSupportFragmentManager(), getLifecycle());
                pageView.setAdapter(pageAdapter);

                videoVAdapter.setVideoData(videoData);

                videoVAdapter.setData(parser.getCurrentPlaySource().maxPlaySourceSetNumber);
                // The offscreen limit is set to the full episode count, so pages the pager has
                // created are kept instead of being recreated.
                pageView.setOffscreenPageLimit(parser.getCurrentPlaySource().maxPlaySourceSetNumber.size());

                DefaultDataPager sourceSetNumberRangeDefaultDataPager = new DefaultDataPager<>();
                // Splits the episode list into ranges of 20 for the horizontal tab strip; when no
                // ranges come back the strip is hidden.
                List range = sourceSetNumberRangeDefaultDataPager.page(parser.getCurrentPlaySource().maxPlaySourceSetNumber, 20);

                if (range != null) {
                    videoHAdapter.setData(range);
                    videoHAdapter.setInterval(20);
                } else {
                    shortCollectHList.setVisibility(View.GONE);
                }

                // At this point this.index equals the resumed index, so setIndex treats it as
                // forward movement and highlights that episode in both pickers.
                setIndex(index);

                videoVAdapter.setOnSetNumberListener(position -> skipVideo(position));

                // The range listener's start is moved back by one before being used as a list
                // position in the vertical list.
                videoHAdapter.setOnSetNumberRangeListener((start, end) -> shortCollectVList.scrollToPosition(start - 1));

                // Keeps the range strip in step with the episode list: the last visible episode
                // becomes the highlighted range, and the strip is scrolled after layout via post.
                shortCollectVList.addOnScrollListener(new RecyclerView.OnScrollListener() {

                    private void scroll(int position) {
                        int size = videoHAdapter.getPosition(position);

                        shortCollectHList.scrollToPosition(size);
                    }

                    @Override
                    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);

                        LinearLayoutManager layoutManager = (LinearLayoutManager)recyclerView.getLayoutManager();

                        layoutManager.findFirstVisibleItemPosition();
                        int endIndex = layoutManager.findLastVisibleItemPosition();

                        // Rebinding and scrolling only happen when the last visible item changes,
                        // not on every scroll pixel.
                        if (videoHAdapter.getIndex() != endIndex) {
                            videoHAdapter.setIndex(endIndex);
                            videoHAdapter.notifyDataSetChanged();

                            shortCollectHList.post(()-> scroll(endIndex));
                        }
                    }
                });

                // Preloading starts at the page after the resumed one, and releasing counts from
                // the resumed page.
                currentPreLoadIndex = index + 1;
                releaseIndex = index;

                // A resumed position goes through skipVideo, which creates pages up to that
                // episode; starting at 0 just loads the first batch.
                if (index != 0) {
                    skipVideo(index);
                } else {
                    loadVideo();
                }
            }

            @Override
            public void error(String message) {
                // Any request failure shows the same blocking dialog, whose button closes the
                // page.
                new AlertDialog.Builder(ShortVideoActivity.this)
                        .setTitle("提示")
                        .setMessage("该视频损坏或者已被删除，请重新搜索")
                        .setCancelable(false)
                        .setPositiveButton("关闭页面", (dialog, which) -> {
                            finish();
                        })
                        .create().show();
            }
        });
    }

    private void checkHistoryData() {
        // Looks up saved progress for this video; without a record a new one starts at episode 0
        // with the progress passed in the intent, defaulting to 0.
        historyData = HistoryManager.getInstance(this).getHistoryVideo(vodId);

        if (historyData == null) {
            historyData = new HistoryVideo();
            historyData.position = 0;
            historyData.progress = getIntent().getLongExtra("progress", 0);
        }

    }

    /***
     * 翻页时更新当前角标、选集状态，并按阈值回收
     * index ：当前视频的角标
     */
    private void setIndex(int index) {

        // An equal or larger index counts as forward, and moves currentPreLoadIndex up to just
        // past the new page; going back always resets it to index + 1, so forward preloading
        // restarts from there.
        if (this.index <= index) { // 下一页
            direction = false;
            if (currentPreLoadIndex <= index) {
                currentPreLoadIndex = index + 1;
            }
        } else { // 上一页
            direction = true;
            currentPreLoadIndex = index + 1;
        }
        this.index = index;

        videoVAdapter.setIndex(this.index);
        videoVAdapter.notifyDataSetChanged();

        videoHAdapter.setIndex(this.index);
        videoHAdapter.notifyDataSetChanged();

        if (!direction) {
            // Forward only: once the page is releaseThreshold or more past releaseIndex, frees
            // releaseSize pages. With releaseIndex 0, arriving at page 10 gives 10 >= 10 and
            // releases pages 0 to 8.
            if (index+1 - (releaseIndex+1) >= releaseThreshold) {
                release(releaseIndex + releaseSize);
            }
        }
    }


    /***
     * 跳转视频并加载视频
     */
    private void skipVideo(int index) {

        // Jumping past the created pages builds them up to the target; the page-change callback
        // then finds the target within loadThreshold of loadCount and loads the next batch.
        if (index > loadCount-1) { // 需要超前加载视频
            loadFragment(index+1);
        }

        if (index > currentPreLoadIndex) {
            currentPreLoadIndex = index+1;
        }

        // 向前跳转超过阈值
        if (this.index - index >= skipThreshold) {
            // A backward jump of skipThreshold or more releases pages below currentPreLoadIndex,
            // when that index is inside the list, then restarts preloading and release tracking at
            // the target.
            release(currentPreLoadIndex);
            currentPreLoadIndex = index;

            releaseIndex = index;
        } else if (index - this.index >= skipThreshold) {
            // A forward jump of skipThreshold or more releases every page from releaseIndex up to
            // the target, provided the target is inside the list.
            release(index);
        }

        // Switches without smooth scrolling, so intermediate pages are not passed through.
        pageView.setCurrentItem(index, false);

        setIndex(index);

        clearSelectLayout();
    }


    /***
     * 显示选集布局
     */
    private void showSelectLayout() {
        // Opens the episode picker with a slide-in animation; the dimmed parent and the close
        // button both close it.
        isSelectShow = true;
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.anim_short_video_list_start);

        findViewById(R.id.short_video_collect_parent_layout).setVisibility(View.VISIBLE);
        findViewById(R.id.short_video_collect_parent_layout).setOnClickListener( v -> {
            clearSelectLayout();
        });

        findViewById(R.id.short_collect_clear_button).setOnClickListener(v -> {
            clearSelectLayout();
        });

        shortVideoCollectLayout.setVisibility(View.VISIBLE);

        shortVideoCollectLayout.startAnimation(animation);

        // Both lists are scrolled so the current episode and its range are in view when the picker
        // opens.
        shortCollectVList.scrollToPosition(index);

        shortCollectHList.scrollToPosition(videoHAdapter.getPosition(index));
    }

    /***
     * 清空选集布局
     */
    private void clearSelectLayout() {
        isSelectShow = false;
        View parentLayout = findViewById(R.id.short_video_collect_parent_layout);

        Animation animation = AnimationUtils.loadAnimation(this, R.anim.anim_short_video_list_end);

        // The layouts are hidden only when the exit animation ends, so the animation stays visible
        // while it plays.
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                shortVideoCollectLayout.setVisibility(View.GONE);

                parentLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        shortVideoCollectLayout.startAnimation(animation);

        // Listeners are removed at once, so taps during the exit animation do nothing.
        findViewById(R.id.short_video_collect_parent_layout).setOnClickListener(null);

        findViewById(R.id.short_collect_clear_button).setOnClickListener(null);
    }

    public void nextCollect() {
        // Moves to the following episode, or closes the activity when the current one is the last.
        List<SetNumber> numbers = parser.getCurrentPlaySource().maxPlaySourceSetNumber;
        int index = this.index + 1;

        if (index < numbers.size()) {
            pageView.setCurrentItem(index, false);
        } else {
            finish();
        }
    }

    /**
     * Turns swipe paging on or off; ignored before the pager is found.
     */
    public void slide(boolean enable) {
        if (pageView != null) {
            pageView.setUserInputEnabled(enable);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.short_video_activity;
    }

    @Override
    public void onInitView() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        StatusBarUtils.setTranslucentStatus(this);

        loader = new BaseLoader(this);

        commentViews = new ArrayList<>();
        api = NetWorkServiceFactory.generate();
        vodId = getIntent().getIntExtra("id", 0);
        checkHistoryData();
        initView();
    }

    /**
     * Serves the fragments already held in fragmentList rather than creating them, so its item
     * count is always the list size.
     */
    private class VideoPagerAdapter extends FragmentStateAdapter {

        public VideoPagerAdapter(@NonNull @NotNull FragmentManager fm, Lifecycle lifecycle) {
            super(fm, lifecycle);
        }

        @NonNull
        @NotNull
        @Override
        public Fragment createFragment(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getItemCount() {
            return fragmentList.size();
        }
    }

    @Override
    public void onEmojiconBackspaceClicked(View view) {
        // Emoji keys act on the comment input of the current page, which relies on commentViews
        // matching fragmentList position by position.
        EmojiconsFragment.backspace(commentViews.get(index).commentInput);
    }

    @Override
    public void onEmojiconClicked(Emojicon emojicon) {
        EmojiconsFragment.input(commentViews.get(index).commentInput, emojicon);
    }

    public ShortCommentView getCommentView() {
        return commentViews.get(index);
    }

    /**
     * Shows a bottom sheet for one comment; copy is always offered, delete only when is_own is 1,
     * report otherwise.
     */
    public void showOptionLayout(VideoComment.VideCommentData data) {

        Animation animation = AnimationUtils.loadAnimation(this, R.anim.anim_short_video_list_start);

        LinearLayout optionLayout = findViewById(R.id.short_video_option_layout);

        findViewById(R.id.short_video_option_parent_layout).setVisibility(View.VISIBLE);
        findViewById(R.id.short_video_option_parent_layout).setOnClickListener(v -> {
            clearOptionLayout();
        });
        optionLayout.setVisibility(View.VISIBLE);

        optionLayout.startAnimation(animation);

        findViewById(R.id.copy_comment_button).setOnClickListener(v -> {
            MiscUtils.setClipboard(ShortVideoActivity.this, data.comment_content);
            clearOptionLayout();
        });


        // The listener of whichever button is hidden is cleared, so only the visible action can
        // fire.
        if (data.is_own == 1) {
            findViewById(R.id.delete_comment_button).setVisibility(View.VISIBLE);
            findViewById(R.id.report_comment_button).setVisibility(View.GONE);

            findViewById(R.id.delete_comment_button).setOnClickListener(v -> {
                commentViews.get(index).deleteComment(data);
                clearOptionLayout();
            });

            findViewById(R.id.report_comment_button).setOnClickListener(null);
        } else {
            findViewById(R.id.delete_comment_button).setVisibility(View.GONE);
            findViewById(R.id.report_comment_button).setVisibility(View.VISIBLE);

            findViewById(R.id.delete_comment_button).setOnClickListener(null);

            findViewById(R.id.report_comment_button).setOnClickListener(v -> {
                // 暂无举报处理
            });
        }
    }

    /**
     * Hides the comment options sheet after its exit animation and removes the outside-tap
     * listener.
     */
    public void clearOptionLayout() {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.anim_short_video_list_end);

        LinearLayout optionLayout = findViewById(R.id.short_video_option_layout);

        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                findViewById(R.id.short_video_option_parent_layout).setVisibility(View.GONE);

                optionLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        optionLayout.startAnimation(animation);

        findViewById(R.id.short_video_option_parent_layout).setOnClickListener(null);
    }


    /***
     * 全局返回事件控制
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // 基础弹层先消失
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            // Back closes one layer per press in a fixed order: loader, feedback, share, poster,
            // comment panel, then episode picker; only when none is open does the base class
            // handle it.
            if (loader.isVisible()) {
                loader.dismiss();
                return true;
            }

            if (isFeedback) {
                clearFeedbackWindow();
                return true;
            }

            if (isShare) {
                shareClear();
                return true;
            }

            if (isPoster) {
                clearPoster();
                return true;
            }

            // An open emoji panel is closed before the comment panel itself, so two presses are
            // needed to leave comments.
            if (commentViews.size() > 0) {
                ShortCommentView commentView = commentViews.get(index);
                if (commentView.visible) {
                    if (commentView.emojiShowing) {
                        commentView.clearKeyboard(true);
                        return true;
                    } else {
                        commentView.hide();
                        return true;
                    }
                }
            }

            // 其余按钮回收
            if (isSelectShow) {
                clearSelectLayout();
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Opens the share sheet; each action closes it again, and saving calls generatePoster first.
     */
    public void shareShow() {
        isShare = true;

        invitationBackground.setVisibility(View.VISIBLE);
        invitationBackground.setOnClickListener(v -> {
            shareClear();
        });

        invitationLayout.setVisibility(View.VISIBLE);

        Animation animation = AnimationUtils.loadAnimation(this, R.anim.anthology_appearance);

        invitationLayout.startAnimation(animation);

        findViewById(R.id.invitation_cancel).setOnClickListener(v -> shareClear());

        findViewById(R.id.share_copy_app_link).setOnClickListener(v -> {
            // Copies the logged-in user's share link from AppConfig.
            MiscUtils.setClipboard(this, AppConfig.userInfo.user.share_url);
            Toasty.success(this, "复制链接成功").show();
            shareClear();
        });

        findViewById(R.id.invitation_cancel_preserve).setOnClickListener(v -> {
            generatePoster();
            shareClear();
        });
    }

    private void shareClear() {
        isShare = false;
        invitationBackground.setVisibility(View.GONE);

        Animation animation = AnimationUtils.loadAnimation(this, R.anim.anthology_end);

        invitationLayout.setVisibility(View.GONE);

        invitationLayout.startAnimation(animation);

        invitationBackground.setOnClickListener(null);

        findViewById(R.id.invitation_cancel).setOnClickListener(null);

        findViewById(R.id.share_copy_app_link).setOnClickListener(null);

        findViewById(R.id.invitation_cancel_preserve).setOnClickListener(null);
    }

    /***
     * 生成海报
     */
    private void generatePoster() {
        // Builds a poster from the cover image, series name and a QR code of the share link,
        // placed in poster_parent after clearing any earlier one.
        isPoster = true;

        ((LinearLayout) findViewById(R.id.poster_parent)).removeAllViews();

        View inflate = LayoutInflater.from(this).inflate(R.layout.poster, null);

        RadiuImageView posterImage = inflate.findViewById(R.id.poster_image);

        // Integer.MIN_VALUE is Glide's original-size value; on failure the poster is closed and an
        // error shown, and returning false leaves Glide's own handling in place.
        Glide.with(this).load(videoData.vod_pic).override(Integer.MIN_VALUE, Integer.MIN_VALUE).addListener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                Toasty.error(ShortVideoActivity.this, "图片错误,海报生成失败").show();
                clearPoster();
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                return false;
            }
        }).diskCacheStrategy(DiskCacheStrategy.ALL).into(posterImage);

        findViewById(R.id.poster_layout).setVisibility(View.VISIBLE);
        findViewById(R.id.poster_layout).setOnClickListener(v -> {
            clearPoster();
        });

        findViewById(R.id.clear_poster).setOnClickListener(v -> {
            clearPoster();
        });

        TextView vodName = inflate.findViewById(R.id.poster_video_name);

        vodName.setText(videoData.vod_name);

        ((LinearLayout) findViewById(R.id.poster_parent)).addView(inflate);

        // The QR code is drawn at 100 dp square, converted to pixels for this screen.
        Bitmap rb = QRCodeUtils.createQRCodeBitmap(AppConfig.userInfo.user.share_url, AutoSizeUtils.dp2px(this, 100), AutoSizeUtils.dp2px(this, 100));

        ImageView qrCode = inflate.findViewById(R.id.poster_qr_code);
        qrCode.setImageBitmap(rb);

        // Saving renders the inflated poster view to a bitmap and names the file after the series;
        // either result closes the poster.
        findViewById(R.id.storage_poster).setOnClickListener(v -> {

            Bitmap bitmap = MiscUtils.viewChangeBitmap(inflate);

            if (bitmap != null && MiscUtils.saveImageToGallery(this, bitmap, videoData.vod_name+"海报.jpg")) {
                Toasty.success(this,"海报已经保存到系统相册中").show();
            } else {
                Toasty.error(this,"保存失败").show();
            }

            clearPoster();
        });
    }

    /***
     * 清除海报界面
     */
    private void clearPoster() {
        isPoster = false;
        findViewById(R.id.poster_layout).setVisibility(View.GONE);
        findViewById(R.id.poster_layout).setOnClickListener(null);
        findViewById(R.id.clear_poster).setOnClickListener(null);
    }

    /**
     * Opens the feedback form and refreshes the option grid so the cleared selection is shown.
     */
    public void showFeedbackWindow() {
        isFeedback = true;

        feedbackAdapter.notifyDataSetChanged();

        Animation animation = AnimationUtils.loadAnimation(this, R.anim.feedback_start);
        findViewById(R.id.feedback_layout).setVisibility(View.VISIBLE);
        findViewById(R.id.feedback_layout).startAnimation(animation);

        findViewById(R.id.clear_feedback).setOnClickListener( v -> {
           clearFeedbackWindow();
        });

        findViewById(R.id.video_feedback_button).setOnClickListener(v -> {
            startActivity(new Intent(this, RecordVideoFeedbackActivity.class));
            clearFeedbackWindow();
        });

        // Submission goes through onFeedback; the layout's own click listener below consumes taps
        // so they do not reach the player.
        findViewById(R.id.submit).setOnClickListener( this::onFeedback);

        findViewById(R.id.feedback_layout).setOnClickListener( v -> {
           // 拦截点击，防止穿透
        });
    }

    /***
     * 用户反馈提交
     */
    private void onFeedback(View view) {

        // A feedback type must be chosen and text entered before anything is sent; each miss shows
        // a toast and keeps the form open.
        FeedbackObj feedbackObj = feedbackAdapter.getRecord();

        if (feedbackObj == null) {
            ToastUtils.showShort(ShortVideoActivity.this,"还未选择反馈的信息");
            return;
        }

        EditText editText = findViewById(R.id.user_feedback_content);
        String content = editText.getText().toString();

        if ("".equals(content)) {
            ToastUtils.showShort(ShortVideoActivity.this,"请输入反馈内容");
            return;
        }

        // The description names the series, a 1-based episode number (index 0 gives episode 1), a
        // fixed version string and the video id.
        String desc = "短剧名称："+videoData.vod_name+" (第"+(index+1)+"集)、APP版本：1.0.4、视频id："+videoData.vod_id;

        api.submitFeedback(desc, content, feedbackObj.type_id, null).enqueue(new ResultCallback<String>() {
            @Override
            public void error(String message) {
                ToastUtils.showShort(ShortVideoActivity.this, message);
            }

            @Override
            public void success(String data) {
                ToastUtils.showShort(ShortVideoActivity.this, "反馈成功");
            }
        });

        // The form closes right after the request is queued; the result arrives later only as a
        // toast.
        clearFeedbackWindow();
    }

    /**
     * Resets the form for the next opening: clears the text and selected type, removes every
     * listener set by showFeedbackWindow and hides the keyboard.
     */
    public void clearFeedbackWindow() {
        isFeedback = false;

        Animation animation = AnimationUtils.loadAnimation(this, R.anim.feedback_clear);
        findViewById(R.id.feedback_layout).setVisibility(View.GONE);
        findViewById(R.id.feedback_layout).startAnimation(animation);

        findViewById(R.id.clear_feedback).setOnClickListener(null);

        EditText editText = findViewById(R.id.user_feedback_content);

        editText.setText("");

        findViewById(R.id.submit).setOnClickListener(null);

        findViewById(R.id.feedback_layout).setOnClickListener(null);

        feedbackAdapter.setRecord(null);

        findViewById(R.id.video_feedback_button).setOnClickListener(null);

        AppUtils.clearKeyboard(this);
    }
}
