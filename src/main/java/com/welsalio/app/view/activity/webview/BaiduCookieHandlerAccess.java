/*
 * Declares an empty package-private class whose only member is a public no-argument constructor.
 */
package com.welsalio.app.view.activity.webview;

@SuppressWarnings("unused")
class BaiduCookieHandlerAccess {
    public BaiduCookieHandlerAccess() {}
}
