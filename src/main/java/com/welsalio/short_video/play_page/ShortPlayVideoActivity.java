/*
 * Builds the short video play screen from a horizontal row of function tabs and a ViewPager2 of
 * fragment pages. onCreate sets the layout, fills the two lists in initData, and then wires the
 * views in initView. FunctionAdapter colours the tab at its stored index blue and all others
 * black, and it shows the subtitle only when one is present.
 */
package com.welsalio.short_video.play_page;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.hjmore.wuyu.R;
import com.welsalio.app.adapter.BaseAdapter;
import com.welsalio.app.adapter.BasePageViewAdapter;
import com.welsalio.app.utlis.StringUtils;
import com.welsalio.videoplayer.player.VideoView;

import java.util.ArrayList;
import java.util.List;

public class ShortPlayVideoActivity extends AppCompatActivity {
    /**
     * 视频viw
     */
    private VideoView videoView;
    /**
     * View分页
     */
    private ViewPager2 pageView;
    /**
     * 功能列表
     */
    private RecyclerView functionListView;

    private FunctionAdapter functionAdapter;

    /**
     * 功能列表数据源
     */
    private List<FunctionItem> functionItems;
    /**
     * 分页视图数据源
     */
    private List<Fragment> pageFragments;


    /**
     * initData must run before initView, because initView reads functionItems and pageFragments;
     * in the reverse order both are still null.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.short_playvideo_activity);
        //初始化所有数据
        initData();
        initView();
    }


    private void initVideoView(){

    }
    /**
     * Creates one tab titled "详细" with no subtitle and one details page.
     */
    private void initData() {
        functionItems = new ArrayList<>();
        functionItems.add(new FunctionItem("详细", null));
        pageFragments = new ArrayList<>();
        pageFragments.add(new ShortPlayDetailsFragment());
    }


    private void initView() {

        functionListView = findViewById(R.id.function_list_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Lays the function tabs out in a single horizontal row.
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        functionListView.setLayoutManager(linearLayoutManager);
        // Keeps this row out of nested scrolling with its parent.
        functionListView.setNestedScrollingEnabled(false);
        functionAdapter = new FunctionAdapter(this, functionItems);
        functionListView.setAdapter(functionAdapter);

        pageView = findViewById(R.id.page_view);
        // Keeping as many pages as exist means every page stays created. ViewPager2 rejects a
        // limit below 1, so an empty page list would make this call throw.
        pageView.setOffscreenPageLimit(pageFragments.size());
        pageView.setAdapter(new BasePageViewAdapter(getSupportFragmentManager(), getLifecycle(), pageFragments));

        initVideoView();
    }

    /**
     * One tab entry; subtitle may be null, and then the subtitle view is hidden.
     */
    private class FunctionItem {
        public String title;
        public String subtitle;

        public FunctionItem(String title, String subtitle) {
            this.title = title;
            this.subtitle = subtitle;
        }

        public FunctionItem() {
        }
    }

    private class FunctionAdapter extends BaseAdapter<FunctionItem> {
        /**
         * 选种的分页
         */
        private int index;

        public FunctionAdapter(Context context, List<FunctionItem> data) {
            super(context, data);
        }

        @Override
        public void bindView(Holder holder, FunctionItem item, int position) {


            holder.setText(R.id.title, item.title);
            if (index == position) {
                ((TextView) holder.getView(R.id.title)).setTextColor(Color.BLUE);
            } else {
                ((TextView) holder.getView(R.id.title)).setTextColor(Color.BLACK);
            }

            // An empty subtitle uses GONE instead of INVISIBLE, so the view takes no space and the
            // title is not pushed aside.
            if (!StringUtils.isEmpty(item.subtitle)) {
                holder.getView(R.id.subtitle).setVisibility(View.VISIBLE);
                holder.setText(R.id.subtitle, item.subtitle);
            } else {
                holder.getView(R.id.subtitle).setVisibility(View.GONE);
            }
        }

        @Override
        public int getLayoutId() {
            return R.layout.short_playvideo_function_item;
        }


        /**
         * Only stores the index; rows already bound keep their colours until the adapter is
         * notified and rebinds them.
         */
        public void setIndex(int index) {
            this.index = index;
        }
    }
}
