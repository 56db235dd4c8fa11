/*
 * Drives a short-video search page with live suggestions, a ranking list and a locally stored
 * search history. Each edit of the input sends a keyword request whose results fill the content
 * list, or a no-data view that offers to ask for the video. The ranking list is fetched once on
 * start and split into a three-column top block and a linear bottom block. History rows live in a
 * SQLite table and are mirrored as TextViews in searchHistoryArray. addSearchHistory writes a row
 * only when the shared-preference flag "search" is true, and queryUserSearchContent rebuilds the
 * views from the table.
 */
package com.welsalio.short_video;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.hjmore.wuyu.R;
import com.welsalio.GlobalBaseActivity;
import com.welsalio.app.adapter.BaseAdapter;
import com.welsalio.app.api.callback.ResultCallback;
import com.welsalio.app.api.core.NetWorkServiceFactory;
import com.welsalio.app.api.core.RetrofitClientFactory;
import com.welsalio.app.api.interfaces.NetWorkService;
import com.welsalio.app.api.pojo.index_data.VideoData;
import com.welsalio.app.decoration.recyclerView_decoration.SpaceItem3Decoration;
import com.welsalio.app.utlis.StringUtils;
import com.welsalio.app.utlis.often.NoDataView;
import com.welsalio.app.video.PlayLauncher;
import com.welsalio.app.view.activity.video.RequestVideoActivity;
import com.welsalio.app.view.custom.WarpLinearLayout;
import com.welsalio.app.view.sql.SearchSqlLiteOpenHelper;
import com.welsalio.short_video.http.ShortVideoService;
import com.welsalio.short_video.utils.BaseLoader;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class ShortSearchActivity extends GlobalBaseActivity {

    private FrameLayout contentLayout;
    private NetWorkService videoApi;
    private ShortVideoService shortVideoApi;
    private EditText searchInput;
    private RecyclerView contentListView;
    private WarpLinearLayout historyLayout;
    private LinearLayout searchHistoryLayout;
    /**
     * Gate for keyword requests: false while one is in flight, so keystrokes typed meanwhile send
     * no request of their own.
     */
    private boolean isRequestKey = true;
    /**
     * History views in newest-first order, matching the table rows; null when the table is empty.
     * addSearchHistory scans it to spot a repeated search.
     */
    private TextView[] searchHistoryArray;
    private SearchSqlLiteOpenHelper searchSqlLiteOpenHelper;
    /**
     * Read from the launching intent's "type" extra, default 0; list items open the play page only
     * while this is 0.
     */
    private int searchType;
    private RecyclerView topListView;
    private RecyclerView bottomListView;
    private BaseLoader loader;
    private ContentAdapter contentAdapter;
    private NoDataView notData;

    @Override
    public int getLayoutId() {
        return R.layout.short_search_activity;
    }

    @Override
    public void onInitView() {

        // initView must run first, because initData sets the adapter on contentListView, which
        // initView looks up.
        initView();
        initData();
    }


    public  void initData(){
        searchSqlLiteOpenHelper=new SearchSqlLiteOpenHelper(this);
        videoApi= NetWorkServiceFactory.generate();
        shortVideoApi=RetrofitClientFactory.create(ShortVideoService.class);
        contentAdapter=new ContentAdapter(this);
        contentListView.setAdapter(contentAdapter);
        // The history is loaded from the database before the ranking request goes out; only the
        // ranking shows the loader.
        queryUserSearchContent();
        requestTopK();
    }

    public  void initView(){
        notData=new NoDataView(this);
        notData.setFunctionTextView("留言求片");
        searchType=getIntent().getIntExtra("type",0);
        loader=new BaseLoader(this);

        // 退出
        findViewById(R.id.exit).setOnClickListener(v-> finish());
        // 搜索按钮
        findViewById(cn.haorui.sdk.R.id.search_button).setOnClickListener(v->{
            searchRequest(searchInput.getText().toString());
        });
        // 删除搜索历史
        findViewById(R.id.delete_search_history).setOnClickListener(v->{

            // Non-cancelable confirm dialog; only the positive button clears the table, and the
            // negative button does nothing.
            new AlertDialog.Builder(this).setTitle("提示").setMessage("是否删除所有的搜索记录？").setPositiveButton("删除", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    deleteSearchHistory();
                }
            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            }).setCancelable(false).create().show();
        });
        // 清除搜索内容
        findViewById(R.id.clear_search).setOnClickListener(v-> searchInput.setText(""));
        searchHistoryLayout = findViewById(R.id.search_history_layout);
        historyLayout=findViewById(R.id.history_list_view);
        contentLayout=findViewById(cn.haorui.sdk.R.id.content_layout);
        searchInput=findViewById(R.id.search_input);
        topListView=findViewById(R.id.top_list_view);
        bottomListView=findViewById(R.id.bottom_list_view);
        contentListView=findViewById(R.id.content_list_view);

        contentListView.setLayoutManager(new LinearLayoutManager(this));
        topListView.setLayoutManager(new StaggeredGridLayoutManager(3,StaggeredGridLayoutManager.VERTICAL));
        topListView.addItemDecoration(new SpaceItem3Decoration(AutoSizeUtils.dp2px(this,10f)));
        bottomListView.setLayoutManager(new LinearLayoutManager(this));

        topListView.setNestedScrollingEnabled(false);
        bottomListView.setNestedScrollingEnabled(false);

        // Typing drives the search: any non-empty text shows the result area and the clear button,
        // then asks for suggestions. Emptied text hides both.
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(s.length()>0){
                    contentLayout.setVisibility(View.VISIBLE);
                    findViewById(R.id.clear_search).setVisibility(View.VISIBLE);
                    // Sent on every change, but keywordRequest drops it while an earlier request
                    // is still pending.
                    keywordRequest(s.toString());
                }else{
                    findViewById(R.id.clear_search).setVisibility(View.GONE);
                    contentLayout.setVisibility(View.GONE);
                }
            }
            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Removes every history row, then re-queries; with zero rows left, the query hides the history
     * section and nulls searchHistoryArray.
     */
    private  void  deleteSearchHistory(){
        SQLiteDatabase db=searchSqlLiteOpenHelper.getReadableDatabase();
        db.delete("user_search",null,null);
        queryUserSearchContent();
        db.close();
    }

    private  void  keywordRequest(String key){
        if(isRequestKey){
            // Old results are cleared at once, so the list stays empty until the new response
            // arrives.
            contentAdapter.setData(null);
            contentAdapter.notifyDataSetChanged();
            isRequestKey=false;
            shortVideoApi.getSearchData(key).enqueue(new ResultCallback<List<VideoData>>() {
                @Override
                public void success(List<VideoData> data) {
                    // The gate reopens on both success and error; otherwise no later keystroke
                    // could ever send a request.
                    isRequestKey=true;
                    updateVideoData(data);
                }
                @Override
                public void error(String msg) {
                    isRequestKey=true;
                }
            });
        }

    }

    /**
     * Fetches the ranking once and hides the loader on both outcomes; results go to
     * updateRankingData.
     */
    private void requestTopK(){
        loader.show("加载数据中...");
        shortVideoApi.getTopK().enqueue(new ResultCallback<List<VideoData>>() {
            @Override
            public void success(List<VideoData> data) {
                loader.dismiss();
                updateRankingData(data);
            }

            @Override
            public void error(String msg) {
                loader.dismiss();
            }
        });
    }

    /**
     * Only records the term in history; results come from the text watcher, not from here. Empty
     * input is ignored.
     */
    private  void searchRequest(String key){
        if(!StringUtils.isEmpty(key)){
            addSearchHistory(key);
        }
    }

    private void startPlayActivity(VideoData data){
        PlayLauncher.startPlayPage(this,data.vod_id,data.type_id,data.type_id_1);
    }
    private  void updateVideoData(List<VideoData> data){
        // A null or empty result hides the list and shows the no-data view, whose action opens
        // RequestVideoActivity.
        if(data!=null&&data.size()>0){
            notData.dismiss();
            contentListView.setVisibility(View.VISIBLE);
            contentAdapter.setData(data);
            contentAdapter.notifyDataSetChanged();
        }else{
            contentListView.setVisibility(View.GONE);
            notData.showFunction(new Runnable() {
                @Override
                public void run() {
                    startActivity(new Intent(ShortSearchActivity.this, RequestVideoActivity.class));
                }
            });
        }

    }
    private  void updateRankingData(List<VideoData> data){
        // Nothing is shown for null or empty data, and a list of one to three items also leaves
        // both ranking views without adapters.
        if(data==null||data.size()==0) return;
        // The first three items go to the grid, the rest to the bottom list. For example, 5 items
        // give 3 top and 2 bottom.
        if(data.size()>3){
            List<VideoData> top=new ArrayList<>();
            List<VideoData> bottom=new ArrayList<>();
            for (int i = 0; i < 3; i++) {
                top.add(data.get(i));
            }
            for (int i = 3; i < data.size(); i++) {
                bottom.add(data.get(i));
            }
            topListView.setAdapter(new TopAdapter(this,top));
            bottomListView.setAdapter(new  BottomAdapter(this,bottom));
        }

    }

    /**
     * Records a search term, keyed on the text shown in the current history views rather than on a
     * database lookup.
     */
    public void addSearchHistory(String content){

        SharedPreferences loginConfig = getSharedPreferences("ll_user_setting", Context.MODE_PRIVATE);
        boolean saveSearch = loginConfig.getBoolean("search", false);
        // History is saved only when the "search" setting is on; it defaults to false when unset.
        if(!saveSearch) return;
        if(searchHistoryArray!=null){
            for (TextView textView : searchHistoryArray) {
                // A term already shown just gets its search_time bumped and returns without a
                // re-query, so the visible order stays as it was until the next query.
                if(content.equals(textView.getText().toString())){
                    SQLiteDatabase db= searchSqlLiteOpenHelper.getReadableDatabase();
                    ContentValues contentValues=new ContentValues();
                    contentValues.put("search_time",new Date().getTime());
                    db.update("user_search",contentValues,"search_content=?",new String[]{textView.getText().toString()});
                    db.close();
                    return;
                }
            }
        }
        // New terms are inserted with the current time in milliseconds, then the views are rebuilt
        // so the term appears first.
        ContentValues values = new ContentValues();
        values.put("search_content", content);
        values.put("search_time",new Date().getTime());
        SQLiteDatabase db= searchSqlLiteOpenHelper.getReadableDatabase();
        db.insert("user_search", null, values);
        queryUserSearchContent();
        db.close();
    }
    public void queryUserSearchContent() {
        // Padding for each history chip comes from dimension resources, already in pixels.
        int topAndBottom = getResources().getDimensionPixelSize(R.dimen.search_history_text_top_bottom);
        int leftAndRight = getResources().getDimensionPixelSize(R.dimen.search_history_text_left_right);
        SQLiteDatabase db= searchSqlLiteOpenHelper.getReadableDatabase();
        // Sorted by search_time descending, so index 0 of searchHistoryArray is the most recent
        // search.
        Cursor cursor=db.query("user_search", null,
                null, null, null,null, "search_time desc", null);
        if(cursor.getCount()>0){
            if(searchHistoryArray!=null){
                // Old chips are removed before rebuilding; the array is reallocated to the new row
                // count just below.
                historyLayout.removeAllViews();
            }
            searchHistoryLayout.setVisibility(View.VISIBLE);
            searchHistoryArray=new  TextView[cursor.getCount()];
            int index=0;
            while (cursor.moveToNext()) {
                // The second column of each row is taken as the stored text.
                String content= cursor.getString(1);
                TextView tv=new TextView(historyLayout.getContext());
                tv.setText(content);
                tv.setPadding(leftAndRight, topAndBottom, leftAndRight, topAndBottom);
                tv.setBackground(getDrawable(R.drawable.bg_video_source));
                historyLayout.addView(tv);
                searchHistoryArray[index++]=tv;
                // Tapping a chip fills the input and puts the cursor at its end; the text watcher
                // then sends the keyword request.
                tv.setOnClickListener(view -> {
                    searchInput.setText(content);
                    searchInput.setSelection(content.length());
                });
            }
        }else{
            searchHistoryLayout.setVisibility(View.GONE);
            searchHistoryArray=null;
            historyLayout.removeAllViews();
        }
        cursor.close();
        db.close();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back with text in the input only clears it and consumes the key. Back with empty input
        // finishes the activity and still returns false.
        if(keyCode==KeyEvent.KEYCODE_BACK) {
            if(!StringUtils.isEmpty(searchInput.getText().toString())){
                searchInput.setText("");
                return true;
            }else{
                finish();
            }
        }
        // Enter records the current input as history and returns false, so the key is not
        // consumed.
        if(keyCode==KeyEvent.KEYCODE_ENTER){
            searchRequest(searchInput.getText().toString());
        }
        return false;
    }

    /**
     * The first three ranking items, in the three-column staggered grid; tapping opens the play
     * page when searchType is 0.
     */
    private class TopAdapter extends  BaseAdapter<VideoData>{

        public TopAdapter(Context context, List<VideoData> data) {
            super(context, data);
        }

        @Override
        public void bindView(Holder holder, VideoData data, int position) {
            holder.setNetImage(R.id.vod_pic,data.vod_pic);
            holder.setText(R.id.vod_remarks,data.vod_remarks);
            holder.setText(R.id.vod_name,data.vod_name);
            holder.getView(cn.haorui.sdk.R.id.item).setOnClickListener(v->{
                if(searchType==0){
                    startPlayActivity(data);
                }
            });
        }

        @Override
        public int getLayoutId() {
            return R.layout.short_search_top_adapter_item;
        }
    }
    /**
     * The ranking items after the third, in a vertical list; same binding and click rule as
     * TopAdapter.
     */
    private class BottomAdapter extends  BaseAdapter<VideoData>{

        public BottomAdapter(Context context, List<VideoData> data) {
            super(context, data);
        }

        @Override
        public void bindView(Holder holder, VideoData data, int position) {
            holder.setNetImage(R.id.vod_pic,data.vod_pic);
            holder.setText(R.id.vod_remarks,data.vod_remarks);
            holder.setText(R.id.vod_name,data.vod_name);
            holder.getView(cn.haorui.sdk.R.id.item).setOnClickListener(v->{
                if(searchType==0){
                    startPlayActivity(data);
                }
            });
        }

        @Override
        public int getLayoutId() {
            return R.layout.short_search_bottom_adapter_item;
        }
    }
    /**
     * Live keyword results. Its data starts empty and is replaced through setData by
     * keywordRequest and updateVideoData.
     */
    private class ContentAdapter extends  BaseAdapter<VideoData>{

        public ContentAdapter(Context context) {
            super(context);
        }

        @Override
        public void bindView(Holder holder, VideoData data, int position) {
            holder.setNetImage(R.id.vod_pic,data.vod_pic);
            holder.setText(R.id.vod_remarks,data.vod_remarks);
            holder.setText(R.id.vod_name,data.vod_name);
            holder.getView(cn.haorui.sdk.R.id.item).setOnClickListener(v->{
                // Tapping a result records the typed keyword, not the video name, before opening
                // playback.
                addSearchHistory(searchInput.getText().toString());
                if(searchType==0){
                    startPlayActivity(data);
                }
            });
        }

        @Override
        public int getLayoutId() {
            return R.layout.short_search_content_item;
        }
    }
}
