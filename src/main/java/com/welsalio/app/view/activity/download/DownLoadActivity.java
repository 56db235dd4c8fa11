/*
 * Shows the download page: a download fragment with two tabs, an edit toggle, and a storage line
 * that refreshes every two seconds. onInitView sets up the window and views, then calls init,
 * which starts a Timer. The Timer's background thread posts message 1 to the handler every 2000
 * ms, the handler updates the storage text, and onDestroy cancels the timer. When the intent extra
 * "status" is true, the page opens on its second tab, and both the exit button and the back key
 * show a toast and kill the process instead of finishing.
 */
package com.welsalio.app.view.activity.download;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.downloader.view.DownloadPageFragment;
import com.hjmore.wuyu.R;
import com.welsalio.GlobalBaseActivity;
import com.welsalio.app.utlis.DeviceDataUtils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 下载页Activity
 */
public class DownLoadActivity extends GlobalBaseActivity {
    private TextView edit;
    private TextView downLoadingButton;
    private TextView completeButton;
    private TextView deviceMemory;
    private DownloadPageFragment downloadFragment;
    Timer timer;

    /**
     * The handler is bound to the looper of the thread that builds the activity, so the Timer's
     * ticks are handled there and never on the timer thread.
     */
    private Handler handler = new Handler(Looper.myLooper()) {
        @SuppressLint("SetTextI18n")
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == 1) {
                if (DownLoadActivity.this!=null){
                    // Each tick recomputes both used and available ROM through DeviceDataUtils.
                    // deviceMemory is found in onInitView before init starts the timer.
                    deviceMemory.setText("已用"+ DeviceDataUtils.getUsedROMSize(DownLoadActivity.this)+"，可用：" + DeviceDataUtils.getROMAvailableSize(DownLoadActivity.this));
                }
            }


        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.download_layout;
    }

    private void init() {
        edit = findViewById(R.id.edit);
        // The selected state doubles as the edit flag: the text reads "取消" while editing and "编辑"
        // otherwise. showCheckBox is called on every click, in both directions.
        edit.setOnClickListener((v) -> {
            if (!edit.isSelected()) {
                edit.setText("取消");
                edit.setSelected(true);
            } else {
                edit.setText("编辑");
                edit.setSelected(false);
            }
            downloadFragment.showCheckBox();
        });
        timer = new Timer();
        // A delay of 0 makes the first refresh come at once, then every 2000 ms after that.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 1;
                handler.sendMessage(message);
            }
        }, 0, 2000);




    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this cancel, the timer thread would keep posting to the handler after the
        // activity is gone.
        if (timer!=null){
            timer.cancel();
        }
    }

    @Override
    public void onInitView() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        // This call replaces the flags set two lines above, keeping layout fullscreen and adding a
        // light status bar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        findViewById(R.id.exit).setOnClickListener((v) -> {
            if (this.getIntent().getBooleanExtra("status", false)) {
                offLine();
            } else {
                finish();
            }
        });
        downLoadingButton = findViewById(cn.haorui.sdk.R.id.download_text);
        completeButton = findViewById(R.id.completed_text);
        deviceMemory = findViewById(R.id.device_memory);
        // The layout must declare this fragment. If it is absent, the calls below dereference
        // null.
        downloadFragment = (DownloadPageFragment) getSupportFragmentManager().findFragmentById(R.id.download_fragment);
        // With "status" true, the page opens on index 1, the same page the completed tab selects.
        if (this.getIntent().getBooleanExtra("status", false)) {
            downloadFragment.updateFragment(1);
        }
        // The two tabs over the pager show its pages.
        downLoadingButton.setOnClickListener((v) -> downloadFragment.updateFragment(0));
        completeButton.setOnClickListener((v) -> downloadFragment.updateFragment(1));

        init();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (this.getIntent().getBooleanExtra("status", false)) {
                offLine();
            } else {
                finish();
            }
        }


        // Every key, including back, returns false here.
        return false;
    }

    private void offLine() {
        // The toast is shown and the process is killed immediately, in the same call.
        Toast.makeText(this, "请重新连接服务器进入APP", Toast.LENGTH_LONG).show();
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
