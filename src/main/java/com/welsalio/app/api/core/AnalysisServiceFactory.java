/*
 * Creates AnalysisNetWorkService clients on AppConfig.localServerUrl, either with
 * RetrofitClientFactory's header interceptor, Gson and RxJava2 setup, or through
 * createNotInterceptor without them.
 */
package com.welsalio.app.api.core;

import com.welsalio.app.AppConfig;
import com.welsalio.app.api.interfaces.AnalysisNetWorkService;

public class AnalysisServiceFactory {
    public static AnalysisNetWorkService generate() {
        return RetrofitClientFactory.create(AnalysisNetWorkService.class, AppConfig.localServerUrl);
    }

    public static AnalysisNetWorkService generateNotInterceptor() {
        return RetrofitClientFactory.createNotInterceptor(AnalysisNetWorkService.class, AppConfig.localServerUrl);
    }
}
