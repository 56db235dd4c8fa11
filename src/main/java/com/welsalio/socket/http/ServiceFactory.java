/*
 * Builds a Retrofit proxy for a service interface against the media server base URL. The client
 * routes every call through EncryptionInterceptor, and responses are converted with Gson, with
 * RxJava2 call adapting also available.
 */
package com.welsalio.socket.http;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.welsalio.app.AppConfig;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServiceFactory {

    /**
     * 创建 Retrofit 服务
     *
     * @param service 服务接口
     * @return 创建服务
     */
    public static <T> T create(Class<T> service) {

        // A new client and Retrofit are built on every call, so services created separately share
        // no connection pool or other client state.
        OkHttpClient client=new OkHttpClient.Builder()
                .addInterceptor(new EncryptionInterceptor())
                .build();

        Retrofit retrofit= new Retrofit.Builder()
                .baseUrl(AppConfig.mediaServerUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create()) //gson
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())//Rxjava
                .build();
        return retrofit.create(service);
    }
}
