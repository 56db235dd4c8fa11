/*
 * Shows search results split by classification: a label strip over a ViewPager2 whose pages are
 * SearchContentFragment instances built for one query name. init() runs request(), which builds
 * the classification list and wires the labels and pager in both directions, starting with an
 * empty page list. show(name) makes the layout visible and rebuilds one page per classification
 * for that name. It also clears the activity's isSearch flag and sets the activity's button to 取消.
 * request() must run before show(); otherwise classifications is still null and loadContent shows
 * an error instead of pages.
 */
package com.welsalio.app.view.activity.search.obj;

import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.hjmore.wuyu.R;
import com.welsalio.app.api.pojo.index_data.IndexClassificationObj;
import com.welsalio.app.utlis.IndexClassificationUtils;
import com.welsalio.app.view.activity.search.SearchUiActivity;
import com.welsalio.app.view.ad.adapter.index.ViewPgaer2ContentAdapter;
import com.welsalio.app.view.fragment.search.SearchContentFragment;
import com.welsalio.global.adapter.VideoLabelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 结果面板视图
 **/

public class SearchContentPanel {

    private RecyclerView labelListView;
    private List<IndexClassificationObj> classifications;
    private List<Fragment> fragments = new ArrayList<>();
    private ViewPager2 contentPager;
    private VideoLabelAdapter labelAdapter;
    private ViewPgaer2ContentAdapter contentAdapter;
    private LinearLayout contentLayout;
    private SearchUiActivity activity;
    /**
     * Set to true by show() and to false by dismiss(), so other code can check whether the result
     * panel is on screen.
     */
    public boolean isShowing = false;

    public SearchContentPanel(SearchUiActivity activity) {
        this.activity = activity;
        contentLayout = activity.findViewById(R.id.search_content_layout);
        contentPager = activity.findViewById(R.id.search_content_list_data);
        contentPager.setOffscreenPageLimit(20);
        View view = contentPager.getChildAt(0);
        if (view instanceof RecyclerView) {
            view.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
    }

    /**
     * Rebuilds every result page for a new query; with three classifications and name "abc", three
     * fragments are created, each holding its classification and "abc".
     */
    private void loadContent(String name) {

        // Null only until request() has run, so this branch handles show() being called before
        // init().
        if (classifications == null) {
            activity.loadError.showError("服务器异常，请稍后重试");
            return;
        }
        // Old pages from the previous query are dropped so the new query's pages replace them
        // instead of being appended.
        if (fragments.size() != 0) {
            fragments.clear();
        }
        for (int i = 0; i < classifications.size(); i++) {
            fragments.add(new SearchContentFragment(classifications.get(i), name));
        }
        // A new adapter is installed on each call, so the pager rebinds to the rebuilt fragment
        // list rather than keeping the previous query's pages.
        contentPager.setAdapter(new ViewPgaer2ContentAdapter(activity.getSupportFragmentManager(), activity.getLifecycle(), fragments));


    }

    public void dismiss() {
        isShowing = false;
        contentLayout.setVisibility(View.GONE);
    }

    public void init() {
        request();
    }

    public void request() {
        // The list starts with the fixed 热搜榜 entry at position 0, and the utility then receives
        // the list.
        List<IndexClassificationObj> list = new ArrayList<>();
        list.add(new IndexClassificationObj(0, 1, "热搜榜", "热搜榜", 0));
        IndexClassificationUtils.setVideoTypeList(list);
        // The page list starts empty, so the adapter installed below shows no pages until show()
        // calls loadContent.
        fragments = new ArrayList<>(list.size());
        classifications = list;

        labelListView = activity.findViewById(R.id.content_label_list_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        labelListView.setLayoutManager(layoutManager);
        labelAdapter = new VideoLabelAdapter(activity, list);
        labelListView.setAdapter(labelAdapter);
        contentAdapter = new ViewPgaer2ContentAdapter(activity.getSupportFragmentManager(), activity.getLifecycle(), fragments);
        contentPager.setAdapter(contentAdapter);

        // Each call to request() registers one more callback, so calling it repeatedly stacks
        // identical handlers.
        contentPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                labelAdapter.setIndex(position);
                labelAdapter.notifyDataSetChanged();
            }
        });

        labelAdapter.setOnLabelClickListener(new VideoLabelAdapter.OnLabelClickListener() {
            @Override
            public void onClick(IndexClassificationObj obj, int position) {
                contentPager.setCurrentItem(position);
            }
        });
    }

    public void show(String name) {

        isShowing = true;
        contentLayout.setVisibility(View.VISIBLE);
        loadContent(name);
        // Puts the activity in result mode: its isSearch flag is cleared and its button text
        // becomes 取消 (cancel).
        activity.isSearch = false;
        activity.button.setText("取消");
    }
}
