/*
 * Static entry points for file work: reading and saving a listener-named file through a FileApi,
 * picking a file with the system chooser, and sending a file to another app. Read and save hand
 * the listener straight to the implementation returned by getFileApi, which owns every callback
 * after that. The picker starts the chooser first and then registers a callback with
 * CXActivityResult. That callback filters on request code and result, checks the chosen name, and
 * passes an open stream to the listener.
 */
package com.welsalio.global.files;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.welsalio.app.utlis.StringUtils;
import com.welsalio.global.CXActivityResult;
import com.welsalio.global.files.core.LegacyFileApi;
import com.welsalio.global.files.core.MediaStoreFileApi;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import es.dmoral.toasty.Toasty;

/**
 * 新版本的文件管理工具类
 */
public final class FileUtils2 {


    /**
     * Both fields are filled lazily by getFileApi and kept in static fields for later calls; only
     * legacyApi is handed out.
     */
    private static FileApi mediaStoreApi;
    private static FileApi legacyApi;

    /**
     * 获取用于管理文件的API
     */
    private static FileApi getFileApi() {
        if (mediaStoreApi == null) mediaStoreApi = new MediaStoreFileApi();
        if (legacyApi == null) legacyApi = new LegacyFileApi();

        return legacyApi;
    }

    /**
     * 读取本地文件
     */
    public static void readLocalFile(Context context, OnFileStateListener<InputStream> listener) {
        FileApi api = getFileApi();
        api.readFile(context, listener);
    }

    /**
     * 保存本地文件
     */
    public static void saveLocalFile(Context context, OnFileStateListener<OutputStream> listener) {
        FileApi api = getFileApi();
        api.saveFile(context, listener);
    }

    /**
     * Request code tying the chooser launch to its result; the callback drops any result carrying
     * a different code.
     */
    private final static int SELECT_FILE = 4399;

    /**
     * 选择文件
     *
     * @param context  Activity
     * @param type     需要选择的类型
     * @param title    弹窗提示
     * @param fileName 需要的文件名
     */
    public static void selectFile(Context context, String type, String title, String fileName, OnSelectFileListener listener) {
        // Precondition: context must be an AppCompatActivity, since it is cast to one to launch
        // the chooser; any other Context throws ClassCastException.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(StringUtils.isEmpty(type) ? "*/*" : type);//无类型限制
        ((AppCompatActivity) context).startActivityForResult(Intent.createChooser(intent, title), SELECT_FILE);

        CXActivityResult.with().callBack(new CXActivityResult.OnActivityResultListener() {
            @Override
            public void callBack(int requestCode, int resultCode, @Nullable Intent data) {
                // A cancelled pick or another request's result returns here without calling the
                // listener at all.
                if (requestCode != SELECT_FILE || resultCode != Activity.RESULT_OK) return;
                if (data == null) {
                    listener.error("未选中文件");
                    return;
                }

                Uri uri = data.getData();

                // Stays null for non-content URIs or when the provider returns no row, which then
                // fails any required-name check below.
                String currentFileName = null;
                //文件名称
                if (uri.getScheme().equals("content")) {
                    Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
                    if (cursor != null) {
                        try {
                            if (cursor.moveToFirst()) {
                                currentFileName = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                            }
                        } finally {
                            cursor.close();
                        }
                    }
                }

                // Example: fileName "backup.json" with a picked "backup(1).json" reports 请选择
                // backup.json 文件; an empty fileName accepts any file.
                if (!StringUtils.isEmpty(fileName) && !fileName.equals(currentFileName)) {
                    //文件名称不匹配
                    listener.error("请选择 " + fileName + " 文件");
                    return;
                }

                InputStream inputStream = null;
                try {
                    inputStream = context.getContentResolver().openInputStream(uri);
                    // The stream is closed in finally as soon as onOperationFile returns, so the
                    // listener must finish reading inside that call.
                    listener.onOperationFile(inputStream);
                } catch (Exception e) {
                    listener.error(e.getMessage());
                } finally {
                    if (inputStream != null) {
                        //关闭文件数据
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    /**
     * 分享文件
     *
     * @param context 任意上下文
     * @param file    分享的文件
     */
    public static void shareFile(Context context, File file, String title, String type) {
        // ACTION_SEND with one EXTRA_STREAM item; the file must lie under a path configured for
        // the com.welsalio.app.fileprovider authority, or getUriForFile throws
        // IllegalArgumentException.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(type);

        //使用FileProvider获取文件的URI
        Uri fileUri = FileProvider.getUriForFile(context, "com.welsalio.app.fileprovider", file);

        //将文件URI添加到我们的意图中
        intent.putExtra(Intent.EXTRA_STREAM, fileUri);

        //设置标志以授予输出应用权限以读取URI
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // Without any app that handles this type the chooser is skipped and an error toast is
        // shown instead.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            Intent chooser = Intent.createChooser(intent, title);
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, or
            // startActivity throws.
            if (!(context instanceof Activity)) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(chooser);
        } else {
            Toasty.error(context, "不存在可以分享的应用程序").show();
        }
    }


}
