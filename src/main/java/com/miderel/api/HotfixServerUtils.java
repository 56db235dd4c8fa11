/*
 * Sends the two patch server calls as asynchronous form POSTs through a shared OkHttp client: one
 * asks for available patches, the other reports a patch's status. The client's interceptor adds
 * headers and handles encryption and decryption, so this code builds plain forms and parses plain
 * JSON. Results reach the caller only through HotfixServerCallback, and errors are turned into
 * messages rather than thrown.
 */
package com.miderel.api;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.miderel.api.pojo.PatchServerResult;
import com.miderel.api.pojo.PatchVersionInfo;
import com.miderel.core.HotfixManagerImpl;
import com.miderel.util.DeviceIdUtils;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

public class HotfixServerUtils {

    private static Gson gson = new Gson();
    /**
     * One client serves every call, with 10 s connect and read timeouts and a 30 s limit on the
     * whole call.
     */
    private static OkHttpClient httpClient;
    static {
        httpClient = new OkHttpClient.Builder()
                .addInterceptor(new HotfixRequestInterceptor())
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .callTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    /**
     * Null callbacks are allowed; the error is then dropped.
     */
    private static void reportError(String errMsg, HotfixServerCallback callback) {
        if (callback != null) {
            callback.onError(errMsg);
        }
    }

    public static void requestPatchInfo(Map<String, Object> param, HotfixServerCallback<List<PatchVersionInfo>> listener) {
        try {
            FormBody.Builder builder = new FormBody.Builder();
            if (param != null) {
                for (Map.Entry<String, Object> entry : param.entrySet()) {
                    // Every value is turned into text with String.valueOf, so the number 5 is sent
                    // as "5" and a null value as "null".
                    builder.add(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
            Request request = new Request.Builder()
                    .url(HotfixManagerImpl.INSTANCE.getConfigure().getServerURL() + "api.php/hotfix/pullPatch")
                    .post(builder.build()).build();
            // enqueue returns at once; the callback runs later on an OkHttp worker thread, not on
            // the caller's thread.
            httpClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(@NotNull Call call, @NotNull IOException e) {
                    if (listener != null) {
                        listener.onError("补丁后台异常：" + e.getMessage());
                    }
                }

                @Override
                public void onResponse(@NotNull Call call, @NotNull Response response) throws IOException {
                    try {
                        if (response.isSuccessful()) {
                            String resp = response.body().string();
                            // The interceptor has already decrypted the body, so it is parsed
                            // directly; the TypeToken keeps the nested generic type of a list of
                            // PatchVersionInfo.
                            PatchServerResult<List<PatchVersionInfo>> result = gson.fromJson(resp, new TypeToken<PatchServerResult<List<PatchVersionInfo>>>() {
                            }.getType());
                            if (listener != null) {
                                listener.onSuccess(result);
                            }
                        } else {
                            // Non-2xx responses are closed and reported with their HTTP code, for
                            // example "code=500".
                            response.close();
                            reportError("补丁后台异常，code=" + response.code(), listener);
                        }
                    } catch (Exception e) {
                        // Parse errors, and any exception thrown by the listener's onSuccess, end
                        // up here as an onError message.
                        reportError("补丁后台异常：" + e.getMessage(), listener);
                    }
                }
            });
        } catch (Exception e) {
            // Failures while building the request, such as a missing configuration or a bad URL,
            // are reported the same way before anything is sent.
            reportError("补丁后台异常：" + e.getMessage(), listener);
        }
    }

    /**
     * Fire-and-forget report: both callbacks ignore the outcome and any exception is swallowed, so
     * callers get no signal of failure.
     */
    public static void requestPatchStat(String patchId, String status, String msg, Context context) {
        try {
            FormBody.Builder builder = new FormBody.Builder();
            builder.add("uuid", patchId);
            builder.add("type", status);
            builder.add("device_id", DeviceIdUtils.getDeviceId(context));
            builder.add("remark", msg);
            Request request = new Request.Builder()
                    .url(HotfixManagerImpl.INSTANCE.getConfigure().getServerURL() + "api.php/hotfix/patchCount")
                    .post(builder.build()).build();
            httpClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(@NotNull Call call, @NotNull IOException e) {
                }

                @Override
                public void onResponse(@NotNull Call call, @NotNull Response response) throws IOException {
                    // Closing the response frees the connection even though its body is never
                    // read.
                    response.close();
                }
            });
        } catch (Exception e) {
        }
    }

    public interface HotfixServerCallback<T> {
        void onSuccess(PatchServerResult<T> result);

        void onError(String msg);
    }

}
