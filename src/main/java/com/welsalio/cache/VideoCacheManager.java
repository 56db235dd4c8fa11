/*
 * Saves parts of a video to app-specific external storage with OkHttp, using one folder per video.
 * cache picks the target file from the M3U8Info and starts downloadSegment only when that file
 * does not exist yet. downloadSegment runs the request asynchronously, follows redirects itself
 * and streams the body to disk. An existing file is the only record that a part is finished, so a
 * failed write deletes its file.
 */
package com.welsalio.cache;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.welsalio.app.api.pojo.video.VideoInformation;
import com.welsalio.global.utils.HashUtils;
import com.welsalio.videoplayer.player.AbstractPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class VideoCacheManager {

    private OkHttpClient httpClient;
    private File cacheDir;

    public VideoCacheManager(Context context) {
        // Connect and read each time out after 10 seconds, and a whole call, including the body,
        // after 30.
        this.httpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .callTimeout(30, TimeUnit.SECONDS)
                .build();
        // The video_cache folder is created once here; cache later creates the per-video folders
        // inside it.
        cacheDir = new File(context.getExternalFilesDir(null), "video_cache");
        if (!cacheDir.exists()) {
            cacheDir.mkdir();
        }
    }

    private void downloadSegment(File segmentFile, AbstractPlayer.M3U8Info info) {
        Request request = new Request.Builder().url(info.url).build();
        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                Log.i("测试内容", "下载失败：" + e.getMessage());
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                if (response.isRedirect()) {
                    // A redirect overwrites info.url with the Location header and retries
                    // recursively, so the caller's M3U8Info ends up holding the final address.
                    info.url = response.header("Location");
                    response.close();
                    downloadSegment(segmentFile, info);
                    return;
                }
                if (response.isSuccessful()) {
                    try (ResponseBody body = response.body();
                         InputStream in = body.byteStream();
                         FileOutputStream out = new FileOutputStream(segmentFile)) {
                        byte[] buf = new byte[1024];
                        int len;
                        while ((len = in.read(buf)) != -1) {
                            out.write(buf, 0, len);
                        }
                        Log.i("测试内容", "片段：" + info.position + "下载成功，路径：" + segmentFile.getAbsolutePath());
                    } catch (IOException e) {
                        // Removing the partial file keeps a later cache call from finding it and
                        // skipping the part; the exception is then rethrown to OkHttp.
                        segmentFile.delete();
                        throw e;
                    }
                } else {
                    Log.i("测试内容", "下载失败：" + response.code());
                    // A non-success status only logs the code, and no file is created, so the part
                    // can be fetched again later.
                    response.close();
                }
            }
        });
    }

    public void cache(AbstractPlayer.M3U8Info info, VideoInformation video, int episode) {
        // The folder name is the MD5 of vod_id and vod_name joined by a dash, so one video always
        // maps to one folder; for example, id 12 and name A hash the text 12-A.
        String key = HashUtils.md5(video.vod_id + "-" + video.vod_name);
        File videoDir = new File(cacheDir, key);
        if (!videoDir.exists()) {
            videoDir.mkdir();
        }
        File segmentFile;
        // A playlist is stored as playlist.m3u8, and a segment is named by its position; for
        // example, position 3 becomes a file named 3 in the video's folder.
        if (info.isM3u8File) {
            segmentFile = new File(videoDir, "playlist.m3u8");
        } else {
            segmentFile = new File(videoDir, String.valueOf(info.position));
        }
        if (!segmentFile.exists()) {
            downloadSegment(segmentFile, info);
        } else {
            Log.i("测试内容", "片段：" + info.position + "已经下载成功");
        }
    }
}
