/*
 * Reads and writes one listener-named file in the public Download directory, or in a subfolder of
 * it named by getDirName, using plain java.io streams. Each public method calls onStart on the
 * caller, then moves the directory work into a Runnable given to ThreadUtils.fromPost. Inside that
 * runnable the helpers open the stream, hand it to onExecute, close it, and send every later
 * callback through ThreadUtils.post. A finished attempt posts onSuccess or onError, then
 * onComplete, plus onSuccessComplete only when no exception occurred. Early rejections (no name,
 * missing or uncreatable folder, absent file) report onError alone, with no onComplete.
 */
package com.welsalio.global.files.core;

import android.content.Context;
import android.os.Environment;

import com.welsalio.app.utlis.StringUtils;
import com.welsalio.global.ThreadUtils;
import com.welsalio.global.files.OnFileStateListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 旧版本的文件API
 */
public class LegacyFileApi extends BaseFileApi {
    /**
     * Precondition: dir exists. A missing file yields a single posted onError and neither
     * onComplete nor onSuccessComplete.
     */
    private static void readFromDir(File dir, OnFileStateListener<InputStream> listener) {
        File file = new File(dir, listener.getFileName());
        if (file.exists()) {
            FileInputStream inputStream = null;
            boolean result = true;
            try {
                inputStream = new FileInputStream(file);
                // onExecute runs synchronously on the current thread and must consume the stream
                // before returning, since it is closed in finally.
                listener.onExecute(inputStream, file);

                ThreadUtils.post(() -> {
                    listener.onSuccess();
                });
            } catch (Exception e) {
                ThreadUtils.post(() -> {
                    listener.onError(e.getMessage());
                });
                result = false;
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                // Copied into an effectively final local so the posted lambda can read it; result
                // stays true only when onExecute did not throw.
                boolean finalResult = result;
                ThreadUtils.post(() -> {
                    listener.onComplete();
                    if (finalResult) listener.onSuccessComplete();
                });
            }
        } else {
            ThreadUtils.post(() -> {
                listener.onError("没有找到对应的备份文件");
            });
        }
    }

    private static void writeToDir(File directory, OnFileStateListener<OutputStream> listener) {
        FileOutputStream inputStream = null;
        boolean result = true;
        try {
            File file = new File(directory, listener.getFileName());
            // FileOutputStream creates the file or truncates an existing one of the same name, so
            // a save overwrites previous content.
            inputStream = new FileOutputStream(file);
            listener.onExecute(inputStream, file);
            ThreadUtils.post(() -> {
                listener.onSuccess();
            });
            inputStream.flush();
        } catch (Exception e) {
            ThreadUtils.post(() -> {
                listener.onError(e.getMessage());
            });
            result = false;
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            boolean finalResult = result;
            ThreadUtils.post(() -> {
                listener.onComplete();
                if (finalResult) listener.onSuccessComplete();
            });
        }
    }

    @Override
    public void readFile(Context context, OnFileStateListener<InputStream> listener) {
        listener.onStart();
        // An empty file name is rejected at once: onError is called directly on the caller's
        // thread, not posted, and onComplete never follows.
        if (!StringUtils.isEmpty(listener.getFileName())) {

            //读取外部存储公共目录
            ThreadUtils.fromPost(new Runnable() {
                @Override
                public void run() {
                    // 获取外部存储公共目录的Download目录（这将作为我们文件夹的父目录）
                    File downloadDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);

                    // With a folder name, that folder must already exist, because reading never
                    // creates it; with an empty name the Download root itself is searched.
                    if (!StringUtils.isEmpty(listener.getDirName())) {
                        File directory = new File(downloadDirectory, listener.getDirName());
                        if (directory.exists()) {
                            readFromDir(directory, listener);
                        } else {
                            ThreadUtils.post(() -> {
                                listener.onError("目录不存在");
                            });
                        }
                    } else {
                        readFromDir(downloadDirectory, listener);
                    }
                }
            });

        } else {
            listener.onError("未指定文件名");
        }
    }

    @Override
    public void saveFile(Context context, OnFileStateListener<OutputStream> listener) {
        listener.onStart();
        if (!StringUtils.isEmpty(listener.getFileName())) {
            ThreadUtils.fromPost(new Runnable() {
                @Override
                public void run() {
                    // 获取外部存储公共目录的Download目录（这将作为我们文件夹的父目录）
                    File downloadDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);

                    // 检查目录是否已经存在，如果不存在则尝试创建
                    if (!StringUtils.isEmpty(listener.getDirName())) {
                        File directory = new File(downloadDirectory, listener.getDirName());

                        // mkdirs can fail without throwing, so existence is checked again and a
                        // failed creation stops the save before any file is opened.
                        if (!directory.exists()) {
                            directory.mkdirs();
                        }

                        if (!directory.exists()) {
                            ThreadUtils.post(() -> {
                                listener.onError("目录无法生成");
                            });
                            return;
                        }

                        writeToDir(directory, listener);
                    } else {
                        writeToDir(downloadDirectory, listener);
                    }
                }
            });
        } else {
            // Same direct, unposted rejection as in readFile.
            listener.onError("未指定文件名");
        }
    }
}
