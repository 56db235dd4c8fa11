/*
 * Shows the videos of one schedule entry as a three-column staggered grid, or a no-data message
 * when the entry has no videos. The entry comes in through the constructor. The grid is filled on
 * the first onResume only, after onInitView has found the list and built the no-data view. Each
 * cell shows a name and an image plus optional tips and a label, and a tap opens the play page for
 * that video.
 */
package com.welsalio.app.view.fragment.classification.schedule;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.hjmore.wuyu.R;
import com.welsalio.GlobalBaseFragment;
import com.welsalio.app.adapter.BaseAdapter;
import com.welsalio.app.api.pojo.index_data.VideoData;
import com.welsalio.app.api.pojo.video.Scheduling;
import com.welsalio.app.decoration.recyclerView_decoration.SpaceItem3Decoration;
import com.welsalio.app.utlis.StringUtils;
import com.welsalio.app.utlis.often.NoDataView;
import com.welsalio.app.video.PlayLauncher;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class VideoScheduleTableFragment extends GlobalBaseFragment {


    /**
     * 是否尚未加载
     */
    private boolean isLoad = true;
    private RecyclerView videoListView;

    private Scheduling scheduling;
    private NoDataView notData;

    /**
     * Leaves scheduling null, which onResume treats as an empty day.
     */
    public VideoScheduleTableFragment(){}
    public VideoScheduleTableFragment(Scheduling scheduling) {
        this.scheduling = scheduling;
    }



    @Override
    public int getLayoutId() {
        return R.layout.schedule_table_fragment;
    }



    @Override
    public void onInitView() {
        TwinklingRefreshLayout twinklingRefreshLayout = root.findViewById(R.id.re_layout);
        twinklingRefreshLayout.setPureScrollModeOn();
        // Built on the inflated root so onResume can show it on an empty day.
        notData = new NoDataView(getView());
        notData.setText("今天没有更新的视频呢！");
        videoListView = findViewById(R.id.video_list_view);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Guards the one-time setup, since a second pass would add another spacing decoration and
        // double the gaps between cells.
        if (isLoad) {
            isLoad = false;
            // A null entry, a null list and an empty list all take the no-data branch.
            if (scheduling != null && scheduling.list != null && scheduling.list.size() > 0) {
                videoListView.setVisibility(View.VISIBLE);
                videoListView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
                // 10dp converted to pixels for the screen density, used as the spacing between
                // cells.
                videoListView.addItemDecoration(new SpaceItem3Decoration(AutoSizeUtils.dp2px(getContext(), 10)));
                videoListView.setAdapter(new VideoAdapter(getContext(), scheduling.list));
            } else {
                videoListView.setVisibility(View.GONE);
                notData.show();
            }
        }
    }

    public class VideoAdapter extends BaseAdapter<VideoData>{

        public VideoAdapter(Context context, List<VideoData> mDatas) {
            super(context, mDatas);
        }

        @Override
        public void bindView(BaseAdapter.Holder holder, VideoData data, int position) {
            // Each optional view is set to visible or gone in both branches, because recycled
            // cells keep their last state.
            if (!StringUtils.isEmpty(data.vod_play_tips)){
                holder.setText(cn.haorui.sdk.R.id.tips,data.vod_play_tips);
                holder.getView(cn.haorui.sdk.R.id.tips).setVisibility(View.VISIBLE);
            }else {
                holder.getView(cn.haorui.sdk.R.id.tips).setVisibility(View.GONE);
            }
            holder.setText(R.id.video_name, data.vod_name);
            holder.setNetImage(R.id.video_image, data.vod_pic);
            holder.getView(R.id.schedule_item).setOnClickListener(v -> {
                // Passes the video's id and both type ids to the play page, using the fragment's
                // context at click time.
                PlayLauncher.startPlayPage(getContext(), data.vod_id,data.type_id,data.type_id_1);
            });

            if (!StringUtils.isEmpty(data.scheduling_tips)){
                holder.getView(cn.haorui.sdk.R.id.label).setVisibility(View.VISIBLE);
                ((TextView)holder.getView(cn.haorui.sdk.R.id.label)).setText(data.scheduling_tips);
            }else {
                holder.getView(cn.haorui.sdk.R.id.label).setVisibility(View.GONE);
            }
        }

        @Override
        public int getLayoutId() {
            return R.layout.schedule_video_item_layout;
        }
    }

}
