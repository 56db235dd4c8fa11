/*
 * Shows a horizontal strip of category labels above a ViewPager2 that holds one
 * RankingContentFragment per category from IndexClassificationUtils.getList(). Index i links label
 * i, page i and the fragment for list.get(i).type_id. A page change highlights its label, and a
 * label click moves the pager.
 */
package com.welsalio.app.view.fragment.classification.ranking;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.hjmore.wuyu.R;
import com.welsalio.GlobalBaseFragment;
import com.welsalio.app.adapter.BasePageViewAdapter;
import com.welsalio.app.api.pojo.index_data.IndexClassificationObj;
import com.welsalio.app.utlis.IndexClassificationUtils;
import com.welsalio.global.adapter.VideoLabelAdapter;

import java.util.ArrayList;
import java.util.List;

public class RankingFragment extends GlobalBaseFragment {

    private VideoLabelAdapter adapter;
    private ViewPager2 rankingContent;

    private RecyclerView labelListView;

    private ViewPager2.OnPageChangeCallback pageChangeCallback;

    private List<Fragment> uiList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.ranking_list_fragment;
    }


    @Override
    public void onInitView() {
        rankingContent = findViewById(R.id.ranking_content_list);
        labelListView = findViewById(R.id.label_list_view);


        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        labelListView.setLayoutManager(layoutManager);

        List<IndexClassificationObj> list = IndexClassificationUtils.getList();
        adapter = new VideoLabelAdapter(getContext(), list);
        labelListView.setAdapter(adapter);

        // Keeps every category page alive; the list must not be empty, since ViewPager2 rejects a
        // limit below 1 other than its default constant.
        rankingContent.setOffscreenPageLimit(list.size());

        // onThemeChange reruns onInitView, so the old callback is removed first to keep a single
        // listener.
        if (pageChangeCallback != null) {
            rankingContent.unregisterOnPageChangeCallback(pageChangeCallback);
        }
        pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                adapter.setIndex(position);
                adapter.notifyDataSetChanged();
            }
        };
        rankingContent.registerOnPageChangeCallback(pageChangeCallback);

        // Built in list order so page i loads the ranking for list.get(i).type_id.
        for (int i = 0; i < list.size(); i++) {
            uiList.add(new RankingContentFragment(list.get(i).type_id));
        }

        rankingContent.setAdapter(new BasePageViewAdapter(getChildFragmentManager(), getLifecycle(), uiList));

        adapter.setOnLabelClickListener(new VideoLabelAdapter.OnLabelClickListener() {
            @Override
            public void onClick(IndexClassificationObj obj, int position) {
                // Scrolls smoothly to the page; the page callback then moves the label highlight.
                rankingContent.setCurrentItem(position);
            }
        });


    }

    @Override
    public void onThemeChange() {
        // Cleared so the rebuild does not append a second set of fragments to uiList.
        uiList.clear();
        onInitView();
    }
}
