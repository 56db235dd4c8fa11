/*
 * Builds the hot-search panel at the bottom of the search screen: a horizontal label strip above a
 * ViewPager2 with one SearchBottomFragment page per classification. The constructor only looks up
 * the pager and the bottom layout. init() builds the classification list, starting with a fixed
 * 热搜榜 entry and then passing the list to IndexClassificationUtils.setVideoTypeList. It then
 * creates the pages and links label taps and page swipes both ways, so the highlighted label
 * follows the current page. show() and dismiss() only toggle the bottom layout's visibility.
 */
package com.welsalio.app.view.activity.search.obj;

import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.hjmore.wuyu.R;
import com.welsalio.app.adapter.BasePageViewAdapter;
import com.welsalio.app.api.pojo.index_data.IndexClassificationObj;
import com.welsalio.app.utlis.IndexClassificationUtils;
import com.welsalio.app.view.activity.search.SearchUiActivity;
import com.welsalio.app.view.fragment.search.SearchBottomFragment;
import com.welsalio.global.adapter.VideoLabelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索底部热搜栏视图
 **/

public class SearchBottomPanel {
    private ViewPager2 contentPager;
    private List<IndexClassificationObj> classifications;
    private List<Fragment> fragments = new ArrayList<>();
    private VideoLabelAdapter labelAdapter;
    private RecyclerView labelListView;
    private LinearLayout bottomLayout;
    private SearchUiActivity activity;
    public SearchBottomPanel(SearchUiActivity activity) {
        this.activity = activity;
        contentPager = activity.findViewById(R.id.search_bottom_content);
        // Keeps up to 20 pages on each side of the current one alive, so swiping back to a page
        // does not recreate its fragment.
        contentPager.setOffscreenPageLimit(20);
        // ViewPager2 hosts its pages in an inner RecyclerView as its first child; turning off
        // overscroll there removes the edge glow, and the type check skips the call if that child
        // is anything else.
        View view = contentPager.getChildAt(0);
        if (view instanceof RecyclerView) {
            view.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
        bottomLayout = activity.findViewById(R.id.bottom_list);
    }

    public void dismiss() {
        bottomLayout.setVisibility(View.GONE);
    }

    public void init() {
        classifications = new ArrayList<>();
        // The fixed hot-search entry is added before the utility fills the list, so it is always
        // at position 0.
        classifications.add(new IndexClassificationObj(0, 1, "热搜榜", "热搜榜", 0));
        IndexClassificationUtils.setVideoTypeList(classifications);
        labelListView = activity.findViewById(R.id.label_list_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        labelListView.setLayoutManager(layoutManager);
        labelAdapter = new VideoLabelAdapter(activity, classifications);
        labelListView.setAdapter(labelAdapter);

        labelAdapter.setOnLabelClickListener(new VideoLabelAdapter.OnLabelClickListener() {
            @Override
            public void onClick(IndexClassificationObj obj, int position) {
                // Label positions and page positions match because the labels and the fragments
                // are built from the same list in the same order.
                contentPager.setCurrentItem(position);
            }
        });
        contentPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // The whole strip is redrawn, not just the new label, so the previously
                // highlighted label is cleared too.
                labelAdapter.setIndex(position);
                labelAdapter.notifyDataSetChanged();
            }
        });

        // The fragments list is never cleared, so init() is meant to run once; a second call would
        // append a second set of pages.
        for (int i = 0; i < classifications.size(); i++) {
            fragments.add(new SearchBottomFragment(classifications.get(i)));
        }
        contentPager.setAdapter(new BasePageViewAdapter(activity.getSupportFragmentManager(), activity.getLifecycle(), fragments));

    }

    public void show() {
        bottomLayout.setVisibility(View.VISIBLE);
    }
}
