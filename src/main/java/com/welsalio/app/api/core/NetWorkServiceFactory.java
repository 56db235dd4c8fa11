/*
 * Creates NetWorkService clients through RetrofitClientFactory, on AppConfig.localServerUrl or a
 * given base URL, plus generateGRAYApi, which builds its own stack. Each call builds a fresh
 * OkHttpClient and Retrofit instance.
 */
package com.welsalio.app.api.core;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.welsalio.app.AppConfig;
import com.welsalio.app.api.interfaces.NetWorkService;
import com.welsalio.socket.http.EncryptionInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetWorkServiceFactory {

    public static NetWorkService generate() {
        return RetrofitClientFactory.create(NetWorkService.class, AppConfig.localServerUrl);
    }

    public static NetWorkService generate(String url) {
        return RetrofitClientFactory.create(NetWorkService.class, url);
    }
    public  static NetWorkService generateGRAYApi(){
        // Uses EncryptionInterceptor instead of the header interceptor, with 15-second connect,
        // read and whole-call limits instead of the shared 10, 10 and 30, while keeping the Gson
        // and RxJava2 adapters and the local server URL.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addInterceptor(new EncryptionInterceptor());

        // 2. 配置超时时间
        builder.connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .callTimeout(15, TimeUnit.SECONDS);
        // 3. 构建OkHttpClient实例
        OkHttpClient okHttpClient = builder.build();
        // 4. 使用OkHttpClient实例构建Retrofit实例
        Retrofit retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(AppConfig.localServerUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        // 5. 创建服务实例
        return retrofit.create(NetWorkService.class);
    }
}
