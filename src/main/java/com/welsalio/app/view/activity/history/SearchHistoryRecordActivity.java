/*
 * Shows one search page per classification passed in the "type" extra, with a horizontal label
 * strip above a ViewPager2 and a search box. init builds the label adapter and one
 * SearchHistoryFragment per type, in typeData order, so label position i and page i refer to the
 * same type. A label tap moves the pager, and a page change stores index and highlights the
 * matching label. Each text change sends the text to the current page through searchKey; the enter
 * action does the same and also hides the keyboard.
 */
package com.welsalio.app.view.activity.history;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.hjmore.wuyu.R;
import com.welsalio.GlobalBaseActivity;
import com.welsalio.app.adapter.BasePageViewAdapter;
import com.welsalio.app.api.pojo.index_data.IndexClassificationObj;
import com.welsalio.app.view.fragment.search.SearchHistoryFragment;
import com.welsalio.app.view.obj.history.HistoryType;
import com.welsalio.global.adapter.SmallVideoLabelAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class SearchHistoryRecordActivity extends GlobalBaseActivity {

    private RecyclerView labelListView;
    private SmallVideoLabelAdapter adapter;
    private List<IndexClassificationObj> typeData;

    private ViewPager2 viewPager2;
    private List<Fragment> uiList;
    private int index;
    private EditText videoSearch;
    /**
     * Holds the latest text typed or submitted, updated before each searchKey call.
     */
    public String search = "";
    @Override
    public int getLayoutId() {
        return R.layout.search_histroy_record_layout;
    }

    @Override
    public void onInitView() {
        // An unchecked cast: the extra must be a List of IndexClassificationObj. If it is null,
        // init fails at typeData.size().
        typeData = (List<IndexClassificationObj>) getIntent().getSerializableExtra("type");
        init();
    }

    private void init() {
        uiList = new ArrayList<>();
        labelListView = findViewById(R.id.label_list_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        labelListView.setLayoutManager(linearLayoutManager);
        adapter = new SmallVideoLabelAdapter(this, typeData);
        labelListView.setAdapter(adapter);
        // viewPager2 is assigned later in init, but this listener only runs on a tap, after init
        // has finished.
        adapter.setOnLabelClickListener(new SmallVideoLabelAdapter.OnLabelClickListener() {
            @Override
            public void onClick(IndexClassificationObj obj, int position) {
                viewPager2.setCurrentItem(position);
            }
        });

        // Converts 6sp to pixels for the current display before handing the size to the label
        // adapter.
        adapter.setTextSize(AutoSizeUtils.sp2px(this, 6f));
        findViewById(cn.haorui.sdk.R.id.cancel).setOnClickListener((v) -> {
            finish();
        });


        viewPager2 = findViewById(R.id.history_content);
        // The pager's first child is checked with instanceof before over-scroll is turned off on
        // it.
        View recyclerView = viewPager2.getChildAt(0);
        if (recyclerView instanceof RecyclerView) {
            recyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        }
        // Keeps every page alive. ViewPager2 rejects a limit of 0, so at least one type is
        // required.
        viewPager2.setOffscreenPageLimit(typeData.size());

        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // index starts at 0, matching the first page before any change. searchKey reads it
                // to pick the target page.
                index = position;
                adapter.setIndex(position);
                adapter.notifyDataSetChanged();
            }
        });


        for (int i = 0; i < typeData.size(); i++) {
            // One fragment per type, built from its type_id, so uiList and typeData share
            // positions.
            uiList.add(new SearchHistoryFragment(new HistoryType(typeData.get(i).type_id)));
        }


        viewPager2.setAdapter(new BasePageViewAdapter(getSupportFragmentManager(), getLifecycle(), uiList));

        videoSearch = findViewById(R.id.search_video);
        videoSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only IME_NULL triggers a submitted search. Returning false lets default editor
                // handling continue.
                if (actionId == EditorInfo.IME_NULL) {
                    search = videoSearch.getText().toString();
                    searchKey(search, true);
                }
                return false;
            }
        });
        videoSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit searches immediately without hiding the keyboard.
                search = s.toString();
                searchKey(search, false);

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Only the current page receives the text. A flag of true also hides the keyboard. The page
     * on screen is the one the pager tagged; after a recreation the system brought it back, and
     * it is not the one in uiList.
     */
    private void searchKey(String s, boolean flag) {
        Fragment page = getSupportFragmentManager().findFragmentByTag("f" + index);
        ((SearchHistoryFragment) (page != null ? page : uiList.get(index))).setSearch(s);
        if (flag)
            clearKeyboard();

    }

    /**
     * 隐藏软键盘
     */
    public void clearKeyboard() {
        InputMethodManager imm =
                (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden only when the input method is active and a focused view with a
        // window token exists; otherwise nothing happens. HIDE_NOT_ALWAYS leaves a keyboard that
        // was forced open.
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

            }

        }
    }
}
