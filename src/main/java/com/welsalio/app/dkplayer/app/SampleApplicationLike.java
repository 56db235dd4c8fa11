/*
 * Runs the app's process startup on behalf of the hotfix application base. When the base context
 * is attached, it installs multidex, stores the application in AppContextHolder, and configures
 * and starts the hotfix manager. The manager's patch callback records in shared preferences that a
 * restart is needed. onCreate then starts the app's global helpers, the picture loader, the
 * download engine with two hooks, the SDKs, DLNA, screen adaptation, the player config and a
 * network receiver, and onTerminate undoes the UPnP service and that receiver. One download hook
 * fetches danmaku for a finished task, one id at a time, and the other re-resolves a failed task's
 * address and starts it again.
 */
package com.welsalio.app.dkplayer.app;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.multidex.MultiDex;

import com.bytedance.sdk.openadsdk.stub.activity.Stub_Activity;
import com.bytedance.sdk.openadsdk.stub.activity.Stub_SingleTask_Activity;
import com.bytedance.sdk.openadsdk.stub.activity.Stub_SingleTask_Activity_T;
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Activity;
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Activity_T;
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Landscape_Activity;
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Portrait_Activity;
import com.danikula.videocache.g;
import com.allenex.dlna.DLNALibrary;
import com.allenex.dlna.upnp.UpnpServiceBiz;
import com.downloader.core.AriaFileDownload;
import com.downloader.db.DownloadDbHelper;
import com.downloader.entry.VideoDownEntity;
import com.google.gson.stream.JsonReader;
import com.miderel.HotfixApplicationLike;
import com.miderel.HotfixManager;
import com.miderel.HotfixPatchStateListener;
import com.welsalio.app.AppConfig;
import com.welsalio.app.api.callback.ResultCallback;
import com.welsalio.app.api.core.AnalysisServiceFactory;
import com.welsalio.app.api.interfaces.AnalysisNetWorkService;
import com.welsalio.app.api.interfaces.DataTransition;
import com.welsalio.app.api.pojo.danmakus.DanmakuData;
import com.welsalio.app.api.pojo.danmakus.ExternalDanmaku;
import com.welsalio.app.api.pojo.transition.IQIYITransition;
import com.welsalio.app.api.pojo.transition.MangoTransition;
import com.welsalio.app.api.pojo.transition.TencentTransition;
import com.welsalio.app.api.pojo.transition.YouKuTransition;
import com.welsalio.app.api.pojo.video.PictureQualityProperties;
import com.welsalio.app.api.pojo.video.VideoAnalysis;
import com.welsalio.app.api.pojo.video.VideoBulletScreen;
import com.welsalio.app.handler.CrashHandler;
import com.welsalio.app.sdk.SDKRegistry;
import com.welsalio.app.utlis.NetStateUtils;
import com.welsalio.app.utlis.SharedPrefUtils;
import com.welsalio.app.utlis.StringUtils;
import com.welsalio.global.CurrentActivityHolder;
import com.welsalio.global.GlobalConfig;
import com.welsalio.global.ThreadPool;
import com.welsalio.global.ThreadUtils;
import com.welsalio.global.loader.pic.PicLoaderRegistry;
import com.welsalio.global.loader.pic.child.GlidePicLoader;
import com.welsalio.global.utils.DanmakuUtils;
import com.welsalio.hotfix.tinker.sample.android.util.AppContextHolder;
import com.welsalio.location.LocationInfoRegistry;
import com.welsalio.manufacturer.ManufacturerPromotionFactory;
import com.welsalio.TaskExecutor;
import com.welsalio.AppInitializer;
import com.welsalio.videoplayer.player.VideoViewConfig;
import com.welsalio.videoplayer.player.VideoViewManager;
import com.ss.android.downloadlib.activity.JumpKllkActivity;
import com.ss.android.downloadlib.activity.TTDelegateActivity;
import com.ss.android.downloadlib.addownload.compliance.AppDetailInfoActivity;
import com.ss.android.downloadlib.addownload.compliance.AppPrivacyPolicyActivity;
import com.ss.android.socialbase.appdownloader.view.DownloadTaskDeleteActivity;
import com.ss.android.socialbase.appdownloader.view.JumpUnknownSourceActivity;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.external.ExternalAdaptManager;
import me.jessyan.autosize.onAdaptListener;
import me.jessyan.autosize.utils.ScreenUtils;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class SampleApplicationLike extends HotfixApplicationLike {

    /**
     * Passes every argument unchanged to the hotfix base; this class keeps no fields of its own.
     */
    public SampleApplicationLike(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag, long applicationStartElapsedTime, long applicationStartMillisTime, Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent);
    }
    @Override
    protected Thread.UncaughtExceptionHandler getCustomThreadCrashHandler() {
        // Uncaught thread exceptions go to the handler that CrashHandler.getInstance returns for
        // this application.
        return CrashHandler.getInstance(getApplication());
    }
    @Override
    protected List<String> getLibName() {
        // Returns a new one-entry list naming native-lib; the base class decides how the list is
        // used.
        List<String> list = new ArrayList<>();
        list.add("native-lib");
        return list;
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    @Override
    public void onBaseContextAttached(Context base) {
        super.onBaseContextAttached(base);
        MultiDex.install(base);
        // Both holder fields get the application itself, so code without a passed-in context can
        // still reach one.
        AppContextHolder.application = getApplication();
        AppContextHolder.context = getApplication();
        // Each setter returns an object for the next call in the chain, and initialize is called
        // only after every value has been set.
        HotfixManager.getInstance().setAppKey("YOUR_APP_KEY","YOUR_APP_SECRET") // 版本appKey appSecret
                .setAppVersion("1.0.4") // 当前版本
                .setPackage("com.hjmore.wuyu") // 项目包名
                .setSecretKey("YOUR_SECRET_KEY") // 加密密钥
                .setPatchServer(AppConfig.SERVER_URL) // 补丁服务器
                .setPatchStateListener(new HotfixPatchStateListener() {
                    @Override
                    public void onLoadPatch(int statusCode, String message, Map<String, Object> data) {
                        // Every patch status is logged, but only the two codes below change any
                        // stored state.
                        Log.i("测试内容-热更新", "code=" + statusCode + ",info=" + message);
                        // Status 3 and status -15 both set app_hot_update_restart to true; nothing
                        // in this listener clears the flag, so it stays true until other code
                        // resets it.
                        if (statusCode == 3) {
                            SharedPrefUtils.putBoolean("app_hot_update_restart", true, getApplication());
                        } else if (statusCode == -15) {
                            SharedPrefUtils.putBoolean("app_hot_update_restart", true, getApplication());
                        }
                    }
                })
                .initialize(getApplication());
    }



    @Override
    public void onCreate() {
        // The base onCreate runs first, so its setup happens before any of the app initializers
        // below.
        super.onCreate();
        Application application = getApplication();
        // 初始化APP
        AppInitializer.initAPP(application);
        ManufacturerPromotionFactory._init();
        ThreadUtils._init();
        LocationInfoRegistry.init();
        ThreadPool._init();
        TaskExecutor.init();

        GlobalConfig.init(application);
        // 初始化图片加载器
        PicLoaderRegistry.init(application);
        // Glide's loader becomes the default only after the registry has been initialized with the
        // application.
        PicLoaderRegistry.setDefaultClass(GlidePicLoader.class);
        // 初始化下载
        AriaFileDownload.getInstance().register(application);
        DownloadDbHelper.init(application);
        // Global state listener for download tasks: only onComplete acts, and running, fail, stop
        // and pre are ignored.
        AriaFileDownload.setGlobalOnDownloadStateListener(new AriaFileDownload.OnDownloadStateListener() {

            @Override
            public void onTaskRunning(VideoDownEntity task) {

            }

            @Override
            public void onTaskFail(VideoDownEntity task) {

            }

            @Override
            public void onTaskStop(VideoDownEntity task) {

            }

            @Override
            public void onComplete(VideoDownEntity task) {
                // Danmaku are fetched only when the backend config carries a non-empty
                // danmu_api_v2 base URL; otherwise completion does nothing more.
                if (AppConfig.backstageConfig != null && AppConfig.backstageConfig.other != null && !StringUtils.isEmpty(AppConfig.backstageConfig.other.danmu_api_v2)) {
                    String danmakus = task.getDanmukus();
                    if (!StringUtils.isEmpty(danmakus)) {
                        // Ids are stored as one comma-separated string: "a1,,b2" gives [a1, "",
                        // b2]. They are copied into an ArrayList because loadDanmakus removes
                        // entries from the front.
                        String[] strings = danmakus.split(",");
                        List<String> list = new ArrayList<>();
                        if (strings != null) {
                            for (int i = 0; i < strings.length; i++) {
                                list.add(strings[i]);
                            }
                        }
                        loadDanmakus(list, task);
                    }
                }
            }

            // 依次请求弹幕，当前弹幕失败时尝试下一个
            private void loadDanmakus(List<String> danmakuIds, VideoDownEntity task) {
                // The list works as a queue: index 0 is always the id being tried, and it is
                // removed only when that id fails. A success therefore ends the chain, and an
                // empty list ends it as well.
                if (danmakuIds == null || danmakuIds.isEmpty()) {
                    return;
                }
                String danmakuId = danmakuIds.get(0);
                // Empty ids are dropped without a request, so with ["", b2] the method goes
                // straight on to b2.
                if (StringUtils.isEmpty(danmakuId)) {
                    danmakuIds.remove(0);
                    loadDanmakus(danmakuIds, task);
                    return;
                }
                // A new client is built for each id, and the URL is the danmu_api_v2 base with the
                // id appended. enqueue returns at once, so the next step runs on OkHttp's callback
                // thread and not on the caller's stack.
                OkHttpClient client = new OkHttpClient();
                Request request = new Request.Builder().url(AppConfig.backstageConfig.other.danmu_api_v2 + danmakuId).build();
                client.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(@NonNull Call call, @NonNull IOException e) {
                        // A network failure moves on to the next id.
                        danmakuIds.remove(0);
                        loadDanmakus(danmakuIds, task);
                    }

                    @Override
                    public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                        // A null, unsuccessful or body-less response counts as a failure; any body
                        // is closed first to release it, and then the next id is tried.
                        if (response == null || !response.isSuccessful() || response.body() == null) {
                            if (response != null && response.body() != null) {
                                response.body().close();
                            }
                            danmakuIds.remove(0);
                            loadDanmakus(danmakuIds, task);
                            return;
                        }
                        // 创建实例并填充数据
                        DanmakuData danmakuData = new DanmakuData();
                        danmakuData.danmuku = new ArrayList<>();
                        // 读取 JSON 数据
                        JsonReader reader = null;
                        try {
                            // The body is streamed through Gson's JsonReader as UTF-8; fields are
                            // read by name in any order, and unknown fields are skipped.
                            reader = new JsonReader(new InputStreamReader(response.body().byteStream(), "UTF-8"));
                            reader.beginObject();
                            while (reader.hasNext()) {
                                String name = reader.nextName();

                                switch (name) {
                                    case "code":
                                        danmakuData.code = reader.nextInt();
                                        break;
                                    case "name":
                                        danmakuData.name = reader.nextString();
                                        break;
                                    case "danum":
                                        danmakuData.danum = reader.nextInt();
                                        break;
                                    case "danmuku":
                                        danmakuData.danmuku = danmakuData.readDanmukuArray(reader);
                                        break;
                                    default:
                                        reader.skipValue();
                                }
                            }
                            reader.endObject();
                            // Only code 23 with a non-null danmuku list is accepted, and any other
                            // reply moves on to the next id; this return still passes through the
                            // finally that closes the reader.
                            if (danmakuData.code != 23 || danmakuData.danmuku == null) {
                                danmakuIds.remove(0);
                                loadDanmakus(danmakuIds, task);
                                return;
                            }
                            List<VideoBulletScreen> bulletScreens = new ArrayList<>();
                            for (int i = 0; i < danmakuData.danmuku.size(); i++) {
                                List<Object> ulletScreen = danmakuData.danmuku.get(i);
                                // Each row needs at least five entries; null or shorter rows are
                                // skipped, and entries after index 4 are ignored.
                                if (ulletScreen == null || ulletScreen.size() < 5) {
                                    continue;
                                }
                                // Entry 0 must be a numeric string and entries 1 to 4 must be
                                // strings. A row such as ["12.5","1","16777215","a","text"] builds
                                // one danmaku; a non-string or non-numeric entry throws, and the
                                // catch below drops the whole id.
                                ExternalDanmaku danmaku = new ExternalDanmaku(Double.valueOf((String) ulletScreen.get(0)), (String) ulletScreen.get(1), (String) ulletScreen.get(2), (String) ulletScreen.get(3), (String) ulletScreen.get(4));
                                bulletScreens.add(new VideoBulletScreen(danmaku));
                            }
                            // The bullets are written to the task's local danmaku file and the
                            // parsed rows are cleared; this successful id ends the chain.
                            DanmakuUtils.saveLocalDanmaku(bulletScreens, application, task.getLocalDanmakuFileName());
                            danmakuData.danmuku.clear();
                        } catch (Exception e) {
                            // Parse, cast and save errors are handled like a network failure and
                            // advance to the next id.
                            danmakuIds.remove(0);
                            loadDanmakus(danmakuIds, task);
                        } finally {
                            // The reader wraps the body stream, so closing it here also closes the
                            // body on every path once the reader exists.
                            if (reader != null) {
                                try {
                                    reader.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                });

            }

            @Override
            public void onPre() {

            }
        });
        // Hook run when a download task errors: the address is resolved again from the task's
        // analysis URL followed by its original URL, and the task is downloaded again with the
        // result.
        AriaFileDownload.listener = new AriaFileDownload.DownloadListener() {
            @Override
            public void error(VideoDownEntity task) {
                AnalysisNetWorkService analysisNetWorkService = AnalysisServiceFactory.generate();
                analysisNetWorkService.getVideoAnalysis(task.getAnalysisUrl() + task.getOriginalUrl()).enqueue(new ResultCallback<VideoAnalysis>() {
                    @Override
                    public void success(VideoAnalysis videoAnalysis) {
                        // A missing result or URL calls this callback's own error(String) below,
                        // which does nothing, so the task stays failed.
                        if (videoAnalysis == null || videoAnalysis.url == null) {
                            error("未获取到下载地址");
                            return;
                        }
                        DataTransition dataTransition = null;
                        // Any HTTP type uses YouKuTransition whatever the source. If the type is
                        // null nothing is downloaded; a result that is not HTTP from a source
                        // other than qq, qiyi or mgtv is downloaded as it is.
                        if (null != videoAnalysis.type) {
                            String sourceId = task.getSourceId();
                            if ("HTTP".equals(videoAnalysis.type)) {
                                if ("youku".equals(sourceId)) {
                                    dataTransition = new YouKuTransition(analysisNetWorkService);
                                } else {
                                    dataTransition = new YouKuTransition(analysisNetWorkService);
                                }
                            } else if ("qq".equals(sourceId)) {
                                dataTransition = new TencentTransition(analysisNetWorkService);
                            } else if ("qiyi".equals(sourceId)) {
                                dataTransition = new IQIYITransition(analysisNetWorkService);
                            } else if ("mgtv".equals(sourceId)) {
                                dataTransition = new MangoTransition(analysisNetWorkService);
                            }
                            if (dataTransition != null) {
                                // The transition gets the original URL, the resolved URL and its
                                // headers. On success the transformed URL is used with the
                                // resolved headers; on failure the resolved URL is used and the
                                // task's headers are left unchanged. The quality list is not used.
                                dataTransition.transition(task.getOriginalUrl(), videoAnalysis.url, videoAnalysis.header, new DataTransition.TransitionListener() {
                                    @Override
                                    public void error(String message) {
                                        task.setDownloadUrl(videoAnalysis.url);
                                        AriaFileDownload.download(task);
                                    }

                                    @Override
                                    public void success(String url, List<PictureQualityProperties> pictureQualityPropertieList) {
                                        task.setDownloadUrl(url);
                                        task.setHeader(videoAnalysis.header);
                                        AriaFileDownload.download(task);
                                    }
                                });
                            } else {
                                task.setDownloadUrl(videoAnalysis.url);
                                task.setHeader(videoAnalysis.header);
                                AriaFileDownload.download(task);
                            }
                        }
                    }

                    @Override
                    public void error(String msg) {

                    }
                });

            }
        };
        // 初始化SDK
        SDKRegistry.initSDK(application);
        DLNALibrary.getInstance().init(application);
        // AutoSize ignores the system font scale and uses a private scale of 1, measures from the
        // full device size, adapts fragments too, and bases adaptation on width.
        AutoSizeConfig.getInstance().setExcludeFontScale(true);
        AutoSizeConfig.getInstance().setCustomFragment(true);
        AutoSizeConfig.getInstance().setPrivateFontScale(1f);
        AutoSizeConfig.getInstance().setUseDeviceSize(true);
        AutoSizeConfig.getInstance().setBaseOnWidth(true);
        // Every class in this list is passed to addCancelAdaptOfActivity, so AutoSize leaves it at
        // its own density.
        List<Class<?>> classList = new ArrayList<>();
        classList.add(Stub_Activity.class);
        classList.add(Stub_SingleTask_Activity.class);
        classList.add(Stub_SingleTask_Activity_T.class);
        classList.add(Stub_Standard_Activity.class);
        classList.add(Stub_Standard_Activity_T.class);
        classList.add(Stub_Standard_Landscape_Activity.class);
        classList.add(Stub_Standard_Portrait_Activity.class);
        classList.add(AppPrivacyPolicyActivity.class);
        classList.add(AppDetailInfoActivity.class);
        classList.add(TTDelegateActivity.class);
        classList.add(JumpKllkActivity.class);
        classList.add(DownloadTaskDeleteActivity.class);
        classList.add(JumpUnknownSourceActivity.class);
        classList.add(AlertDialog.class);
        ExternalAdaptManager externalAdaptManager = AutoSizeConfig.getInstance().getExternalAdaptManager();

        for (int i = 0; i < classList.size(); i++) {
            externalAdaptManager.addCancelAdaptOfActivity(classList.get(i));
        }
        // On a configuration change, the stored screen size is refreshed and the current
        // activity's density is recalculated.
        application.registerComponentCallbacks(new ComponentCallbacks() {
            @Override
            public void onConfigurationChanged(@NonNull Configuration newConfig) {
                // The Handler is bound to the looper of the thread that delivers the callback, and
                // the 100 ms delay means the size is read after the callback returns, not inside
                // it.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        int[] screenSize = ScreenUtils.getScreenSize(application);
                        // In portrait, a size of [1080, 2340] sets width 1080 and height 2340; in
                        // any other orientation the same array is swapped to width 2340 and height
                        // 1080.
                        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                            AutoSizeConfig.getInstance().setScreenWidth(screenSize[0]);
                            AutoSizeConfig.getInstance().setScreenHeight(screenSize[1]);
                        } else {
                            AutoSizeConfig.getInstance().setScreenWidth(screenSize[1]);
                            AutoSizeConfig.getInstance().setScreenHeight(screenSize[0]);
                        }
                        Activity currentActivity = CurrentActivityHolder.getCurrentActivity();
                        // With no current activity, the new sizes are stored but no density is
                        // applied here.
                        if (currentActivity == null) {
                            return;
                        }
                        AutoSize.autoConvertDensityOfGlobal(currentActivity);
                    }
                }, 100);
            }

            @Override
            public void onLowMemory() {

            }
        });
        // Before each adaptation the design size is set to 420 by 520 dp; both branches set the
        // same values, so the result is the same in either orientation.
        AutoSizeConfig.getInstance().setOnAdaptListener(new onAdaptListener() {
            @Override
            public void onAdaptBefore(Object target, Activity activity) {

                int orientation = activity.getResources().getConfiguration().orientation;
                if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    AutoSizeConfig.getInstance().setDesignWidthInDp(420).setDesignHeightInDp(520);
                } else {
                    AutoSizeConfig.getInstance().setDesignWidthInDp(420).setDesignHeightInDp(520);

                }
            }

            @Override
            public void onAdaptAfter(Object target, Activity activity) {

            }
        });
        // Player logging is turned off, and the network receiver registered at the end is
        // unregistered again in onTerminate.
        VideoViewManager.setConfig(VideoViewConfig.newBuilder()
                .setLogEnabled(false)
                .build());
        g.setDebug(false);
        NetStateUtils.registerNetWorkReceiver(application);

    }

    @Override
    public void onTerminate() {
        // The UPnP service is closed and the network receiver unregistered before the base
        // onTerminate runs.
        Application application = getApplication();
        UpnpServiceBiz.newInstance().closeUpnpService(application);
        NetStateUtils.unRegisterNetWorkReceiver(application);
        super.onTerminate();
    }

    @Override
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public void registerActivityLifecycleCallbacks(Application.ActivityLifecycleCallbacks callback) {
        // Forwards to the real Application, so callbacks registered through this delegate reach
        // the framework.
        getApplication().registerActivityLifecycleCallbacks(callback);
    }


}
