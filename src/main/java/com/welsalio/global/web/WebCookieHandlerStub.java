/*
 * Declares a package-private class with only an empty public constructor.
 */
package com.welsalio.global.web;

class WebCookieHandlerStub {
    public WebCookieHandlerStub() {
    }
}
