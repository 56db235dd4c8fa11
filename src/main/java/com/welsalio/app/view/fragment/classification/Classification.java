/*
 * Hosts two pages in a ViewPager2, SpecialFragment at position 0 and ClassificationFragment at
 * position 1, which the special and video tabs switch between. The field record holds the
 * highlighted tab. Both tab clicks and page changes move it, painting the old tab with the theme's
 * navigator text color and the new one with SELECT_COLOR. init builds the views, callbacks and
 * page list, and runs again from onThemeChange. The adapter is attached once, on the first
 * onResume, which then jumps to page 1.
 */
package com.welsalio.app.view.fragment.classification;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.hjmore.wuyu.R;
import com.welsalio.GlobalBaseFragment;
import com.welsalio.app.view.ad.adapter.index.ViewPgaer2ContentAdapter;
import com.welsalio.app.view.fragment.classification.special.SpecialFragment;
import com.welsalio.app.view.fragment.classification.video.ClassificationFragment;
import com.welsalio.global.colorful.ThemeBuilder;

import java.util.ArrayList;
import java.util.List;

public class Classification extends GlobalBaseFragment implements View.OnClickListener {
    private ViewPager2 classificationContent;
    private List<Fragment> uiList = new ArrayList<>();

    private TextView record;

    private TextView special;
    private TextView video;
    private boolean isLoad = false;
    private ViewPager2.OnPageChangeCallback backgroundCallback;
    private ViewPager2.OnPageChangeCallback tabCallback;


    private static final int SELECT_COLOR = Color.parseColor("#60d3ff");

    private void init() {
        classificationContent = root.findViewById(R.id.classification_content);

        // The instanceof check limits this to the pager's inner RecyclerView; turning off its
        // overscroll removes the edge effect when dragging past the first or last page.
        View child = classificationContent.getChildAt(0);
        if (child instanceof RecyclerView) {
            child.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }

        // init runs again on each theme change, so the previous callback is removed first;
        // otherwise every run would stack one more listener on the pager.
        if (backgroundCallback != null) {
            classificationContent.unregisterOnPageChangeCallback(backgroundCallback);
        }
        classificationContent.registerOnPageChangeCallback(backgroundCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // With both pages present, page 0 shows the theme's top navigation color behind
                // the tabs and other pages leave it transparent; with fewer pages nothing changes.
                if (uiList.size() > 1) {
                    LinearLayout linearLayout = findViewById(R.id.top_background);
                    if (position == 0) {
                        linearLayout.setBackgroundColor(ThemeBuilder.getThemeStyle(R.attr.default_top_navigation_background).data);
                    } else {
                        linearLayout.setBackgroundColor(Color.TRANSPARENT);
                    }
                }
            }
        });

        classificationContent.setUserInputEnabled(true);

        special = root.findViewById(R.id.special);
        video = root.findViewById(R.id.video);

        special.setOnClickListener(this::onClick);
        video.setOnClickListener(this::onClick);
        // Video starts highlighted to match the page 1 that onResume selects; later calls keep the
        // tab of the page already shown.
        record = isLoad && classificationContent.getCurrentItem() == 0 ? special : video;
        record.setTextColor(SELECT_COLOR);

        // Insertion order fixes the indices onClick and the tab callback rely on: 0 is special, 1
        // is video.
        uiList.add(new SpecialFragment());
        uiList.add(new ClassificationFragment());


        classificationContent.setOffscreenPageLimit(uiList.size());

        classificationContent.setHorizontalScrollBarEnabled(true);


        if (tabCallback != null) {
            classificationContent.unregisterOnPageChangeCallback(tabCallback);
        }
        classificationContent.registerOnPageChangeCallback(tabCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Also fires after onClick calls setCurrentItem; record is then already the new
                // tab, so it is reset and repainted, ending selected. Positions other than 0 and 1
                // keep record and re-highlight it.
                TypedValue color = new TypedValue();
                getContext().getTheme().resolveAttribute(R.attr.index_navigator_item_text_color, color, true);
                record.setTextColor(color.data);
                switch (position) {
                    case 0:
                        record = special;
                        break;
                    case 1:
                        record = video;
                        break;
                }
                record.setTextColor(SELECT_COLOR);
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.classification_layout;
    }

    @Override
    public void onClick(View view) {
        // Clicking the tab already selected changes nothing.
        if (record == view) return;

        TypedValue color = new TypedValue();
        getContext().getTheme().resolveAttribute(R.attr.index_navigator_item_text_color, color, true);

        record.setTextColor(color.data);
        record = (TextView) view;
        record.setTextColor(SELECT_COLOR);

        // 判断指向
        if (record == special) {
            classificationContent.setCurrentItem(0, false);
        } else if (record == video) {
            classificationContent.setCurrentItem(1, false);
        }

    }

    @Override
    public void onInitView() {
        init();
    }

    @Override
    protected void onRegisterThemeView(ThemeBuilder view) {
        super.onRegisterThemeView(view);
        view.addBackgroundColor(R.id.index_background, R.attr.index_background);
        view.addBackgroundColor(R.id.special,R.attr.index_classification_top_item_text_color);
        view.addBackgroundColor(R.id.video,R.attr.index_classification_top_item_text_color);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The adapter is attached only on the first resume, using this fragment's child fragment
        // manager and lifecycle.
        if (!isLoad) {
            isLoad = true;

            classificationContent.setAdapter(new ViewPgaer2ContentAdapter(getChildFragmentManager(),
                    getLifecycle(), uiList));

            // Posting defers the jump to page 1 until the pager has processed the adapter just
            // set; the page appears without a scroll animation.
            classificationContent.post(() -> classificationContent.setCurrentItem(1, false));
        }
    }

    @Override
    public void onThemeChange() {
        // Cleared first because init appends both fragments again, keeping uiList at two entries.
        uiList.clear();
        init();
    }
}
