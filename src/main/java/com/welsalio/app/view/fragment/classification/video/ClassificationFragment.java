/*
 * Builds a horizontal strip of category labels and a ViewPager2 with one
 * ClassificationItemFragment per category, both from IndexClassificationUtils.getList(), and keeps
 * the two in sync. Selecting a page highlights the matching label, and clicking a label moves the
 * pager to its page. GlobalBaseFragment inflates the layout, calls onInitView for setup, and
 * passes the label list to theming through onRegisterThemeView.
 */
package com.welsalio.app.view.fragment.classification.video;

import android.view.View;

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
import com.welsalio.global.colorful.ThemeBuilder;

import java.util.ArrayList;
import java.util.List;

public class ClassificationFragment extends GlobalBaseFragment {
    private RecyclerView labelListView;
    private VideoLabelAdapter adapter;
    public ViewPager2 classificationContent;
    /**
     * Filled in the same order as the label list, so a label's index equals its page index.
     */
    private List<Fragment> uiList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.classification_activity;
    }

    @Override
    public void onInitView() {
        labelListView = (RecyclerView) findViewById(R.id.label_list_view);
        LinearLayoutManager manager1 = new LinearLayoutManager(getContext());
        manager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        labelListView.setLayoutManager(manager1);
        labelListView.setItemAnimator(null);
        classificationContent = (ViewPager2) findViewById(R.id.classification_content);
        List<IndexClassificationObj> list = IndexClassificationUtils.getList();

        // Keeps every category page alive. For example, 5 categories give a limit of 5. The guard
        // skips an empty list, because ViewPager2 rejects a limit of 0.
        if (list.size() > 0) {
            classificationContent.setOffscreenPageLimit(list.size());
        }

        ((ViewPager2) root.findViewById(R.id.classification_content)).getParent().requestDisallowInterceptTouchEvent(true);
        adapter = new VideoLabelAdapter(getContext(), list);
        labelListView.setAdapter(adapter);


        classificationContent = root.findViewById(R.id.classification_content);
        // When the pager's first child is a RecyclerView, turning off its overscroll removes the
        // edge glow at the first and last page.
        View childAt = classificationContent.getChildAt(0);
        if (childAt instanceof RecyclerView) {
            childAt.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        }
        classificationContent.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Rebinds all labels, so the previous highlight is cleared and the new index is
                // highlighted.
                adapter.setIndex(position);
                adapter.notifyDataSetChanged();
            }
        });
        adapter.setOnLabelClickListener(new VideoLabelAdapter.OnLabelClickListener() {
            @Override
            public void onClick(IndexClassificationObj obj, int index) {
                // Changing the page fires onPageSelected above, which then updates the label
                // highlight.
                classificationContent.setCurrentItem(index);
            }
        });

        for (int i = 0; i < list.size(); i++) {
            uiList.add(new ClassificationItemFragment(list.get(i)));
        }

        // Pages are hosted by this fragment's child fragment manager and tied to its lifecycle.
        classificationContent.setAdapter(new BasePageViewAdapter(getChildFragmentManager(), getLifecycle(), uiList));


    }


    @Override
    protected void onRegisterThemeView(ThemeBuilder builder) {
        super.onRegisterThemeView(builder);
        // Registers the label strip and its item text views so theme changes recolor the labels.
        builder.addListView(labelListView);
        builder.addListViewChildViewTextColor(R.id.item_text, R.attr.index_navigator_item_text_color);
    }
}
