package com.welsalio.app.view.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;

public class LogService extends Service {
    private static MyCallback callback;
    private static LinkedList<String> logLines = new LinkedList<>();
    private final int maxLogSize = 5000;
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
    private String tag;
    private boolean running = true;

    /**
     * Lines holding the tag lose everything before it and gain a time prefix. For example, with
     * tag "Foo", "D/Foo( 12): hi" becomes "[14:03:27]\tFoo( 12): hi". An empty tag matches every
     * line at index 0, so whole lines are prefixed.
     */
    private void dispatchLine(String line) {
        String content = line;

        if (content.contains(this.tag)) {
            content = "[" + this.timeFormat.format(new Date(System.currentTimeMillis())) + "]\t" + content.substring(content.indexOf(this.tag));
        }

        if (callback != null) {
            callback.info(content);
        }

        // logLines is static and shared, so it is trimmed after each add by dropping the oldest
        // lines until at most 5000 remain.
        while (logLines.size() > this.maxLogSize) {
            logLines.remove();
        }
    }

    public static void init(MyCallback callback) {
        LogService.callback = callback;
    }

    public static void initService(Context context, String tag) {
        Intent intent = new Intent(context, LogService.class);
        intent.putExtra("tag", tag);
        context.startService(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        this.running = false;
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Every start command launches another reader thread. START_STICKY asks the system to
        // recreate the service after it is killed.
        this.tag = intent.getStringExtra("tag");
        Thread thread = new Thread(new LogReader(this.tag));
        thread.start();
        this.running = true;
        return Service.START_STICKY;
    }

    /// MyCallback 用于输出日志行
    public interface MyCallback {
        void info(String line);
    }

    class LogReader implements Runnable {
        private final String tag;

        public LogReader(String tag) {
            this.tag = tag;
        }

        @Override
        public void run() {
            try {
                java.lang.Process proc;
                // With no tag, all logcat buffers are read in time format. Otherwise the tag is
                // passed as a filter with everything else silenced.
                if (this.tag.isEmpty()) {
                    proc = Runtime.getRuntime().exec("logcat -v time -b all");
                } else {
                    proc = Runtime.getRuntime().exec(new String[]{"logcat", this.tag + " *:S"});
                }

                BufferedReader br = new BufferedReader(new InputStreamReader(proc.getInputStream()));

                // readLine blocks, so clearing running in onDestroy only stops the loop after the
                // next line arrives.
                while (LogService.this.running) {
                    String line = br.readLine();
                    if (line != null) {
                        logLines.add(line);
                        LogService.this.dispatchLine(line);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
