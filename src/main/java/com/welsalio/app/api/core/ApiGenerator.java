/*
 * Returns the main content API service from NetWorkServiceFactory.generate() and keeps no state of
 * its own.
 */
package com.welsalio.app.api.core;

import com.welsalio.app.api.interfaces.NetWorkService;

/**
 * Another name for NetWorkServiceFactory.generate().
 */
public class ApiGenerator {
    public static NetWorkService generate() {
        return NetWorkServiceFactory.generate();
    }
}
