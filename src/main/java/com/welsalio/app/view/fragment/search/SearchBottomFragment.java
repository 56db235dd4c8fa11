/*
 * Shows ranking data for the category in typeData as a single-column list on the search screen.
 * Tapping an item adds its name to the host activity's search history and opens the play page. The
 * first onResume shows a loading view and calls requestData. Its callback either shows the no-data
 * view or builds a fresh adapter over the returned list.
 */
package com.welsalio.app.view.fragment.search;

import android.widget.Toast;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.hjmore.wuyu.R;
import com.welsalio.GlobalBaseFragment;
import com.welsalio.app.api.callback.ResultCallback;
import com.welsalio.app.api.core.NetWorkServiceFactory;
import com.welsalio.app.api.interfaces.NetWorkService;
import com.welsalio.app.api.pojo.index_data.IndexClassificationObj;
import com.welsalio.app.api.pojo.ranking.ResponseRanking;
import com.welsalio.app.utlis.often.LoadView;
import com.welsalio.app.utlis.often.NoDataView;
import com.welsalio.app.video.PlayLauncher;
import com.welsalio.app.view.activity.search.SearchUiActivity;
import com.welsalio.app.view.ad.adapter.search.SearchBottomListAdapter;
import com.welsalio.app.view.custom.EnhanceRecyclerView;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.List;

public class SearchBottomFragment extends GlobalBaseFragment {

    private EnhanceRecyclerView searchBottomContentList;
    private NoDataView notData;
    private NetWorkService api;
    //加载时的样式
    private LoadView load;
    //分类的数据
    private IndexClassificationObj typeData;
    //获取排行数据之后的集合
    private List<ResponseRanking> ranKingData;
    //是否已经进行过一次加载
    private boolean isLoad = false;
    private SearchBottomListAdapter adapter;

    //占位用的页数
    public int page = 1;

    public SearchBottomFragment(){

    }

    /**
     * typeData lives only in this field. The no-argument constructor leaves it null, and
     * requestData then sends nothing.
     */
    public SearchBottomFragment(IndexClassificationObj typeData){
        this.typeData = typeData;
    }

    @Override
    public int getLayoutId() {
        return R.layout.search_bottom_fragment;
    }

    @Override
    public void onInitView() {
        TwinklingRefreshLayout refreshLayout = root.findViewById(R.id.re_layout);
        refreshLayout.setPureScrollModeOn();
        notData = new NoDataView(root);
        notData.setText("当前分类没有数据");
        load = new LoadView(root);
        api = NetWorkServiceFactory.generate();
        searchBottomContentList = root.findViewById(R.id.search_content_list);
        // A staggered grid with one span gives a single vertical column.
        searchBottomContentList.setLayoutManager(new StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.VERTICAL));
        searchBottomContentList.setNestedScrollingEnabled(true);

    }

    @Override
    public void onResume() {
        super.onResume();
        if (isLoad == false){
            load.show();
            requestData(page);
            isLoad = true;
        }
    }

    /**
     * 请求当前分类的排行数据
     */
    private void requestData(int page) {
        if (typeData != null){
            api.getRanKingData(page,typeData.type_id).enqueue(new ResultCallback<List<ResponseRanking>>() {
                @Override
                public void error(String message) {
                    load.dismiss();
                    // Allow the request to run again the next time the page resumes.
                    isLoad = false;
                    if (getContext() != null){
                        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void success(List<ResponseRanking> obj) {
                    // Only a non-null empty list shows the no-data view. A non-empty body, or a
                    // null one, gets a new adapter over that list.
                    ranKingData = obj;
                    load.dismiss();
                    if (obj != null && obj.size() == 0){
                        notData.show();
                    }else {
                        adapter = new SearchBottomListAdapter(ranKingData,getContext());
                        searchBottomContentList.setAdapter(adapter);
                        // Each tap is routed to playRanking.
                        adapter.setItemListener(ranking -> playRanking(ranking));
                    }
                }
            });
        }
    }

    /**
     * Assumes the host is SearchUiActivity, since the cast throws otherwise. The video name is
     * added to the search history before the play page opens.
     */
    private void playRanking(ResponseRanking data){
        SearchUiActivity activity = (SearchUiActivity) getActivity();
        activity.addSearchHistory(data.vod_name);
        PlayLauncher.startPlayPage(getContext(),data.vod_id,data.type_id,data.type_id_1);
    }
}
