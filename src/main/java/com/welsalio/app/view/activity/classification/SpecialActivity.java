/*
 * Shows one special topic. onCreate reads the ClassificationSpecial passed under the "special"
 * extra and fills the header image, title and description from it. It then sets up the video list
 * and fetches the topic's videos by topic_id. request drives three overlay views (loading, error
 * and empty-data) so that after a response only the one matching the outcome is left shown. The
 * error view's retry calls request again, so a failed load can be repeated without reopening the
 * screen.
 */
package com.welsalio.app.view.activity.classification;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.hjmore.wuyu.R;
import com.welsalio.app.BaseApplication;
import com.welsalio.app.api.callback.ResultCallback;
import com.welsalio.app.api.core.NetWorkServiceFactory;
import com.welsalio.app.api.pojo.classification.ClassificationSpecial;
import com.welsalio.app.api.pojo.index_data.VideoData;
import com.welsalio.app.utlis.often.DataLoadError;
import com.welsalio.app.utlis.often.LoadView;
import com.welsalio.app.utlis.often.NoDataView;
import com.welsalio.app.view.ad.adapter.classification.special.SpecialVideoAdapter;
import com.welsalio.global.loader.pic.PicLoaderRegistry;

import java.util.List;

public class SpecialActivity extends BaseApplication {

    private RecyclerView videoContent;
    private ClassificationSpecial special;
    private SpecialVideoAdapter adapter;
    private LoadView loading;
    private DataLoadError loadError;
    private NoDataView notData;

    private void init() {
        // A single span in a vertical staggered grid lays the videos out as one column.
        videoContent.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        videoContent.setHasFixedSize(true);
        videoContent.setItemViewCacheSize(10);
        RecyclerView.RecycledViewPool re = new RecyclerView.RecycledViewPool();
        // View type 0 is RecyclerView's default item type; this pool keeps up to 100 recycled
        // holders of it for the list.
        re.setMaxRecycledViews(0, 100);
        videoContent.setRecycledViewPool(re);
        adapter = new SpecialVideoAdapter(this);
        videoContent.setAdapter(adapter);
        videoContent.setNestedScrollingEnabled(false);
    }

    private void request() {
        loading.show();
        NetWorkServiceFactory
                .generate()
                .getTopicInfo(special.topic_id)
                .enqueue(new ResultCallback<List<VideoData>>() {
                    @Override
                    public void error(String error) {
                        loading.dismiss();
                        loadError.showError(error);
                    }

                    @Override
                    public void success(List<VideoData> videos) {
                        loading.dismiss();
                        loadError.dismiss();
                        notData.dismiss();
                        if (videos != null) {
                            if (videos.size() == 0) {
                                notData.show();
                            } else {
                                adapter.setData(videos);
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            loadError.showError("没有拿到数据，请重试");
                        }
                    }
                });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.special_activity);
        loading = new LoadView(this);
        loadError = new DataLoadError(this);
        notData = new NoDataView(this);
        notData.setText("当前专题还没有设置视频");
        loadError.setAgainLoadListener(this::request);
        // The caller must put a ClassificationSpecial under "special", because every header field
        // below and the topic_id used by request are read from it.
        special = (ClassificationSpecial) getIntent().getSerializableExtra("special");
        videoContent = findViewById(R.id.special_video_list);
        findViewById(R.id.exit).setOnClickListener(v -> finish());
        PicLoaderRegistry.getDefaultLoader().load(special.topic_pic_slide, (ImageView) findViewById(R.id.special_image));
        ((TextView) findViewById(R.id.special_title)).setText(special.topic_name);
        ((TextView) findViewById(R.id.special_content)).setText(special.topic_content);
        // init must run before request so the adapter exists when success hands it the video list.
        init();
        request();
    }
}
