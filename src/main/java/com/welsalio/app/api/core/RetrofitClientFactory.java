/*
 * Builds Retrofit service proxies, each over a new OkHttpClient. create adds HeaderInterceptor,
 * Gson conversion and RxJava2 call adapters, and its one-argument form defaults the base URL to
 * AppConfig.localServerUrl; createNotInterceptor keeps the same timeouts but adds no interceptor,
 * converter or adapter.
 */
package com.welsalio.app.api.core;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.welsalio.app.AppConfig;
import com.welsalio.app.api.intercapter.HeaderInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class RetrofitClientFactory<T> {
    public static <T> T create(Class<T> serviceClass){

        return create(serviceClass,AppConfig.localServerUrl);
    }
    /**
     * Connect and read each get 10 seconds, while callTimeout caps the whole call, redirects and
     * body reading included, at 30. Retrofit.Builder throws when baseUrl has a path that does not
     * end in '/'.
     */
    public static <T> T create(Class<T> serviceClass, String baseUrl){
        // 1. 首先，创建一个OkHttpClient.Builder实例，并添加拦截器
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addInterceptor(new HeaderInterceptor());

        // 2. 配置超时时间
        builder.connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .callTimeout(30, TimeUnit.SECONDS);

        // 3. 构建OkHttpClient实例
        OkHttpClient okHttpClient = builder.build();

        // 4. 使用OkHttpClient实例构建Retrofit实例
        Retrofit retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        // 5. 创建服务实例
        return retrofit.create(serviceClass);
    }
    /**
     * With no converter or call-adapter factory only Retrofit's built-ins apply, so services made
     * here must declare Call return types over raw bodies such as ResponseBody or Void.
     */
    public static <T> T  createNotInterceptor(Class<T> serviceClass, String baseUrl){
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // 2. 配置超时时间
        builder.connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .callTimeout(30, TimeUnit.SECONDS);
        // 3. 构建OkHttpClient实例
        OkHttpClient okHttpClient = builder.build();
        // 4. 使用OkHttpClient实例构建Retrofit实例
        Retrofit retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(baseUrl)
                .build();
        // 5. 创建服务实例
        return retrofit.create(serviceClass);
    }
}
