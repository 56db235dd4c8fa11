package com.welsalio.app.view.app;

/**
 * Run state of the app: 1 once it runs normally. A screen opened without the app's own start
 * (the chat test screen) sets it itself.
 */
public class AppStatus {
    public static int APP_STATUS = 0;
}
