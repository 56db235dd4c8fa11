package com.welsalio.app.api.intercapter;

import androidx.annotation.NonNull;

import com.welsalio.app.AppConfig;
import com.welsalio.app.utlis.DeviceDataUtils;
import com.welsalio.app.utlis.SharedPrefUtils;
import com.welsalio.hotfix.tinker.sample.android.util.AppContextHolder;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the app headers of EncryptionInterceptor ("AppID", "version", "app_name"), the device id
 * ("device_id") and the saved login token ("token", from "user_token"; left out while logged
 * out). The body is not touched.
 */
public class HeaderInterceptor implements Interceptor {

    @Override
    @NonNull
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder()
                .header("AppID", AppConfig.versionName)
                .header("version", "1.0.4")
                .header("app_name", AppConfig.packageTag);
        if (AppContextHolder.application != null) {
            builder.header("device_id", DeviceDataUtils.getDeviceId(AppContextHolder.application));
            String token = SharedPrefUtils.getString("user_token", "", AppContextHolder.application);
            if (token != null && !token.isEmpty()) {
                builder.header("token", token);
            }
        }
        return chain.proceed(builder.build());
    }
}
