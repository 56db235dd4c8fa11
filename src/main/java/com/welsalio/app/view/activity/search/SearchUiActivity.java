/*
 * Runs a video search screen where typed text triggers live suggestion requests through
 * NetWorkService, and a submitted query is handed to SearchContentPanel while SearchBottomPanel is
 * dismissed. Suggestions appear in a RecyclerView whose adapter reports the picked VideoData back.
 * Past queries live in the SQLite table user_search, and queryUserSearchContent rebuilds the
 * history chips in WarpLinearLayout from it, newest first, after inserts, deletions and
 * delete-mode changes. Three flags tie the text watcher to the rest: isSetText silences
 * suggestions during programmatic setText, isRequest keeps one suggestion call in flight, and
 * clickSearch discards a late reply once the user has submitted.
 */
package com.welsalio.app.view.activity.search;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.hjmore.wuyu.R;

import com.welsalio.GlobalBaseActivity;
import com.welsalio.app.api.callback.ResultCallback;
import com.welsalio.app.api.core.NetWorkServiceFactory;
import com.welsalio.app.api.interfaces.NetWorkService;
import com.welsalio.app.api.pojo.index_data.VideoData;
import com.welsalio.app.utlis.AppUtils;
import com.welsalio.app.utlis.StringCheckUtils;
import com.welsalio.app.utlis.often.ToastUtils;
import com.welsalio.app.utlis.often.DataLoadError;
import com.welsalio.app.view.activity.search.obj.SearchBottomPanel;
import com.welsalio.app.view.activity.search.obj.SearchContentPanel;
import com.welsalio.app.view.ad.adapter.search.SearchContentListAdapter;
import com.welsalio.app.view.custom.WarpLinearLayout;
import com.welsalio.app.view.sql.SearchSqlLiteOpenHelper;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SearchUiActivity extends GlobalBaseActivity {

    private WarpLinearLayout historyLayout;

    private RelativeLayout searchHistoryLayout;
    private SearchSqlLiteOpenHelper searchSqlLiteOpenHelper;
    /**
     * Inflated history item views, kept in the same order as historyLayout's children;
     * addSearchHistory reads their text to spot a repeat query, so duplicate detection reflects
     * the table only as of the last queryUserSearchContent.
     */
    private final List<View> searchHistoryButtonList = new ArrayList<>();


    private EditText searchVideo;


    private SearchContentListAdapter listAdapter;

    private ClipboardManager manager;

    /**
     * True while no suggestion request is pending; onTextChanged clears it before enqueueing and
     * every callback path sets it back, so keystrokes made during a pending call send nothing new.
     */
    private boolean isRequest = true;

    private RecyclerView searchContentList;

    private Animation animation;

    public DataLoadError loadError;

    private SearchBottomPanel searchBottomObj;
    private SearchContentPanel searchContentObj;

    private ImageView clearButton;

    /**
     * Set around programmatic setText calls so the watcher skips the suggestion request for text
     * the user did not type.
     */
    private boolean isSetText = false;

    /**
     * Chooses what the button does: true runs searchRequest, false finishes the activity; the
     * watcher sets it from whether the field is empty.
     */
    public boolean isSearch = false;

    /**
     * Set on submit; a suggestion reply that arrives afterwards is dropped instead of covering the
     * results.
     */
    private boolean clickSearch = false;

    public TextView button;

    private NetWorkService api;

    /**
     * Latest user-typed text, read when a suggestion reply arrives so a field emptied while the
     * call was pending falls back to history.
     */
    private String recordSearchContent;

    public String copyContent = "";

    /**
     * Delete mode: when true, each rebuilt history chip shows its own delete icon.
     */
    private boolean isRemoveFlag = false;


    /**
     * Leaves delete mode and hides the delete-all button; queryUserSearchContent passes false,
     * because a reload from inside it would recurse.
     */
    private void clearRemoveKeyAll(boolean isLoad) {
        isRemoveFlag = false;
        findViewById(R.id.del_all_button).setVisibility(View.GONE);
        if (isLoad) {
            queryUserSearchContent();
        }
    }

    /**
     * Drops every row of user_search; the reload that follows finds no rows and hides the history
     * section.
     */
    private void deleteSearchHistory() {
        SQLiteDatabase db = searchSqlLiteOpenHelper.getReadableDatabase();
        db.delete("user_search", null, null);
        db.close();
        clearRemoveKeyAll(true);
    }

    /**
     * Builds the panels and adapter and wires all listeners, using the views bound in onInitView
     * before it is called.
     */
    private void init() {

        loadError = new DataLoadError(this);

        searchBottomObj = new SearchBottomPanel(this);
        searchContentObj = new SearchContentPanel(this);
        // On a retry from DataLoadError, both panels rerun their init.
        loadError.setAgainLoadListener(() -> {
            searchBottomObj.init();
            searchContentObj.init();
        });

        searchBottomObj.init();
        searchContentObj.init();

        queryUserSearchContent();

        // One span in a vertical staggered grid lays the suggestions out as a single column.
        searchContentList.setLayoutManager(new StaggeredGridLayoutManager(1, OrientationHelper.VERTICAL));

        listAdapter = new SearchContentListAdapter(this, null);
        searchContentList.setAdapter(listAdapter);

        // Stays disabled until the field holds text.
        clearButton.setClickable(false);


        // Toggles delete mode: the first tap shows per-item delete icons and the delete-all
        // button, and the second tap hides them again.
        findViewById(R.id.delete_search_history).setOnClickListener(v -> {

            if (!isRemoveFlag) {
                openClearKeyAll();
            } else {
                clearRemoveKeyAll(true);
            }

        });
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setText fires the watcher, but its empty-text restore is skipped while a
                // suggestion call is pending, so the views are reset here directly.
                searchVideo.setText("");
                searchContentList.setAnimation(null);
                searchContentList.setVisibility(View.GONE);
                searchContentObj.dismiss();
                searchBottomObj.show();

                clearButton.setVisibility(View.GONE);
                clearButton.setClickable(false);

                AppUtils.clearKeyboard(SearchUiActivity.this);

                queryUserSearchContent();
            }
        });

        searchVideo.addTextChangedListener(userInputListener);

        searchVideo.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME_ACTION_UNSPECIFIED is 0; returning false leaves the keyboard's own handling
                // in place.
                if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                    clickSearch = true;
                    searchRequest();
                }

                return false;
            }
        });

        listAdapter.setItemListener(new SearchContentListAdapter.SearchContentItemListener() {
            @Override
            public void getVideoData(VideoData data) {
                // Picking a suggestion saves its name as history and shows results for it.
                addSearchHistory(data.vod_name);
                searchContentObj.show(data.vod_name);
                searchContentList.setAnimation(null);
                searchContentList.setVisibility(View.GONE);
                // isSetText keeps the watcher from requesting suggestions; isSearch and the label
                // are set after setText because the watcher puts them in search mode for non-empty
                // text, so the button now finishes the screen.
                isSetText = true;
                searchVideo.setText(data.vod_name);
                isSetText = false;
                isSearch = false;
                button.setText("取消");
                AppUtils.clearKeyboard(SearchUiActivity.this);
            }
        });


    }

    /**
     * Enters delete mode and arms the delete-all button; the dialog is not cancelable, so only its
     * two buttons close it, and the reload shows delete icons on every chip.
     */
    private void openClearKeyAll() {
        isRemoveFlag = true;

        findViewById(R.id.del_all_button).setVisibility(View.VISIBLE);

        findViewById(R.id.del_all_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(SearchUiActivity.this)
                        .setTitle("提示")
                        .setMessage("是否删除所有的搜索记录？")
                        .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                deleteSearchHistory();

                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }).setCancelable(false).create().show();
            }
        });

        queryUserSearchContent();
    }

    /**
     * Saves nothing unless the "search" preference in ll_user_setting is true (default false). A
     * query matching a shown chip only gets its search_time bumped, without a reload, so chip
     * order stays until the next query. Example: searching "abc" twice inserts one row, then
     * updates its time.
     */
    public void addSearchHistory(String searchContent) {
        SharedPreferences pf = getSharedPreferences("ll_user_setting", MODE_PRIVATE);
        boolean openSearch = pf.getBoolean("search", false);
        if (!openSearch) {//未开启搜索历史记录时不保存
            return;
        }
        for (int i = 0; i < searchHistoryButtonList.size(); i++) {
            View tmp = searchHistoryButtonList.get(i);
            String c = ((TextView) tmp.findViewById(butterknife.R.id.text)).getText().toString();
            if (searchContent.equals(c)) {

                SQLiteDatabase db = searchSqlLiteOpenHelper.getReadableDatabase();

                ContentValues cv = new ContentValues();
                cv.put("search_time", new Date().getTime());
                db.update("user_search", cv, "search_content=?", new String[]{c});
                db.close();

                return;
            }
        }

        // New query: insert a row, then rebuild the chips so it appears first.
        ContentValues cv = new ContentValues();
        cv.put("search_content", searchContent);
        cv.put("search_time", new Date().getTime());
        SQLiteDatabase db = searchSqlLiteOpenHelper.getReadableDatabase();
        db.insert("user_search", null, cv);
        queryUserSearchContent();

        db.close();

    }

    private TextWatcher userInputListener = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The button label follows emptiness before any other check, including for flagged
            // text.
            if (s.toString().length() > 0) {
                isSearch = true;
                button.setText("搜索");
            } else {
                isSearch = false;
                button.setText("取消");
            }
            // Flagged text is wiped; that setText re-enters this method with empty text, which
            // restores history when no call is pending.
            if (StringCheckUtils.checkSearch(s.toString())) {
                searchVideo.setText("");
                return;
            }

            if (isSetText) {
                //程序设置文本时不请求搜索联想
                searchBottomObj.dismiss();

                // The field now holds text, so the clear button becomes usable.
                clearButton.setVisibility(View.VISIBLE);
                clearButton.setClickable(true);
                return;
            }


            recordSearchContent = s.toString();

            // Only one suggestion call runs at a time. Example: typing "a" then "ab" quickly sends
            // a call for "a"; "ab" only updates recordSearchContent, and the list shows results
            // for "a" until a later change after the reply.
            if (isRequest) {
                clickSearch = false;
                isRequest = false;
                if (s.length() != 0) {
                    api.getSearchData(s.toString()).enqueue(new ResultCallback<List<VideoData>>() {
                        @Override
                        public void error(String msg) {
                            ToastUtils.showShort(SearchUiActivity.this, msg);
                            isRequest = true;
                        }

                        @Override
                        public void success(List<VideoData> data) {
                            // The user submitted meanwhile, so these suggestions are thrown away.
                            if (clickSearch) {
                                isRequest = true;
                                return;
                            }
                            // A null list goes through error, which shows a toast and reopens
                            // isRequest.
                            if (data == null) {
                                error("服务器异常，请稍后重试");
                                return;
                            }
                            listAdapter.setData(data);

                            listAdapter.notifyDataSetChanged();
                            searchContentList.setVisibility(View.VISIBLE);
                            searchContentList.startAnimation(animation);
                            searchBottomObj.dismiss();
                            searchContentObj.dismiss();

                            clearButton.setVisibility(View.VISIBLE);
                            clearButton.setClickable(true);

                            // The field was emptied while the call was pending, so the just-shown
                            // list is hidden again and history returns.
                            if (recordSearchContent.length() == 0) {
                                searchContentList.setAnimation(null);
                                searchContentList.setVisibility(View.GONE);

                                searchBottomObj.show();
                                searchContentObj.dismiss();

                                clearButton.setVisibility(View.GONE);
                                clearButton.setClickable(false);

                                queryUserSearchContent();
                            }
                            isRequest = true;
                        }
                    });
                } else {
                    // Empty text needs no request: hide suggestions and go back to history.
                    searchContentList.setAnimation(null);
                    searchContentList.setVisibility(View.GONE);

                    searchBottomObj.show();
                    searchContentObj.dismiss();

                    clearButton.setVisibility(View.GONE);
                    clearButton.setClickable(false);

                    queryUserSearchContent();

                    isRequest = true;
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.search_ui_activity;
    }

    @Override
    public void onInitView() {
        // Binds every view and service before init, which uses all of them.
        searchSqlLiteOpenHelper = new SearchSqlLiteOpenHelper(this);
        manager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        api = NetWorkServiceFactory.generate();


        button = findViewById(R.id.button);
        button.setOnClickListener(v -> {
            if (isSearch) {
                searchRequest();
            } else {
                finish();
            }

        });

        searchHistoryLayout = findViewById(R.id.search_history_layout);
        historyLayout = findViewById(R.id.warpLinearLayout);


        searchContentList = findViewById(R.id.search_content);
        searchVideo = findViewById(R.id.search_video);
        clearButton = findViewById(R.id.clear_search);

        animation = AnimationUtils.loadAnimation(this, R.anim.search_alpha);
        // Keeps the list at the animation's end state; hiding code clears it with
        // setAnimation(null).
        animation.setFillAfter(true);

        init();

    }

    /**
     * A chip fills the field without requesting suggestions and shows its results; isSearch stays
     * as the watcher left it, true for non-empty text, so the button keeps running searchRequest.
     */
    private final View.OnClickListener searchHistoryListener = v -> {
        String text = ((TextView) v.findViewById(butterknife.R.id.text)).getText().toString();
        isSetText = true;
        searchVideo.setText(text);
        isSetText = false;
        searchContentObj.show(text);
        searchBottomObj.dismiss();
        AppUtils.clearKeyboard(this);
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Enter submits the query and the event is consumed, so the default key handling does not
        // run.
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            searchRequest();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Rebuilds all chips from user_search, newest search_time first; each row's text is read from
     * column index 1, so it depends on that column position.
     */
    public void queryUserSearchContent() {

        SQLiteDatabase db = searchSqlLiteOpenHelper.getReadableDatabase();
        Cursor cursor = db.query("user_search", null, null, null, null, null, "search_time desc", null);
        if (cursor.getCount() > 0) {
            // Old chips are removed first so repeated reloads do not stack duplicates.
            if (!searchHistoryButtonList.isEmpty()) {
                historyLayout.removeAllViews();
                searchHistoryButtonList.clear();
            }

            searchHistoryLayout.setVisibility(View.VISIBLE);

            while (cursor.moveToNext()) {
                String searchContent = cursor.getString(1);

                View tmp = LayoutInflater.from(this).inflate(R.layout.search_history_item, null, false);

                ((TextView) tmp.findViewById(butterknife.R.id.text)).setText(searchContent);
                tmp.setOnClickListener(searchHistoryListener);
                // Deletes just this query's row, then rebuilds the chips.
                tmp.findViewById(R.id.del).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SQLiteDatabase db = searchSqlLiteOpenHelper.getReadableDatabase();
                        db.delete("user_search", "search_content = ?", new String[]{searchContent});
                        queryUserSearchContent();

                        db.close();
                    }
                });

                // Per-chip delete icons follow delete mode.
                if (isRemoveFlag) {
                    tmp.findViewById(R.id.del).setVisibility(View.VISIBLE);
                } else {
                    tmp.findViewById(R.id.del).setVisibility(View.GONE);
                }

                historyLayout.addView(tmp);
                searchHistoryButtonList.add(tmp);
            }
        } else {
            // No rows: hide the section and leave delete mode without a reload.
            searchHistoryLayout.setVisibility(View.GONE);
            historyLayout.removeAllViews();
            searchHistoryButtonList.clear();
            clearRemoveKeyAll(false);
        }
        cursor.close();
        db.close();

    }


    /**
     * Submits the field's text: saves it as history, shows results and hides the suggestion list
     * and keyboard.
     */
    public void searchRequest() {

        String text = searchVideo.getText().toString();
        // Flagged text is refused with an error toast and cleared.
        if (StringCheckUtils.checkSearch(text)) {
            Toasty.error(this, "搜索内容出现特殊字符").show();

            searchVideo.setText("");
            return;
        }
        // Empty text submits nothing.
        if (text.length() > 0 && !"".equals(text)) {
            // A suggestion request still pending must not cover the results when it answers.
            clickSearch = true;
            addSearchHistory(text);

            clearButton.setVisibility(View.VISIBLE);
            clearButton.setClickable(true);

            searchContentObj.show(text);
            searchContentList.setAnimation(null);
            searchContentList.setVisibility(View.GONE);
            searchBottomObj.dismiss();
            AppUtils.clearKeyboard(this);
        }

    }

}
