/*
 * Builds a search screen with a text box, a row of tappable category labels and a ViewPager2 of
 * SearchFragment pages, one per label. The labels in title and textArray and the pages in uiList
 * share indexes, and record holds the label currently marked as selected. Tapping a label finds
 * its index and moves the pager there, while swiping the pager calls onPageSelected, which moves
 * the mark; both directions keep record and the current page aligned. Every text change sends a
 * search request, and errors are reported as a toast.
 */
package com.welsalio.app.view.activity.search;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.hjmore.wuyu.R;
import com.welsalio.app.BaseApplication;
import com.welsalio.app.api.callback.ResultCallback;
import com.welsalio.app.api.core.NetWorkServiceFactory;
import com.welsalio.app.api.interfaces.NetWorkService;
import com.welsalio.app.api.pojo.index_data.VideoData;
import com.welsalio.app.utlis.often.ToastUtils;
import com.welsalio.app.view.ad.adapter.index.ViewPgaer2ContentAdapter;
import com.welsalio.app.view.fragment.search.SearchFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 搜索视频
 */
public class SearchActivity extends BaseApplication {

    private NetWorkService api;
    private EditText searchVideo;
    private LinearLayout searchLayout;
    private ViewPager2 searchContent;
    private TextView record;

    /**
     * The order here fixes both the label order and the page index each label selects; textArray
     * is sized from this array so the two stay the same length.
     */
    String[] title = new String[]{"热播榜", "飚升傍", "电视剧", "电影", "动漫", "综艺", "影视", "综合"};
    private TextView[] textArray = new TextView[title.length];
    public List<Fragment> uiList = new ArrayList<>();
    /**
     * Right margin in pixels placed after each label.
     */
    private int RANKING_CLASSIFICATION_SPACING = 40;

    /**
     * Shared by every label: the previous label is passed to reviseText with 0 and the tapped one
     * with 1, then the tapped label's text is matched against title to find the page to show. When
     * that changes the page, onPageSelected runs and repeats the same marking step.
     */
    private View.OnClickListener titleClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            reviseText(record, 0);
            record = (TextView) v;
            reviseText(record, 1);
            for (int i = 0; i < title.length; i++) {
                if (record.getText().equals(title[i])) {
                    searchContent.setCurrentItem(i);
                    return;
                }
            }
        }
    };

    /**
     * Creates one label per title entry in order, stores each in textArray at the same index and
     * marks the first as selected; searchLayout must already be looked up, which onCreate does
     * before calling this.
     */
    private void initNavigationTitle() {
        for (int i = 0; i < title.length; i++) {
            TextView textView = new TextView(searchLayout.getContext());
            LinearLayout.LayoutParams rlp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            rlp.rightMargin = RANKING_CLASSIFICATION_SPACING;
            textView.setLayoutParams(rlp);
            textView.setText(title[i]);
            textView.setTextColor(Color.BLACK);
            textView.setTextSize(18);
            textView.setOnClickListener(titleClick);
            textView.setGravity(Gravity.CENTER);
            searchLayout.addView(textView);
            textArray[i] = textView;
        }
        record = textArray[0];
        reviseText(record, 1);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        api = NetWorkServiceFactory.generate();

        searchVideo = findViewById(R.id.search_video);


        searchVideo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Each keystroke, deletion or paste sends its own request with the full current
                // text, so several requests can be in flight at once.
                api.getSearchData(s.toString()).enqueue(new ResultCallback<List<VideoData>>() {
                    @Override
                    public void error(String msg) {
                        ToastUtils.showShort(SearchActivity.this, msg);
                    }

                    @Override
                    public void success(List<VideoData> data) {
                    }
                });
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        searchLayout = findViewById(R.id.search_layout);


        searchContent = findViewById(R.id.search_content);
        // A limit equal to the number of labels lets every page stay created while switching
        // between them.
        searchContent.setOffscreenPageLimit(title.length);

        initNavigationTitle();

        // One fragment per label, added before the adapter is set so the pager receives the full
        // list.
        for (int i = 0; i < title.length; i++) {
            uiList.add(new SearchFragment());
        }

        searchContent.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                reviseText(record, 0);
                record = textArray[position];
                reviseText(record, 1);
            }
        });

        searchContent.setAdapter(new ViewPgaer2ContentAdapter(getSupportFragmentManager(), getLifecycle(), uiList));
    }
}
