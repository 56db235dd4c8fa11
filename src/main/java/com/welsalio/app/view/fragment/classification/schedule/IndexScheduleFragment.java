/*
 * Shows a video schedule for one category, with a horizontal strip of days above a ViewPager2 that
 * holds one VideoScheduleTableFragment per day, plus a slide-in panel for picking the category.
 * The first resume calls request(0), and a pick in the panel calls request with that category's
 * type_id. A successful reply replaces both the strip's adapter and the pager's pages. The strip
 * and the pager are kept in step through updateDay, which a page change and a tap on a day both
 * reach. The adapter field is only created by a successful reply, so updateDay cannot run before
 * one.
 */
package com.welsalio.app.view.fragment.classification.schedule;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.hjmore.wuyu.R;
import com.welsalio.GlobalBaseFragment;
import com.welsalio.app.adapter.BaseAdapter;
import com.welsalio.app.adapter.BasePageViewAdapter;
import com.welsalio.app.api.callback.ResultCallback;
import com.welsalio.app.api.core.RetrofitClientFactory;
import com.welsalio.app.api.interfaces.NetWorkService;
import com.welsalio.app.api.pojo.index_data.IndexClassificationObj;
import com.welsalio.app.api.pojo.video.Scheduling;
import com.welsalio.app.utlis.IndexClassificationUtils;
import com.welsalio.app.utlis.often.LoadView;
import com.welsalio.app.utlis.often.NoDataView;
import com.welsalio.global.colorful.ThemeBuilder;

import java.util.ArrayList;
import java.util.List;

public class IndexScheduleFragment extends GlobalBaseFragment {

    /**
     * 是否第一次加载
     */
    private boolean firstLoadRequest = true;

    /**
     * 排期表
     */
    private RecyclerView scheduleTableListView;
    /**
     * Shown by request on an error reply and on a null, empty or detached success; hidden again at
     * the start of each request.
     */
    private NoDataView notData;
    /**
     * Shown while a schedule request is in flight and dismissed in both callbacks.
     */
    private LoadView loading;
    /**
     * Null until the first successful reply; each later success swaps in a new instance.
     */
    private ScheduleTableAdapter adapter;

    /**
     * 选项列表
     */
    private RecyclerView optionListView;
    /**
     * Built once in onInitView, so its highlighted position survives closing and reopening the
     * panel.
     */
    private ScheduleOptionAdapter optionAdapter;

    /**
     * 内容显示
     */
    private ViewPager2 pageView;

    /**
     * 发起排期网络请求
     *
     * @param type_id 栏目id
     */
    private void request(int type_id) {
        // Each call starts from the loading state, which clears a no-data view left by an earlier
        // failure before the new reply arrives.
        loading.showLoad();
        notData.dismiss();
        // The call is asynchronous, so the current strip and pages stay on screen until a reply
        // replaces or covers them.
        RetrofitClientFactory.create(NetWorkService.class).getSchedulingTable(type_id).enqueue(new ResultCallback<List<Scheduling>>() {
            @Override
            public void error(String msg) {
                // Any failure ends in the no-data state, and the previous strip and pages are left
                // in place underneath it.
                loading.dismiss();
                notData.show();
            }

            @Override
            public void success(List<Scheduling> data) {
                loading.dismiss();
                // A detached fragment has no context or child manager for the pages.
                if (isAdded() && data != null && data.size() > 0) {
                    // A fresh adapter per reply starts with the selected day at 0 until the jump
                    // below moves it.
                    adapter = new ScheduleTableAdapter(getContext(), data);
                    // Defaults to the first day when no entry is flagged as today; if several are
                    // flagged, the loop keeps the last one. With seven entries and only index 3
                    // flagged, current_day ends as 3.
                    int current_day = 0;
                    List<Fragment> fragmentList = new ArrayList<>();
                    for (int i = 0; i < data.size(); i++) {
                        Scheduling scheduling = data.get(i);
                        if (scheduling.today) current_day = i;
                        // One page per entry, in the same order as the strip, so a strip position
                        // and a page position always name the same day.
                        fragmentList.add(new VideoScheduleTableFragment(scheduling));
                    }
                    // Marks today's row with the select icon, which is tracked apart from the
                    // selected day.
                    adapter.setCurrentDayIndex(current_day);
                    scheduleTableListView.setAdapter(adapter);

                    // A limit equal to the page count keeps every day's page built around the
                    // current one, so swiping between days does not tear pages down and rebuild
                    // them.
                    pageView.setOffscreenPageLimit(fragmentList.size());
                    // Setting a new adapter replaces the previous category's pages.
                    pageView.setAdapter(new BasePageViewAdapter(getChildFragmentManager(), getLifecycle(), fragmentList));

                    // Registered before the jump below, so the jump itself selects and scrolls to
                    // the matching day in the strip.
                    pageView.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                        @Override
                        public void onPageSelected(int position) {
                            updateDay(position);
                        }
                    });
                    // Jumps without animation. With current_day 3 the pager opens on page 3, and
                    // the callback above calls updateDay(3).
                    pageView.setCurrentItem(current_day, false);
                } else {
                    // Null data, an empty list, or a reply that arrives after the fragment has
                    // left its host all end here.
                    notData.show();
                }
            }
        });
    }

    @Override
    public void onInitView() {
        // Both overlays are built on the inflated root, so this must run after the view exists;
        // request depends on them.
        loading = new LoadView(getView());
        notData = new NoDataView(getView());
        // The layout must contain a view with this id, or findViewById returns null and the next
        // line throws.
        TextView textView = root.findViewById(butterknife.R.id.title);
        textView.setTextColor(Color.parseColor("#60d3ff"));
        notData.setText("没有查询到该类型的视频更新信息！");
        scheduleTableListView = findViewById(R.id.video_schedule_list_view);

        optionListView = findViewById(R.id.schedule_option_list_view);
        // Vertical list inside the category panel.
        optionListView.setLayoutManager(new LinearLayoutManager(getContext()));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        // The day strip scrolls sideways, and updateDay scrolls it to a position.
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        scheduleTableListView.setLayoutManager(linearLayoutManager);

        pageView = findViewById(R.id.page_view);


        // The categories come from IndexClassificationUtils.getList with this fixed argument; the
        // adapter highlights position 0 until the user picks another.
        optionAdapter = new ScheduleOptionAdapter(getContext(), IndexClassificationUtils.getList("综合"));
        optionListView.setAdapter(optionAdapter);

        // This button opens the panel; the ways to close it are wired inside openOptionList.
        findViewById(R.id.option_button).setOnClickListener(v -> {
            openOptionList();
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads type 0 on the first resume only, so later resumes keep whatever category and pages
        // are showing.
        if (firstLoadRequest) {
            firstLoadRequest = false;
            request(0);
        }
    }

    /**
     * 打开选项列表
     */
    public void openOptionList() {
        // The background acts as a dismiss area, and its listener and the cancel listener are set
        // again on every open.
        findViewById(R.id.option_layout_background).setVisibility(View.VISIBLE);
        findViewById(R.id.option_layout_background).setOnClickListener(v -> {
            clearOptionList();
        });
        LinearLayout optionLayout = findViewById(R.id.option_layout);
        optionLayout.setVisibility(View.VISIBLE);
        // The layout is made visible before the entry animation starts, because a view that is
        // gone is not drawn.
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_short_video_list_start);
        optionLayout.startAnimation(animation);

        findViewById(R.id.option_layout_cancel).setOnClickListener(v -> {
            clearOptionList();
        });
    }

    /**
     * 关闭选项列表
     */
    public void clearOptionList() {
        // Kept in a local so the listener below hides the same view it animated.
        LinearLayout optionLayout = findViewById(R.id.option_layout);
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_short_video_list_end);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Visibility changes only when the animation ends, so the panel and its background
                // stay visible for the whole exit animation.
                optionLayout.setVisibility(View.GONE);
                findViewById(R.id.option_layout_background).setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        optionLayout.startAnimation(animation);
    }


    /**
     * 排期选项
     */
    public class ScheduleOptionAdapter extends BaseAdapter<IndexClassificationObj> {

        /**
         * Position of the highlighted category. It starts at 0 to match the first entry and is
         * changed only by a click.
         */
        private int index = 0;

        public ScheduleOptionAdapter(Context context, List<IndexClassificationObj> mDatas) {
            super(context, mDatas);
        }

        @Override
        public void bindView(Holder holder, IndexClassificationObj data, int position) {

            holder.setText(R.id.schedule_option_item, data.type_name);
            // The listener captures this row's position and data at bind time; every
            // notifyDataSetChanged rebinds the rows, so the captured values stay current.
            holder.getView(R.id.schedule_option_item).setOnClickListener(v -> {
                index = position;
                // Rebinds every row so the old highlight is cleared and the new one is drawn.
                notifyDataSetChanged();
                TextView textView = (TextView) findViewById(R.id.option_text);
                textView.setText(data.type_name);
                // Starts a request for the chosen type_id; the panel closes without waiting for
                // the reply.
                request(data.type_id);

                clearOptionList();
            });
            // Both branches set a color because rows are recycled and would otherwise keep a
            // previous row's color.
            if (index == position) {
                ((TextView) holder.getView(R.id.schedule_option_item)).setTextColor(Color.parseColor("#911f3f"));
            } else {
                ((TextView) holder.getView(R.id.schedule_option_item)).setTextColor(Color.BLACK);
            }
        }

        @Override
        public int getLayoutId() {
            return R.layout.schedule_option_item;
        }
    }


    /**
     * 排期表填充适配器
     */
    public class ScheduleTableAdapter extends BaseAdapter<Scheduling> {

        /**
         * 当前天
         */
        private int currentDayIndex = 0;
        /**
         * 当前选择排期的天
         */
        private int currentSelectIndex = 0;

        public ScheduleTableAdapter(Context context, List<Scheduling> mDatas) {
            super(context, mDatas);
        }

        @Override
        public void bindView(Holder holder, Scheduling data, int position) {
            holder.setText(R.id.datetime, data.date);
            holder.setText(R.id.day_text, data.scheduling_name);
            // Both visibility branches are needed because recycled rows keep their last state.
            if (currentDayIndex == position) {
                holder.setVisibility(R.id.select_icon, true);
            } else {
                holder.setVisibility(R.id.select_icon, false);
            }
            // The selected day gets the selected state and white text; other days get the theme's
            // default text color, looked up on each bind.
            if (currentSelectIndex == position) {
                holder.getView(R.id.day_text).setSelected(true);
                ((TextView) holder.getView(R.id.day_text)).setTextColor(Color.WHITE);
            } else {
                holder.getView(R.id.day_text).setSelected(false);
                ((TextView) holder.getView(R.id.day_text)).setTextColor(ThemeBuilder.getThemeStyle(R.attr.default_text_color).data);
            }

            // A tap on the already selected day does nothing. Otherwise the pager animates to that
            // page and updateDay restyles and scrolls the strip.
            holder.getView(cn.haorui.sdk.R.id.item).setOnClickListener(v -> {
                if (currentSelectIndex != position) {
                    pageView.setCurrentItem(position);
                    updateDay(position);
                }
            });
        }

        @Override
        public int getLayoutId() {
            return R.layout.schedule_table_item_layout;
        }


        /**
         * Set once per reply before the adapter is attached, so no notify is needed afterwards.
         */
        public void setCurrentDayIndex(int currentDayIndex) {
            this.currentDayIndex = currentDayIndex;
        }

        /**
         * Callers must notify afterwards; updateDay does both steps.
         */
        public void setCurrentSelectIndex(int currentSelectIndex) {
            this.currentSelectIndex = currentSelectIndex;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.index_video_schedule_table_fragment;
    }

    /**
     * Needs adapter to have been set by a successful reply. With index 5, row 5 gets the selected
     * style and the strip then scrolls until row 5 is in view.
     */
    public void updateDay(int index) {
        adapter.setCurrentSelectIndex(index);
        adapter.notifyDataSetChanged();
        // Posted to the strip's message queue, so the scroll runs after the current call has
        // returned.
        scheduleTableListView.post(() -> {
            scheduleTableListView.smoothScrollToPosition(index);
        });
    }

}
