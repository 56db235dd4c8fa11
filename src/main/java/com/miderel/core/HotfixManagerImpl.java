/*
 * Implements the hotfix API around a shared INSTANCE. The setters fill a HotfixConfig and return
 * the manager for chaining. initialize stores the context, wires cross-process messaging and runs
 * the configuration check. Patch queries and cleanup are delegated to a DefaultHotfixPatchManager.
 * notice records negative codes as a local patch error and forwards every code to the state
 * listener.
 */
package com.miderel.core;

import android.content.Context;

import com.miderel.HotfixConfig;
import com.miderel.HotfixManager;
import com.miderel.HotfixPatchStateListener;
import com.miderel.core.patch.DefaultHotfixPatchManager;
import com.miderel.core.patch.HotfixPatchManager;
import com.miderel.core.process.PatchObserver;
import com.miderel.core.process.ProcessMessenger;
import com.miderel.encrypt.PatchDecryptor;
import com.tencent.tinker.loader.LocalPatchManager;
import com.tencent.tinker.loader.app.LocalPatchInfo;

import java.util.Map;

public class HotfixManagerImpl extends HotfixManager {

    /**
     * HotfixAuthenticator sends its result to this instance, so a manager made with the public
     * constructor would not receive its own notices.
     */
    public static HotfixManagerImpl INSTANCE = new HotfixManagerImpl();

    private HotfixConfig configure;
    private HotfixPatchManager patchManager;
    private Context context;

    public HotfixManagerImpl() {
        this.configure = new HotfixConfig();
        this.patchManager = new DefaultHotfixPatchManager();
    }

    public Context getContext() {
        return context;
    }

    @Override
    public void cleanPatches() {
        this.patchManager.cleanPatches();
    }

    public HotfixConfig getConfigure() {
        return configure;
    }

    @Override
    public LocalPatchInfo getPatchInfo(Context context) {
        return LocalPatchManager.getPatchInfo(context);
    }

    @Override
    public void initialize(Context context) {
        // The context is stored first because the check below may call notice, which hands this
        // context to LocalPatchManager for negative codes.
        this.context = context;
        // Reports of Tinker's patch service and reporters reach the state listener through the
        // observer's handler, on the main thread of this process.
        ProcessMessenger.init(PatchObserver.getObserverPatchMessenger());
        HotfixAuthenticator.authenticator(getConfigure());
    }

    public void notice(int code,String message,Map<String, Object> params){
        // Only negative codes are stored as a patch error; a code of 0 or above, such as 7 from
        // the check, just reaches the listener.
        if(code<0){
            LocalPatchManager.setPatchError(context,message);
        }

        // With no listener set, the code is dropped after any error has been recorded.
        if(configure.getStateListener()!=null){
            configure.getStateListener().onLoadPatch(code,message,params);
        }
    }

    @Override
    public void queryAndLoadNewPatch() {
        this.patchManager.queryAndLoadNewPatch();
    }

    @Override
    public HotfixManager setAppKey(String appKey,String appSecret) {
        this.configure.setAppKey(appKey,appSecret);
        return this;
    }

    @Override
    public HotfixManager setAppVersion(String appVersion) {
        this.configure.setAppVersion(appVersion);
        return this;
    }

    @Override
    public HotfixManager setPackage(String pck) {
        this.configure.setPck(pck);
        return this;
    }

    @Override
    public HotfixManager setPatchServer(String serverURL) {
        this.configure.setServerURL(serverURL);
        return this;
    }

    @Override
    public HotfixManager setPatchStateListener(HotfixPatchStateListener listener) {
        this.configure.setStateListener(listener);
        return this;
    }

    @Override
    public HotfixManager setSecretKey(String secretKey) {
        this.configure.setSecretKey(secretKey);
        // The secret key is the one that decrypts downloaded patches.
        PatchDecryptor.decryptKey = secretKey;
        return this;
    }

}
