/*
 * Uploads a single FileEntity as a multipart form and reports progress and outcome through
 * OnUploadFileListener. Callers chain setters on a fresh instance from getInstance and then call
 * upload(), which picks a path. With compression on, images are compressed with Luban, videos with
 * SiliCompressor on a new thread, and other file types are rejected; stream entities are never
 * compressed. Every path that uploads ends in sendRequest, which posts asynchronously with OkHttp
 * and, on success, stores the returned src URL in the entity. The entity and listener are read
 * from these callbacks, so the entity must be set before upload().
 */
package com.welsalio.chat.upload;

import android.content.Context;
import android.media.MediaMetadataRetriever;

import androidx.annotation.NonNull;

import com.google.common.reflect.TypeToken;
import com.iceteck.silicompressorr.SiliCompressor;
import com.welsalio.app.AppConfig;
import com.welsalio.app.api.pojo.Result;
import com.welsalio.chat.http.FileUploadProgressRequestBody;
import com.welsalio.chat.http.InputStreamUploadProgressRequestBody;
import com.welsalio.http.GsonSingleton;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.net.URISyntaxException;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;


public final class FileUploadService {

    /**
     * True by default, which sends files through compression and rejects files that are neither
     * image nor video.
     */
    private boolean enableCompress = true;
    private Context context;
    private volatile int uploadCount = 0;

    private String content;

    private FileEntity fileEntity;

    private OnUploadFileListener listener;

    private FileUploadService(Context context) {
        this.context = context;
    }

    public static FileUploadService getInstance(Context context) {
        // Returns a new instance on every call, so settings from one upload never carry over to
        // another.
        return new FileUploadService(context);
    }

    public FileUploadService setContent(String content) {
        this.content = content;
        return this;
    }

    public FileUploadService setEnableCompress(boolean enableCompress) {
        this.enableCompress = enableCompress;
        return this;
    }

    public FileUploadService setFileEntities(FileEntity fileEntity) {
        this.fileEntity = fileEntity;
        // Each call stamps a fresh random id over any id already on the entity; a null argument
        // throws here.
        this.fileEntity.setId(UUID.randomUUID().toString());
        return this;
    }

    public FileUploadService setOnUploadFileListener(OnUploadFileListener listener) {
        this.listener = listener;
        return this;
    }

    public void upload() {
        // A set File takes priority over an InputStream; if neither is set, upload() returns
        // without calling the listener.
        if (fileEntity.getFile() != null) { //文件上传
            if (enableCompress) {
                if ("image".equals(fileEntity.getFileType())) {
                    //压缩后直接上传
                    if (listener != null) listener.onStart();
                    // Compressed output goes to the app cache dir. On success the entity's File is
                    // swapped for the compressed one before uploadFile reads it.
                    Luban.with(context).load(fileEntity.getFile()).setTargetDir(context.getCacheDir().getAbsolutePath()).setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(File file) {
                            fileEntity.setFile(file);
                            uploadFile();
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (listener != null) {
                                listener.onFailure("图片压缩失败");
                            }
                        }
                    }).launch();

                } else if ("video".equals(fileEntity.getFileType())) {

                    if (listener != null) listener.onStart();
                    Thread thread = new Thread() {
                        @Override
                        public void run() {
                            String videoPath;
                            videoPath = fileEntity.getFile().getAbsolutePath();
                            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                            try {
                                retriever.setDataSource(videoPath);
                                // Width and height come from the source video's metadata and are
                                // passed to compressVideo. Missing or non-numeric metadata makes
                                // parseInt throw, which the RuntimeException branch reports as a
                                // compression failure.
                                int width = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                                int height = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
                                videoPath = SiliCompressor.with(context).compressVideo(videoPath, context.getCacheDir().getAbsolutePath(), width, height, 0);
                                // The upload starts from this worker thread once compression has
                                // returned.
                                fileEntity.setFile(new File(videoPath));
                                uploadFile();
                            } catch (URISyntaxException e) {
                                e.printStackTrace();
                                if (listener != null) {
                                    listener.onFailure("视频压缩失败");
                                }
                            } catch (RuntimeException e) {
                                e.printStackTrace();
                                if (listener != null) {
                                    listener.onFailure("视频压缩失败");
                                }
                            } finally {
                                // Release runs after both success and failure; an IOException from
                                // it is ignored.
                                try { retriever.release(); } catch (java.io.IOException ignored) { }
                            }
                        }
                    };
                    thread.start();

                } else {
                    if (listener != null) {
                        listener.onFailure("无法上传该类型的文件");
                    }

                }
            } else {
                uploadFile();
            }
        } else if (fileEntity.getInputStream() != null) { //流式上传
            uploadStream();
        }
    }

    private void uploadFile() {
        // The compression paths have already sent onStart, so it is sent here only when
        // compression is off, giving one onStart per upload.
        if (!enableCompress) if (listener != null) listener.onStart();
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        File file = fileEntity.getFile();
        FileUploadProgressRequestBody fileUploadProgressRequestBody = new FileUploadProgressRequestBody(file, fileEntity.getMimeType(), (bytesWritten, totalFileSize) -> {
            if (totalFileSize > 0) {
                // Percentage of bytes sent: 512 of 2048 bytes gives 25. A total of zero sends no
                // progress.
                int progress = (int) (bytesWritten * 100 / totalFileSize);
                if (listener != null) listener.onProgress(progress);
            }
        });


        // The part is always named "file" and carries the file's own name, which after compression
        // is the compressed file's name.
        builder.addFormDataPart("file", file.getName(), fileUploadProgressRequestBody);

        sendRequest(builder.build());
    }

    private void uploadStream() {
        if (listener != null) {
            listener.onStart();
        }
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        InputStreamUploadProgressRequestBody inputStreamRequestBody = new InputStreamUploadProgressRequestBody(fileEntity.getInputStream(), fileEntity.getMimeType(), fileEntity.getFileSize(), (bytesWritten, totalFileSize) -> {
            if (totalFileSize > 0) {
                int progress = (int) (bytesWritten * 100 / totalFileSize);
                if (listener != null) {
                    listener.onProgress(progress);
                }
            }
        });

        // Stream uploads use the entity's fileName as the part's filename, since there is no File
        // to take a name from.
        builder.addFormDataPart("file", fileEntity.getFileName(), inputStreamRequestBody);

        sendRequest(builder.build());
    }

    private void sendRequest(RequestBody requestBody) {
        // Posts to the URL held in AppConfig.deviceToken, with a Bearer Authorization header built
        // from AppConfig.appKey.
        Request request = new Request.Builder().url(AppConfig.deviceToken).post(requestBody).addHeader("Authorization", "Bearer " + AppConfig.appKey).build();
        // A new client with 30-second connect, read and whole-call timeouts is built for each
        // request.
        OkHttpClient okHttpClient = new OkHttpClient.Builder().connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .callTimeout(30, TimeUnit.SECONDS)
                .build();
        // enqueue runs the callbacks below on an OkHttp background thread, so listener methods are
        // not called on the main thread.
        okHttpClient
                .newCall(request)
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(@NonNull Call call, @NonNull IOException e) {
                        if (listener != null) {
                            listener.onFailure("上传失败：" + e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {

                        if (response.isSuccessful()) {
                            String result = response.body().string();
                            Type type = new TypeToken<Result<Map<String, Object>>>() {
                            }.getType();
                            Result<Map<String, Object>> result1 = GsonSingleton.getInstance().fromJson(result, type);
                            // Success needs a parsed Result with code 200. Then data's "src" entry
                            // becomes the URL and mimeType is replaced by its category, so
                            // "image/png" becomes "image".
                            if (result1 != null && result1.code == 200) {
                                fileEntity.setUrl((String) result1.data.get("src"));
                                fileEntity.setMimeType(FileEntity.getFileType(fileEntity.getMimeType()));
                                if (listener != null) {
                                    listener.onSuccess(fileEntity);
                                }
                            } else {
                                // A null parse result is reported with a fixed message; otherwise
                                // the server's msg is passed on.
                                if (listener != null)
                                    listener.onFailure(result1 != null ? result1.msg : "文件上传失败，响应为空");
                            }
                        } else {
                            // A non-2xx response is closed and reported with its HTTP status code.
                            response.close();
                            if (listener != null)
                                listener.onFailure("文件上传失败,code=" + response.code());
                        }
                    }
                });
    }


}
