/*
 * Runs logcat as a child process on a background thread and hands each output line to a static
 * callback, optionally filtered to one tag. initService starts the service with the tag as an
 * extra, and every start command replaces the reader thread. The reader appends lines to a shared
 * static list under that list's lock, then dispatchLine prefixes the line with the time, notifies
 * the callback and trims the list. On destroy, the running flag is cleared and the reader is
 * stopped, which ends its read loop.
 */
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
    /**
     * Static, so one callback is shared by every instance and must be set with init first. While
     * it is null, lines are still stored but not forwarded.
     */
    private static MyCallback callback;
    private static LinkedList<String> logLines = new LinkedList<>();
    /**
     * Cap on logLines; once the count exceeds it, the oldest lines are removed from the front.
     */
    private final int maxLogSize = 5000;
    /**
     * SimpleDateFormat is not thread-safe, but it is only used in dispatchLine, which always runs
     * while the logLines lock is held.
     */
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
    private String tag;
    private boolean running = true;
    private LogReader reader;

    private void dispatchLine(String line) {
        String content = line;

        // If the tag occurs in the line, everything before its first occurrence is cut and a
        // timestamp is prepended, so "D/MyTag( 123): hi" with tag "MyTag" becomes
        // "[12:30:05]\tMyTag( 123): hi". With an empty tag every line matches at index 0, so each
        // line keeps its full text and gains the timestamp.
        if (content.contains(this.tag)) {
            content = "[" + this.timeFormat.format(new Date(System.currentTimeMillis())) + "]\t" + content.substring(content.indexOf(this.tag));
        }

        if (callback != null) {
            callback.info(content);
        }

        // The caller holds the list lock, so adding and trimming happen together. After each
        // dispatch the list holds at most 5000 lines.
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
        if (this.reader != null) {
            this.reader.stop();
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Each start command stops the running reader and starts a new one. START_STICKY asks the
        // system to recreate the service after it is killed, with a null intent.
        this.tag = intent != null ? intent.getStringExtra("tag") : "";
        // The previous logcat process is destroyed before a new one starts, so its blocked read
        // ends.
        if (this.reader != null) {
            this.reader.stop();
        }
        this.reader = new LogReader(this.tag);
        Thread thread = new Thread(this.reader);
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
        private java.lang.Process process;
        /**
         * Read and written under the reader's lock together with process, so stop either destroys
         * a process that has already been published or makes run return before publishing one.
         */
        private boolean stopped;

        public LogReader(String tag) {
            this.tag = tag;
        }

        synchronized void stop() {
            this.stopped = true;
            if (this.process != null) {
                this.process.destroy();
            }
        }

        @Override
        public void run() {
            java.lang.Process proc = null;
            BufferedReader br = null;
            try {
                if (this.tag.isEmpty()) {
                    proc = Runtime.getRuntime().exec("logcat -v time -b all");
                } else {
                    proc = Runtime.getRuntime().exec(new String[]{"logcat", this.tag + " *:S"});
                }

                // If stop ran while exec was starting the process, run returns here, and the
                // finally block destroys the new process.
                synchronized (this) {
                    if (this.stopped) {
                        return;
                    }
                    this.process = proc;
                }

                br = new BufferedReader(new InputStreamReader(proc.getInputStream()));

                // readLine blocks; stopping the reader destroys the process so the blocked read
                // returns and the loop ends.
                while (LogService.this.running) {
                    String line = br.readLine();
                    if (line == null) {
                        break;
                    }
                    // Synchronizes on the static list because a reader thread from an earlier
                    // start command may still be adding lines.
                    synchronized (logLines) {
                        logLines.add(line);
                        LogService.this.dispatchLine(line);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Runs on every exit path: end of output, an exception, or the early return after
                // stop.
                if (br != null) {
                    try {
                        br.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (proc != null) {
                    proc.destroy();
                }
            }
        }
    }
}
