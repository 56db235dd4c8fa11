/*
 * OkHttp interceptor that stamps every request with app headers and, for POST, rewrites the body:
 * form fields or a JSON body are gathered into one JSON object, encrypted with the server RSA
 * public key and sent as a JSON object whose only field is sign, with a freshly generated token
 * header. The text of each POST response is then passed to RsaUtils.publicDecrypt with the same
 * key, and if that throws, the raw text is returned unchanged. Requests with other methods get the
 * headers and nothing else.
 */
package com.welsalio.socket.http;

import android.util.Log;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.welsalio.app.AppConfig;
import com.welsalio.app.utlis.RandomUtil;
import com.welsalio.global.utils.JwtUtils;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

import xiaowei.encrypt.RsaUtils;

public class EncryptionInterceptor implements Interceptor {

    /**
     * One Gson instance is reused for every request this interceptor handles.
     */
    private Gson gson = new Gson();

    private String publicKey = AppConfig.SERVER_PUBLIC_KEY;

    @Override
    @NonNull
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request originalRequest = chain.request();
        Log.i("请求", originalRequest.toString());
        // newBuilder copies the original request, and header() replaces any header of the same
        // name while keeping the rest.
        Request.Builder builder = originalRequest.newBuilder()
                .header("AppID", AppConfig.versionName)
                .header("version", "1.0.4")
                .header("app_name", AppConfig.packageTag);

        if ("POST".equals(originalRequest.method())) {
            try {
                // 解析请求体
                JsonObject bodyContent;
                if (originalRequest.body() instanceof FormBody) {
                    bodyContent = new JsonObject();
                    FormBody formBody = (FormBody) originalRequest.body(); // 通过retrofit提交的请求表单默认是FormBody类型
                    int formSize = 0;
                    if (formBody != null) {
                        formSize = formBody.size();
                    } else {
                        formSize = 0;
                    }
                    // 遍历表单里的所有参数添加至 bodyContent
                    for (int i = 0; i < formSize; i++) {
                        // encodedName and encodedValue return the URL-encoded forms, so any
                        // escaped characters stay escaped inside the JSON.
                        bodyContent.addProperty(formBody.encodedName(i), formBody.encodedValue(i));
                    }
                } else {
                    // Non-form bodies must parse as one JSON object. Anything else throws and is
                    // caught below, which fails the request with an IOException.
                    RequestBody requestBody = originalRequest.body();
                    Buffer buffer = new Buffer();
                    requestBody.writeTo(buffer);
                    // An empty body makes Gson return null; the later toString on it then fails
                    // and also ends in the IOException.
                    bodyContent = gson.fromJson(buffer.readUtf8(), JsonObject.class);
                }

                //设置token
                String token = JwtUtils.generate(RandomUtil.getRandomNumbers(32));

                // A new token is generated for each POST request; none is cached between calls.
                builder.header("token", token);

                // The whole JSON text is encrypted in one call, and the result becomes the only
                // field of the new body.
                String result = RsaUtils.publicEncrypt(bodyContent.toString(), publicKey);

                JSONObject jsonObject = new JSONObject();
                jsonObject.put("sign", result);

                // 创建加密后的请求体
                RequestBody encryptedBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toJSONString());
                // 动态修改 header 的 Content-Length 与 Content-Type
                builder.header("Content-Type", encryptedBody.contentType().toString())
                        .header("Content-Length", String.valueOf(encryptedBody.contentLength()));

                // Swaps in the encrypted body while keeping the method, so the Content-Type and
                // Content-Length set above match what is sent.
                builder.method(originalRequest.method(), encryptedBody);
            } catch (Exception e) {
                // Any failure while reading, parsing or encrypting becomes an IOException, which
                // Retrofit reports to onFailure; the request is then not sent at all.
                throw new IOException("Failed to encrypt request body", e);
            }
        }
        Request newRequest = builder.build();
        Response originalResponse = chain.proceed(newRequest);

        // newRequest keeps the original method, so this branch covers exactly the requests whose
        // bodies were encrypted.
        if ("POST".equals(newRequest.method())) {
            // string() reads the whole body and closes it, so both branches below must attach a
            // fresh body built from this text.
            String responseText = originalResponse.body().string();
            // 解密
            try {
                String decryptedData = RsaUtils.publicDecrypt(responseText, publicKey);

                ResponseBody responseBody = ResponseBody.create(MediaType.parse("application/json; charset=utf-8"), decryptedData);
                return originalResponse.newBuilder().body(responseBody).build();
            } catch (Exception exception) {
                // When decryption throws, the raw text is handed on as JSON so the converter still
                // receives the server's output.
                ResponseBody responseBody = ResponseBody.create(MediaType.parse("application/json; charset=utf-8"), responseText);
                return originalResponse.newBuilder().body(responseBody).build();
            }
        }
        return originalResponse;
    }
}
