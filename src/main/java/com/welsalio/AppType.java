package com.welsalio;

/**
 * App flavour built from this code base (AppConfig.appType). XIAFAN keeps the older database
 * layout and its own ad start-up path.
 */
public enum AppType {
    DEFAULT,
    XIAFAN
}
