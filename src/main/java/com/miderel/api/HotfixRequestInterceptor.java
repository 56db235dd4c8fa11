/*
 * An OkHttp interceptor that adds version, package and app key headers from the current
 * configuration, encrypts POST bodies and decrypts response bodies with the app secret. Form
 * fields of a POST are copied into a JSON object together with a fresh request id and timestamp
 * before encryption. A decryption failure throws only for a successful response; other responses
 * pass through unchanged.
 */
package com.miderel.api;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.miderel.HotfixConfig;
import com.miderel.core.HotfixManagerImpl;
import com.miderel.encrypt.HotfixCrypto;

import java.io.IOException;
import java.util.UUID;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class HotfixRequestInterceptor implements Interceptor {

    private Gson gson = new Gson();

    @Override
    public Response intercept(Chain chain) throws IOException, RuntimeException {
        Request request = chain.request();
        Request.Builder newBuilder = request.newBuilder();
        HotfixConfig config = HotfixManagerImpl.INSTANCE.getConfigure();
        // Without a configuration no headers are added.
        if (config != null) {
            newBuilder.header("version", config.getAppVersion());
            newBuilder.header("package", config.getPck());
            newBuilder.header("appkey", config.getAppKey());
        }
        //加密post请求body内容
        if ("POST".equals(request.method())) {
            try {
                JsonObject requestBody = new JsonObject();
                // Only FormBody fields are copied; any other POST body is replaced by a JSON
                // object holding just requestId and timeStamp.
                if (request.body() instanceof FormBody) {
                    FormBody formBody = ((FormBody) request.body());
                    if (formBody != null) {
                        int formSize = formBody.size();
                        for (int i = 0; i < formSize; i++) {
                            // Names and values are taken in their encoded form, not decoded.
                            requestBody.addProperty(formBody.encodedName(i), formBody.encodedValue(i));
                        }
                    }
                }
                requestBody.addProperty("requestId", String.valueOf(UUID.randomUUID()));
                requestBody.addProperty("timeStamp", String.valueOf(System.currentTimeMillis()));
                RequestBody requestBody1 = RequestBody.create(MediaType.parse("application/json; charset=utf-8;"),
                        HotfixCrypto.encrypt(requestBody.toString(), HotfixManagerImpl.INSTANCE.getConfigure().getAppSecret()));
                // Content-Type and Content-Length are taken from the new body so they match the
                // encrypted text rather than the original form.
                newBuilder.header("Content-Type", requestBody1.contentType().toString())
                        .header("Content-Length", String.valueOf(requestBody1.contentLength()))
                        .method(request.method(), requestBody1);
            } catch (Exception e) {
                // Any failure while building or encrypting the body becomes an IOException, which
                // OkHttp reports to the call's failure callback.
                throw new IOException("Failed to encrypt request body", e);
            }
        }
        Response response = chain.proceed(newBuilder.build());
        //解密response body
        try {
            ResponseBody responseBody = response.body();
            // string() reads the whole body once, so the decrypted text is wrapped in a new JSON
            // body that callers can read.
            String r = HotfixCrypto.decrypt(responseBody.string(), HotfixManagerImpl.INSTANCE.getConfigure().getAppSecret());
            responseBody.close();
            ResponseBody wrapBody = ResponseBody.create(MediaType.parse("application/json; charset=utf-8"), r);
            response = response.newBuilder().body(wrapBody).build();
        } catch (Exception e) {
            // For a failed HTTP status the response is returned without decryption, so callers
            // still see its status code.
            if (response.isSuccessful()) {
                response.close();
                throw new IOException("Failed to decrypt response body", e);
            }
            e.printStackTrace();
        }
        return response;
    }
}
