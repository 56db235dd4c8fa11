package com.tencent.tinker.loader.app;

/**
 * Local record of the hotfix patch last taken from the server, as LocalPatchManager stores it.
 */
public class LocalPatchInfo {
    /**
     * The patch's version name on the server.
     */
    public String version;
    /**
     * The version of the patch it replaced, or null for the first patch.
     */
    public String oldVersion;
    /**
     * When loading the patch began, in milliseconds since the epoch.
     */
    public long loadingTime;
    /**
     * 0 pending, 1 loaded, -1 could not be loaded, -2 crashed the app after loading.
     */
    public int state;
}
