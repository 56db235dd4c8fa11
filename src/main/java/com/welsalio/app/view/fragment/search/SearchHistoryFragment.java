/*
 * Lists the saved history videos of one history type that match the host activity's search text.
 * onResume and setSearch both query HistoryManager with that text and the type id, then pass the
 * result to setData. setData switches between the list and the no-data view. historyType comes
 * from the constructor, or is rebuilt from the "type_id" argument in onInitView.
 */
package com.welsalio.app.view.fragment.search;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cn.haorui.sdk.R;

import com.welsalio.GlobalBaseFragment;
import com.welsalio.app.utlis.often.LoadView;
import com.welsalio.app.utlis.often.NoDataView;
import com.welsalio.app.utlis.user.HistoryManager;
import com.welsalio.app.view.activity.history.SearchHistoryRecordActivity;
import com.welsalio.app.view.ad.adapter.history.SearchHistoryAdapter;
import com.welsalio.app.view.obj.history.HistoryType;
import com.welsalio.app.view.obj.history.HistoryVideo;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class SearchHistoryFragment extends GlobalBaseFragment {

    private HistoryType historyType;
    private RecyclerView content;
    private SearchHistoryAdapter adapter;
    private LoadView loading;
    private NoDataView notData;

    public SearchHistoryFragment(){

    }

    /**
     * historyType must be non-null. onResume and setSearch both read its type id, which the
     * arguments keep for a fragment that the system recreates.
     */
    public SearchHistoryFragment(HistoryType type){
        this.historyType = type;
        Bundle arguments = new Bundle();
        arguments.putInt("type_id", type.getTypeId());
        setArguments(arguments);
    }
    @Override
    public int getLayoutId() {
        return com.hjmore.wuyu.R.layout.history_record_fragment;
    }

    @Override
    public void onInitView() {
        // Rebuilds historyType from the arguments only when the field is empty, as it is when the
        // fragment was created through the no-argument constructor.
        if (historyType == null && getArguments() != null) {
            historyType = new HistoryType(getArguments().getInt("type_id"));
        }
        TwinklingRefreshLayout swipe = root.findViewById(com.hjmore.wuyu.R.id.re_layout);
        swipe.setPureScrollModeOn();
        loading = new LoadView(root);
        notData = new NoDataView(root);
        notData.setText("当前分类中并没有该视频");
        init();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Assumes the host is SearchHistoryRecordActivity and reads its current search text. Each
        // resume reruns the query, so the list matches the history as it stands at that moment.
        SearchHistoryRecordActivity activity = (SearchHistoryRecordActivity) getActivity();
        String search = activity.search;
        HistoryManager manager = HistoryManager.getInstance(getContext());
        HistoryVideo[] videos = manager.searchHistoryVideo(search, historyType.getTypeId());
        setData(videos);
    }

    private void init(){
        content = root.findViewById(R.id.content);
        content.setLayoutManager(new StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.VERTICAL));
        adapter = new SearchHistoryAdapter(getContext());
        content.setAdapter(adapter);
    }

    private void setData(HistoryVideo[] videos){

        // The loading view is shown and dismissed within this one call, around the view updates.
        loading.show();
        // A null array and an empty one both mean no match: the list is hidden and the no-data
        // view is shown.
        if (videos == null || videos.length == 0){
            notData.show();
            content.setVisibility(View.GONE);
        }else {
            notData.dismiss();
            content.setVisibility(View.VISIBLE);
            // The matches are also stored on historyType before the adapter receives them.
            historyType.setList(videos);
            adapter.setData(videos);
            adapter.notifyDataSetChanged();
        }
        loading.dismiss();
    }

    /**
     * Lets the host rerun the query with new search text without waiting for the next onResume.
     */
    public void setSearch(String search){
        HistoryManager manager = HistoryManager.getInstance(getContext());
        HistoryVideo[] videos = manager.searchHistoryVideo(search, historyType.getTypeId());
        setData(videos);
    }
}
