package com.welsalio.app.view.custom.config;

/**
 * Configurable view images.
 */
public class ViewConfig {
    /**
     * Background of the password retrieval page; empty keeps the layout's image.
     */
    public static String backgroundUrl = "";
}
