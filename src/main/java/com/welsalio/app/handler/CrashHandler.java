/*
 * Handles uncaught exceptions: on a crash it shows a toast, uploads a crash report, restarts the
 * app's launch activity and kills the process. getInstance keeps one shared handler, and
 * handleCrash uses that handler's context, which init can replace. uploadJavaCrash builds a report
 * from the throwable's class name and stack trace plus a device summary. uploadNativeCrash builds
 * the same device summary but sends stored video information under the fixed name "NATIVE_CRASH".
 * Both methods pick the server address from shared preferences before they enqueue the request.
 */
package com.welsalio.app.handler;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.welsalio.app.AppConfig;
import com.welsalio.app.api.callback.ResultCallback;
import com.welsalio.app.api.core.UserServiceFactory;
import com.welsalio.app.utlis.DeviceDataUtils;
import com.welsalio.app.utlis.SharedPrefUtils;
import com.welsalio.app.utlis.StringUtils;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * 全局异常处理
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    /**
     * Public and mutable through setTag. No method of this class reads it.
     */
    public static String tag = "llsp";

    /**
     * Set once by getInstance and then reused.
     */
    private static CrashHandler instance;
    private Context context; //程序的context对象

    private Map<String, String> extras = new HashMap<>();

    private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    /**
     * 构造函数私有化
     */
    private CrashHandler(Context context) {
        this.context = context;
    }

    /**
     * Shows a toast, enqueues the crash upload, relaunches the app's launch activity, waits one
     * second and kills the process. Any exception on the way is printed and the process is killed,
     * and the result is always true.
     */
    private boolean handleCrash(Throwable ex) {
        try {
            // The crashing thread cannot be used for the toast, so a fresh thread gets its own
            // Looper. Looper.loop blocks that thread until the process is killed.
            new Thread() {
                @Override
                public void run() {
                    //Toast需要在Looper中执行
                    Looper.prepare();
                    Toast.makeText(context, "很抱歉,程序出现崩溃异常,即将重启。等待官方进行修复", Toast.LENGTH_LONG).show();
                    Looper.loop();
                }
            }.start();

            // 上传
            uploadJavaCrash(ex, context);

            //利用Intent跳转到程序的主页面
            Intent intent = context
                    .getPackageManager()
                    .getLaunchIntentForPackage(context.getPackageName());
            // NEW_TASK lets a non-activity context start the activity, and CLEAR_TASK drops the
            // old back stack. If there is no launch intent, the exception is caught below, the
            // restart is skipped and the process is killed.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
            //等待1秒钟
            Thread.sleep(1000);
            //退出程序
            android.os.Process.killProcess(android.os.Process.myPid());
        } catch (Exception e) {
            e.printStackTrace();
            android.os.Process.killProcess(android.os.Process.myPid());
        }
        return true;
    }

    /**
     * 获取这个类的实例
     */
    public static CrashHandler getInstance(Context context) {
        // Only the first call builds the handler. Later calls return it unchanged and ignore their
        // context, so init is the only way to change the context.
        synchronized (CrashHandler.class) {
            if (instance == null) {
                instance = new CrashHandler(context);
            }
        }
        return instance;
    }

    /**
     * 设置TAG
     */
    public static void setTag(String tag) {
        CrashHandler.tag = tag;
    }

    /**
     * Java异常上传
     *
     * @param ex      异常
     * @param context 上下文
     */
    public static void uploadJavaCrash(Throwable ex, Context context) {
        // The device id is read before the null check, so it is sent even when ex is null.
        String deviceID = DeviceDataUtils.getDeviceId(context);
        String exName = "未捕获到异常名称";
        String exInfo = "未捕获到异常信息";
        // A null throwable keeps both placeholder strings, and the report is still uploaded.
        if (ex != null) {
            // 记录异常
            StringWriter writer = new StringWriter();
            PrintWriter printWriter = new PrintWriter(writer);
            ex.printStackTrace(printWriter);
            exName = ex.getClass().getName();
            exInfo = writer.toString();
        }


        StringBuilder sb = new StringBuilder();
        sb.append("设备机型：" + Build.MANUFACTURER + "\n");
        sb.append("机型版本：" + Build.MODEL + "\n");
        sb.append("Android版本：" + Build.VERSION.RELEASE + "\n");
        sb.append("SDK版本：" + Build.VERSION.SDK_INT + "\n");
        sb.append("设备类型：" + DeviceDataUtils.getDeviceType(context) + "\n");
        // Joins the ABIs with commas. For example, {"arm64-v8a", "armeabi-v7a"} becomes
        // "arm64-v8a,armeabi-v7a". The appended line then adds one more comma before the newline.
        if (Build.SUPPORTED_ABIS != null && Build.SUPPORTED_ABIS.length > 0) {
            StringBuilder deviceDataABIsText = new StringBuilder();
            for (int i = 0; i < Build.SUPPORTED_ABIS.length; i++) {
                deviceDataABIsText.append(Build.SUPPORTED_ABIS[i] + ",");
            }
            // The loop always leaves a trailing comma, so this check always passes and strips it.
            if (deviceDataABIsText.charAt(deviceDataABIsText.length() - 1) == ',') {
                deviceDataABIsText.deleteCharAt(deviceDataABIsText.length() - 1);
            }
            sb.append("CPU架构：" + deviceDataABIsText.toString() + ",\n");
        }
        sb.append("系统分辨率：" + DeviceDataUtils.getResolvingPower(context));

        // Keeps a custom address that is already set. If the address is empty or still the default
        // SERVER_URL, it is reloaded from the stored "current_server_url", falling back to
        // SERVER_URL.
        if (StringUtils.isEmpty(AppConfig.localServerUrl)
                || AppConfig.SERVER_URL.equals(AppConfig.localServerUrl)) {
            AppConfig.localServerUrl = SharedPrefUtils.getString("current_server_url", AppConfig.SERVER_URL, context);
        }

        // Arguments in order: device summary, two nulls, the fixed version "1.0.4", device id,
        // exception class name, stack trace and model. The request is enqueued asynchronously, and
        // both callbacks ignore the result.
        UserServiceFactory.generate().uploadException(sb.toString(), null, null,
                "1.0.4", deviceID,
                exName, exInfo, Build.MODEL).enqueue(new ResultCallback<String>() {
            @Override
            public void success(String data) {
            }

            @Override
            public void error(String msg) {
            }
        });
    }

    /**
     * 原生崩溃上传
     *
     * @param context 上下文
     */
    public static void uploadNativeCrash(Context context) {
        // Unlike the Java path, this always overwrites localServerUrl with the stored value, even
        // when a custom address is already set.
        AppConfig.localServerUrl = SharedPrefUtils.getString("current_server_url", AppConfig.SERVER_URL, context);
        String deviceID = DeviceDataUtils.getDeviceId(context);

        StringBuilder sb = new StringBuilder();
        sb.append("设备机型：" + Build.MANUFACTURER + "\n");
        sb.append("机型版本：" + Build.MODEL + "\n");
        sb.append("Android版本：" + Build.VERSION.RELEASE + "\n");
        sb.append("SDK版本：" + Build.VERSION.SDK_INT + "\n");
        sb.append("设备类型：" + DeviceDataUtils.getDeviceType(context) + "\n");
        if (Build.SUPPORTED_ABIS != null && Build.SUPPORTED_ABIS.length > 0) {
            StringBuilder deviceDataABIsText = new StringBuilder();
            for (int i = 0; i < Build.SUPPORTED_ABIS.length; i++) {
                deviceDataABIsText.append(Build.SUPPORTED_ABIS[i] + ",");
            }
            if (deviceDataABIsText.charAt(deviceDataABIsText.length() - 1) == ',') {
                deviceDataABIsText.deleteCharAt(deviceDataABIsText.length() - 1);
            }
            sb.append("CPU架构：" + deviceDataABIsText.toString() + ",\n");
        }
        sb.append("系统分辨率：" + DeviceDataUtils.getResolvingPower(context));

        // An empty string is sent when no video info has been stored.
        String videoInfo = SharedPrefUtils.getString("video_info", "", context);

        // The second and third arguments are "native" and the stored "video_info_name". The stored
        // video info takes the place of the stack trace. Both callbacks only log.
        UserServiceFactory.generate().uploadException(sb.toString(), "native",
                SharedPrefUtils.getString("video_info_name", "", context), "1.0.4", deviceID, "NATIVE_CRASH",
                videoInfo, Build.MODEL).enqueue(new ResultCallback<String>() {
            @Override
            public void success(String data) {
                Log.i("测试内容", "信息：" + data);
            }

            @Override
            public void error(String msg) {
                Log.i("测试内容", "信息-错误：" + msg);
            }
        });
    }

    /**
     * 获取程序错误日志存放地址
     */
    public String getLogPath() {
        // Returns the app-specific external "collapse-log" directory with a trailing slash, ready
        // for a file name to be appended.
        String path = context.getExternalFilesDir("collapse-log").getPath() + "/";
        return path;
    }

    /**
     * 注册当前的上下文，如果是整个app的话，建议在自定义的application注册
     */
    public void init(Context context) {
        this.context = context;
    }

    // 未捕获的异常
    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // Every uncaught exception goes to handleCrash. No previously installed handler is kept or
        // called.
        handleCrash(ex);
    }
}
