package com.welsalio.app;

/**
 * App constants.
 */
public class AppConstants {
    /**
     * The register page's background images: the same array as AppConfig.bannerImages.
     */
    public static String[] bannerImages = AppConfig.bannerImages;
}
