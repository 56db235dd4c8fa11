/*
 * Shows one category's ranking list and opens the play page for a tapped item. The first onResume
 * shows the loading view and calls requestData, which sends a ranking request for typeId. On
 * success the callback appends the results to ranKingData, hands that list to the adapter and
 * notifies only the new range, which is tracked by start. The click listener reads from the same
 * ranKingData list. resetLoad clears the list and start, then requests page 1 again and appends
 * the results the same way.
 */
package com.welsalio.app.view.fragment.ranking;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.hjmore.wuyu.R;
import com.welsalio.GlobalBaseFragment;
import com.welsalio.app.api.callback.ResultCallback;
import com.welsalio.app.api.core.NetWorkServiceFactory;
import com.welsalio.app.api.interfaces.NetWorkService;
import com.welsalio.app.api.pojo.ranking.ResponseRanking;
import com.welsalio.app.utlis.often.DataLoadError;
import com.welsalio.app.utlis.often.LoadView;
import com.welsalio.app.utlis.often.ToastUtils;
import com.welsalio.app.video.PlayLauncher;
import com.welsalio.app.view.ad.adapter.ranking.RanKingContentAdapter;
import com.welsalio.app.view.custom.EnhanceRecyclerView;
import com.welsalio.global.colorful.ThemeBuilder;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class RankingContentFragment extends GlobalBaseFragment {

    private EnhanceRecyclerView rankingFragmentContent;
    private NetWorkService api;
    /**
     * Backing list for both the adapter and the click handler. requestData only appends to it.
     * resetLoad clears it before appending again.
     */
    private List<ResponseRanking> ranKingData = new ArrayList<>();
    private LoadView load;
    private RanKingContentAdapter contentAdapter;
    //是否已经进行过一次加载
    private boolean isLoad = false;
    /**
     * Category sent with every ranking request. The arguments keep it for a page that the system
     * recreates.
     */
    public int typeId;
    /**
     * Number of items already shown. It is the first index handed to notifyItemRangeInserted for
     * the next batch.
     */
    public int start = 0;
    //占位用的页数
    public int page = 1;
    private SwipeRefreshLayout refreshLayout;
    private DataLoadError loadError;


    /**
     * Public no-argument constructor so the framework can recreate the fragment. onInitView takes
     * typeId back from the arguments.
     */
    public RankingContentFragment() {
    }


    /**
     * Stores typeId in the field and under "type_id" in the arguments, so onInitView reads back
     * the same value.
     */
    public RankingContentFragment(int typeId) {
        this.typeId = typeId;
        Bundle arguments = new Bundle();
        arguments.putInt("type_id", typeId);
        setArguments(arguments);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ranking_fragment;
    }

    @Override
    public void onInitView() {
        // Without this step, a fragment rebuilt through the no-argument constructor would keep the
        // field default and request typeId 0.
        if (getArguments() != null) {
            typeId = getArguments().getInt("type_id");
        }
        TwinklingRefreshLayout swipe = root.findViewById(R.id.re_layout);
        // This layout is used only for scrolling; no refresh listener is attached to it here.
        swipe.setPureScrollModeOn();
        load = new LoadView(root);
        loadError = new DataLoadError(root);
        // Retry requests the current value of page, which stays 1: no further page is requested.
        loadError.setAgainLoadListener(() -> requestData(page));
        api = NetWorkServiceFactory.generate();
        rankingFragmentContent = root.findViewById(R.id.ranking_fragment_content);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rankingFragmentContent.setLayoutManager(manager);
        contentAdapter = new RanKingContentAdapter(R.layout.item_ranking);
        contentAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn);
        rankingFragmentContent.setAdapter(contentAdapter);
        // Asks the list's parent not to intercept touch events, so the list keeps its own scroll
        // gestures.
        rankingFragmentContent.getParent().requestDisallowInterceptTouchEvent(true);
        // Load-more ends at once. Each time the adapter asks for more, it is told there is nothing
        // further, so the whole ranking comes from the first request.
        contentAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                contentAdapter.getLoadMoreModule().loadMoreEnd();
            }
        });

        contentAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // position indexes ranKingData, the list last passed to setNewData, so the tapped
                // row and the item read here match.
                ResponseRanking obj = ranKingData.get(position);
                PlayLauncher.startPlayPage(getContext(), obj.vod_id, obj.type_id, obj.type_id_1);
            }
        });
    }

    @Override
    protected void onRegisterThemeView(ThemeBuilder builder) {
        super.onRegisterThemeView(builder);
        // 注册需要动态修改颜色的控件
        builder.addListView(rankingFragmentContent);
        builder.addListViewChildViewBackgroundColor(R.id.ranking_item_video, R.attr.index_ranking_item_color);
        builder.addListViewChildViewTextColor(R.id.ranking_item_name, R.attr.index_ranking_item_context_text_color);
        builder.addListViewChildViewTextColor(R.id.ranking_item_director, R.attr.index_ranking_item_context_text_color);
        builder.addListViewChildViewTextColor(R.id.ranking_item_actor, R.attr.index_ranking_item_context_text_color);
        builder.addListViewChildViewTextColor(R.id.ranking_item_area, R.attr.index_ranking_item_context_text_color);
    }

    @Override
    public void onResume() {
        super.onResume();

        // isLoad limits the request to the first resume. It is set before the request finishes, so
        // later resumes never request again, and a failure is retried only through the error
        // view's retry action.
        if (isLoad == false) {
            load.show();
            requestData(page);
            isLoad = true;
        }
    }

    /**
     * 进行一次http请求
     */
    private void requestData(int page) {
        // The page parameter shadows the field; every caller here passes the field's value.
        api.getRanKingData(page, typeId).enqueue(new ResultCallback<List<ResponseRanking>>() {
            @Override
            public void error(String message) {
                // A failure hides the loading view and shows the error view, whose retry action
                // calls requestData again.
                ToastUtils.showShort(getContext(), "当前网络不佳");
                load.dismiss();
                loadError.showError();
            }

            @Override
            public void success(List<ResponseRanking> obj) {
                load.dismiss();
                loadError.dismiss();
                BaseLoadMoreModule loadMoreModule = contentAdapter.getLoadMoreModule();
                // There are three outcomes. A null body puts the load-more footer back into
                // loading. An empty list ends load-more, and shows the empty marker only when
                // nothing is listed yet. A non-empty list is appended and the marker is hidden.
                if (obj != null) {
                    if (obj.size() == 0) {
                        if (ranKingData.size() == 0) {
                            root.findViewById(R.id.not_data).setVisibility(View.VISIBLE);
                        }
                        loadMoreModule.loadMoreEnd();
                    } else {
                        for (ResponseRanking responseRanking : obj) {
                            ranKingData.add(responseRanking);
                        }

                        // Example: with 20 items shown and 10 new ones, size is 30, the notify
                        // inserts (20, 10), and start becomes 30.
                        int size = ranKingData.size();
                        contentAdapter.setNewData(ranKingData);
                        contentAdapter.notifyItemRangeInserted(start, size - start);
                        start = size;
                        loadMoreModule.loadMoreComplete();
                        root.findViewById(R.id.not_data).setVisibility(View.GONE);
                    }
                } else {
                    loadMoreModule.loadMoreToLoading();
                }

            }
        });
    }

    /**
     * Starts over. It clears ranKingData and redraws the adapter, and resets start to 0 so the
     * next insert notification begins at index 0. Then it requests page 1 again.
     */
    private void resetLoad(){
        page = 1;
        ranKingData.clear();
        contentAdapter.setNewData(ranKingData);
        contentAdapter.notifyDataSetChanged();
        start = 0;
        api.getRanKingData(page, typeId).enqueue(new ResultCallback<List<ResponseRanking>>() {
            @Override
            public void error(String message) {
                ToastUtils.showShort(getContext(), message);
                loadError.showError();
                refreshLayout.setRefreshing(false);
            }

            @Override
            public void success(List<ResponseRanking> obj) {
                BaseLoadMoreModule loadMoreModule = contentAdapter.getLoadMoreModule();
                loadError.dismiss();
                refreshLayout.setRefreshing(false);
                // Unlike requestData, a null body here shows an error message. An empty result
                // always shows the empty marker, because the list was just cleared.
                if (obj == null) {
                    loadError.showError("服务器异常，请稍后重试");
                } else {
                    if (obj.size() == 0) {
                        root.findViewById(R.id.not_data).setVisibility(View.VISIBLE);
                        loadMoreModule.loadMoreEnd();
                        refreshLayout.setRefreshing(false);
                        loadError.dismiss();
                    } else {
                        for (ResponseRanking responseRanking : obj) {
                            ranKingData.add(responseRanking);
                        }
                        contentAdapter.setNewData(ranKingData);

                        int size = ranKingData.size();
                        contentAdapter.notifyItemRangeInserted(start, size - start);
                        start = size;
                        root.findViewById(R.id.not_data).setVisibility(View.GONE);
                        loadMoreModule.loadMoreComplete();
                    }
                }
            }
        });
    }
}
