/*
 * Loads the list of special topics from the network service and shows it as a single-column list,
 * with loading, error and empty-state overlays and swipe-to-refresh. onCreateView builds the view
 * and its helpers once and caches them in root. onResume starts the first fetch, and after that
 * only a swipe or the error view's retry button fetches again. Each fetch shows the loading view
 * first, and every callback path hides it and stops the refresh spinner. Tapping an item opens
 * SpecialActivity and passes it the tapped item.
 */
package com.welsalio.app.view.fragment.classification.special;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.hjmore.wuyu.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.welsalio.app.AppConfig;
import com.welsalio.app.api.callback.ResultCallback;
import com.welsalio.app.api.core.NetWorkServiceFactory;
import com.welsalio.app.api.interfaces.NetWorkService;
import com.welsalio.app.api.pojo.classification.ClassificationSpecial;
import com.welsalio.app.utlis.often.DataLoadError;
import com.welsalio.app.utlis.often.LoadView;
import com.welsalio.app.utlis.often.NoDataView;
import com.welsalio.app.view.activity.classification.SpecialActivity;
import com.welsalio.app.view.ad.adapter.classification.SpecialContentAdapter;

import java.util.List;

public class SpecialFragment extends Fragment {
    public SpecialFragment() {
        super();
    }

    public SpecialFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    private View root;
    private SwipeRefreshLayout swipeRefreshLayout;
    private XRecyclerView specialContent;
    private SpecialContentAdapter specialContentAdapter;
    NetWorkService api;
    private LoadView loading;
    private DataLoadError loadError;
    private NoDataView notData;

    /**
     * Ensures the automatic fetch happens only on the first resume; returning to the fragment
     * later keeps the shown data.
     */
    private boolean isLoad = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is cached, so later calls return the same view and init and the
        // listeners are set up only once per fragment instance.
        if (root == null) {
            root = inflater.inflate(R.layout.special_fragment, container, false);
            loading = new LoadView(root);
            loadError = new DataLoadError(root);
            notData = new NoDataView(root);
            notData.setText("管理员貌似并没有设置专题！");
            loadError.setAgainLoadListener(this::request);
            // The fragment lifecycle runs onCreateView before onResume, so api is set before the
            // first request() uses it.
            api = NetWorkServiceFactory.generate();
            init();
        }


        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isLoad) {
            request();
            isLoad = true;
        }
    }

    private void init() {
        swipeRefreshLayout = root.findViewById(R.id.sp);
        swipeRefreshLayout.setBackgroundColor(Color.WHITE);
        final int themeColor = AppConfig.themeColor;
        swipeRefreshLayout.setColorSchemeColors(themeColor);
        swipeRefreshLayout.setOnRefreshListener(this::request);
        specialContent = root.findViewById(R.id.special_content);
        // A staggered grid with a span count of 1, laid out vertically, acts as a single-column
        // list.
        specialContent.setLayoutManager(
                new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        );
        specialContentAdapter = new SpecialContentAdapter(getContext());
        specialContent.setAdapter(specialContentAdapter);
        specialContentAdapter.setItemOnListener(special -> {
            Intent intent = new Intent(getContext(), SpecialActivity.class);
            intent.putExtra("special", special);
            startActivity(intent);
        });
        // Only allow swipe-to-refresh while the list is scrolled to the very top
        specialContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Holds the last seen first child across callbacks, so if the list has no children the
            // previous value is reused.
            View firstChild;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (null != recyclerView && recyclerView.getChildCount() > 0) {
                    firstChild = recyclerView.getChildAt(0);
                }
                // Refresh is enabled only at the very top. If the first child is at layout
                // position 0 with top 0, it is enabled. If that child's top is -12 after
                // scrolling, it is disabled. If no child was ever seen, firstChild is null,
                // position counts as 0, and refresh stays enabled.
                int position = firstChild == null ? 0 : recyclerView.getChildLayoutPosition(firstChild);
                swipeRefreshLayout.setEnabled(position == 0 && (firstChild == null || firstChild.getTop() >= 0));
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // Turns off the list's own pull-to-refresh, so the surrounding SwipeRefreshLayout is the
        // only pull gesture.
        specialContent.setPullRefreshEnabled(false);
    }

    private void request() {
        // Any earlier error view is hidden before the call, and each callback below dismisses
        // loading and resets the spinner.
        loading.show();
        loadError.dismiss();
        api.getSpecialData().enqueue(new ResultCallback<List<ClassificationSpecial>>() {
            @Override
            public void error(String error) {
                notData.dismiss();
                // The list is cleared so stale items from an earlier fetch do not remain behind
                // the error message.
                specialContentAdapter.setData(null);
                specialContentAdapter.notifyDataSetChanged();
                loadError.showError("服务器异常");
                loading.dismiss();
                swipeRefreshLayout.setRefreshing(false);
            }

            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void success(List<ClassificationSpecial> data) {
                // A null body is treated as a server failure, with its own message, and clears the
                // list.
                if (data == null) {
                    loadError.showError("服务器异常，请稍后重试");
                    specialContentAdapter.setData(null);
                    specialContentAdapter.notifyDataSetChanged();
                    loading.dismiss();
                    swipeRefreshLayout.setRefreshing(false);
                    return;
                }
                // An empty list is still handed to the adapter so old items disappear, and then
                // the empty-state view is shown.
                if (data.size() <= 0) {
                    specialContentAdapter.setData(data);
                    specialContentAdapter.notifyDataSetChanged();
                    notData.show();
                } else {
                    specialContentAdapter.setData(data);
                    specialContentAdapter.notifyDataSetChanged();
                    notData.dismiss();
                }
                loadError.dismiss();
                loading.dismiss();
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }
}
