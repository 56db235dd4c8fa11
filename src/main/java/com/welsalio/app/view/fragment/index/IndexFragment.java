package com.welsalio.app.view.fragment.index;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import bxhd.ClassInitHelper;

import com.welsalio.GlobalBaseFragment;
import com.welsalio.app.api.interfaces.NetWorkService;
import com.welsalio.app.api.pojo.index_data.IndexClassificationObj;
import com.welsalio.app.api.pojo.obj.Version;
import com.welsalio.app.utlis.often.DataLoadError;
import com.welsalio.app.utlis.often.VideoInfo;
import com.welsalio.app.view.BaseActivity;
import com.welsalio.app.view.activity.download.DownLoadActivity;
import com.welsalio.app.view.activity.search.SearchUiActivity;
import com.welsalio.app.view.activity.user.settings.function.NoticeActivity;
import com.welsalio.app.view.activity.video.PlayVideoActivity;
import com.welsalio.app.view.obj.history.HistoryVideo;
import com.welsalio.global.adapter.VideoLabelAdapter;
import com.welsalio.global.colorful.ThemeBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * Home screen fragment: a classification label strip above a ViewPager2, with shortcuts to
 * notices, downloads, search and the last watched video.
 */
public class IndexFragment extends GlobalBaseFragment {


    private BaseActivity baseActivity;

    private VideoLabelAdapter adapter;

    private RecyclerView navigationTitleListView;


    private DataLoadError loadError;


    //内容
    public ViewPager2 content;
    /**
     * Both lists start empty rather than null, so reading their size before any data arrives gives
     * zero.
     */
    private List<IndexClassificationObj> classificationObjList = new ArrayList<>();
    private List<Fragment> uiList = new ArrayList<>();

    private RelativeLayout search;


    //api
    private NetWorkService netWorkApi;

    private boolean isLoad = false;

    Version version;

    /**
     * The no-argument Handler binds to the Looper of the thread that builds this fragment, so
     * messages run on that thread; without a Looper there, the constructor throws.
     */
    Handler h = new Handler() {
        static {
            // Runs once when the handler's class is initialized, before handleMessage can be
            // called.
            ClassInitHelper.classes8Init0(57);
        }

        @Override
        public native void handleMessage(Message msg);
    };

    static {
        // Runs once at class initialization, before the first instance exists or any method here
        // is called.
        ClassInitHelper.classes8Init0(168);
    }


    @Override
    public native int getLayoutId();


    @Override
    public native void onInitView();


    @Override
    public native void onDestroy();


    private native void initContent();


    public native void switchFragment(int position);


    public native void setSlideEnable(boolean slideEnable);


    @Override
    public native void onResume();



    private native void requestData();

    private native void requestPatchInfo();

    @Override
    public native void onStop();


    @Override
    protected native void onRegisterThemeView(ThemeBuilder builder);

    private native void clearLastWatchLayout();

    /**
     * The view is ignored. This must run while attached: getContext() is null otherwise, and
     * startActivity on a detached fragment throws.
     */
    private void openNotice(View view) {
        Intent intent = new Intent(getContext(), NoticeActivity.class);
        startActivity(intent);
    }

    /**
     * Public entry that forwards to the private opener, so classes outside this one can trigger
     * it.
     */
    public void onNoticeClick(View view) {
        openNotice(view);
    }

    private void openDownload(View view) {
        Intent intent = new Intent(getContext(), DownLoadActivity.class);
        startActivity(intent);
    }

    public void onDownloadClick(View view) {
        openDownload(view);
    }

    private void openSearch(View view) {
        Intent intent = new Intent(getContext(), SearchUiActivity.class);
        startActivity(intent);
    }

    public void onSearchClick(View view) {
        openSearch(view);
    }

    // 通知接口
    public native void getNotice();


    @Override
    public native void onThemeChange();

    public native void showLastWatchLayout();

    /**
     * Empty handler; v is ignored.
     */
    static void doNothing(View v) {
    }

    /**
     * The id goes through VideoInfo, not an intent extra, so it must be set before the activity
     * starts. Video must be non-null. The prompt is cleared after the launch is queued.
     */
    public void onLastWatchClick(HistoryVideo video, View view){
        VideoInfo.setId(video.videoId);
        Intent intent = new Intent(getContext(), PlayVideoActivity.class);
        startActivity(intent);
        clearLastWatchLayout();
    }

    /**
     * Closing only dismisses the last-watch prompt; nothing is opened.
     */
    public void onLastWatchCloseClick(View view) {
        clearLastWatchLayout();
    }


}
