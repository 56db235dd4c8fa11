/*
 * Returns the user API service built by UserServiceFactory and keeps no state of its own.
 */
package com.welsalio.app.api.core;

import com.welsalio.app.api.interfaces.UserNetWorkService;

/**
 * Another name for UserServiceFactory.
 */
public class ApiClient {
    public static UserNetWorkService generate() {
        return UserServiceFactory.generate();
    }
}
