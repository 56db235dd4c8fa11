/*
 * Shows video, room and playback-source details, reading vodData, room, parser and isHomeowner
 * from the hosting TogetherActivity. onInitView wires the episode list, the source list and the
 * buttons, and onResume and the public update methods refresh the views from the activity's state.
 * Episode taps go through the activity's updatePosition. Source taps switch the parser's source,
 * reset playback, rebuild the source list and close the slide-in source panel. isShow is true from
 * onResume until onStop; while it is false, updateCollect and updateUserSize leave the views
 * alone, and onResume redraws both.
 */
package com.welsalio.socket.together.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.hjmore.wuyu.R;
import com.welsalio.GlobalBaseFragment;
import com.welsalio.app.adapter.BaseAdapter;
import com.welsalio.app.api.pojo.video.PlaySources;
import com.welsalio.app.api.pojo.video.SetNumber;
import com.welsalio.app.api.pojo.video.VideoInformation;
import com.welsalio.app.decoration.recyclerView_decoration.SpaceItem4Decoration;
import com.welsalio.app.utlis.AppUtils;
import com.welsalio.global.colorful.ThemeBuilder;
import com.welsalio.player.other.line.DefaultVideoParser;
import com.welsalio.socket.http.entry.Room;
import com.welsalio.socket.together.TogetherActivity;

import java.util.List;

import es.dmoral.toasty.Toasty;
import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 视频信息
 */
public class VideoInfoFragment extends GlobalBaseFragment {
    private VideoInformation vodData; // 视频信息
    private RecyclerView collectListView; // 选集列表
    private RecyclerView sourceListView; // 视频来源列表
    private CollectAdapter collectAdapter; // 选集适配器
    private SourceAdapter sourceAdapter; // 视频来源适配器
    private boolean isShow;
    /**
     * Created in onInitView; updateCollect posts its delayed scroll on it.
     */
    private Handler handler;

    /**
     * 清除选择源布局
     */
    public void clearSelectSourceLayout() {
        // The panel is set to GONE and then given the hide animation; the background view is
        // hidden and its click listener removed, so it no longer calls back here.
        root.findViewById(R.id.source_list_layout).setVisibility(View.GONE);
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.route_list_clear_anim);
        root.findViewById(R.id.source_list_layout).startAnimation(animation);
        root.findViewById(R.id.background_view).setVisibility(View.GONE);
        root.findViewById(R.id.background_view).setOnClickListener(null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.together_video_info_fragment;
    }

    @Override
    public void onInitView() {
        vodData = ((TogetherActivity) getActivity()).vodData;
        // The source list gets its layout manager first because updateSourceAdapter, called next,
        // attaches an adapter to sourceListView and shows the parser's current source.
        sourceListView = root.findViewById(R.id.source_list_view);
        sourceListView.setLayoutManager(new LinearLayoutManager(getContext()));
        updateSourceAdapter();
        handler = new Handler();
        collectListView = findViewById(R.id.collect_list);
        findViewById(R.id.refresh_button).setOnClickListener(e -> {
            // The refresh button does nothing once the fragment is detached and getActivity
            // returns null.
            if (getActivity() != null) {
                ((TogetherActivity) getActivity()).refreshLocalVideo();
            }
        });
        // Either type field equal to 3 selects a single-column list with the long button layout;
        // any other value gets a four-column vertical staggered grid with 10 dp spacing and the
        // short button layout.
        if (vodData.type_id == 3 || vodData.type_id_1 == 3) {
            collectListView.setLayoutManager(new LinearLayoutManager(getContext()));
            collectAdapter = new CollectAdapter(getContext(), R.layout.together_collect_long_button_item);
        } else {
            collectListView.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
            // 竖排
            collectListView.addItemDecoration(new SpaceItem4Decoration(AutoSizeUtils.dp2px(getContext(), 10)));
            collectAdapter = new CollectAdapter(getContext(), R.layout.togther_collect_short_button_item);
        }
        collectListView.setAdapter(collectAdapter);
        ((TextView) findViewById(R.id.video_name)).setText(vodData.vod_name);
        ((TextView) findViewById(R.id.video_score)).setText(vodData.vod_score);
        findViewById(R.id.room_number_layout).setOnClickListener(e -> {
            // Copies the room number, not the room name, to the clipboard.
            AppUtils.setClipboard(getContext(), ((TogetherActivity) getActivity()).room.room_number);
            Toasty.success(getContext(),"已为您复制房间号到粘贴板上").show();
        });
        root.findViewById(R.id.source_button).setOnClickListener(e -> {
            openSelectSourceLayout();
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        isShow = true;
        // updateCollect runs after isShow is set, so an episode change made while the fragment was
        // stopped is drawn now.
        updateCollect();
        Room room = ((TogetherActivity) getActivity()).room;
        ((TextView) findViewById(R.id.room_name)).setText(room.room_name);
        ((TextView) findViewById(R.id.room_number)).setText(room.room_number);
        ((TextView) findViewById(R.id.user_size)).setText(String.valueOf(room.userSize));
        ((TextView) findViewById(R.id.user_role)).setText(((TogetherActivity) getActivity()).isHomeowner ? "房主" : "普通成员");
    }

    @Override
    public void onStop() {
        super.onStop();
        isShow = false;
    }

    /**
     * 打开选择源布局
     */
    public void openSelectSourceLayout() {
        root.findViewById(R.id.source_list_layout).setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.route_list_show_anim);
        root.findViewById(R.id.source_list_layout).startAnimation(animation);
        root.findViewById(R.id.background_view).setVisibility(View.VISIBLE);
        // Tapping the background view closes the panel again.
        root.findViewById(R.id.background_view).setOnClickListener(e -> {
            clearSelectSourceLayout();
        });
    }

    /**
     * 设置选择源
     *
     * @param source 线路源
     */
    public void setSelectSource(PlaySources source) {
        Glide.with(getContext()).load(source.icon).into((ImageView) root.findViewById(R.id.source_icon));
        ((TextView) root.findViewById(R.id.source_name)).setText(source.name);
    }

    /**
     * 更新选集数据
     */
    public void updateCollect() {
        // Does nothing while hidden, because onResume calls it again anyway.
        if (isShow) {
            DefaultVideoParser parser = ((TogetherActivity) getActivity()).parser;
            // The episodes come from the parser's current source, and selectedIndex is synced to
            // the parser's current episode before the redraw.
            collectAdapter.setData(parser.getCurrentPlaySource().maxPlaySourceSetNumber);
            collectAdapter.setIndex(parser.getCurrentSetNumberIndex());
            collectAdapter.notifyDataSetChanged();
            // The scroll to the current episode is posted 300 ms later instead of running at once,
            // and the index is read again when it runs.
            handler.postDelayed(() -> {
                collectListView.scrollToPosition(parser.getCurrentSetNumberIndex());
            }, 300);
        }
    }

    /**
     * 更新视频来源适配器
     */
    public void updateSourceAdapter() {
        // Also reached from a source tap; each call builds a fresh SourceAdapter, so every row is
        // rebound against the newly current source, and the header icon and name are refreshed.
        if (getActivity() != null) {
            sourceAdapter = new SourceAdapter(getContext(), vodData.vod_play_url);
            sourceListView.setAdapter(sourceAdapter);
            setSelectSource(((TogetherActivity) getActivity()).parser.getCurrentPlaySource());
        }
    }

    /**
     * 更新房间人数
     */
    public void updateUserSize() {
        if (isShow) {
            Room room = ((TogetherActivity) getActivity()).room;
            ((TextView) findViewById(R.id.user_size)).setText(String.valueOf(room.userSize));
        }
    }

    private class CollectAdapter extends BaseAdapter<SetNumber> {

        /**
         * Position drawn as selected; updateCollect sets it from the parser, and a tap moves it
         * only when the activity accepts the change.
         */
        private int selectedIndex;
        private int layoutId;

        public CollectAdapter(Context context, int layoutId) {
            super(context);
            this.layoutId = layoutId;
        }

        @Override
        public int getLayoutId() {
            return layoutId;
        }

        public void setIndex(int index) {
            selectedIndex = index;
        }

        @Override
        public void bindView(Holder holder, SetNumber setNumber, int position) {
            TextView numberTextView = holder.getView(R.id.anthology_button);
            numberTextView.setText(setNumber.name);
            // The selected episode gets the highlight and no click listener, so tapping it again
            // does nothing; other rows ask the activity to switch.
            if (selectedIndex == position) {
                numberTextView.setBackground(getContext().getDrawable(R.drawable.sources_button_select_style));
                numberTextView.setTextColor(Color.parseColor("#3cabea"));
                holder.getView(cn.haorui.sdk.R.id.item).setOnClickListener(null);
            } else {
                numberTextView.setBackground(getContext().getDrawable(R.drawable.bg_video_source));
                numberTextView.setTextColor(ThemeBuilder.getThemeStyle(R.attr.play_video_collection_text_color).data);
                holder.getView(cn.haorui.sdk.R.id.item).setOnClickListener(e -> {
                    // The selection moves only if updatePosition returns true; on false the
                    // highlight stays where it was.
                    if (((TogetherActivity) getActivity()).updatePosition(position)) {
                        selectedIndex = position;
                        notifyDataSetChanged();
                    }

                });
            }
            // An updated value of 1 shows the update label; any other value hides it, which also
            // clears it on reused rows.
            if (setNumber.updated == 1) {
                holder.getView(R.id.update_label).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.update_label).setVisibility(View.GONE);
            }
        }
    }

    /**
     * 选择源适配器
     */
    public class SourceAdapter extends BaseAdapter<PlaySources> {

        public SourceAdapter(Context context, List<PlaySources> list) {
            super(context, list);
        }

        @Override
        public int getLayoutId() {
            return R.layout.together_source_item;
        }

        @Override
        public void bindView(Holder holder, PlaySources sources, int position) {
            DefaultVideoParser parser = ((TogetherActivity) getActivity()).parser;
            LinearLayout item = (LinearLayout) holder.getView(R.id.together_source_item);
            // Switching source: the parser takes the new id, the activity resets playback, the
            // list is rebuilt so the chosen source drops out and the header shows it, and then the
            // panel closes.
            item.setOnClickListener(e -> {
                parser.setPlaySources(sources.id);
                ((TogetherActivity) getActivity()).resetPlay();
                updateSourceAdapter();
                clearSelectSourceLayout();
            });
            // The current source is collapsed to a 0 by 0 row with no listener so it takes no
            // space; other rows are set back to wrap_content and visible because reused rows may
            // have been collapsed before.
            if (sources.id.equals(parser.getCurrentPlaySource().id)) {
                RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(0, 0);
                item.setVisibility(View.GONE);
                item.setLayoutParams(layoutParams);
                item.setOnClickListener(null);
            } else {
                RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
                item.setVisibility(View.VISIBLE);
                item.setLayoutParams(layoutParams);
                holder.setNetImage(butterknife.R.id.icon, sources.icon);
                holder.setText(R.id.name, sources.name);
            }
        }
    }
}
