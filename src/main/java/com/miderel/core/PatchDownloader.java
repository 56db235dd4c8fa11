/*
 * Fetches a patch with OkHttp and saves it under a given directory with a random file name, then
 * reports the saved path or an error text to a listener. One client with 30-second connect, read
 * and write timeouts serves every call. Requests run asynchronously, so the listener runs on
 * OkHttp's callback thread.
 */
package com.miderel.core;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

public class PatchDownloader {

    /**
     * Success gets the saved file's absolute path; failure texts start with the Chinese
     * patch-download-failed prefix.
     */
    public interface OnPatchDownloadListener {
        void onPatchDownloadSuccess(String filePath);

        void onPatchDownloadFail(String error);
    }

    public static PatchDownloader INSTANCE = new PatchDownloader();
    private OkHttpClient client = null;

    public PatchDownloader() {
        client = new OkHttpClient.Builder()
                .writeTimeout(30,TimeUnit.SECONDS)
                .readTimeout(30,TimeUnit.SECONDS)
                .connectTimeout(30,TimeUnit.SECONDS)
                .build();
    }

     /**
      * Returns at once; a null listener is allowed, and then the outcome goes unreported.
      */
     public void downloadPatch(String url, String localPath, OnPatchDownloadListener listener) {
        Request request = new Request.Builder()
                .url(url)
                .build();

        client.newCall(request)
                .enqueue(new Callback() {

                    @Override
                    public void onFailure(@NotNull Call call, @NotNull IOException e) {
                        if (listener != null) {
                            // Network errors, including a timeout, arrive here with the exception
                            // message appended to the prefix.
                            listener.onPatchDownloadFail("补丁下载失败："+e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(@NotNull Call call, @NotNull Response response) throws IOException {
                        if (response.isSuccessful()) {

                            // A random UUID name puts each download in its own file instead of
                            // overwriting an earlier one.
                            String fileName = UUID.randomUUID().toString();

                            // 下载中
                            InputStream is = null;
                            byte[] buf = new byte[8 * 1024];
                            int len = 0;
                            FileOutputStream fos = null;
                            try {
                                is = response.body().byteStream();
                                response.body().contentLength();

                                File base = new File(localPath);
                                if(!base.exists()){
                                    // mkdir makes only the last level; if a parent is missing,
                                    // opening the output stream throws and the catch below reports
                                    // it.
                                    base.mkdir();
                                }
                                File file = new File(base, fileName);
                                fos = new FileOutputStream(file);
                                // Copies the body in 8 KB chunks until read returns -1 at end of
                                // stream.
                                while ((len = is.read(buf)) != -1) {
                                    fos.write(buf, 0, len);
                                }
                                fos.flush();

                                // 下载完成
                                if (listener != null) {
                                    listener.onPatchDownloadSuccess(file.getAbsolutePath());
                                }
                            } catch (IOException e) {
                                if (listener != null) {
                                    listener.onPatchDownloadFail( "补丁下载失败："+e.getMessage());
                                }
                            } finally {
                                try {
                                    if (is != null)
                                        is.close();
                                    if (fos != null)
                                        fos.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                // Streams are closed first, with any close error only printed,
                                // then the response is closed to release its connection.
                                response.close();
                            }
                        }else{
                            response.close();
                            if (listener != null) {
                                // Non-2xx statuses report the HTTP code, e.g. a 404 gives the
                                // prefix followed by code=404.
                                listener.onPatchDownloadFail( "补丁下载失败,"+"code="+response.code());
                            }
                        }
                    }
                });
    }

}
