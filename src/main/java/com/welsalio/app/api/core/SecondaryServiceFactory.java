/*
 * Creates any Retrofit service on AppConfig.mediaServerUrl with the shared interceptor, Gson and
 * RxJava2 setup.
 */
package com.welsalio.app.api.core;

import com.welsalio.app.AppConfig;

public class SecondaryServiceFactory {
    public static <T> T create(Class<T> second) {
        return RetrofitClientFactory.create(second, AppConfig.mediaServerUrl);
    }
}
