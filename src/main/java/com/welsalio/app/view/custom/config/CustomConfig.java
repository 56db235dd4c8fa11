package com.welsalio.app.view.custom.config;

/**
 * Configurable texts and values of the collection store and the feedback page.
 */
public class CustomConfig {
    /**
     * Value of the "status" column of the collection rows this app writes and reads.
     */
    public static String collectionStatus = "1";
    /**
     * Hint of the opinion feedback input; empty keeps the layout's hint.
     */
    public static String feedbackHint = "";
}
