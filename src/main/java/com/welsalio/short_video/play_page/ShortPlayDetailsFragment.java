/*
 * Fragment for the detail page that inflates its layout and fills a vertical route list. The list
 * gets three null PlaySources entries, and SourcesAdapter's bindView does nothing with them. As a
 * result, three rows of the route item layout appear exactly as inflated.
 */
package com.welsalio.short_video.play_page;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjmore.wuyu.R;
import com.welsalio.app.adapter.BaseAdapter;
import com.welsalio.app.api.pojo.video.PlaySources;
import com.welsalio.app.dkplayer.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 展示短视频详情页 以及 线路切换 的视图界面
 */
public class ShortPlayDetailsFragment extends BaseFragment {

    private RecyclerView routeListView;

    private SourcesAdapter sourcesAdapter;
    @Override
    protected int getLayoutResId() {
        return R.layout.short_play_details_fragment;
    }

    @Override
    protected void initView() {
        routeListView=(RecyclerView) findViewById(R.id.route_list_view);
        List<PlaySources> playSources = new ArrayList<>();
        // Three null entries give the adapter three rows. The shown bindView never reads its item,
        // so the nulls are not dereferenced here.
        playSources.add(null);
        playSources.add(null);
        playSources.add(null);
        sourcesAdapter=new SourcesAdapter(getContext(), playSources);
        // The one-argument LinearLayoutManager lays rows out vertically.
        routeListView.setLayoutManager(new LinearLayoutManager(getContext()));
        routeListView.setAdapter(sourcesAdapter);
    }

    private class SourcesAdapter extends BaseAdapter<PlaySources>{

        public SourcesAdapter(Context context, List<PlaySources> data) {
            super(context, data);
        }

        /**
         * Leaves each row as inflated from the item layout, without reading the item or position.
         */
        @Override
        public void bindView(Holder holder, PlaySources item, int position) {

        }

        @Override
        public int getLayoutId() {
            return R.layout.short_playactivity_defails_route_item;
        }
    }

}
