/*
 * Turns an HttpRequest into an OkHttp GET with its headers and queues it on one client shared by
 * all senders. Only network failures (onFailure) lead to a resend of the same request. Any HTTP
 * response, whatever its status, ends the attempts and goes to the callback once.
 */
package cn.evvitra.ad.inland.core;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends a report GET with its headers, trying again up to the request's retry count.
 */
public final class HttpRequestSender implements RequestSender {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    @Override
    public void send(HttpRequest request, RequestCallbacks.Callback2 callback) {
        send(request, callback, 0);
    }

    /**
     * attempt starts at 0, so retryCount 2 gives three sends in all: failures at 0 and 1 resend,
     * and the failure at 2 reports onFail(-1, message).
     */
    private void send(HttpRequest request, RequestCallbacks.Callback2 callback, int attempt) {
        Request.Builder builder = new Request.Builder().url(request.url);
        if (request.headers != null) {
            for (Map.Entry<String, String> header : request.headers.entrySet()) {
                builder.addHeader(header.getKey(), header.getValue());
            }
        }
        CLIENT.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (attempt < request.retryCount) {
                    send(request, callback, attempt + 1);
                } else if (callback != null) {
                    // String.valueOf turns a null exception message into the text "null" rather
                    // than passing null.
                    callback.onFail(-1, String.valueOf(e.getMessage()));
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read with string() before the null-callback check, which also closes
                // the response body when no one listens.
                String body = response.body() != null ? response.body().string() : "";
                if (callback == null) {
                    return;
                }
                // Non-2xx codes go to onFail with the server's status and body, and are never
                // retried.
                if (response.isSuccessful()) {
                    callback.onSuccess(response.code(), body);
                } else {
                    callback.onFail(response.code(), body);
                }
            }
        });
    }
}
