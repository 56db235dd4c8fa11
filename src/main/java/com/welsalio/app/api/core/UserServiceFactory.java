/*
 * Creates a UserNetWorkService on AppConfig.localServerUrl with RetrofitClientFactory's shared
 * interceptor, Gson and RxJava2 setup.
 */
package com.welsalio.app.api.core;

import com.welsalio.app.AppConfig;
import com.welsalio.app.api.interfaces.UserNetWorkService;

public class UserServiceFactory {
    public static UserNetWorkService generate() {
        return RetrofitClientFactory.create(UserNetWorkService.class, AppConfig.localServerUrl);
    }
}
