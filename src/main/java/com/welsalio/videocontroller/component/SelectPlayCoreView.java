/*
 * Provides an overlay listing four playback engine choices in a single-column RecyclerView, hidden
 * until show fades it in. Each constructor inflates the layout, sets up the list and builds the
 * entries. It also wires the adapter's selection callback, so picking an entry closes the overlay,
 * records the chosen index in both this view and the adapter, and then notifies the listener given
 * to setListener. Taps on the overlay background close it through clear, unless setClickStart has
 * replaced that handler with one that starts playback. The only play state handled is 5, which
 * hides the view.
 */
package com.welsalio.videocontroller.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.welsalio.videocontroller.R;
import com.welsalio.videocontroller.adapter.PlayCoreAdapter;
import com.welsalio.videoplayer.controller.ControlWrapper;
import com.welsalio.videoplayer.controller.IControlComponent;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择内核
 */
public class SelectPlayCoreView extends FrameLayout implements IControlComponent {

    private ControlWrapper controlWrapper;

    /**
     * Field initializers run after the FrameLayout constructor returns, so getContext is already
     * set when these animations load, whichever constructor is used.
     */
    Animation showAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.video_button_alpha_start);
    Animation hideAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.video_button_alpha_clear);;

    private RecyclerView playCoreList;
    private PlayCoreAdapter coreAdapter;
    private List<PlayCore> playCores;

    private int selectIndex;
    private PlayCoreAdapter.SelectSpeedListener coreSelectListener;

    public SelectPlayCoreView(@NonNull Context context) {
        super(context);
        setVisibility(GONE);
        // The close handler is set while the view is still hidden; show replaces it and clear
        // removes it.
        setOnClickListener(v -> onCloseClick(v));
        LayoutInflater.from(getContext()).inflate(R.layout.dkplayer_layout_core_view, this, true);

        playCoreList = findViewById(R.id.play_core_list);
        // A staggered grid with one span lays the entries out as a plain vertical list.
        playCoreList.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        // Must run after playCoreList is found, since it sets the adapter on that list.
        initPlayCores();
    }

    public SelectPlayCoreView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
        setOnClickListener(v -> onCloseClick(v));
        LayoutInflater.from(getContext()).inflate(R.layout.dkplayer_layout_core_view, this, true);

        playCoreList = findViewById(R.id.play_core_list);
        playCoreList.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        initPlayCores();

    }

    public SelectPlayCoreView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(GONE);
        setOnClickListener(v -> onCloseClick(v));
        LayoutInflater.from(getContext()).inflate(R.layout.dkplayer_layout_core_view, this, true);

        playCoreList = findViewById(R.id.play_core_list);
        playCoreList.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        initPlayCores();
    }

    private void initPlayCores() {
        // The adapter is given this same list instance, which getPlayCore also reads from; content
        // is empty for all four entries.
        playCores = new ArrayList<>();
        playCores.add(new PlayCore("IJK内核", ""));
        playCores.add(new PlayCore("阿里云内核", ""));
        playCores.add(new PlayCore("EXO内核", ""));
        playCores.add(new PlayCore("系统内核", ""));

        coreAdapter = new PlayCoreAdapter(getContext(), playCores);
        playCoreList.setAdapter(coreAdapter);
        // On selection the overlay is closed first, then the index is pushed to the adapter and
        // the list is redrawn, and the external listener is called last, so it sees the new
        // selection already applied. With no listener set, a selection only closes the overlay and
        // updates the adapter's index.
        coreAdapter.setSelectSpeedListener(new PlayCoreAdapter.SelectSpeedListener() {
            @Override
            public void onSelect(PlayCore playCore, int index) {
                SelectPlayCoreView.this.clear();
                SelectPlayCoreView.this.setSelectIndex(index);
                if (coreSelectListener != null) {
                    coreSelectListener.onSelect(playCore, index);
                }
            }
        });

    }

    /**
     * 表面点击事件，关闭当前视图
     */
    private void onCloseClick(View view) {
        clear();
    }

    /**
     * 显示后点击关闭当前视图
     */
    private void onShowClick(View view) {
        clear();
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        this.controlWrapper = controlWrapper;
    }

    /**
     * Hides the view, drops any tap handler, including one from setClickStart, and plays the
     * fade-out; after this, taps do nothing until show or setClickStart sets a handler again.
     */
    public void clear() {
        setVisibility(GONE);
        setOnClickListener(null);
        startAnimation(hideAnimation);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean visible, Animation anim) {

    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {

    }

    @Override
    public void onPlayStateChanged(int playState) {
        // 播放完成时隐藏
        if (playState == 5) {
            setVisibility(GONE);
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {

    }

    @Override
    public void setProgress(int duration, int position) {

    }

    @Override
    public void onLockStateChanged(boolean isLocked) {

    }

    @Override
    public void onFullScreen(boolean isFullScreen) {

    }

    /**
     * 点击时开始播放
     */
    public void setClickStart() {
        // Replaces the close handler. controlWrapper is null until attach runs, so attach must
        // come before the first tap.
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                controlWrapper.start();
            }
        });
    }

    public void show() {
        startAnimation(showAnimation);
        // Installs a close-on-tap handler again, overriding any earlier setClickStart handler.
        setOnClickListener(v -> onShowClick(v));
        setVisibility(VISIBLE);
    }

    public PlayCore getPlayCore(int index) {
        // Indexes the four entries built in initPlayCores, so valid values are 0 to 3; any other
        // index makes the ArrayList throw IndexOutOfBoundsException.
        return playCores.get(index);
    }


    public void setListener(PlayCoreAdapter.SelectSpeedListener listener){
        this.coreSelectListener = listener;
    }

    /**
     * The index is stored both here and in the adapter. notifyDataSetChanged rebinds every row, so
     * changing one index refreshes the whole list.
     */
    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        coreAdapter.setSelectIndex(selectIndex);
        coreAdapter.notifyDataSetChanged();
    }

    /**
     * An inner non-static class, so each entry keeps a reference to the SelectPlayCoreView that
     * created it, and outside code needs an instance of that view to construct one.
     */
    public class PlayCore {

        public String coreName;
        public String content;

        public PlayCore(String coreName, String content){
            this.coreName = coreName;
            this.content = content;
        }

        @Override
        public String toString() {
            // Both fields appear in quotes, for example PlayCore{coreName='EXO内核', content=''} for
            // the third entry.
            return "PlayCore{" +
                    "coreName='" + coreName + '\'' +
                    ", content='" + content + '\'' +
                    '}';
        }
    }
}
