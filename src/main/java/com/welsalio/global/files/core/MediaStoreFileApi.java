/*
 * Finds and creates files in the shared Downloads collection through MediaStore, for Android 10
 * and above, matching on a relative path from getDownloadPath and the listener's file name. Both
 * methods run entirely on the calling thread and, unlike LegacyFileApi, do not call onStart; only
 * the listener callbacks are sent through ThreadUtils.post. An error posts onError. Every path
 * that reaches a finally block posts onComplete, plus onSuccessComplete when result is still true.
 */
package com.welsalio.global.files.core;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;

import androidx.annotation.RequiresApi;

import com.welsalio.global.ThreadUtils;
import com.welsalio.global.files.OnFileStateListener;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Android10以上的API
 */
public class MediaStoreFileApi extends BaseFileApi {

    @Override
    @RequiresApi(api = Build.VERSION_CODES.Q)
    public void readFile(Context context, OnFileStateListener<InputStream> listener) {
        // A matching row leaves it true, so the read ends with onComplete followed by
        // onSuccessComplete.
        boolean result = true;//操作结果

        Uri contentUri = MediaStore.Downloads.EXTERNAL_CONTENT_URI;
        String[] projection = {
                MediaStore.Downloads._ID,
                MediaStore.Downloads.DISPLAY_NAME,
        };
        // Placeholders are bound in order: the first ? takes the relative path, the second the
        // display name, e.g. Download/welsalio and the listener's file name.
        String selection = MediaStore.Downloads.RELATIVE_PATH + " = ? and "
                + MediaStore.Downloads.DISPLAY_NAME + " = ?";
        String[] selectionArgs = {getDownloadPath(listener), listener.getFileName()};

        try {
            // An exception from the query is printed, posted to onError with its message, and
            // marks the read failed.
            Cursor cursor = context.getContentResolver().query(
                    contentUri,
                    projection,
                    selection,
                    selectionArgs,
                    null);
            if (cursor != null && cursor.moveToFirst()) {
                Log.i("测试内容", "获取到文件");
            } else {
                // An empty result posts onError and marks the read as failed, so the finally
                // block posts onComplete only.
                Log.i("测试内容", "没有文件");
                result = false;
                ThreadUtils.post(() -> {
                    listener.onError("测试为空");
                });
            }
            if (cursor != null) cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
            ThreadUtils.post(() -> {
                listener.onError(e.getMessage());
            });
            result = false;
        } finally {
            boolean finalResult = result;
            ThreadUtils.post(() -> {
                listener.onComplete();
                if (finalResult) listener.onSuccessComplete();
            });
        }
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.Q)
    public void saveFile(Context context, OnFileStateListener<OutputStream> listener) {
        // Cleared when no output stream can be opened or writing fails; the null-uri case never
        // reaches the finally block, so it posts onError only.
        boolean result = true;
        ContentValues contentValues = new ContentValues();
        //文件名
        contentValues.put(MediaStore.Downloads.DISPLAY_NAME, listener.getFileName());
        //文件路径
        contentValues.put(MediaStore.Downloads.RELATIVE_PATH, getDownloadPath(listener));
        //mime_type
        contentValues.put(MediaStore.Downloads.MIME_TYPE, "application/octet-stream");
        // 标记为非待处理
        contentValues.put(MediaStore.Downloads.IS_PENDING, false);

        // 使用MediaStore API将ContentValues插入到媒体数据库中
        Uri uri = context.getContentResolver().insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues);

        // insert returns null when the provider does not create the row; then nothing is written
        // and no onComplete follows.
        if (uri != null) {
            // 使用输出流将数据写入Uri
            OutputStream outputStream = null;
            try {
                outputStream = context.getContentResolver().openOutputStream(uri);
                if (outputStream != null) {
                    // No java.io.File backs a MediaStore entry, so onExecute receives null as its
                    // file argument and must write everything through outputStream before
                    // returning.
                    listener.onExecute(outputStream, null);

                    ThreadUtils.post(() -> {
                        listener.onSuccess();
                    });

                    // 确保数据写入
                    outputStream.flush();

                    // 更新ContentValues以将文件标记为非待处理
                    contentValues.clear();
                    // The row is written again with IS_PENDING false after the data is flushed;
                    // the insert above already set the same value.
                    contentValues.put(MediaStore.Downloads.IS_PENDING, false);
                    context.getContentResolver().update(uri, contentValues, null, null);
                } else {
                    result = false;
                    ThreadUtils.post(() -> {
                        listener.onError("未获取到文件的输出流");
                    });
                }
            } catch (Exception e) {
                // 处理异常（例如，写入失败）
                e.printStackTrace();
                result = false;
                ThreadUtils.post(() -> {
                    listener.onError(e.getMessage());
                });
            } finally {
                // The stream is closed whether writing succeeded or not, before the completion
                // callbacks are queued.
                if (outputStream != null) {
                    try {
                        outputStream.close();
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
        } else {
            // 处理插入失败的情况
            ThreadUtils.post(() -> {
                listener.onError("file Uri is null");
            });
        }
    }


}
