/*
 * Declares the public patch API: chained setters for configuration, then initialize, patch query
 * and load, cleanup and local patch info.
 */
package com.miderel;

import android.content.Context;

import com.miderel.core.HotfixManagerImpl;
import com.tencent.tinker.loader.app.LocalPatchInfo;

public abstract class HotfixManager {

    public abstract HotfixManager setAppVersion(String version);

    public abstract HotfixManager setPackage(String packageName);

    public abstract HotfixManager setSecretKey(String key);

    public abstract HotfixManager setAppKey(String appKey, String appSecret);

    public abstract HotfixManager setPatchServer(String url);

    public abstract HotfixManager setPatchStateListener(HotfixPatchStateListener stateListener);

    public abstract void queryAndLoadNewPatch();

    public abstract void initialize(Context context);

    public abstract void cleanPatches();

    public abstract LocalPatchInfo getPatchInfo(Context context);

    /**
     * There is no lazy creation here; the shared instance is a static field of HotfixManagerImpl.
     */
    public static HotfixManager getInstance(){
        return HotfixManagerImpl.INSTANCE;
    }

}
